/*
 * Holds one comic entry as Gson reads it from JSON, with each field bound to its JSON key by the
 * aliased SerializedName annotation.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class Comics(

    @JsonKey("aspectRatio") val aspectRatio : Float? = 0f,
    @JsonKey("order") val order: Int? = 0,
@JsonKey("collect_status") val collectStatus: Int? = 0,
    @JsonKey("chapter_count") val chapterCount: Int? = 0,
    @JsonKey("action") val action: Action? = null,
    @JsonKey("cover") val cover: String?,
    @JsonKey("chapter_name") val chapterName: String?,
    @JsonKey("last_day") val lastDay: String?,
    @JsonKey("id") val id: String?,
    @JsonKey("ratio") val ratio: Float?,
    @JsonKey("name") val name: String?,
    @JsonKey("label_bg_color") val labelBgColor: String?,
    @JsonKey("label_font_color") val labelFontColor: String?,
    @JsonKey("label_text") val labelText: String?,
    @JsonKey("trace") val trace: String?,
    @JsonKey("tags") val tags: List<String>?,
    @JsonKey("desc") val desc: String?,
    @JsonKey("progress_id") val progressId: Int?,
    @JsonKey("show_progress_id") val showProgressId: Int?,
    @JsonKey("superLike") val superLike: Int?,
    @JsonKey("comicUpdateTime") val comicUpdateTime: String?,
    @JsonKey("imgs") val imgList: List<String>,
    @JsonKey("eighteen_pop_status") var eighteenPopStatus : Int? = 0,
    var isSelect: Boolean = false,
) {
    /**
     * A comic counts as collected only when collectStatus is exactly 1; null, 0 or any other value
     * gives false.
     */
    val isCollect get() = collectStatus == 1
}
