/*
 * Holds one ad that Gson reads from JSON. Every property has a default, so Kotlin emits a no-arg
 * constructor, and a missing key keeps null or zero.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import androidx.compose.runtime.Immutable

/**
 * Keys differ from property names, so ad_image_url fills url, and renaming a property leaves
 * parsing intact.
 */
@Keep
@Immutable
data class ComicAdQuery(
    @SerializedName("action")
    val comicAction: Action? = null,
    @SerializedName("ad_image_url")
    val url: String? = null,
    @SerializedName("ad_title")
    val adTitle: String? = null,
   @SerializedName("image_height")
    val height:Int=0,
    @SerializedName("image_width")
    val width:Int=0
)
