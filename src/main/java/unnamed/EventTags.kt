/*
 * Defines the string tags that name events; as const vals they are inlined into callers at compile
 * time, so changing a value means recompiling those callers.
 */
package unnamed

/**
 * @description 事件标签定义
 */
object EventTags {
    const val COLLECTION_TAG = "collection"

    const val HISTORY_TAG = "history"
    const val MAIN_NAV_TAG = "main_nav"
    const val BOOKSHELF_NAV_TAG = "bookshelf_nav"
    const val CLASSIFY_NAV_TAG = "classify_nav_tag"
    const val WISH_CONTROL_TAG = "wish_control"
    const val REFRESH_USER_INFO_TAG = "refresh_userInfo"
    const val READING_NATIVE_SHOW_TAG = "reading_native_show"

    const val READING_CHAPTER_CHARGE_TAG = "reading_chapter_charge"
}
