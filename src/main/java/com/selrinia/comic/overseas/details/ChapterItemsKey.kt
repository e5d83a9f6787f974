/*
 * Gives each grid index the key lambda's result for items[index].
 */
package com.selrinia.comic.overseas.details

class ChapterItemsKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
