/*
 * Holds reading-ad settings parsed by Gson, with each JSON key bound through @SerializedName so
 * the Kotlin names can differ from snake-case keys such as ad_free_style.
 */
package com.selrinia.comic.overseas.reading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ReadingAdModel(
    @SerializedName("chapterValidTime")
    var chapterValidTime: Int? = null,
    @SerializedName("exitReadChapter")
    var exitReadChapter: Int? = null,
    @SerializedName("exitReadStatus")
    var exitReadStatus: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("nextChapterChapter")
    var nextChapterChapter: Int? = null,
    @SerializedName("nextChapterStatus")
    var nextChapterStatus: Int? = null,
    @SerializedName("ad_free_style")
    var adFreeStyle: Map<String, Int>? = null,
    @SerializedName("see_ad_ignore_option")
    var seeAdIgnoreOption: Int? = null,
    @SerializedName("see_ad_ignore_time")
    var seeAdIgnoreTime: Long? = null,
    @SerializedName("ad_ignore_icon")
    var adIgnoreIcon: String? = null,
    @SerializedName("ad_ignore_but")
    var adIgnoreBut: String? = null,
)
