package unnamed

/**
 * Marker annotation for classes, kept in the binary but not visible at runtime.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
internal annotation class BinaryClassMarker
