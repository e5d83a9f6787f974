package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8
import androidx.compose.runtime.Immutable as zo8

@Keep
@zo8
data class CheckVip(
    @ip8("action")
    val action: Action,
    @ip8("adJumpTarget")
    val adJumpTarget: String,
    @ip8("adJumpType")
    val adJumpType: Int,
    @ip8("appId")
    val appId: Int,
    @ip8("coverImg")
    val coverImg: String,
    @ip8("createTime")
    val createTime: Long,
    @ip8("crowdId")
    val crowdId: Int,
    @ip8("freeChapterNum")
    val freeChapterNum: Int,
    @ip8("id")
    val id: Int,
    @ip8("imgHeight")
    val imgHeight: Int,
    @ip8("imgWidth")
    val imgWidth: Int,
    @ip8("status")
    val status: Int,
    @ip8("updateTime")
    val updateTime: Long
)
