/*
 * Gson-mapped button pairing a label with an optional Action; adSense is a var, so it can be
 * changed after parsing.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class Button(
    @JsonKey("action") val action: Action? = null,
    @JsonKey("button_name") val buttonName: String? = null,
    @JsonKey("ad_sense") var adSense: String? = null
)
