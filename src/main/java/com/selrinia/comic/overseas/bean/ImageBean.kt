package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

@Keep
data class ImageBean(
    @ip8("url")
    val url: String,
    @ip8("height")
    val height: Int,
    @ip8("width")
    val width: Int
) {
    /**
     * Body properties, so left out of equals, hashCode, copy and toString.
     */
    var checkVipAction: Action? = null
    var isLast: Boolean = false
    var showEndAd: Boolean = false
}
