/*
 * Composables that place native ads into Compose through AndroidView, both reading the host
 * Activity from nativeActivity and drawing nothing when it is null. NativeReadingAd inflates one
 * container and shows a native ad in it, with a hint row that either opens VIP or shows a rewarded
 * ad. NativeSmallAd keeps one AdSlotState per positionId in AdNativeModel.map and reuses its
 * FrameLayout while the Activity stays the same. It counts the seconds the slot is on screen, from
 * lifecycle pause and resume and from its position in the root, and asks for a fresh ad after more
 * than 5 counted seconds. Loaded ad controls are released and listeners cleared when a slot is
 * replaced or the reading ad leaves composition.
 */
package com.selrinia.comic.overseas.ui.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnPause
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnResume
import com.selrinia.comic.overseas.arouter.Launch
import java.lang.ref.WeakReference
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo
import unnamed.AdRequest.NativeAd
import unnamed.AdRequest.RewardedAd
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import com.selrinia.comic.overseas.ui.ad.NativeADParams as AdSlotState
import com.selrinia.comic.overseas.util.weightedRandom
import com.netease.moduleadvertiseapi.ad.NativeId as NativeViewIds
import com.blankj.utilcode.util.StringUtils.getString

/**
 * 阅读页用的原生广告，附带免广告入口
 */
@SuppressLint("InflateParams")
@Composable
fun NativeReadingAd(
    senseId: String,
    map: Map<String, Int>? = null,
    rewardAction: (() -> Unit)? = null
) {
    // readingVm is set to true again on every recomposition, before any state is read.
    val adNativeModel = hiltViewModel<AdNativeModel>().apply { readingVm = true }
    val context = nativeActivity.current ?: return
    // The style is drawn once per composition instance, so the hint text and the click behaviour
    // stay the same across recompositions; only the style "open_vip" counts as VIP.
    val isVip = remember {
        val style = weightedRandom(map)
        logi("免广告样式：$style", "NativeReadingAd")
        style == "open_vip"
    }
    // Inflated once and remembered, so the same view is passed to the effect below and to the
    // AndroidView factory.
    val adContainerView = remember {
        val nativeLayoutId = R.layout.reading_native_ad_container
        LayoutInflater.from(context).inflate(nativeLayoutId, null).apply {
            findViewById<TextView>(R.id.text_hint).text =
                getString(if (isVip) R.string.ad_cancel_vip_hint else R.string.ad_cancel_hint)
            findViewById<TextView>(R.id.text_btn).text =
                getString(if (isVip) R.string.ad_cancel_vip_but else R.string.ad_cancel_but)
        }
    }
    // These local vars are written by the ad callbacks and read in onDispose, which releases the
    // loaded ad and clears listeners.
    var rewardedAd: RewardedAd? = remember { null }
    var llayoutHint: AdInfo? = remember { null }
    var rewardHint: NativeAd? = remember { null }
    // The click listener is set once; outside VIP it builds a rewarded ad whose onReward runs
    // rewardAction, keeps it so its listener can be cleared on dispose, and shows it only if adApi
    // is non-null.
    val buyVipViewById = remember {
        adContainerView.findViewById<View>(R.id.llayout_ad_hint).apply {
            setOnClickListener {
                if (isVip) {
                    Launch.openVip()
                } else {
                    RewardedAd(
                        WeakReference(context),
                        AdPlacements.RewardAdSenseConfig.adsense,
                        object : AdCallback() {
                            override fun onReward() {
                                super.onReward()
                                rewardAction?.invoke()
                            }
                        }).also {
                        rewardedAd = it
                    }.run {
                        adNativeModel.adApi?.show(this)
                    }
                }
            }
        }
    }
    // When isShowView is false no AndroidView is emitted, and the hint row is hidden as well.
    if (adNativeModel.viewStates.isShowView) {
        // Keyed on a remembered view, so the effect runs once each time this composable enters
        // composition, and it checks isShowView again at that moment.
        DisposableEffect(adContainerView) {
            if (adNativeModel.viewStates.isShowView) {
                val nativeAd = NativeAd(
                    WeakReference(context),
                    senseId,
                    WeakReference(adContainerView.findViewById<ViewGroup>(R.id.ad_container)),
                    object : AdCallback() {
                        // The hint row is visible only between a successful display and the ad
                        // being hidden.
                        override fun onAdHidden() {
                            super.onAdHidden()
                            buyVipViewById.visibility = View.GONE
                        }

                        override fun onDisplaySuccess(ad: AdInfo) {
                            super.onDisplaySuccess(ad)
                            buyVipViewById.visibility = View.VISIBLE
                            // Preloads a rewarded ad for the same placement that the hint click
                            // handler uses.
                            adNativeModel.adApi?.preload(
                                RewardedAd(WeakReference(context), AdPlacements.RewardAdSenseConfig.adsense)
                            )
                        }

                        override fun onLoadSuccess(ad: AdInfo) {
                            super.onLoadSuccess(ad)
                            // Keeps the loaded control so onDispose can release it.
                            llayoutHint = ad
                        }
                    },
                    NativeViewIds(
                        R.layout.reading_native_ad,
                        R.id.title_text_view,
                        R.id.body_text_view,
                        R.id.star_rating_view,
                        R.id.advertiser_textView,
                        R.id.icon_image_view,
                        R.id.media_view_container,
                        R.id.ad_options_view,
                        R.id.cta_button
                    )
                )
                rewardHint = nativeAd
                adNativeModel.adApi?.show(nativeAd)
            }
            // Releases the loaded ad and detaches the listeners of both the native and the
            // rewarded request.
            onDispose {
                logi("view destroy", "NativeAd")
                llayoutHint?.release()
                rewardHint?.adListener = null
                rewardedAd?.adListener = null
            }
        }
        AndroidView(factory = { adContainerView }, modifier = Modifier.fillMaxWidth())
    } else {
        buyVipViewById.visibility = View.GONE
    }
}

