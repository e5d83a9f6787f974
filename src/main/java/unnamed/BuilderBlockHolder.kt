/*
 * Holds a suspending lambda, run with a BuilderBlockScope receiver, that turns a T into an R.
 */
package unnamed

@SinceKotlin("1.7")
class BuilderBlockHolder<T, R>(
    internal val block: suspend BuilderBlockScope<T, R>.(T) -> R
)
