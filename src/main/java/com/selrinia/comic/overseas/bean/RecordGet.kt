/*
 * Maps one log entry from JSON: a description, a log time string, an integer value and an integer
 * value type code.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class RecordGet(
    @JsonName("desc")
    val desc: String,
    @JsonName("log_time")
    val logTime: String,
    @JsonName("value")
    val value: Int,
    @JsonName("value_type")
    val valueType: Int
)
