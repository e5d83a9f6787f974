/*
 * Holds one module as read by Gson: id, type, height and width, title, page, an optional button,
 * an ad-sense string and a list of ComicsModule entries, with integer type codes in the companion
 * object.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only button is a var and can be replaced after parsing; moduleId, height and width are non-null
 * and have no default value.
 */
@Keep
data class HomeItem(
    @SerializedName("button") var button: Button? = null,
    @SerializedName("module_id")
    val moduleId: Int,
    @SerializedName("height")
    val height: Float,
    @SerializedName("width")
    val width: Float,

    @SerializedName("module_type")
    val moduleType: Int?,

    @SerializedName("module_list")
    val moduleList: List<ComicsModule>? = null,

    @SerializedName("module_title")
    val moduleTitle: String?,

    @SerializedName("page")
    val page: Int?,

    @SerializedName("ad_sense")
    val adSense: String? = null
) {
    /**
     * The eight codes run from 1 to 8 with no gaps; being const, each is a compile-time Int usable
     * as a when branch label.
     */
    companion object {
        /**
         * 导航
         */
        const val BANNER = 1

        /**
         * 你可能喜歡
         */
        const val RECOMMEND = 2

        /**
         * 热门漫画
         */
        const val HOT_COMICS = 3

        /**
         * 广告图
         */
        const val AD_IMAGE = 4


        /**
         * 排行榜
         */
        const val RANKING_LIST = 5


        /**
         * 最近閱讀
         */
        const val READING_HISTORIES = 6

        /**
         * 1推3
         */
        const val ONE_ADD_THREE = 7

        /**
         * 4方塊
         */
        const val FOUR = 8
    }
}
