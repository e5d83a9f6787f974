package unnamed

/**
 * Most flags here are new, but isSuspend overrides a member inherited from a supertype.
 */
internal interface FunctionModel<R> : KCallable2<R>, ResultHolder<R> {
    /**
     * Returns `true` if this function is declared `inline`.
     */
    @SinceKotlin("1.1")
    val isInline: Boolean

    /**
     * Returns `true` if this function is declared `operator`.
     */
    @SinceKotlin("1.1")
    val isOperator: Boolean

    /**
     * Returns `true` if this function is declared `infix`.
     */
    @SinceKotlin("1.1")
    val isInfix: Boolean

    /**
     * Returns `true` if this function is declared `suspend`.
     */
    @SinceKotlin("1.1")
    override val isSuspend: Boolean

    /**
     * Returns `true` if this function is declared `external`.
     */
    @SinceKotlin("1.1")
    val isExternal: Boolean
}
