/*
 * Declares the one intent RankingVM sends itself on creation.
 */
package com.selrinia.comic.overseas.ranking

sealed class RankingTitleAction {
    object FetchTitles : RankingTitleAction()
}
