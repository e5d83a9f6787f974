/*
 * Holds one ad unit's settings read from JSON by Gson, with each snake_case key mapped to a
 * property; only adUnitId has a non-null type.
 */
package com.netease.ad.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields through code shrinking so Gson's reflection can still fill them.
 */
@Keep
data class AdConfigData(
    @SerializedName(value = "ad_unit_id") var adUnitId: String,
    @SerializedName(value = "adsense_id") var adsenseId: Int? = null,
    @SerializedName(value = "show_time") var showTime: Int? = null,
    @SerializedName(value = "tab_id") var tabId: Int? = null,
    @SerializedName(value = "dated") var dated: Int? = null,
    @SerializedName(value = "channel_id") var channelId: Int? = null,
    @SerializedName(value = "cache_count") var cacheCount: Int? = null,
)
