/*
 * Defines the closed set of search-screen actions: adding, deleting or clearing history entries,
 * and going back.
 */
package com.selrinia.comic.overseas.search

sealed class SearchViewAction {

    data class InsertSearchHistory(val key: String) : SearchViewAction()

    data class DeleteSearchHistory(val key: String) : SearchViewAction()

    object ClearSearchHistory : SearchViewAction()

    object OnBack : SearchViewAction()
}
