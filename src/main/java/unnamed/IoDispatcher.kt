/*
 * Dispatches blocks to DefaultExecutor's shared pool with task flags, using a separate flag for
 * yields, and named "Dispatchers.IO".
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object IoDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultExecutor.dispatchWithContext(block, true, false)
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultExecutor.dispatchWithContext(block, true, true)
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        checkParallelism(parallelism)
        // A parallelism of at least MAX_POOL_SIZE cannot restrict anything, so this dispatcher (or
        // a named view of it) is returned instead of a limited one.
        return if (parallelism >= MAX_POOL_SIZE) namedOrThis(name) else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.IO"
}
