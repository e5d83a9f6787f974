package com.selrinia.comic.base.di.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * Kept from shrinking; data is nullable, so check it before use.
 */
@Keep
data class BasicBean<T>(
    @ip8("data")
    var data: T?,
    @ip8("code")
    var errorCode: Int,
    @ip8("message")
    var errorMsg: String
)
