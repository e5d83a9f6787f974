/*
 * Immutable pair of two values whose toString prints StateTuple2(a=..., b=...).
 */
package unnamed

internal
data class StatePair<A, B>(val a: A, val b: B) {
    override fun toString(): String = "StateTuple2(a=$a, b=$b)"
}
