/*
 * Iterates an unsigned progression from first toward last, adding step each time and stopping once
 * it has returned last exactly.
 */
package unnamed

@SinceKotlin("1.3")
class ULongProgressionIterator(first: ULong, last: ULong, step: ULong) : Iterator<ULong> {
    private val last = last
    private val step = step

    /**
     * A step whose high bit is set reads as a negative Long, so the progression counts down:
     * adding ULong.MAX_VALUE wraps to subtracting 1.
     */
    private var notFinished = if (step.toLong() > 0) first <= last else first >= last
    private var nextValue: ULong = if (hasNext()) first else last


    override fun hasNext(): Boolean = notFinished

    override fun next(): ULong {
        val value = nextValue
        // For example, first 1u, last 5u and step 2u yield 1, 3, 5; returning 5 clears the flag,
        // and a further call throws.
        if (value == last) {
            if (!notFinished) throw NoSuchElementException()
            notFinished = false
        } else {
            nextValue += step
        }
        return value
    }

}
