package unnamed

/**
 * An iterator over a sequence of values of type `Boolean`.
 */
public abstract class BooleanIterator : Iterator<Boolean> {
    /**
     * next is final, so subclasses implement only nextBoolean, and every call through next boxes
     * the value.
     */
    override final fun next() = nextBoolean()

    /** Returns the next value in the sequence without boxing. */
    public abstract fun nextBoolean(): Boolean
}
