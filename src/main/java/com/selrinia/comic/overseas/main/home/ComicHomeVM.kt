/*
 * Builds the comic home screen state: on creation it shows a list cached in DataStore as JSON,
 * then replaces it with each emission from the home service and writes non-empty results back to
 * that cache. It also fetches a home pop-up capped by a per-image show counter, mirrors teenager
 * mode and the review-prompt flag into the state, resets ads when user info changes after its
 * first emission, and swaps in fresh history whenever a sticky history event arrives. Every change
 * goes through a copy of viewStates, and the history observer, registered forever, is removed in
 * onCleared.
 */
package com.selrinia.comic.overseas.main.home

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.selrinia.comic.base.ext.doOnceInDay
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.ext.toJson
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.bean.HomeItem
import com.netease.moduleadvertiseapi.ad.IAdApi
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import unnamed.ComicApi
import unnamed.ComicHomeService
import com.selrinia.comic.overseas.main.home.HomeViewState as HomeListState
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import com.selrinia.comic.base.di.result.PageState as LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ComicHomeVM @Inject constructor(
    var api: ComicApi,
    private var comicHomeRepository: ComicHomeService,
    private var teenagerApi: ITeenagerApi?,
    private val accountApi: IAccountApi?,
    private var adApi: IAdApi?,
) : BaseViewModel<HomeListState>() {

    /**
     * Stays true until the first userInfo emission has been handled, so that initial value never
     * resets ads; only later emissions do.
     */
    var isFirst = true

    private val historyObserver: Observer<Int>

    init {
        // Success starts loadData and Error starts collecting evaluatePopStatus, so both run once
        // when the model is created.
        dispatch(HomeUiState.Success)
        dispatch(HomeUiState.Error)
        accountApi?.refreshUserInfo()
        viewModelScope.launch {
            viewModelLoadNoViewEvents({ api.homePopUp() }, false,
                { },
                {
                    //弹窗展示计数
                    doOnceInDay("HomePopUpCountInit") {
                        DataStoreUtils.saveSyncIntData("HomePopUpCount_" + it?.imgUrl, 0)
                    }
                    var popUpCount = DataStoreUtils.getSyncData("HomePopUpCount_" + it?.imgUrl, 0)
                    // Example: with showCount 2, calls find stored counts 0 and 1 and show the
                    // dialog, storing 1 and then 2; a third call finds 2 and shows nothing.
                    if (it != null && popUpCount < it.showCount) {
                        popUpCount++
                        DataStoreUtils.putSyncData("HomePopUpCount_" + it.imgUrl, popUpCount)
                        AnalyticsHelper.logEvent("homePopUp_show")
                        viewStates = viewStates.copy(isShowHomeAdDialog = true, homePopUp = it)
                    }

                })
        }
        viewModelScope.launch {

            // Collecting suspends for the flow's lifetime, which is why each long-lived collection
            // gets its own launch.
            teenagerApi?.isOpenFlow()?.collect {
                viewStates = viewStates.copy(isTeenagerOpen = it)
            }
        }
        viewModelScope.launch {
            accountApi?.userInfo()?.collect {
                if (!isFirst) {
                    logi("ad reset ${adApi}", "ComicHomeVM")
                    adApi?.reset()
                }
                isFirst = false

            }
        }
        // Replaces moduleList on every item with moduleType 6 and caches the result; a null
        // history list, or a home list that is still empty, changes nothing.
        historyObserver = Observer<Int> {
            comicHomeRepository.updateHistory { list ->
                if (list != null && viewStates.list.isNotEmpty()) {
                    val newList = viewStates.list.map { old ->
                        if (old.moduleType == 6) {
                            old.copy(moduleList = list)
                        } else {
                            old
                        }
                    }
                    viewStates = viewStates.copy(list = newList)
                    saveCachedList(newList)
                }
            }
        }
        // Being sticky, this also receives the last value posted before registration.
        LiveEventBus.get<Int>("history").observeStickyForever(historyObserver)

        val l = { keyword: String ->
            viewStates = viewStates.copy(wishControl = keyword)
        }
        // Applies the sticky value, then asks the bus to drop the observer
        LiveEventBus.get<String>("wish_control").observeStickyForever(object : Observer<String> {
            override fun onChanged(value: String) {
                l.invoke(value)
                LiveEventBus.get<String>("wish_control").removeObserver(this)
            }
        })
    }

    override fun onCleared() {
        // Needed because observeStickyForever is not tied to a lifecycle, so the observer would
        // outlive this model.
        LiveEventBus.get<Int>("history").removeObserver(historyObserver)
        super.onCleared()
    }

    companion object {
        const val HOME_LIST_CACHE_KEY = "home_list_cache"
    }

    private fun exitTeenager() {
        teenagerApi?.launchStartTeenager()
    }

    private fun loadCachedList(): List<HomeItem> {
        val cache = DataStoreUtils.getSyncData(HOME_LIST_CACHE_KEY, "")
        // An empty or blank cache yields an empty list, which loadData treats as nothing to show.
        if (cache.isBlank()) return emptyList()
        return try {
            val type = object : TypeToken<List<HomeItem>>() {}.type
            // A malformed cache falls back to an empty list rather than failing the load.
            JsonUtils.fromJson<List<HomeItem>>(cache, type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    private fun loadData() = viewModelScope.launch {
        loadCachedList().let { list ->
            loge("cachedList=${list.size}", "LLLLLL")
            // An empty cache leaves pageState untouched until the service emits.
            if (list.isNotEmpty()) {
                viewStates = viewStates.copy(list = list, pageState = LoadingState.Success())
            }
        }
        val flow = comicHomeRepository.fetchComicHomeList()
        // A null flow leaves whatever the cache provided as the final state.
        flow?.collect { list ->
            if (list.isNotEmpty()) {
                viewStates = viewStates.copy(list = list, pageState = LoadingState.Success())
                saveCachedList(list)
            } else {
                viewStates = viewStates.copy(
                    list = mutableListOf(),
                    pageState = LoadingState.Success()
                )
                // Clears the cache so a later launch does not show a list the service no longer
                // returns.
                DataStoreUtils.putData(HOME_LIST_CACHE_KEY, "")
            }
        }

    }

    private fun saveCachedList(list: List<HomeItem>) {
        // Serialising and writing run in their own coroutine, so callers such as the history
        // observer do not wait for them.
        viewModelScope.launch {
            val json = list.toJson()
            DataStoreUtils.putData(HOME_LIST_CACHE_KEY, json)
        }
    }

    /**
     * Empty starts the teenager-mode screen, Loading hides the review dialog and Idle hides the
     * pop-up dialog.
     */
    fun dispatch(action: HomeUiState) {
        when (action) {
            is HomeUiState.Success -> loadData()
            is HomeUiState.Error -> {
                viewModelScope.launch {
                    // Collection lasts as long as the model, so later changes to evaluatePopStatus
                    // update the flag; only the value 1 shows the dialog.
                    DataStoreUtils.getData("evaluatePopStatus", 0).collect {
                        viewStates = viewStates.copy(isShowHomeGoodReputationDialog = it == 1)
                    }
                }
            }

            is HomeUiState.Empty -> exitTeenager()
            is HomeUiState.Loading -> viewStates = viewStates.copy(isShowHomeGoodReputationDialog = false)
            is HomeUiState.Idle -> viewStates = viewStates.copy(isShowHomeAdDialog = false)
        }
    }
}
