/*
 * Gson model of one task entry; each JSON key maps through SerializedName to a nullable field that
 * defaults to null, so a missing key leaves a null.
 */
package com.selrinia.comic.overseas.main.mine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaskItem(
    @SerializedName("button_text") var buttonText: String? = null,//按钮显示文字
    @SerializedName("status") var status: Int? = null,//任务状态
    @SerializedName("task_id") var taskId: Int? = null,//任务id
    @SerializedName("task_name") var taskName: String? = null,//任务名称
    @SerializedName("task_desc") var taskDesc: String? = null,//任务描述
    @SerializedName("task_type") var taskType : Int? = null,//任务类型
    @SerializedName("target_url") var targetUrl : String? = null,// 跳转地址
    @SerializedName("video_seconds") var videoSeconds : Int? = null,
) {
}
