/*
 * Describes one chapter entry as decoded by Gson, with snake_case JSON keys mapped to Kotlin
 * names.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * is_checked and is_new_chapter arrive as Int flags while showVipIcon is a Boolean; index alone is
 * a var and can be reassigned after decoding.
 */
@Keep
data class ChapterListBean(
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("is_checked")
    val isChecked: Int,
    @SerializedName("index")
    var index: Int,
    @SerializedName("is_new_chapter")
    val isNewChapter: Int,
    @SerializedName("chapter_name")
    val chapterName: String,
    @SerializedName("chapter_cover")
    val chapterCover: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("showVipIcon")
    val showVipIcon: Boolean
)
