/*
 * Holds the bookshelf screen's state and turns each BookshelfAction into state changes or API
 * calls. Paged collect and history lists come from BookShelfRepository and are cached in
 * viewModelScope. The sort-tab list comes from ComicApi, and loading it picks the sort id that
 * drives the collect list. Edit mode and the per-item and select-all selections all live in
 * viewStates, and suppressExitEdit links the edit toggle to the next Refresh. An int from the
 * "bookshelf_nav" event bus channel is written into changeIndex for as long as the view model
 * lives.
 */
package com.selrinia.comic.overseas.main.bookshelf

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.base.vm.BaseViewModel
import com.netease.moduleadvertiseapi.ad.IAdApi
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository
import unnamed.BookShelfViewState
import unnamed.ComicApi
import dagger.hilt.android.lifecycle.HiltViewModel as InjectableViewModel
import unnamed.ToastUtils

@InjectableViewModel
class ComicBookShelfVM @Inject constructor(
    private val repository: BookShelfRepository,
    val api: ComicApi,
    val adApi: IAdApi?
) : BaseViewModel<BookShelfViewState>() {
    // Set when edit mode is toggled so the next Refresh does not reset it
    private var suppressExitEdit = false
    var adControl: AdInfo? = null
    /**
     * Kept in a field so that onCleared can remove this exact instance from the bus.
     */
    private val navObserver = Observer<Int> {
        viewStates = viewStates.copy(changeIndex = it)
    }

    init {
        // Runs the Clear branch, which starts the tab-list and history loads as soon as the view
        // model is built.
        dispatch(BookshelfAction.Clear)
        // A sticky observer gets the last value already posted right away. A forever observer is
        // not tied to any lifecycle, so it stays registered until it is removed by hand.
        LiveEventBus.get("bookshelf_nav", Int::class.java).observeStickyForever(navObserver)
    }

    override fun onCleared() {
        // Without this removal the bus would keep calling navObserver and keep the view model
        // reachable after it is cleared.
        LiveEventBus.get("bookshelf_nav", Int::class.java).removeObserver(navObserver)
        super.onCleared()
    }

    private fun loadCollectList() {
        // Each call puts a new paging flow into the state. cachedIn lets collectors share loaded
        // pages within viewModelScope.
        viewModelScope.launch {
            viewStates = viewStates.copy(
                collectList = repository.fetchCollectList().cachedIn(viewModelScope)
            )
        }
    }

    private fun loadHistoryList() {
        viewModelScope.launch {
            viewStates = viewStates.copy(
                historyList = repository.fetchHistoryList().cachedIn(viewModelScope)
            )
        }
    }

    private fun loadTabList() {
        // On error the collect list still loads with sort id 0. On success, if the tabs have ids
        // [5, 7], SortCollect(5) runs; a null or empty result falls back to 0.
        viewModelLoad(request = { api.collectSortList() }, isLoading = false, onError = {
            dispatch(BookshelfAction.SortCollect(0))
        }, onSuccess = {
            viewStates = viewStates.copy(collectSortList = it?.toMutableList())
            dispatch(BookshelfAction.SortCollect(it?.firstOrNull()?.id ?: 0))
        })
    }

    private fun updateEdit() {
        // Set before the state changes, so a Refresh that arrives afterwards leaves the new edit
        // state alone.
        suppressExitEdit = true
        // Entering or leaving edit mode always starts with nothing selected.
        viewStates = viewStates.copy(isEdit = !viewStates.isEdit)
        viewStates = viewStates.copy(isAllSelect = false)
        viewStates = viewStates.copy(collectSelectList = mutableListOf())
        viewStates = viewStates.copy(historySelectList = mutableListOf())
    }

    private fun updateCollectSelectList(comicId: String?) {
        if (comicId == null) return
        // Works on a copy, so the list held by the current state is never changed in place.
        val selectList = viewStates.collectSelectList.toMutableList()
        if (selectList.contains(comicId)) {
            selectList.remove(comicId)
        } else {
            selectList.add(comicId)
        }
        // Only the sizes are compared. For example, with 3 items in collectAllList, selecting the
        // third id makes the sizes equal and isAllSelect becomes true. A null comicId returns
        // early and changes nothing.
        viewStates =
            viewStates.copy(isAllSelect = selectList.size == viewStates.collectAllList.size)
        viewStates = viewStates.copy(collectSelectList = selectList)
    }

    private fun updateHistorySelectList(comicId: String?) {
        if (comicId == null) return
        val selectList = viewStates.historySelectList.toMutableList()
        if (selectList.contains(comicId)) {
            selectList.remove(comicId)
        } else {
            selectList.add(comicId)
        }
        // Same size check as for collect, made against historyAllList.
        viewStates =
            viewStates.copy(isAllSelect = selectList.size == viewStates.historyAllList.size)
        viewStates = viewStates.copy(historySelectList = selectList)
    }


    fun dispatch(
        action: BookshelfAction,
    ) {
        when (action) {
            is BookshelfAction.SelectNone -> {
                updateEdit()
            }

            is BookshelfAction.Refresh -> {
                // Leaves edit mode and clears the selections, unless updateEdit ran since the last
                // Refresh.
                if(viewStates.isEdit && !suppressExitEdit) {
                    viewStates = viewStates.copy(
                        isEdit = false
                        , isAllSelect = false
                        , collectSelectList = mutableListOf()
                        , historySelectList = mutableListOf()
                    )
                }
                // Reset every time, so only one Refresh is skipped per edit toggle.
                suppressExitEdit = false
            }

            is BookshelfAction.RemoveCollect -> {
                updateCollectSelectList(action.comicId)
            }

            is BookshelfAction.SelectAll -> {
                val allSelect = viewStates.isAllSelect
                viewStates = viewStates.copy(isAllSelect = !allSelect)
                // Selecting all fills both selection lists, whichever tab is showing.
                if (viewStates.isAllSelect) {
                    viewStates = viewStates.copy(collectSelectList = viewStates.collectAllList)
                    viewStates = viewStates.copy(historySelectList = viewStates.historyAllList)
                } else {
                    viewStates = viewStates.copy(collectSelectList = mutableListOf())
                    viewStates = viewStates.copy(historySelectList = mutableListOf())
                }
            }

            is BookshelfAction.CollectAll -> {
                viewStates = viewStates.copy(collectAllList = action.collectAllList.toMutableList())
            }

            is BookshelfAction.RemoveHistory -> {
                updateHistorySelectList(action.comicId)
            }

            is BookshelfAction.HistoryAll -> {
                viewStates = viewStates.copy(historyAllList = action.historyAllList.toMutableList())
            }

            is BookshelfAction.Done -> {
                // The ids are joined by stripping the brackets from List.toString. For example,
                // ["12","34"] becomes "12, 34". After success, updateEdit leaves edit mode and the
                // collect list reloads.
                viewModelLoad(
                    request = {
                        val collectSelectIdStr = viewStates.collectSelectList.toString()
                            .replace("[", "").replace("]", "")
                        api.cancelCollect(collectSelectIdStr)
                    }, onSuccess = {
                        updateEdit()
                        loadCollectList()
                    }
                )
            }

            is BookshelfAction.SuperLikeCancel -> {
                // The same flag picks both the API call and the toast text shown after success.
                viewModelLoad(
                    request = {
                        if (action.isCancelSuperLike) {
                            api.cancelSuperLike(action.comicId)
                        } else {
                            api.superLike(action.comicId)
                        }
                    }, onSuccess = {
                        if (action.isCancelSuperLike)
                            ToastUtils.showToast("移除超級喜歡成功")
                        else
                            ToastUtils.showToast("添加超級喜歡成功")
                    }
                )
            }

            is BookshelfAction.Retry -> {
                // Nothing is sent when no history item is selected. Otherwise the ids are joined
                // as in Done, and after success edit mode ends and the history list reloads.
                if (viewStates.historySelectList.isNotEmpty()) {
                    viewModelLoad(
                        request = {
                            val historySelectList = viewStates.historySelectList.toString()
                                .replace("[", "").replace("]", "")
                            api.historyDel(historySelectList)
                        }, onSuccess = {
                            updateEdit()
                            loadHistoryList()
                        }
                    )
                }
            }

            is BookshelfAction.Clear -> {
                // The collect list is not loaded here directly. loadTabList reaches it through
                // SortCollect.
                loadTabList()
                loadHistoryList()
            }

            is BookshelfAction.SortCollect -> {
                viewStates = viewStates.copy(collectSortId = action.collectSortId)
                // Set on the repository before loadCollectList runs, so the fetch that follows
                // sees the new id.
                repository.mSortId = action.collectSortId
                loadCollectList()
            }

            is BookshelfAction.SelectItem -> {
                // Writes the same field that navObserver writes, so whichever happens last wins.
                viewStates = viewStates.copy(changeIndex = action.index)
            }
        }
    }


}
