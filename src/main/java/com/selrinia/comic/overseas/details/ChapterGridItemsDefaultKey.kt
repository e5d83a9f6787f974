package com.selrinia.comic.overseas.details

// Default item lambda: yields null for every item.
object ChapterGridItemsDefaultKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so null items are accepted and never inspected.
     */
    override fun invoke(item: Any?): Any? = null
}
