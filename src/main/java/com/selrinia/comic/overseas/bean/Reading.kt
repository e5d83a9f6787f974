package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * nextImgList may be null but imgList may not. frontId, nextId and index default to 0.
 */
@Keep
data class Reading(
    @ip8("chapter_id")
    val chapterId: Int,
    @ip8("collect_status")
    val collectStatus: Int,
    @ip8("chapter_name")
    val chapterName: String,

    @ip8("front_id")
    val frontId: Int=0,
    @ip8("imgs")
    val imgList: List<ImageBean>,
    @ip8("next_id")
    val nextId: Int=0,

    @ip8("index")
    val index:Int=0,
    @ip8("next_imgs")
    val nextImgList: List<String>?,

    @ip8("showEndAd")
    val showEndAd: Boolean


) {
    /**
     * Only exactly 1 counts as collected. Any other value reads as not collected.
     */
    fun isCollect(): Boolean {
        return collectStatus == 1
    }
}
