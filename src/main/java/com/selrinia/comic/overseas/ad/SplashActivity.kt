/*
 * Runs a splash screen that tries to show a splash ad and closes itself once the outcome is known.
 * On first composition, the ad request is built only when the view model has an ad API and this
 * activity is on top. That request wraps a remembered FrameLayout and is handed to the API, and
 * its callbacks dispatch Loading or Cancel events to SplashVM. A LaunchedEffect watches loadStatus
 * and finishes the activity on any value other than -1, while keepOnScreen is exposed through
 * isKeepOnScreenCondition.
 */
package com.selrinia.comic.overseas.ad

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import unnamed.AdPreloader
import unnamed.AdRequest
import com.selrinia.comic.base.theme.AppTheme
import androidx.annotation.Keep
import com.selrinia.comic.base.widget.ResImage as NetImage

@Keep
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {
    companion object { const val logTag = SplashAdManager.logTag }
    private val tag: String = SplashActivity::class.java.simpleName

    /**
     * Starts true; onCreate replaces it with the isStartApp extra (true when the extra is absent)
     * and onLoadSuccess clears it.
     */
    private var keepOnScreen = true


    // 初始化
    val splashAdManager = SplashAdManager

    /**
     * Reads keepOnScreen at call time, so the result follows the changes made in onCreate and
     * onLoadSuccess.
     */
    override fun isKeepOnScreenCondition(): Boolean {
        return keepOnScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keepOnScreen = intent.getBooleanExtra("isStartApp", true)

        logi("onCreate", tag)
        setContent {
            AppTheme {
                val vm: SplashVM = hiltViewModel()

                // Remembered so the same view instance is passed to the ad request and hosted by
                // AndroidView across recompositions.
                val frameLayout = remember {
                    FrameLayout(this)
                }

                // Keyed on Unit, so the request is built and shown once each time this effect
                // enters composition, not on every recomposition.
                DisposableEffect(Unit) {
                    var adInfo: AdRequest.SplashAd? = null
                    // Without an ad API no request is made and Loading with status 2 is dispatched
                    // immediately.
                    if (vm.adApi == null) {
                        vm.dispatch(SplashViewEvent.Loading(loadStatus = 2))
                    } else {
                        val topActivity = ActivityUtils.getTopActivity()
                        // The ad is requested only when the top activity's class name contains
                        // SplashActivity; otherwise this effect dispatches no event at all.
                        if (topActivity?.localClassName?.contains(SplashActivity::class.java.simpleName) == true) {
                            logi("show ad", tag)
                            val curTime = System.currentTimeMillis()
                            // Activity and container are wrapped in WeakReference so the request
                            // alone does not keep them reachable.
                            adInfo = AdRequest.SplashAd(
                                WeakReference(this@SplashActivity),
                                AdPlacements.Splash.adsense,
                                WeakReference(frameLayout),
                                object : AdCallback() {
                                    override fun onAdHidden() {
                                        super.onAdHidden()
                                        logi("load ad hidden", tag)
                                        vm.dispatch(SplashViewEvent.Loading(loadStatus = 1))
                                        // Both after the ad is hidden and after a display failure,
                                        // another splash ad is preloaded with a null argument.
                                        AdPreloader.preLoadSplashAd(null)
                                    }

                                    override fun onDisplayFail(ad: AdInfo?) {
                                        super.onDisplayFail(ad)
                                        logi("load ad display fail", tag)
                                        AdPreloader.preLoadSplashAd(null)
                                        vm.dispatch(SplashViewEvent.Loading(loadStatus = 2))

                                    }

                                    override fun onLoadFail() {
                                        super.onLoadFail()
                                        logi("load ad fail", tag)
                                        // wait out the rest of the minimum 2 s splash time before leaving
                                        val diffTime = 2000 - (System.currentTimeMillis() - curTime)
                                        // For example, a failure 500 ms after curTime gives
                                        // diffTime 1500, so the dispatch waits 1500 ms in an IO
                                        // coroutine; a failure at 2500 ms gives -500 and
                                        // dispatches at once.
                                        if (diffTime > 0) {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                delay(diffTime)
                                                vm.dispatch(SplashViewEvent.Loading(loadStatus = 2))
                                            }
                                        } else {
                                            vm.dispatch(SplashViewEvent.Loading(loadStatus = 2))
                                        }
                                    }

                                    override fun onLoadSuccess(ad: AdInfo) {
                                        super.onLoadSuccess(ad)
                                        logi("load ad display success", tag)
                                        // Clearing keepOnScreen makes isKeepOnScreenCondition
                                        // return false once an ad has loaded; the display is then
                                        // recorded through SplashAdManager.
                                        keepOnScreen = false
                                        vm.dispatch(SplashViewEvent.Cancel)
                                        SplashAdManager.saveLastDisplaySplashAd()
                                    }
                                }
                            )

                            vm.adApi!!.show(adInfo)
                        }
                    }

                    onDispose {
                        // Detaches the callback when the effect leaves composition, so later ad
                        // events no longer reach vm or this activity.
                        adInfo?.adListener = null
                    }
                }

                // Re-runs whenever loadStatus changes; any value except -1 finishes the activity.
                LaunchedEffect(vm.viewStates.loadStatus) {
                    logi("view change ${vm.viewStates.loadStatus}", tag)
                    if (vm.viewStates.loadStatus != -1) {
                        finish()
                    }
                }

                // Fallback backdrop of the launcher background color with the launcher icon
                // centered, drawn whether or not an ad appears.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.ic_launcher_background)),
                    contentAlignment = Alignment.Center
                ) {
                    NetImage(
                        id = R.drawable.ic_launcher,
                    )
                }

                // Hosts the remembered FrameLayout at full size; the ad request received this same
                // view as its container.
                AndroidView(
                    factory = { frameLayout },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
