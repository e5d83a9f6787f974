/*
 * Carries chapter pricing and ad-free reading limits as decoded by Gson; every field is nullable
 * and defaults to null, so a key missing from the JSON leaves its field null.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * remainingAdFreeCount is the only var here, so it can be reassigned after decoding; ChargeReturn
 * reads a value under the same JSON key.
 */
@Keep
data class ChapterCharge(
    @SerializedName("adFreeChapterCount")
    val adFreeChapterCount: Int? = null,
    @SerializedName("monthlyVipOriginalPrice")
    val monthlyVipOriginalPrice: Int? = null,
    @SerializedName("dailyAdFreeLimit")
    val dailyAdFreeLimit: Int? = null,
    @SerializedName("monthlyVipDiscountPrice")
    val monthlyVipDiscountPrice: Int? = null,
    @SerializedName("freeChapterCount")
    val freeChapterCount: List<Int>? = null,
    @SerializedName("vipMessage")
    val vipMessage: RechargeItem? = null,
    @SerializedName("remainingAdFreeCount")
    var remainingAdFreeCount: Int? = null
)
