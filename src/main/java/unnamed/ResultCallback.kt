/*
 * Declares a one-method callback whose CallbackResult argument defaults to null.
 */
package unnamed

interface ResultCallback {
    fun onResult(e: CallbackResult? = null)
}
