/*
 * Holds a chapter list response: the chapters and a show_type code, with JSON keys bound by Gson.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChapterBean(
    @SerializedName("chapters")
    var chapters: List<ChapterListBean>,
    @SerializedName("show_type")
    var showType: Int
)
