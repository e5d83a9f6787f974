/*
 * Gson-mapped asset amounts with no defaults; absent ints become 0, and an absent buttonText
 * becomes null despite its non-null type.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AssetGet(
    @JsonKey("gold")
    val gold: Int,
    @JsonKey("score")
    val score: Int,
    @JsonKey("top_up_type")
    val topUpType: Int,
    @JsonKey("button_text")
    val buttonText: String
)
