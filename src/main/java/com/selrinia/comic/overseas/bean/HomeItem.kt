package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * moduleId, height and width are non-null with no default; moduleType, moduleTitle and page may be
 * null but still need a value.
 */
@Keep
data class HomeItem(
    @ip8("button") var button: Button? = null,
    @ip8("module_id")
    val moduleId: Int,
    @ip8("height")
    val height: Float,
    @ip8("width")
    val width: Float,

    @ip8("module_type")
    val moduleType: Int?,

    @ip8("module_list")
    val moduleList: List<ComicsModule>? = null,

    @ip8("module_title")
    val moduleTitle: String?,

    @ip8("page")
    val page: Int?,

    @ip8("ad_sense")
    val adSense: String? = null
) {
    /**
     * Values for moduleType, numbered 1 to 8; a null or other moduleType matches none of these.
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
