package unnamed

/**
 * Attaches a name to a type.
 */
@Target(AnnotationTarget.TYPE)
@MustBeDocumented
@SinceKotlin("1.1")
annotation class NamedTypeMarker(
    /**
     * Name for the annotated type.
     */
    val name: String,
)
