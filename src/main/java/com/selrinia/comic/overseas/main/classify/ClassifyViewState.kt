/*
 * Classify screen state: selected label, tags, paged comic modules, hot-sort flag and page state.
 */
package com.selrinia.comic.overseas.main.classify

import androidx.paging.PagingData
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.overseas.bean.ComicsModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Starts in the loading page state, with hot sorting on and an empty label and list.
 */
data class ClassifyViewState(
    val label: String = "",
    val tags: List<String> = mutableListOf(),
    val list: Flow<PagingData<ComicsModule>> = emptyFlow(),
    val isSortHot: Boolean = true,
    val pageState: PageState = PageState.Loading()
)
