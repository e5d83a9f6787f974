/*
 * Drives a comic details screen: each action passed to dispatch replaces the immutable view state
 * by copy and starts network loads through viewModelLoad. The first load stores comicId, fetches
 * the detail page, derives the sort flag and the collect flag, then fetches the chapter list, in
 * that order. Collecting needs a logged-in account service. A successful collect posts on the
 * "collection" bus, and this view model's own observer on that bus reloads the details. An
 * age-gate flow stores the tapped chapter id, which the confirm path later passes back.
 */
package com.selrinia.comic.overseas.details

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.ComicApi
import com.selrinia.comic.overseas.details.repository.DetailsRepository
import com.selrinia.comic.overseas.details.DetailsViewStates
import unnamed.ImageCache

@HiltViewModel
class DetailsVM @Inject constructor(
    val api: ComicApi,
    private val detailsRepository: DetailsRepository
) : BaseViewModel<DetailsViewStates>() {
    /**
     * Set by chackEighteenProhibitionsDialog and handed to the complete callback when the age gate
     * is confirmed.
     */
    var clickChapterId: Int = 0
    fun dispatch(event: DetailsViewAction) {
        when (event) {
            is DetailsViewAction.DetailsLoadViewAction -> {
                // A null comicId becomes an empty string, and every later request reads comicId
                // from state, so this copy must come before the load.
                viewStates = viewStates.copy(comicId = event.comicId ?: "")
                // The chapter list loads only after the details succeed, because its request order
                // depends on the isDown value set here.
                viewModelLoad(request = {
                    api.detailPage(viewStates.comicId)
                }, false, onError = {
                }, onSuccess = { bean ->
                    val isDown = bean?.progressId == 0
                    viewStates = viewStates.copy(
                        comics = bean,
                        isDown = isDown,
                        isCollect = bean?.isCollect ?: false
                    )
                    loadChapterList()
                })
            }
            DetailsViewAction.ReloadAction -> {
                loadComic()
            }
            DetailsViewAction.SortAction -> {
                // Sorting flips the flag and reverses the loaded list locally without a new
                // request, so [1,2,3] becomes [3,2,1] and the order stays in step with isDown.
                viewStates = viewStates.copy(isDown = !viewStates.isDown)
                val list = viewStates.chapterList.reversed()
                viewStates = viewStates.copy(chapterList = list)
            }
            DetailsViewAction.CollectAction -> {
                val service = ARouterNavigator.getInstance()
                    .navigation(IAccountApi::class.java)
                // A missing account service and a logged-out user both lead to the login screen.
                if (service != null) {
                    if (service.isLogin()) collectAndUnCollect()
                    else {
                        val serviceApi = ARouterNavigator.getInstance()
                            .navigation(IAccountApi::class.java)
                        serviceApi?.launchLogin()
                    }
                } else {
                    val serviceApi = ARouterNavigator.getInstance()
                        .navigation(IAccountApi::class.java)
                    serviceApi?.launchLogin()
                }
            }
        }
    }

    /**
     * 收藏和取消收藏
     */
    private fun collectAndUnCollect() {
        // The current isCollect value chooses cancel or collect, and only collect is logged to
        // analytics; on success the flag is toggled and the bus post triggers loadComic.
        viewModelLoad(request = {
            if (viewStates.isCollect) {
                api.cancelCollect(viewStates.comicId)
            } else {
                AnalyticsHelper.logEvent("collect") {
                    put("comicId", viewStates.comicId.orEmpty())
                    put("pagerName", "DetailActivity")
                }
                api.collect(viewStates.comicId)
            }
        }, false, onError = {
        }, onSuccess = {
            LiveEventBus.get<String>("collection").post("")
            viewStates = viewStates.copy(isCollect = !viewStates.isCollect)
        })
    }

    // 收藏状态变化时重新加载漫画详情
    private val collectionObserve: (String) -> Unit = { loadComic() }

    init {
        // Properties initialize in declaration order, so collectionObserve already exists here;
        // observeForever is not tied to a lifecycle, so onCleared must remove this same instance.
        LiveEventBus.get<String>("collection").observeForever(collectionObserve)
    }

    /**
     * Confirm resets the status to 0, passes the stored chapter id to complete, reports the gate
     * and reloads the details; cancel only resets the status.
     */
    fun closeEighteenProhibitionsDialog(isConfirm: Boolean, complete: ((Int) -> Unit)? = null) {
        if (isConfirm) {
            viewStates = viewStates.copy(
                eighteenPopStatus = 0
            )
            complete?.invoke(clickChapterId)
            viewModelLoad({
                api.eighteenPopReport(viewStates.comicId)
            }, onSuccess = {
                loadComic()
            })
        } else {
            viewStates = viewStates.copy(
                eighteenPopStatus = 0
            )
        }
    }

    private fun loadChapterList() {
        // If isDown is true the order is "asc"; page 1 with size 9999 fetches every chapter at
        // once; missing data gives an empty list and showType 0.
        viewModelLoad(request = {
            val order = if (viewStates.isDown) "asc" else "desc"
            api.chapterList(viewStates.comicId, order, 1, 9999)
        }, false, onError = {}, onSuccess = { bean ->
            val chapters = bean?.chapters ?: arrayListOf()
            viewStates = viewStates.copy(
                chapterList = chapters,
                showType = bean?.showType ?: 0
            )
        })
    }

    private fun loadComic() {
        viewModelLoad(request = {
            api.detailPage(viewStates.comicId)
        }, false, onError = {}, onSuccess = { bean ->
            viewStates = viewStates.copy(comics = bean)
            viewStates = viewStates.copy(isCollect = bean?.isCollect ?: false)
            try {
                // subList throws when there are fewer than five images; the catch keeps the loaded
                // details in place.
                val imgLists = bean?.imgList?.subList(0, 5)
                ImageCache.addAllImageCacheUrl(imgLists)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        ImageCache.clearImageCacheUrl()
        LiveEventBus.get<String>("collection").removeObserver(collectionObserve)
    }

    /**
     * 记录点击的章节并同步18禁弹窗状态,状态为1时返回false
     */
    fun chackEighteenProhibitionsDialog(chapterId: Int): Boolean {
        clickChapterId = chapterId

        loge("uiStateFlow.value.comicTreeComics?.eighteenPopStatus=${viewStates.comics?.eighteenPopStatus}")
        viewStates =
            viewStates.copy(eighteenPopStatus = viewStates.comics?.eighteenPopStatus ?: 0)
        loge("uiStateFlow.value.eighteenPopStatus=${viewStates.eighteenPopStatus}")
        // The comic's status is copied into state, with null becoming 0; a status of 1 returns
        // false and any other value returns true.
        return viewStates.eighteenPopStatus != 1
    }

}
