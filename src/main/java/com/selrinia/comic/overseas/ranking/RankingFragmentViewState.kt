/*
 * Holds the comics modules to show in the view; the list starts empty and can be replaced.
 */
package com.selrinia.comic.overseas.ranking

import com.selrinia.comic.overseas.bean.ComicsModule

data class RankingFragmentViewState(
    var data: List<ComicsModule> = mutableListOf()
)
