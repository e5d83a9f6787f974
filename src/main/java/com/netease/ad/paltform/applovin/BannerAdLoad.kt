/*
 * Wraps an AppLovin MAX banner view for one ad unit. The view is built at construction, and load
 * fetches an ad without letting it refresh. show moves the view into the container held by the
 * request model and only then turns on auto refresh. SDK callbacks are converted with
 * AdDataConvert and forwarded to adListener. destroy detaches and releases the view, and clears
 * the container, the context and the model's listener.
 */
package com.netease.ad.paltform.applovin

import android.widget.FrameLayout
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.selrinia.comic.base.ext.logi
import com.netease.ad.AdInit
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.data.AdDataConvert
import com.netease.ad.data.AdError
import com.netease.ad.loader.AdLoader
import unnamed.AdRequest

class BannerAdLoad(
    bannerAdModel: AdRequest.BannerAd,
    adConfigData: AdConfigData
) : AdLoader<AdRequest.BannerAd>(bannerAdModel, adConfigData),
    MaxAdViewAdListener, MaxAdRevenueListener {

    private val TAG = "banner"
    private var adView: MaxAdView? = null
    private var isShow = false//是否已展示，未展示时广告加载回来后停止自动刷新

    init {
        adView = MaxAdView(adConfigData.adUnitId, AdInit.application).apply {
            setListener(this@BannerAdLoad)
            setRevenueListener(this@BannerAdLoad)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the banner spans the
            // container's width.
            layoutParams = FrameLayout.LayoutParams(-1, -2)
            setBackgroundColor(adModel.background)
        }
    }

    override fun isReady(): Boolean {
        // True from construction until destroy nulls adView, whether or not an ad has loaded.
        return adView != null
    }

    override fun destroy() {
        logi("destroy", TAG)
        // Fired before teardown; when called from AdLoader.release the listener is still set here,
        // since release clears it only after destroy returns.
        adListener?.onAdHidden(AdData())
        ((adView?.parent) as ViewGroup?)?.removeView(adView)//从父容器中移除
        (adModel.viewGroup.get() as ViewGroup?)?.removeAllViews()//销毁显示容器中的内容
        adModel.viewGroup.clear()//清除容器引用
        adModel.content.clear()//清除上下文引用
        adModel.adListener = null//移除广告回调
        adView?.stopAutoRefresh()
        adView?.destroy()//销毁控件信息
        adView = null
    }

    override fun load() {
        adView?.loadAd()
        // Keeps the view from cycling ads before it is shown; show restarts refresh.
        adView?.stopAutoRefresh()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConvert.convertData(ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logi("onAdDisplayFailed", TAG)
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
        adListener?.onAdHidden(AdDataConvert.convertData(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adListener?.onAdLoadFailed(adUnitId, AdDataConvert.convertError(error))
    }

    override fun onAdLoaded(ad: MaxAd) {
        logi("onAdLoaded", TAG)
        adListener?.onAdLoaded(AdDataConvert.convertData(ad))
        if (!isShow){
            //尚未展示，广告加载回来后关闭自动刷新
            adView?.stopAutoRefresh()
        }
    }

    override fun onAdCollapsed(p0: MaxAd) {
    }

    override fun onAdExpanded(p0: MaxAd) {
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", TAG)
        adListener?.onAdRevenuePaid(AdDataConvert.convertData(ad))
    }

    override fun show() {
        val viewGroup: ViewGroup? = (adModel.viewGroup.get() as ViewGroup?)
        if (viewGroup != null && isReady()) {
            isShow = true
            // Empties the container and detaches adView from any earlier parent, since a view can
            // have only one parent and addView would otherwise throw.
            viewGroup.removeAllViews()
            (adView?.parent as ViewGroup?)?.removeView(adView)
            viewGroup.addView(adView)
            adView?.startAutoRefresh()
            adListener?.onAdDisplayed(AdData())
        } else {
            // Reached when the container reference was cleared or destroy already ran.
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }
}
