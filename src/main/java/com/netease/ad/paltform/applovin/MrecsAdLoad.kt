/*
 * Wraps an AppLovin MAX rewarded ad in the app's AdLoader contract. The init block gets the ad for
 * the configured unit and registers this object for event and revenue callbacks. load and show
 * drive the SDK, and the SDK callbacks are converted through AdDataConvert and passed on to
 * adListener.
 */
package com.netease.ad.paltform.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.selrinia.comic.base.ext.logi
import com.netease.ad.AdInit
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.data.AdDataConvert
import com.netease.ad.data.AdError
import com.netease.ad.loader.AdLoader
import unnamed.AdRequest

class MrecsAdLoad(
    mrecAdModel: AdRequest.MrecAd,
    adConfigData: AdConfigData
) : AdLoader<AdRequest.MrecAd>(mrecAdModel, adConfigData), MaxAdViewAdListener, MaxAdRevenueListener,
    MaxRewardedAdListener {

    private val TAG: String = "mrecs"
    private var rewardedAd: MaxRewardedAd? = null

    init {
        // Callbacks are registered here, before any load call, so the first loadAd already reports
        // through this object.
        rewardedAd = MaxRewardedAd.getInstance(adConfigData.adUnitId, AdInit.application)
        rewardedAd?.setListener(this)
        rewardedAd?.setRevenueListener(this)
    }

    /**
     * Releases the SDK ad and clears the listener held on the request model.
     */
    override fun destroy() {
        rewardedAd?.destroy()
        adModel.adListener = null
    }

    override fun isReady(): Boolean {
        return rewardedAd?.isReady ?: false
    }

    override fun load() {
        rewardedAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConvert.convertData(ad))
    }

    /**
     * Expand and collapse events arrive through MaxAdViewAdListener but are not passed on.
     */
    override fun onAdCollapsed(ad: MaxAd) {

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

        adListener?.onAdDisplayFailed(
            AdDataConvert.convertData(ad),
            AdDataConvert.convertError(error)
        )

    }

    override fun onAdDisplayed(ad: MaxAd) {
        adListener?.onAdDisplayed(AdDataConvert.convertData(ad))
    }

    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {
        adListener?.onAdHidden(AdDataConvert.convertData(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adListener?.onAdLoadFailed(adUnitId, AdDataConvert.convertError(error))
    }

    override fun onAdLoaded(ad: MaxAd) {
        adListener?.onAdLoaded(AdDataConvert.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", TAG)
        adListener?.onAdRevenuePaid(AdDataConvert.convertData(ad))
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardedVideoCompleted(ad: MaxAd) {
        adListener?.onRewardedVideoCompleted(AdDataConvert.convertData(ad))
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardedVideoStarted(ad: MaxAd) {
        adListener?.onRewardedVideoStarted(AdDataConvert.convertData(ad))
    }

    /**
     * The reward amount and label are dropped; only the converted ad is passed on.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        adListener?.onUserRewarded(AdDataConvert.convertData(ad))
    }

    /**
     * Shows only when the SDK reports a ready ad. Otherwise the listener gets a display failure at
     * once rather than through an SDK callback.
     */
    override fun show() {
        if (rewardedAd?.isReady == true){
            rewardedAd?.showAd()
        }else{
            // No MaxAd exists here, so the failure carries an empty AdData and an AdError with
            // code 403.
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }

}
