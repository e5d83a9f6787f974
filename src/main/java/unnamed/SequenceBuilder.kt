package unnamed

import kotlin.coroutines.RestrictsSuspension

/**
 * RestrictsSuspension allows the builder block to suspend only through this class's own members.
 */
@SinceKotlin("1.3")
@RestrictsSuspension
public abstract class SequenceBuilder<in T> internal constructor() {
    /**
     * Yields a single value.
     */
    public abstract suspend fun yield(value: T)

    /**
     * Yields all values of [elements]; does nothing for an empty collection.
     */
    public suspend fun yieldAll(elements: Iterable<T>) {
        // Empty collections return before an iterator is created; every other Iterable goes
        // through the iterator overload.
        if (elements is Collection && elements.isEmpty()) return
        return yieldAll(elements.iterator())
    }

    /**
     * Yields all values of [sequence].
     */
    public suspend fun yieldAll(sequence: ViewAnimationSequence<T>) {
        return yieldAll(sequence.iterator())
    }

    /**
     * Yields all values of [iterator].
     */
    public abstract suspend fun yieldAll(iterator: Iterator<T>)
}
