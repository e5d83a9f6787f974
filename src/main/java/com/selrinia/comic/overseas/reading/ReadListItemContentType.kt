/*
 * Turns a per-item content type function into an index-based lookup over list.
 */
package com.selrinia.comic.overseas.reading

internal class ReadListItemContentType(private val contentType: (Any?)->Any?, private val list :List<Any?>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(list[p1])
    }
}
