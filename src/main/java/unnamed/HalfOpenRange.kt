/*
 * Comparable range from start up to but excluding endExclusive, inheriting membership and
 * emptiness from EndExclusiveRange.
 */
package unnamed

open class HalfOpenRange<T : Comparable<T>>(
    /**
     * The minimum value in the range.
     */
    override val start: T,
    /**
     * The maximum value in the range (exclusive).
     */
    override val endExclusive: T
) : EndExclusiveRange<T> {

    override fun contains(value: T): Boolean =
        super.contains(value)

    /**
     * Any two ranges that report empty are equal whatever their bounds; otherwise both bounds must
     * match.
     */
    override fun equals(other: Any?): Boolean =
        other is HalfOpenRange<*> && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals treating them
     * alike.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()

    override fun isEmpty(): Boolean =
        super.isEmpty()

    override fun toString(): String = "$start..<$endExclusive"
}
