/*
 * Holds one chapter's reading payload parsed by Gson: the chapter id and name, its image list, the
 * ids of the neighbouring chapters, an optional list of next-chapter image strings and an ad flag.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Reading(
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("collect_status")
    val collectStatus: Int,
    @SerializedName("chapter_name")
    val chapterName: String,

    @SerializedName("front_id")
    val frontId: Int=0,
    @SerializedName("imgs")
    val imgList: List<ImageBean>,
    @SerializedName("next_id")
    val nextId: Int=0,

    @SerializedName("index")
    val index:Int=0,
    @SerializedName("next_imgs")
    val nextImgList: List<String>?,

    @SerializedName("showEndAd")
    val showEndAd: Boolean


) {
    /**
     * Only the exact value 1 counts as collected; 0, 2 or any other value returns false.
     */
    fun isCollect(): Boolean {
        return collectStatus == 1
    }
}
