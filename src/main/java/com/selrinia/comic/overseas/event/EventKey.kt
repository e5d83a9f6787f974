/*
 * Shared string constants used as event keys; a sender and its receiver match only when both use
 * the same value.
 */
package com.selrinia.comic.overseas.event

object EventKey {
    const val CLASSIFY_NAV_TAG  = "classify_nav_tag"
    const val MAIN_NAV  = "main_nav"
    const val BOOKSHELF_NAV  = "bookshelf_nav"

    //设置读者页面
    const val READING_NATIVE_SHOW  = "reading_native_show"

    //历史记录fragment
    const val COLLECTION  = "collection"
    const val HISTORY  = "history"

    //读者页面收藏，取消收藏
    const val WISH_CONTROL  = "wish_control"
}
