/*
 * Loads one ranking list for a tags string through ComicApi and keeps it in the fragment's view
 * state. Callers reach the loader only through dispatch, which sends LoadTags to loadList.
 */
package com.selrinia.comic.overseas.ranking

import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.ComicApi
import com.selrinia.comic.overseas.ranking.RankingFragmentViewState as RankingFragmentState

@HiltViewModel
class RankingFragmentVM @Inject constructor(
    private val api: ComicApi
) : BaseViewModel<RankingFragmentState>() {

    private fun loadList(tags: String) {
        // Skip loading when the list has already been filled
        if (viewStates.data.isNotEmpty()) return
        // Once data is filled, any later LoadTags call returns early, even with different tags.
        viewModelLoad(
            { api.rankingList(tags) }
        ) {
            // A null result leaves the state as it was.
            it?.let { data ->
                viewStates = viewStates.copy(data)
            }
        }
    }

    fun dispatch(action: RankingAction) {
        when (action) {
            is RankingAction.LoadTags -> {
                loadList(action.tags)
            }
        }
    }

}
