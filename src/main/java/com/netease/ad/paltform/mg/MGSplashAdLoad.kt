/*
 * Adapts MgSplashAd to the AdLoader contract for splash requests. The constructor builds the
 * MgSplashAd with a listener that forwards its events to adListener, logs some of them, and stores
 * the loaded AdData. Callers run load(), then show(). show() displays the ad only when it is ready
 * and the request's container can still be obtained. Otherwise it reports a display failure.
 * destroy() detaches the request's content, listener and container, then releases the ad. After
 * that, load() does nothing and show() reports a failure.
 */
package com.netease.ad.paltform.mg

import android.view.ViewGroup

import com.selrinia.comic.base.ext.logi
import com.netease.ad.AdPlayListener
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.data.AdError
import com.netease.ad.loader.AdLoader
import com.netease.ad.paltform.mg.ad.splash.MgSplashAd
import unnamed.AdRequest

/**
 * mg开屏广告
 */
class MGSplashAdLoad(splashAdModel: AdRequest.SplashAd, adConfigData: AdConfigData) :
    AdLoader<AdRequest.SplashAd>(splashAdModel, adConfigData) {
    /**
     * Assigned only in onAdLoaded, so it stays null until the first successful load.
     */
    private var adData: AdData? = null
    private val TAG = "splash_mg"
    private var mgSplashAd: MgSplashAd? = null
    init {
        // adListener is read when each event fires, not when the listener is built, so a listener
        // assigned after construction still receives events.
        mgSplashAd = MgSplashAd(adConfigData, object : AdPlayListener {

            override fun onAdClicked(ad: AdData) {
                adListener?.onAdClicked(ad)
            }

            override fun onAdDisplayFailed(ad: AdData, adError: AdError) {
                adListener?.onAdDisplayFailed(ad, adError)
                logi("onAdDisplayFailed", TAG)
            }

            override fun onAdDisplayed(ad: AdData) {
                adListener?.onAdDisplayed(ad)
                logi("onAdDisplayed", TAG)
            }

            override fun onAdHidden(ad: AdData) {
                adListener?.onAdHidden(ad)
            }

            override fun onAdLoadFailed(adId: String, adError: AdError) {
                adListener?.onAdLoadFailed(adId, adError)
                logi("onAdLoadFailed", TAG)
            }

            override fun onAdLoaded(ad: AdData) {
                adData = ad
                adListener?.onAdLoaded(ad)
                logi("onAdLoaded", TAG)
            }

            override fun onAdRevenuePaid(ad: AdData) {
                adListener?.onAdRevenuePaid(ad)
            }

            override fun onRewardedVideoCompleted(ad: AdData) {
                adListener?.onRewardedVideoCompleted(ad)
            }

            override fun onRewardedVideoStarted(ad: AdData) {
                adListener?.onRewardedVideoStarted(ad)
            }

            // Reward events are not forwarded to adListener.
            override fun onUserRewarded(ad: AdData) {

            }

        })
    }

    override fun load() {
        logi("mg load", TAG)
        mgSplashAd?.load()
    }

    override fun isReady(): Boolean {
        // Returns false once destroy() has nulled mgSplashAd.
        return mgSplashAd?.isReady ?: false
    }

    override fun show() {
        logi("mg show ${isReady()}", TAG)
        if (isReady()) {
            val vg = adModel.viewGroup.get() as ViewGroup?
            if (vg != null) {
                logi("mg displaySuccess ${System.identityHashCode(adModel.viewGroup.get())}", TAG)
                mgSplashAd?.show(vg)
            }
        } else {
            logi("mg displayError ${System.identityHashCode(adModel.viewGroup.get())}", TAG)
            // The failure carries a blank AdData and error code 403, not the stored adData.
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }

    override fun destroy() {
        logi("destroy", TAG)
        adModel.content.clear()
        adModel.adListener = null
        (adModel.viewGroup.get() as ViewGroup?)?.removeAllViews()
        adModel.viewGroup.clear()
        mgSplashAd?.destroy()
        mgSplashAd = null
    }
}
