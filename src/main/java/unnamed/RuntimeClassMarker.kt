package unnamed

/**
 * Marker annotation for classes, retained at runtime.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@SinceKotlin("1.5")
annotation class RuntimeClassMarker
