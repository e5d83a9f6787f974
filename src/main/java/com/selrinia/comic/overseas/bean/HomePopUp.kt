package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * Only action may be null; imgUrl and showCount have no defaults.
 */
@Keep
data class HomePopUp(
    /**
     * 广告图
     */
    @ip8("img_url")
    val imgUrl: String,

    /**
     * 展示次数
     */
    @ip8("show_count")
    val showCount: Int,

    @ip8("action")
    val action: Action?
)
