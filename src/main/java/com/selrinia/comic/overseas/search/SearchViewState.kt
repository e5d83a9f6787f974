/*
 * Holds search-screen flags; by default hot sorting is on and the result page is hidden.
 */
package com.selrinia.comic.overseas.search

data class SearchViewState(
    val isSortHot: Boolean = true,
    val isResultPage:Boolean = false,
)
