/*
 * Wraps an AppLovin MAX rewarded ad for one ad unit behind the AdLoader contract. The constructor
 * gets the rewarded-ad object for the configured unit id and registers this loader as its event
 * and revenue listener. load and show only start SDK work, and the results come back later through
 * the callbacks. Each callback converts the SDK ad or error with AdDataConvert and passes it on to
 * adListener, and the event is dropped when that listener is null.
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
import unnamed.AdRequest.RewardedAd as RewardAdModel

class RewardAdLoad(rewardAdModel: RewardAdModel, adConfigData: AdConfigData) :
    AdLoader<RewardAdModel>(rewardAdModel, adConfigData), MaxAdViewAdListener, MaxAdRevenueListener,
    MaxRewardedAdListener {

    private val TAG = "reward"

    private var rewardedAd: MaxRewardedAd? = null

    init {
        // The listeners are set here, before any load call, so the first load result already
        // reaches onAdLoaded or onAdLoadFailed.
        rewardedAd = MaxRewardedAd.getInstance(adConfigData.adUnitId, AdInit.application)
        rewardedAd?.setListener(this)
        rewardedAd?.setRevenueListener(this)
    }

    /**
     * Detaches this loader from the shared instance and drops the reference without destroying it.
     * After this, isReady is false, load does nothing, and show only reports a display failure.
     */
    override fun destroy() {
        logi("destroy", TAG)
        adModel.content.clear()
        adModel.adListener = null
        rewardedAd?.setListener(null)
        rewardedAd?.setRevenueListener(null)
        rewardedAd = null
    }

    override fun isReady(): Boolean {
        // The field is null after destroy, and the elvis turns that into false.
        return rewardedAd?.isReady ?: false
    }

    override fun load() {
        // This returns at once and the outcome arrives through the callbacks. After destroy the
        // null receiver makes it do nothing.
        rewardedAd?.loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logi("onAdDisplayed", TAG)
        adListener?.onAdDisplayed(AdDataConvert.convertData(ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        logi("onAdHidden", TAG)
        adListener?.onAdHidden(AdDataConvert.convertData(ad))
    }

    override fun onAdLoaded(ad: MaxAd) {
        logi("onAdLoaded", TAG)
        adListener?.onAdLoaded(AdDataConvert.convertData(ad))
    }

    override fun onAdLoadFailed(name: String, error: MaxError) {
        adListener?.onAdLoadFailed(name, AdDataConvert.convertError(error))
        logi("onAdLoadFailed", TAG)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logi("onAdDisplayFailed", TAG)
        adListener?.onAdDisplayFailed(
            AdDataConvert.convertData(ad), AdDataConvert.convertError(
                error
            )
        )
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConvert.convertData(ad))
        logi("onAdClicked", TAG)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", TAG)
        adListener?.onAdRevenuePaid(AdDataConvert.convertData(ad))
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
        adListener?.onRewardedVideoStarted(AdDataConvert.convertData(ad))
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
        adListener?.onRewardedVideoCompleted(AdDataConvert.convertData(ad))
    }

    /**
     * Only the converted ad data is forwarded, and the amount and label in reward are discarded.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        logi("onUserRewarded", TAG)
        adListener?.onUserRewarded(AdDataConvert.convertData(ad))
    }

    /**
     * This and onAdCollapsed exist only to satisfy MaxAdViewAdListener, so expand and collapse
     * events are ignored.
     */
    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}

    override fun show() {
        // Readiness is checked again at call time. If the ad is not ready or destroy has run,
        // listeners get an empty AdData with error code 403 and no SDK call is made.
        if (rewardedAd?.isReady == true) {
            rewardedAd?.showAd()
        } else {
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }

    }
}
