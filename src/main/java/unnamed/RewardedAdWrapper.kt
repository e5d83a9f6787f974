/*
 * Adapts an AppLovin MAX rewarded ad to the AdPresenter contract. The SDK instance for the
 * configured ad unit is fetched at construction, with this object registered as its ad and revenue
 * listener. load, isReady and show forward to that instance, and SDK callbacks are converted by
 * AdDataConverter and passed on to adListener when one is set.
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

class RewardedAdWrapper(
        mrecAdModel: AdModels.MrecAd,
        adConfigData: AdConfigData
) : AdPresenter<AdModels.MrecAd>(mrecAdModel, adConfigData), MaxAdViewAdListener, MaxAdRevenueListener, MaxRewardedAdListener {

    private val logTag: String = "mrecs"

    /**
     * This is nullable, so every call below becomes a no-op when getInstance returns null. The
     * listeners are attached once here, before any load can run.
     */
    private var rewardedAd: MaxRewardedAd? =
            MaxRewardedAd.getInstance(adConfigData.adUnitId, AppHolder.application)?.also {
                it.setListener(this)
                it.setRevenueListener(this)
            }

    override fun destroy() {
        rewardedAd?.destroy()
        adModel.adListener = null
    }

    override fun isReady(): Boolean = rewardedAd?.isReady == true

    override fun load() {
        rewardedAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConverter.convertData(ad))
    }

    /**
     * Expand and collapse come from the ad-view listener interface and are not forwarded.
     */
    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adListener?.onAdDisplayFailed(AdDataConverter.convertData(ad), AdDataConverter.convertError(error))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adListener?.onAdDisplayed(AdDataConverter.convertData(ad))
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        adListener?.onAdHidden(AdDataConverter.convertData(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adListener?.onAdLoadFailed(adUnitId, AdDataConverter.convertError(error))
    }

    override fun onAdLoaded(ad: MaxAd) {
        adListener?.onAdLoaded(AdDataConverter.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Revenue events are also logged under the fixed tag before forwarding.
        logi("onAdRevenuePaid", logTag)
        adListener?.onAdRevenuePaid(AdDataConverter.convertData(ad))
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        adListener?.onUserRewarded(AdDataConverter.convertData(ad))
    }

    override fun show() {
        if (rewardedAd?.isReady == true) {
            rewardedAd?.showAd()
        } else {
            // When the ad is not ready, or no SDK instance exists, the failure is reported at once
            // with an empty AdData and code 403 instead of calling showAd.
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }

}
