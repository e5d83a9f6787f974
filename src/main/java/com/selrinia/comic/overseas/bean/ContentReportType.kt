/*
 * A report category read from JSON, made of a description text and its integer code.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ContentReportType(
    @JsonKey("desc") val desc: String,
    @JsonKey("code") val code: Int
)
