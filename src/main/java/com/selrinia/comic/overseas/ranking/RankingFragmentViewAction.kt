/*
 * Defines one view action, a request to load a list for a given tags string.
 */
package com.selrinia.comic.overseas.ranking

sealed class RankingFragmentViewAction {
    class LoadList(val tags: String) : RankingFragmentViewAction()
}
