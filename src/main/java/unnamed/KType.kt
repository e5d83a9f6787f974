package unnamed

/**
 * Represents a type which is a combination of a [classifier] and type [arguments].
 */
interface KType : KAnnotatedElement {
    /**
     * The classifier that determines this type.
     */
    @SinceKotlin("1.1")
    val classifier: KClassifier?

    /**
     * Type projections which are specified on the type.
     */
    @SinceKotlin("1.1")
    val arguments: List<KTypeProjection>

    /**
     * Whether this type is marked nullable in source code, i.e. has a question mark at the end.
     */
    val isMarkedNullable: Boolean
}
