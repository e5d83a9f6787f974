/*
 * Wraps an AppLovin MAX app-open ad as an AdPresenter for splash requests. Construction creates
 * the MaxAppOpenAd and registers this object as both its event and revenue listener. After that,
 * load and show drive the SDK, and each SDK callback is logged and forwarded to adListener after
 * AdDataConverter turns MaxAd and MaxError into the app's own types. destroy clears the request
 * model and drops the SDK object, so later isReady calls return false.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.selrinia.comic.base.ext.logi
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData

/**
 * @description: 开屏广告实现类
 */
class AppOpenSplashAd(
    splashAdModel: AdRequest.SplashAd,
    adConfigData: AdConfigData
) : AdPresenter<AdRequest.SplashAd>(splashAdModel, adConfigData), MaxAdListener, MaxAdRevenueListener {

    /**
     * Nullable so destroy can release it; every SDK call goes through ?., so load does nothing
     * once it is null.
     */
    private var appOpenAd: MaxAppOpenAd? = null

    private val logTag = "splash"

    init {
        logi("init", logTag)
        // Uses the application context and the configured ad unit id, and attaches both listeners
        // before load can be called.
        appOpenAd = MaxAppOpenAd(adConfigData.adUnitId, AppHolder.application).apply {
            setListener(this@AppOpenSplashAd)
            setRevenueListener(this@AppOpenSplashAd)
        }
    }

    override fun destroy() {
        logi("release", logTag)
        adModel.content.clear()
        adModel.adListener = null
        appOpenAd?.destroy()
        appOpenAd = null
    }

    /**
     * False while the ad is still loading, after a failed load, or after destroy has set appOpenAd
     * to null.
     */
    override fun isReady(): Boolean {
        return appOpenAd?.isReady ?: false
    }

    override fun load() {
        logi("load", logTag)
        appOpenAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        logi("onAdClicked", logTag)
        adListener?.onAdClicked(AdDataConverter.convertData(ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logi("onAdDisplayFailed", logTag)
        adListener?.onAdDisplayFailed(
            AdDataConverter.convertData(ad),
            AdDataConverter.convertError(error)
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logi("onAdDisplayed", logTag)
        adListener?.onAdDisplayed(AdDataConverter.convertData(ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        logi("onAdHidden", logTag)
        adListener?.onAdHidden(AdDataConverter.convertData(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        logi("onAdLoadFailed ${error.message}", logTag)
        adListener?.onAdLoadFailed(
            adUnitId,
            AdDataConverter.convertError(error)
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        logi("onAdLoaded", logTag)
        adListener?.onAdLoaded(AdDataConverter.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", logTag)
        adListener?.onAdRevenuePaid(AdDataConverter.convertData(ad))
    }

    override fun show() {
        if (isReady()) {
            logi("show", logTag)
            appOpenAd?.showAd()
        } else {
            // Reached when the ad is not ready, for example before loading finishes or after
            // destroy: reports a display failure with an empty AdData and error code 403 instead
            // of calling the SDK.
            adListener?.onAdDisplayFailed(
                AdData(),
                AdError(403)
            )
        }
    }
}
