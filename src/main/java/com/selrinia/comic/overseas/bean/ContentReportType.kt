package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import unnamed.JsonKey

/**
 * Both fields are non-null without defaults, so every instance carries them.
 */
@Keep
data class ContentReportType(
    @JsonKey("desc") val desc: String,
    @JsonKey("code") val code: Int
)
