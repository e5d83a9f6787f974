/*
 * Fetches the ranking titles when the view model is created and stores them in its view state. The
 * fetch goes through dispatch, which sends FetchTitles to getTagsList. A null or empty response
 * leaves the state unchanged and sends a loading page state instead.
 */
package com.selrinia.comic.overseas.ranking

import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.ComicApi
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.overseas.ranking.RankingViewState as RankingState

@HiltViewModel
class RankingVM @Inject constructor(
    private val api: ComicApi
) : BaseViewModel<RankingState>() {

    init {
        // Runs once per instance, before any caller can dispatch.
        dispatch(RankingTitleAction.FetchTitles)
    }

    private fun getTagsList() {
        viewModelLoad(
            { api.rankingTitle() }
        ) {
            if (it.isNullOrEmpty().not()) {
                viewStates = viewStates.copy(it!!)
            } else {
                // trySend never suspends; if the channel refuses the value, it is dropped.
                pageStateChannel().trySend(PageState.Loading(true))
            }
        }
    }

    fun dispatch(action: RankingTitleAction) {
        when (action) {
            is RankingTitleAction.FetchTitles -> {
                getTagsList()
            }
        }
    }

}
