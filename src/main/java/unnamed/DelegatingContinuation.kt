package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Continuation implementation that delegates resumption to [uCont] and runs in the given [context].
 */
internal class DelegatingContinuation<T>(
        private val uCont: Continuation<T>,
        override val context: CoroutineContext
) : Continuation<T> by uCont, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = uCont as? CoroutineStackFrame
    /**
     * Adds no stack element of its own; stack chains continue through uCont's frame.
     */
    override val stackTraceElement: StackTraceElement? get() = null
}
