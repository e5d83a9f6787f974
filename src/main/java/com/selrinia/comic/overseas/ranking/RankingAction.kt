/*
 * Declares the one intent RankingFragmentVM accepts, carrying a tags string.
 */
package com.selrinia.comic.overseas.ranking

sealed class RankingAction {
    class LoadTags(val tags: String) : RankingAction()
}
