/*
 * Decides whether the reading screen shows a charge dialog, and runs the ad chain that can unlock
 * a chapter. request loads the comic's charge setting into viewStates and sets chargeLoaded.
 * checkChapterCharge and the Init2 event then test a chapter id against freeChapterCount to set
 * isShowChargeDialog. Chapter ids from the "reading_chapter_charge" bus and user-info changes both
 * feed back into that check or request. showAd moves from one ad placement to the next on failure,
 * and reportAdSuccess hides the dialog and clears chargeLoaded.
 */
package com.selrinia.comic.overseas.reading.charge

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.arouter.Launch
import com.netease.moduleadvertiseapi.ad.IAdApi
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import unnamed.AdRequest
import unnamed.ChargeViewState
import unnamed.ComicApi
import kotlinx.coroutines.flow.FlowCollector as EventCollector
import dagger.hilt.android.lifecycle.HiltViewModel as ViewModelAnnotation

/**
 * A null adApi makes checkChapterCharge return before any request, so the chapter bus never raises
 * the dialog when ads are off.
 */
@ViewModelAnnotation
class ReadingChargeVM @Inject constructor(
    private val api: ComicApi,
    private val adApi: IAdApi?,
) : BaseViewModel<ChargeViewState>() {

    // 记录当前VM是否已经走过一次请求了
    private var chargeLoaded = false;

    // 处理章节观察
    private val chapterObserver: (Int) -> Unit = { ci ->
        checkChapterCharge(viewStates.comicId.orEmpty(), ci) {
            // 需要弹框
            viewStates = viewStates.copy(isShowChargeDialog = true)
        }
    }

    init {
        // 观察用户信息变化
        viewModelScope.launch {
            AccountDataStoreUtils.userInfo().collect(object : EventCollector<UserInfo?> {
                override suspend fun emit(value: UserInfo?) {
                    // A null user or any isVip other than 1 counts as non-VIP and re-requests the
                    // setting for the current comicId, if one is set. A VIP only has the dialog
                    // hidden.
                    if (value == null || value.isVip != 1) {
                        viewStates.comicId?.let { comicId ->
                            // 会员状态发生变化，需要动态请求一次
                            request(comicId)
                        }
                    } else {
                        // 如果是vip，隐藏dialog
                        viewStates = viewStates.copy(
                            isShowChargeDialog = false,
                        )
                    }
                }
            })
        }
        viewModelScope.launch {// 监听阅读章节收费事件
            // observeForever has no lifecycle owner, so this exact chapterObserver instance must
            // be removed in onCleared.
            LiveEventBus.get<Int>("reading_chapter_charge").observeForever(chapterObserver)
        }
    }

    /**
     * Before the first successful load, it requests the setting and calls itself again from the
     * success callback. On that second pass chargeLoaded is true, so it goes to the free-chapter
     * test. Example: with freeChapterCount [1, 2], chapterId 3 runs callback and chapterId 2 does
     * nothing. A null chargeSetting also does nothing.
     */
    fun checkChapterCharge(comicId: String, chapterId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // 请求前，窗口不显示
            if (viewStates.isShowChargeDialog) {
                return@launch
            }
            // 没开广告
            if (adApi == null) {
                return@launch
            }
            if (chargeLoaded) {// 已经加载过一次了
                viewStates.chargeSetting?.let { charge ->
                    if (charge.freeChapterCount?.contains(chapterId) == true) {
                        // 免费章节，不处理了
                    } else {
                        callback()
                    }
                }
            } else {// 第一次
                request(comicId) {
                    // 数据加载成功后，再检查状态
                    checkChapterCharge(comicId, chapterId, callback)
                }
            }
        }
    }

    fun dispatch(event: ChargeDialogState) {
        when (event) {
            is ChargeDialogState.Init2 -> {
                // comicId is assigned on the existing state rather than through copy, so later
                // copies carry it for the observer and the VIP collector.
                viewStates.comicId = event.comicId
                viewStates.comicId?.let { comicId ->
                    request(comicId, os = {
                        viewStates.chargeSetting?.run {
                            // This path ignores chargeLoaded and adApi, and it can also hide an
                            // open dialog for a free chapter.
                            viewStates = if (freeChapterCount?.contains(event.chapterId) == true) {
                                // 免费章节
                                viewStates.copy(isShowChargeDialog = false)
                            } else {
                                // 弹窗显示
                                viewStates.copy(isShowChargeDialog = true)
                            }
                        }
                    })
                }
            }

            is ChargeDialogState.ShowState -> {
                viewStates = viewStates.copy(isShowChargeDialog = event.isShow)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        LiveEventBus.get<Int>("reading_chapter_charge").removeObserver(chapterObserver)
    }

    fun openVip() {
        Launch.openVip()
    }

    // 视频看完后的回调
    fun reportAdSuccess() {
        // Resetting chargeLoaded makes the next chapter check fetch the charge setting again
        // instead of reusing the stored one.
        viewModelLoad(request = {
            api.adWatch(viewStates.comicId)
        }, onSuccess = {
            chargeLoaded = false
            // 观看视频后，隐藏弹框
            viewStates = viewStates.copy(isShowChargeDialog = false, isRewarded = true)
        })
    }

    /**
     * Starts two independent loads. os runs only after the charge setting is stored, and the
     * sliding-control result is discarded.
     */
    fun request(comicId: String, os: (() -> Unit)? = null) {
        viewModelLoad(request = {
            api.getChapterCharge(comicId)
        }, onSuccess = {
            viewStates = viewStates.copy(chargeSetting = it)
            chargeLoaded = true
            os?.invoke()
        })
        viewModelLoad(request = {
            api.comicAdSlidingControl(comicId)
        }, onSuccess = { })
    }


    // 广告逻辑处理
    fun showAd(frameLayout: FrameLayout, placement: Int = 0, callback: (Boolean) -> Unit) {
        // reward is captured by the callback object, so onAdHidden can tell a rewarded ad that
        // paid out from one closed early.
        var reward = false// 奖励
        val adCallback = object : AdCallback() {
            override fun onAdHidden() {
                // 激励广告，看完视频后，关闭广告后，继续
                if (placement == 0) {
                    // onReward already sent true, so closing after a reward sends nothing more,
                    // and closing without one sends false.
                    if (reward.not()) {
                        callback(false)
                    }
                    return
                }
                // 类似开屏 ，或者插屏，关闭后 ，直接继续
                callback(true)
            }

            override fun onDisplaySuccess(ad: AdInfo) {
                // 开始播放
            }

            override fun onDisplayFail(adInfo: AdInfo?) {
                // 播放失败，尝试重新加载
                handleAdFallback(placement, callback, frameLayout)
            }

            override fun onReward() {
                reward = true
                callback(true)
            }

            override fun onLoadSuccess(ad: AdInfo) {

            }

            override fun onLoadFail() {
                // 加载失败，尝试重新加载
                handleAdFallback(placement, callback, frameLayout)
            }
        }
        // 0 is rewarded, 1 interstitial and 2 splash into frameLayout, and any other value reports
        // false. With a null adApi no ad is shown and callback is not called.
        when (placement) {
            0 -> {
                // 激励广告
                adApi?.show(
                    AdRequest.RewardedAd(
                        WeakReference<Activity>(ActivityUtils.getTopActivity()),
                        AdPlacements.RewardAdSenseConfig.adsense,
                        adCallback
                    )
                )
            }

            1 -> {
                // 插屏广告
                adApi?.show(
                    AdRequest.InterstitialAd(
                        WeakReference<Activity>(ActivityUtils.getTopActivity()),
                        AdPlacements.InterstitialConfig.adsense,
                        adCallback
                    )
                )
            }

            2 -> {
                // 闪屏广告
                adApi?.show(
                    AdRequest.SplashAd(
                        WeakReference<Activity>(ActivityUtils.getTopActivity()),
                        AdPlacements.SplashAdSenseConfig.adsense,
                        WeakReference<ViewGroup>(frameLayout),
                        adCallback
                    )
                )
            }

            else -> {// 最后一次，不再尝试
                callback(false)
            }
        }
    }

    // 广告重试
    private fun handleAdFallback(
        placement: Int, callback: (Boolean) -> Unit, frameLayout: FrameLayout
    ) {
        // 播放失败，尝试重新加载
        if (placement < 2) {
            // Example: a failed rewarded ad (0) tries interstitial (1), then splash (2), and a
            // failure at 2 reports false.
            showAd(frameLayout, placement + 1, callback)
        } else {// 最后一次，不再尝试
            callback(false)
        }
    }
}
