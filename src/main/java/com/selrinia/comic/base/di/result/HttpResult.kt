/*
 * Holds the outcome of a call: a possibly null value, or the caught exception.
 */
package com.selrinia.comic.base.di.result

sealed class HttpResult<out T> {

    data class Success<out T>(val result: T?) : HttpResult<T>()

    data class Error(val exception: Exception) : HttpResult<Nothing>()

}
