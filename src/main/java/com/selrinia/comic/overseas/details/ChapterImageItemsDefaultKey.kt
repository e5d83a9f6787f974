package com.selrinia.comic.overseas.details

// Default item lambda: yields null for every item.
object ChapterImageItemsDefaultKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so null items are accepted and never inspected.
     */
    override fun invoke(item: Any?): Any? = null
}
