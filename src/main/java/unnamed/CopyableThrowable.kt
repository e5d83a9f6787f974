package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A throwable that can create a copy of itself.
 */
@ExperimentalCoroutinesApi
public interface CopyableThrowable<T> where T : Throwable, T : CopyableThrowable<T> {
    /**
     * Creates a copy of the current instance. Can return `null`.
     */
    public fun createCopy(): T?
}
