/*
 * Wraps a server response: a nullable payload of type T with its numeric code and message.
 */
package com.selrinia.comic.base.di.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BasicBean<T>(
    @SerializedName("data")
    var data: T?,
    @SerializedName("code")
    var errorCode: Int,
    @SerializedName("message")
    var errorMsg: String
)
