/*
 * Resumes the stored Continuation<Unit> with Unit when invoked and ignores the cause, so a failure
 * cause still resumes it normally.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeHandler(
    @JvmField val continuation: Continuation<Unit>
) : CompletionNode() {
    override val onCancelling: Boolean
        get() = false

    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
