/*
 * Wraps an AppLovin MAX app-open ad for one ad unit behind the AdLoader contract. Each loader
 * builds its own MaxAppOpenAd and registers itself for ad events and revenue, and destroy later
 * destroys that ad. load and show only start SDK work. Outcomes arrive through the callbacks,
 * which convert the ad or error with AdDataConvert and pass it to adListener when one is set.
 */
package com.netease.ad.paltform.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.selrinia.comic.base.ext.logi
import com.netease.ad.AdInit
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.data.AdDataConvert
import com.netease.ad.data.AdError
import com.netease.ad.loader.AdLoader
import unnamed.AdRequest.SplashAd as SplashAdModel

class SplashAdLoad(splashAdModel: SplashAdModel, adConfigData: AdConfigData) :
    AdLoader<SplashAdModel>(splashAdModel, adConfigData),  MaxAdListener, MaxAdRevenueListener {

    private val TAG = "splash"

    private var appOpenAd: MaxAppOpenAd? = null

    init {
        logi("init", TAG)
        // A new instance is made for each loader and owned only by it, which is why destroy may
        // release it.
        appOpenAd = MaxAppOpenAd(adConfigData.adUnitId, AdInit.application)
        appOpenAd?.setListener(this)
        appOpenAd?.setRevenueListener(this)
    }

    override fun destroy() {
        logi("release", TAG)
        adModel.content.clear()
        adModel.adListener = null
        // The SDK ad is destroyed before the reference is dropped. A second destroy call does
        // nothing because the field is then null.
        appOpenAd?.destroy()
        appOpenAd = null
    }

    override fun isReady(): Boolean {
        return appOpenAd?.isReady ?: false
    }

    override fun load() {
        logi("load", TAG)
        // After destroy the null receiver makes this do nothing, and any result arrives through
        // onAdLoaded or onAdLoadFailed.
        appOpenAd?.loadAd()
    }

    override fun onAdLoaded(ad: MaxAd) {
        logi("onAdLoaded", TAG)
        adListener?.onAdLoaded(AdDataConvert.convertData(ad))
    }

    override fun onAdLoadFailed(name: String, error: MaxError) {
        // Unlike the other callbacks, this log line includes the SDK error message.
        logi("onAdLoadFailed ${error.message}", TAG)
        adListener?.onAdLoadFailed(name, AdDataConvert.convertError(error))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logi("onAdDisplayed", TAG)
        adListener?.onAdDisplayed(AdDataConvert.convertData(ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        logi("onAdHidden", TAG)
        adListener?.onAdHidden(AdDataConvert.convertData(ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logi("onAdDisplayFailed", TAG)
        adListener?.onAdDisplayFailed(AdDataConvert.convertData(ad), AdDataConvert.convertError(error))
    }

    override fun onAdClicked(ad: MaxAd) {
        logi("onAdClicked", TAG)
        adListener?.onAdClicked(AdDataConvert.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", TAG)
        adListener?.onAdRevenuePaid(AdDataConvert.convertData(ad))
    }

    override fun show() {
        // The check goes through isReady(), so after destroy this reports a display failure with
        // an empty AdData and error code 403 instead of calling the SDK.
        if (isReady()) {
            logi("show", TAG)
            appOpenAd?.showAd()
        } else {
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }

}
