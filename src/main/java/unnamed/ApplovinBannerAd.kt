/*
 * Wraps an AppLovin MAX banner view as an AdPresenter. Init builds the view eagerly with auto
 * refresh, listeners and a full-width, wrap-height layout. load asks that view to fetch an ad,
 * show moves it into the container held weakly by the model, and destroy detaches and releases it.
 * SDK callbacks are converted through AdDataConverter and forwarded to adListener.
 */
package unnamed

import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.selrinia.comic.base.ext.logi
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import android.view.ViewGroup

internal class ApplovinBannerAd(bannerAdModel: AdRequest.BannerAd, adConfigData: AdConfigData) : AdPresenter<AdRequest.BannerAd>(bannerAdModel, adConfigData), MaxAdViewAdListener, MaxAdRevenueListener {

    private val adType: String = "banner"
    private var adView: MaxAdView? = null

    init {
        // The view exists from construction until destroy, so isReady is true over that whole
        // span, whether or not an ad has loaded.
        adView = MaxAdView(adConfigData.adUnitId, AppHolder.application).apply {
            setListener(this@ApplovinBannerAd)
            startAutoRefresh()
            setRevenueListener(this@ApplovinBannerAd)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(adModel.background)
        }
    }

    override fun destroy() {
        logi("destroy", adType)
        // Listeners hear onAdHidden, with an empty AdData, before the view is torn down.
        adListener?.onAdHidden(AdData())

        // The view's current parent can differ from adModel.viewGroup, so it is detached from
        // whichever parent holds it.
        adView?.parent.let { it as ViewGroup? }.let {
            it?.removeView(adView)
        }
        // Clearing the weak references and the listener leaves the model holding nothing from this
        // presenter.
        adModel.viewGroup.get()?.removeAllViews()
        adModel.viewGroup.clear()
        adModel.content.clear()
        adModel.adListener = null

        adView?.stopAutoRefresh()
        adView?.destroy()
        // After this, isReady is false, load does nothing and show reports failure.
        adView = null
    }

    override fun isReady(): Boolean = adView != null

    override fun load() {
        adView?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdDataConverter.convertData(ad))
    }

    override fun onAdCollapsed(ad: MaxAd) {

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logi("onAdDisplayFailed", adType)
        adListener?.onAdDisplayFailed(AdDataConverter.convertData(ad), AdDataConverter.convertError(error))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        logi("onAdDisplayed", adType)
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
        logi("onAdLoaded", adType)
        adListener?.onAdLoaded(AdDataConverter.convertData(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logi("onAdRevenuePaid", adType)
        adListener?.onAdRevenuePaid(AdDataConverter.convertData(ad))
    }

    override fun show() {
        val viewGroup = adModel.viewGroup.get()
        if (viewGroup != null && isReady()) {
            // An Android View that already has a parent cannot be added to another one, so the
            // container is emptied and the banner is detached before addView.
            viewGroup.removeAllViews()
            adView?.parent.let { it as ViewGroup? }.let {
                it?.removeView(adView)
            }
            viewGroup.addView(adView)
            adListener?.onAdDisplayed(AdData())
        } else {
            // This path, with code 403, is taken when the container has been collected or the view
            // destroyed.
            adListener?.onAdDisplayFailed(AdData(), AdError(403))
        }
    }

}
