/*
 * Drives the search screen by exposing the Room search history, the hot search tags, a paged
 * result flow from the repository and the text field state. The UI sends SearchAction values to
 * dispatch. Inserting a key logs an analytics event, replaces any stored entry for that key and
 * switches to the result page. It then hands the key to the repository and sends a Loading page
 * state.
 */
package com.selrinia.comic.overseas.search

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.room.withTransaction

import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.di.room.ComicDatabase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.trySendBlocking

import com.selrinia.AnalyzeUtils as AnalyticsHelper
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.overseas.search.db.SearchHistoryEntity
import com.selrinia.comic.overseas.search.SearchHistoryAction as SearchAction
import com.selrinia.comic.overseas.search.repository.SearchRepository

@HiltViewModel
class SearchVM @Inject constructor(
    private val repository: SearchRepository,
    private val database: ComicDatabase
) : BaseViewModel<SearchViewState>() {

    var searchHistoryList = database.searchHistoryDao.getComicClassifyList()
    val textFieldValueState = mutableStateOf("")
    var tags = repository.fetchHotSearch()

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors share them for as long as
     * the ViewModel lives.
     */
    var data = repository.fetchComicsList().cachedIn(viewModelScope)


    private fun clearSearchHistory() {
        viewModelScope.launch {
            database.searchHistoryDao.clearComicClassify()
        }
    }

    private fun deleteSearchHistory(key: String) {
        viewModelScope.launch {
            database.searchHistoryDao.deleteComicClassify(key)
        }
    }


    private fun insertSearchHistory(key: String) {
        AnalyticsHelper.logEvent("search") {
            put("text", key)
            put("pagerName", "SearchActivity")
        }
        // This must be set before refresh1, which copies textFieldValueState into repository.mKey.
        textFieldValueState.value = key
        viewModelScope.launch {
            // Deleting and then inserting in one transaction leaves a single row for a repeated
            // key and never applies only half of the change.
            database.withTransaction {

                database.searchHistoryDao.deleteComicClassify(key)
                database.searchHistoryDao.insertComicClassify(SearchHistoryEntity(key = key))
            }

        }
        // This line and refresh1 run at once and do not wait for the launched database write to
        // finish.
        viewStates = viewStates.copy(isResultPage = true)
        refresh1()
    }

    private fun refresh1() {
        // mKey is assigned before Loading is sent, so the new key is already in place when the
        // page state changes.
        repository.mKey = textFieldValueState.value
        pageStateChannel()
            .trySendBlocking(PageState.Loading())
    }

    fun dispatch(action: SearchAction) {
        when (action) {
            is SearchAction.InsertSearchHistory -> {
                insertSearchHistory(action.key)
            }
            is SearchAction.DeleteSearchHistory -> {
                deleteSearchHistory(action.key)
            }
            is SearchAction.ClearSearchHistory -> {
                clearSearchHistory()
            }
            is SearchAction.ClearAllSearchHistory -> {
                // Unlike ClearSearchHistory, this leaves the database alone: it only leaves the
                // result page and empties the text field.
                viewStates = viewStates.copy(isResultPage = false)
                textFieldValueState.value = ""
            }
        }
    }

}
