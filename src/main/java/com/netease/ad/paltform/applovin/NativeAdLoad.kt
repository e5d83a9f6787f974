/*
 * Loads an AppLovin MAX native ad and places it in the container held by the request model. A
 * successful load stores the rendered MaxNativeAdView and its converted AdData, and isReady and
 * show depend on both. load builds a view from the request's view-id bindings. show moves the
 * stored view into the container. destroy detaches the views, clears the model's references and
 * destroys the loader.
 */
package com.netease.ad.paltform.applovin

import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.selrinia.comic.base.ext.logi
import com.netease.ad.AdInit
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.data.AdDataConvert
import com.netease.ad.data.AdError
import com.netease.ad.loader.AdLoader
import unnamed.AdRequest

class NativeAdLoad(
    val nativeAdModel: AdRequest.NativeAd,
    adConfigData: AdConfigData
) : AdLoader<AdRequest.NativeAd>(nativeAdModel, adConfigData), MaxAdRevenueListener {

    private val TAG: String = "native"

    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var adView: MaxNativeAdView? = null
    private var adData: AdData? = null

    init {
        nativeAdLoader = MaxNativeAdLoader(adConfigData.adUnitId, AdInit.application)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdClicked(ad: MaxAd) {
                adListener?.onAdClicked(AdDataConvert.convertData(ad))
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                adListener?.onAdLoadFailed(adUnitId, AdDataConvert.convertError(error))
            }

            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // The SDK may pass a null view. adView is assigned either way, so in that case
                // isReady stays false.
                adView = nativeAdView
                adData = AdDataConvert.convertData(ad)
                adListener?.onAdLoaded(adData!!)
            }

            override fun onNativeAdExpired(ad: MaxAd) {
            }
        })
        nativeAdLoader?.setRevenueListener(this)
    }

    /**
     * Returns null when the request has no nativeId. Otherwise each id that is set is bound to its
     * slot in the nativeId.viewGroup layout, and slots whose id is unset stay unbound.
     */
    private fun createNativeAdView(): MaxNativeAdView? {
        val nativeId = adModel.nativeId
        if (nativeId != null) {
            val bind = MaxNativeAdViewBinder.Builder(nativeId.viewGroup)
                .apply {
                    nativeId.title?.let { setTitleTextViewId(it) }
                    nativeId.bodyText?.let { setBodyTextViewId(it) }
                    nativeId.starRatingGroup?.let { setStarRatingContentViewGroupId(it) }
                    nativeId.advertiseText?.let { setAdvertiserTextViewId(it) }
                    nativeId.icon?.let { setIconImageViewId(it) }
                    nativeId.mediaContent?.let { setMediaContentViewGroupId(it) }
                    nativeId.optionsContent?.let { setOptionsContentViewGroupId(it) }
                    nativeId.click?.let { setCallToActionButtonId(it) }
                }.build()
            return MaxNativeAdView(bind, AdInit.application)
        }

        return null
    }

    override fun destroy() {
        logi("release", TAG)
        // Reports onAdHidden even if the ad was never shown, and uses an empty AdData when nothing
        // loaded.
        adListener?.onAdHidden(adData ?: AdData())
        (adView?.parent as ViewGroup?)?.removeView(adView)
        (adModel.viewGroup.get() as ViewGroup?)?.removeAllViews()
        adModel.viewGroup.clear()
        adModel.content.clear()
        adModel.adListener = null
        nativeAdLoader?.destroy()
        nativeAdLoader = null
        // With adView null, isReady is false, so a later show reports a failure for the last
        // adData instead of attaching anything. With the loader null, load does nothing.
        adView = null
    }

    override fun load() {
        // Each call starts a new SDK load, and the result arrives later in onNativeAdLoaded or
        // onNativeAdLoadFailed.
        nativeAdLoader?.loadAd(createNativeAdView())
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", TAG)
        adListener?.onAdRevenuePaid(AdDataConvert.convertData(ad))
    }

    override fun show() {

        // If the container reference is empty, nothing is attached and no display callback fires.
        if (isReady()) {
            (adModel.viewGroup.get() as ViewGroup?)?.let { group ->
                // 清空容器，避免重复添加
                group.removeAllViews()

                adView?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (adView?.parent as? ViewGroup)?.removeView(adView)
                // The view is first detached from any earlier parent, because adding a view that
                // still has a parent throws.
                group.addView(adView)

                // Selecting and focusing the title and body views, when their ids are set and
                // found, lets marquee-styled text scroll.
                adModel.nativeId?.title?.toInt()?.let { id ->
                    adView?.findViewById<View>(id)?.let {
                        it.isSelected = true
                        it.requestFocus()
                    }
                }

                adModel.nativeId?.bodyText?.toInt()?.let { id ->
                    adView?.findViewById<View>(id)?.let {
                        it.isSelected = true
                        it.requestFocus()
                    }
                }
                // onAdDisplayed is reported by this class after attaching the view, not by the
                // SDK.
                adData?.let {
                    logi("onAdDisplayed", TAG)
                    adListener?.onAdDisplayed(it)
                }
            }

        } else {
            // If nothing was ever loaded, adData is still null and no failure is reported.
            adData?.let { date ->
                adListener?.onAdDisplayFailed(date, AdError(403))
                logi("onAdDisplayFailed", TAG)
            }
        }
    }

    override fun isReady(): Boolean {
        return adView != null
    }
}
