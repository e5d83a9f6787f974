/*
 * Holds a popup's image URL, its show count and an optional Action, all read by Gson from
 * snake_case JSON keys.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomePopUp(
    /**
     * 广告图
     */
    @SerializedName("img_url")
    val imgUrl: String,

    /**
     * 展示次数
     */
    @SerializedName("show_count")
    val showCount: Int,

    @SerializedName("action")
    val action: Action?
)
