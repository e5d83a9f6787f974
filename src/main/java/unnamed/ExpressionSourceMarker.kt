package unnamed

/**
 * Marker annotation for expressions, kept only in source.
 */
@Target(AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
@SinceKotlin("1.8")
internal annotation class ExpressionSourceMarker
