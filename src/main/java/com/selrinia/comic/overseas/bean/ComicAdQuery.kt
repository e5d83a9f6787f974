package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8
import androidx.compose.runtime.Immutable as zo8

/**
 * Every property has a default, so it builds with no arguments; image sizes default to 0.
 */
@Keep
@zo8
data class ComicAdQuery(
    @ip8("action")
    val comicAction: Action? = null,
    @ip8("ad_image_url")
    val url: String? = null,
    @ip8("ad_title")
    val adTitle: String? = null,
   @ip8("image_height")
    val height:Int=0,
    @ip8("image_width")
    val width:Int=0
)
