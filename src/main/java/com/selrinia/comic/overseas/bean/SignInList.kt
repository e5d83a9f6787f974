/*
 * Pairs a sign-in identifier with its list of per-day SignInItem entries read from JSON.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class SignInList(
    @JsonName("list")
    val list: List<SignInItem>,
    @JsonName("sign_in_id")
    val signInId: Int
)
