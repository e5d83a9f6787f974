/*
 * Holds one feedback entry read by Gson from snake_case JSON keys; every field is a nullable
 * String, so any key may be missing.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackList(
    @SerializedName("content") val content: String? = null,
    @SerializedName("reply") val reply: String? = null,
    @SerializedName("reply_prefx") val replyPrefx: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("create_time") val createTime: String? = null
)
