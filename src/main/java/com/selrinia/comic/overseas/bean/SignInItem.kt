/*
 * Maps one sign-in day from JSON, with award text, a description, and integer sign-in status and
 * day flags.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class SignInItem(
    @JsonName("award")
    val award: String,
    @JsonName("sign_in_status")
    val signInStatus: Int,
    @JsonName("is_day")
    val isDay: Int,
    @JsonName("desc")
    val desc: String
)
