/*
 * Decodes an isAdWatch Int and a remainingAdFreeCount, each null when its key is absent.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChargeReturn(
    @SerializedName("isAdWatch")
    val isAdWatch: Int? = null,
    @SerializedName("remainingAdFreeCount")
    val remainingAdFreeCount: Int? = null
)
