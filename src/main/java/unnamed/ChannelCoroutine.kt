/*
 * A coroutine tied to a channel: it attaches to the parent job found in its context, passes job
 * failures to the context's exception handler, and cancels the channel whenever the coroutine
 * itself is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: kotlinx.coroutines.channels.e<E>,
    active: Boolean,
) : BaseChannelCoroutine<E>(parentContext, channel, false, active),
    kotlinx.coroutines.channels.a<E> {
    init {
        initParentJob(parentContext[kotlinx.coroutines.l.v9])
    }

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }

    override fun onCancelled(cause: Throwable?) {
        // Any other failure is wrapped in a CancellationException naming the class, so the channel
        // gets a cancellation cause or null.
        val cause = when (cause) {
            null -> null
            is CancellationException -> cause
            else -> CancellationException("$classSimpleName was cancelled", cause)
        }
        _channel.cancel(cause)
    }
}
