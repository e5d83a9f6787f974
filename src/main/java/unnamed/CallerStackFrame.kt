/*
 * Implements CoroutineStackFrame by holding a caller frame and stack trace element.
 */
package unnamed

class CallerStackFrame(
    override val callerFrame: CoroutineStackFrame?,
    override val stackTraceElement: StackTraceElement
) : CoroutineStackFrame
