/*
 * Wraps a MaxInterstitialAd behind AdPresenter and forwards the SDK's callbacks to adListener,
 * converting each MaxAd and MaxError through AdDataConverter. The SDK object is created in init
 * only when the activity in adModel.content is still available. Otherwise isReady returns false,
 * load does nothing and show reports a display failure. Callers load first, call show once the ad
 * is ready, and call destroy last.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.selrinia.comic.base.ext.logi
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData

class InterstitialAd(
        interAdModel: AdRequest.InterstitialAd,
        adConfigData: AdConfigData
) : AdPresenter<AdRequest.InterstitialAd>(interAdModel, adConfigData), MaxAdViewAdListener,
    MaxAdRevenueListener {

    /**
     * Stays null if the activity was already gone at construction, and again after destroy, so
     * every call then does nothing.
     */
    private var interstitialAd: MaxInterstitialAd? = null

    private val adType = "inter"

    init {
        // content is read with get() and emptied with clear() in destroy; a null result means no
        // SDK ad is created.
        val activity = adModel.content.get()
        if (activity != null) {
            interstitialAd = MaxInterstitialAd(adConfigData.adUnitId, activity)
            interstitialAd?.setListener(this)
            interstitialAd?.setRevenueListener(this)
        }
    }

    /**
     * Drops the activity reference and the listener before destroying the SDK object, so later
     * calls find null and do nothing.
     */
    override fun destroy() {
        logi("destroy",adType)
        adModel.content.clear()
        adModel.adListener = null
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun isReady(): Boolean {
        return interstitialAd?.isReady ?: false
    }

    override fun load() {
        interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConverter.convertData(ad))
    }

    /**
     * Collapse and expand events are not forwarded to the listener.
     */
    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adListener?.onAdDisplayFailed(
                AdDataConverter.convertData(ad),
                AdDataConverter.convertError(error)
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logi("onAdDisplayed",adType)
      adListener?.onAdDisplayed(AdDataConverter.convertData(ad))
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        logi("onAdHidden",adType)
        adListener?.onAdHidden(AdDataConverter.convertData(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adListener?.onAdLoadFailed(adUnitId, AdDataConverter.convertError(error))
    }

    override fun onAdLoaded(ad: MaxAd) {
        logi("onAdLoaded",adType)
        adListener?.onAdLoaded(AdDataConverter.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid",adType)
        adListener?.onAdRevenuePaid(AdDataConverter.convertData(ad))
    }

    override fun show() {
        // When the ad is not ready or was never created, the listener gets an empty AdData with
        // error code 403 instead of a show attempt.
        if (interstitialAd?.isReady == true) {
            interstitialAd?.showAd()
        } else {
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }

}
