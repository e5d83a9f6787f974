/*
 * A coroutine whose body is created unstarted and unintercepted at construction, with itself as
 * both scope and completion, and runs cancellably only once onStart is called.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class BlockCoroutine<in T>(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) : AbstractCoroutine<T>(parentContext, false) {

    private val continuation: Continuation<Unit>

    init {
        continuation = block.createCoroutineUnintercepted(this, this)
    }

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}
