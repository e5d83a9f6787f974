/*
 * Gson-mapped description of what a tap should do. Every field defaults to null, so keys missing
 * from the JSON stay null.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class Action(
    @JsonKey("hybrid_url") val hybridUrl: String? = null,
    @JsonKey("id") val id: Int? = null,
    @JsonKey("parent_target_id") val parentTargetId: String? = null,
    @JsonKey("target_id") val targetId: String? = null,
    @JsonKey("target_title") val targetTitle: String? = null,
    @JsonKey("type") val type: Int? = null
) {
    /**
     * Known codes for type, from 0 to 11; any other value matches none of these constants.
     */
    companion object {
        const val NONE = 0
        const val COMIC_DETAILS = 1
        const val COMIC_READING = 2
        const val RECOMMEND = 3
        const val H5 = 4
        const val RANKING_LIST = 5
        const val BROWSING_HISTORY = 6
        const val RECOMMEND_CLASSIFY = 7
        const val RECOMMEND_BLOCK_LIST = 8
        const val OUT_H5 = 9
        const val GOOGLE_PAY = 10
        const val WELFARE_PAGE = 11
    }
}
