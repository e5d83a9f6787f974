/*
 * Turns a per-item key function into an index-based lookup over list.
 */
package com.selrinia.comic.overseas.reading

internal class ReadListItemKey(private val itemKey : (Any?)->Any, private val list :List<Any?>) :
  (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return itemKey(list[p1])
    }
}
