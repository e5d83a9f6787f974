/*
 * Wraps a SplashAdImpl built once at construction from the config and listener. load, show and
 * destroy forward to it, and its readiness callback keeps isReady current.
 */
package com.netease.ad.paltform.mg.ad.splash

import android.view.ViewGroup
import com.selrinia.comic.base.ext.logi
import com.netease.ad.AdPlayListener as SplashAdListener
import com.netease.ad.data.AdConfigData

class MgSplashAd(
    adConfigData: AdConfigData,
    listener: SplashAdListener,
) {
    var isReady: Boolean = false
    private var listener: SplashAdListener = listener
    private var splashAd: SplashAdImpl?=null
    init {

        splashAd = SplashAdImpl(adConfigData, this.listener) {
            // Runs whenever SplashAdImpl reports readiness, and the reported Boolean replaces
            // isReady, so callers can check it before calling show.
            this.isReady = it
        }
    }

    fun destroy() {
        splashAd?.release()
    }
    
    fun load() {
        logi("load", "MgSplashAdView")
        splashAd?.load()
    }
    
    fun show(adContainer : ViewGroup) {
        logi("show", "MgSplashAdView")
        splashAd?.show(adContainer)
    }
}
