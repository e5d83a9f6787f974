package unnamed

import kotlin.coroutines.Continuation

/**
 * Turns a stored state back into a [Result]: a [FailureState] becomes a failure
 * with its exception, any other state a success holding that state.
 */
@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is FailureState) Result.failure(state.exception) else Result.success(state as T)

/**
 * Wraps the exception of a failed [Result] into a [FailureState];
 * a successful result yields its value.
 */
fun <T> Result<T>.toState(): Any? {
    val exception = exceptionOrNull()
    // A success holding null maps to null, never to a FailureState.
    return if (exception != null) FailureState(exception) else getOrNull()
}

/**
 * Same mapping as the parameterless overload; caller is not read.
 */
fun <T> Result<T>.toState(caller: ContinuationCaller<*>): Any? {
    val exception = exceptionOrNull()
    return if (exception != null) FailureState(exception) else getOrNull()
}
