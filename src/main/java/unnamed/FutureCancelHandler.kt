/*
 * When invoked with a non-null cause, cancels the wrapped future without interrupting it, unless
 * it is already done.
 */
package unnamed

import java.util.concurrent.Future

class FutureCancelHandler(private val future: Future<*>) : CompletionHandlerNode() {

    override val onCancelling: Boolean
        get() = false
    
    override fun invoke(cause: Throwable?) {
        if (cause != null && !future.isDone)
            future.cancel(false)
    }
}
