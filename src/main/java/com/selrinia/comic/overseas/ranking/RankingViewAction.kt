/*
 * Defines one view action, a parameterless singleton request to load the tags.
 */
package com.selrinia.comic.overseas.ranking

sealed class RankingViewAction {
    object LoadTags : RankingViewAction()
}
