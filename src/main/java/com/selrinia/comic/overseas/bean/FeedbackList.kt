package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * All fields default to null, so any key may be absent.
 */
@Keep
data class FeedbackList(
    @ip8("content") val content: String? = null,
    @ip8("reply") val reply: String? = null,
    @ip8("reply_prefx") val replyPrefx: String? = null,
    @ip8("name") val name: String? = null,
    @ip8("create_time") val createTime: String? = null
)
