/*
 * Holds the tag strings for the view; the list is empty by default.
 */
package com.selrinia.comic.overseas.ranking

data class RankingViewState(
    val tags: List<String> = mutableListOf()
)
