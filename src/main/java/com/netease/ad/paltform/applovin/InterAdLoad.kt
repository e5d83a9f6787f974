/*
 * Wraps an AppLovin MAX interstitial for one ad unit, built against the Activity held weakly by
 * the request model. load and show delegate to the SDK, whose callbacks are converted and
 * forwarded to adListener. show reports a failure itself only when no ad is ready. destroy clears
 * the model's references and releases the SDK object.
 */
package com.netease.ad.paltform.applovin

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.selrinia.comic.base.ext.logi
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.data.AdDataConvert
import com.netease.ad.data.AdError
import com.netease.ad.loader.AdLoader
import unnamed.AdRequest

class InterAdLoad(interAdModel: AdRequest.InterstitialAd, adConfigData: AdConfigData) :
    AdLoader<AdRequest.InterstitialAd>(interAdModel, adConfigData),
    MaxAdViewAdListener, MaxAdRevenueListener {

    private val TAG = "inter"
    private var interstitialAd: MaxInterstitialAd? = null

    init {
        val activity: Activity? = adModel.content.get()
        // If the Activity is already gone, interstitialAd stays null: load does nothing, isReady
        // is false and show reports a display failure.
        if (activity != null) {
            interstitialAd = MaxInterstitialAd(adConfigData.adUnitId, activity).apply {
                setListener(this@InterAdLoad)
                setRevenueListener(this@InterAdLoad)
            }
        }
    }

    override fun show() {
        // Display success is not reported here; onAdDisplayed arrives from the SDK once showAd
        // presents the ad.
        if (interstitialAd?.isReady == true) {
            interstitialAd?.showAd()
        } else {
            // The AdError carries 403, the same as the banner loader's failure path.
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }


    /**
     * Unlike the banner loader, destroy sends no onAdHidden; a dismissed ad is reported through
     * the SDK's own onAdHidden callback.
     */
    override fun destroy() {
        logi("destroy", TAG)
        adModel.content.clear()//清除上下文引用
        adModel.adListener = null//移除广告回调
        interstitialAd?.destroy()//销毁控件信息
        interstitialAd = null
    }

    override fun isReady(): Boolean {
        return interstitialAd?.isReady ?: false
    }

    override fun load() {
        interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConvert.convertData(ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adListener?.onAdDisplayFailed(
            AdDataConvert.convertData(ad),
            AdDataConvert.convertError(error)
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logi("onAdDisplayed", TAG)
        adListener?.onAdDisplayed(AdDataConvert.convertData(ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        logi("onAdHidden", TAG)
        adListener?.onAdHidden(AdDataConvert.convertData(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adListener?.onAdLoadFailed(adUnitId, AdDataConvert.convertError(error))
    }

    override fun onAdLoaded(ad: MaxAd) {
        logi("onAdLoaded", TAG)
        adListener?.onAdLoaded(AdDataConvert.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", TAG)
        adListener?.onAdRevenuePaid(AdDataConvert.convertData(ad))
    }

    /**
     * These empty bodies exist only to satisfy the MaxAdViewAdListener interface.
     */
    override fun onAdCollapsed(p0: MaxAd) {
    }

    override fun onAdExpanded(p0: MaxAd) {
    }
}
