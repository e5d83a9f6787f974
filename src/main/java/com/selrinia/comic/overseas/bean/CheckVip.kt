/*
 * Holds one record that Gson reads from JSON, with each property tied to its key by
 * @SerializedName: an Action, image size, ad jump fields, free chapter count, status and
 * timestamps. No property is nullable or has a default, yet Gson can still leave a missing key
 * unset.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import androidx.compose.runtime.Immutable

@Keep
@Immutable
data class CheckVip(
    @SerializedName("action")
    val action: Action,
    @SerializedName("adJumpTarget")
    val adJumpTarget: String,
    @SerializedName("adJumpType")
    val adJumpType: Int,
    @SerializedName("appId")
    val appId: Int,
    @SerializedName("coverImg")
    val coverImg: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("crowdId")
    val crowdId: Int,
    @SerializedName("freeChapterNum")
    val freeChapterNum: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imgHeight")
    val imgHeight: Int,
    @SerializedName("imgWidth")
    val imgWidth: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("updateTime")
    val updateTime: Long
)
