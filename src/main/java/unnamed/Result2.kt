/*
 * Sealed success-or-error result; Success may still carry a null result.
 */
package unnamed

sealed class Result2<out T : Any> {
    data class Success<out T : Any>(
        val result: T?
    ) : Result2<T>()

    data class Error(
        val exception: Exception
    ) : Result2<Nothing>()
}