@Composable
fun NativeSmallAd(
    positionId: String,
    senseId: String,
    adAction: ((ad: AdInfo) -> Unit)? = null
) {
    val context = nativeActivity.current ?: return
    // The small-ad path sets readingVm to false on the same model type.
    val adNativeModel = hiltViewModel<AdNativeModel>().apply { readingVm = false }
    val oldSlot = adNativeModel.map[positionId]
    // A slot is rebuilt when it is missing or its container was made with another context, for
    // example a recreated Activity; the old control is released and its listener cleared first.
    if (oldSlot?.adContainer?.context !== context) {
        oldSlot?.adControl?.release()
        oldSlot?.adModel?.adListener = null
        adNativeModel.map[positionId] = AdSlotState(adContainer = FrameLayout(context))
    }
    // Non-null here: either the slot was just created with a container, or the existing slot's
    // container matched this context.
    val adContainer = adNativeModel.map[positionId]!!.adContainer!!
    val density = LocalDensity.current
    // Screen height in pixels, used below to decide whether the slot is on screen.
    val height = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // On pause, a visible slot adds whole seconds since lastTime; the division truncates, so 2900
    // ms adds 2.
    DisposableEffectLifecycleOnPause {
        adNativeModel.map[positionId]?.let {
            if (it.isShowAd) {
                it.showTime += ((System.currentTimeMillis() - it.lastTime) / 1000).toInt()
                logi("PagerPause:$positionId=${it.showTime}", "adShowTime")
            }
        }
    }
    // On resume, a visible slot restarts its timer, so time spent paused is not counted.
    DisposableEffectLifecycleOnResume {
        adNativeModel.map[positionId]?.let {
            if (it.isShowAd) {
                it.lastTime = System.currentTimeMillis()
            }
        }
    }
    AndroidView(
        factory = { adContainer },
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                adNativeModel.map[positionId]?.let {
                    // The slot counts as off screen when its top is at or above the root's top, or
                    // its bottom reaches the screen height; with a 2400 px screen and a 300 px
                    // container it is visible only for 0 < y < 2100.
                    val offsetY = coordinates.positionInRoot().y
                    if (offsetY <= 0 || offsetY >= height - adContainer.height) {
                        if (it.isShowAd) {
                            it.showTime += ((System.currentTimeMillis() - it.lastTime) / 1000).toInt()
                            logi("PagerScroll:$positionId=${it.showTime}", "adShowTime")
                        }
                        it.isShowAd = false
                    } else {
                        // The timer starts only on the change from hidden to visible, not on every
                        // layout pass.
                        if (it.isShowAd.not()) {
                            it.lastTime = System.currentTimeMillis()
                        }
                        it.isShowAd = true
                        // 累计展示超过 5 秒后重新请求广告
                        if (it.showTime > 5) {
                            logi("requestAd:$positionId=${it.showTime}", "adShowTime")
                            it.showTime = 0
                            val nativeAd = NativeAd(
                                WeakReference(context),
                                senseId,
                                WeakReference(adContainer),
                                object : AdCallback() {
                                    override fun onDisplaySuccess(ad: AdInfo) {
                                        super.onDisplaySuccess(ad)
                                        it.showTime = 0
                                        adAction?.invoke(ad)
                                    }

                                    // Each newly loaded control replaces and releases the previous
                                    // one for this slot.
                                    override fun onLoadSuccess(ad: AdInfo) {
                                        super.onLoadSuccess(ad)
                                        it.adControl?.release()
                                        it.adControl = ad
                                    }
                                }
                            )
                            // The previous request's listener is cleared before the new request
                            // takes its place in the slot.
                            adNativeModel.map[positionId]?.adModel?.adListener = null
                            adNativeModel.map[positionId]?.adModel = nativeAd
                            adNativeModel.adApi?.apply {
                                // The small-ad view ids are set on the request before it is shown.
                                nativeAd.nativeId = NativeViewIds(
                                    R.layout.reading_native_small_ad_2,
                                    R.id.title_text_view,
                                    R.id.body_text_view,
                                    R.id.star_rating_view,
                                    R.id.advertiser_textView,
                                    R.id.icon_image_view,
                                    R.id.media_view_container,
                                    R.id.ad_options_view,
                                    R.id.cta_button
                                )
                                show(nativeAd)
                            }
                        }
                    }
                }
            }
    )
}

/**
 * Holds the host Activity; with the default null, both ad composables return without drawing.
 */
@SuppressLint("CompositionLocalNaming")
val nativeActivity = compositionLocalOf<Activity?> { null }
