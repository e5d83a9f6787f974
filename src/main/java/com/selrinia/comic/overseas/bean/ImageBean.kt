/*
 * Holds an image URL, height and width; the three vars declared in the body sit outside equals,
 * hashCode and copy.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageBean(
    @SerializedName("url")
    val url: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int
) {
    var checkVipAction: Action? = null
    var isLast: Boolean = false
    var showEndAd: Boolean = false
}
