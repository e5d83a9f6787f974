/*
 * Actions a search screen can request on its stored search history: clear it, delete or insert one
 * keyword, or clear it all.
 */
package com.selrinia.comic.overseas.search

sealed class SearchHistoryAction {
    object ClearSearchHistory : SearchHistoryAction()
    data class DeleteSearchHistory(val key: String) : SearchHistoryAction()
    data class InsertSearchHistory(val key: String) : SearchHistoryAction()
    object ClearAllSearchHistory : SearchHistoryAction()
}
