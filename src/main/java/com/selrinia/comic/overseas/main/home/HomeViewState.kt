/*
 * Immutable snapshot of the home screen, replaced through copy; the defaults give the first state:
 * no items, loading, dialogs hidden.
 */
package com.selrinia.comic.overseas.main.home

import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.comic.overseas.bean.HomePopUp

data class HomeViewState(
    val list: List<HomeItem> = emptyList(),
    val pageState: PageState = PageState.Loading(),
    val isTeenagerOpen: Boolean = false,
    val isRefresh: Boolean = false,
    val isShowHomeGoodReputationDialog: Boolean = false,
    val isShowHomeAdDialog: Boolean = false,
    val homePopUp: HomePopUp? = null,
    val wishControl: String = ""
)
