package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Job

const val MODE_DEFAULT = 0

const val MODE_LAZY = 1

const val MODE_ATOMIC = 2

fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    // A lazy coroutine holds the block until it is started. Otherwise the block is passed straight
    // to start.
    val coroutine = if (start.isLazy)
        LazyStandaloneCoroutine(newContext, block) else
        StandaloneCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy)
        LazyDeferredCoroutine(newContext, block) else
        DeferredCoroutine<T>(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * dispatcher { ... } is shorthand for withContext(dispatcher) { ... }.
 */
suspend inline operator fun <T> CoroutineDispatcher.invoke(noinline block: suspend CoroutineScope.() -> T): T = withContext(this, block)

suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
        val oldContext = uCont.context
        val newContext = oldContext.newCoroutineContext(context)

        // A cancelled merged context throws here, before the block runs.
        newContext.ensureActive()

        // With an identical context, the block runs in place with no dispatch and no
        // thread-context change.
        if (newContext === oldContext) {
            val coroutine = UndispatchedCoroutine(newContext, uCont)
            return@sc startUndispatchedOrReturn(coroutine, coroutine, block)
        }

        // With the same dispatcher but other elements, the block runs in place. Thread-context
        // elements are installed first and restored even if the block throws.
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = UndispatchedCoroutine(newContext, uCont)
            // Run the block with the coroutine's thread context installed
            val coroutineContext = coroutine.context
            val countOrElement = updateThreadContext(coroutineContext, null)
            try {
                return@sc startUndispatchedOrReturn(coroutine, coroutine, block)
            } finally {
                restoreThreadContext(coroutineContext, countOrElement)
            }
        }

        // With a different dispatcher, the block is dispatched. getResult suspends unless the
        // result is already present.
        val coroutine = DispatchedCoroutine(newContext, uCont)
        block.startCoroutineCancellable(coroutine, coroutine)
        coroutine.getResult()
    }
}
