/*
 * Adapts an AppLovin MAX rewarded ad to the app's presenter model. The constructor obtains the ad
 * for the configured unit and registers this object as both its listener and its revenue listener.
 * Each handled SDK callback is converted through AdDataConverter and forwarded to adListener. load
 * and show act on that ad. destroy detaches both listeners and drops the reference, after which
 * isReady reports false and show takes its failure branch.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.selrinia.comic.base.ext.logi
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData

class ApplovinRewardAdapter(
    rewardAdModel: AdModel.RewardedAd,
    adConfigData: AdConfigData,
) : AdPresenter<AdModel.RewardedAd>(rewardAdModel, adConfigData),
    MaxAdViewAdListener,
    MaxAdRevenueListener,
    MaxRewardedAdListener {
    private val adType = "reward"
    /**
     * Nullable so destroy can release it; every use goes through a safe call, so calls after
     * destroy do nothing instead of failing.
     */
    private var rewardedAd: MaxRewardedAd? = null
    init {
        rewardedAd = MaxRewardedAd.getInstance(adConfigData.adUnitId, AppHolder.application)
        rewardedAd?.setListener(this)
        rewardedAd?.setRevenueListener(this)
    }

    override fun destroy() {
        logi("destroy", adType)
        adModel.content.clear()
        adModel.adListener = null
        rewardedAd?.setListener(null)
        rewardedAd?.setRevenueListener(null)
        rewardedAd = null
    }

    override fun isReady() = rewardedAd?.isReady ?: false

    override fun load() {
        rewardedAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConverter.convertData(ad))
        logi("onAdClicked", adType)
    }

    /**
     * Expand and collapse come from the ad-view listener interface and are deliberately ignored
     * for rewarded ads.
     */
    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logi("onAdDisplayFailed", adType)
        adListener?.onAdDisplayFailed(
            AdDataConverter.convertData(ad),
            AdDataConverter.convertError(error)
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logi("onAdDisplayed", adType)
        adListener?.onAdDisplayed(AdDataConverter.convertData(ad))
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        logi("onAdHidden", adType)
        adListener?.onAdHidden(AdDataConverter.convertData(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adListener?.onAdLoadFailed(adUnitId, AdDataConverter.convertError(error))
        logi("onAdLoadFailed", adType)
    }

    override fun onAdLoaded(ad: MaxAd) {
        logi("onAdLoaded", adType)
        adListener?.onAdLoaded(AdDataConverter.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", adType)
        adListener?.onAdRevenuePaid(AdDataConverter.convertData(ad))
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        logi("onUserRewarded", adType)
        adListener?.onUserRewarded(AdDataConverter.convertData(ad))
    }

    /**
     * Shows only when the SDK reports the ad ready. Otherwise it reports a display failure with an
     * empty AdData and error code 403 rather than calling showAd.
     */
    override fun show() {
        if (rewardedAd?.isReady == true) {
            rewardedAd?.showAd()
        } else {
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }
}
