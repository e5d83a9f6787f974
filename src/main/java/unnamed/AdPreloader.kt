package unnamed

import android.app.Activity
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.selrinia.comic.base.ext.loge
import com.netease.moduleadvertiseapi.ad.IAdApi

import java.lang.ref.WeakReference
import android.view.ViewGroup
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator

object AdPreloader {
    /**
     * Both services are looked up once, when the object is first used, and may be null. The safe
     * calls then make every preload a no-op.
     */
    val adApi: IAdApi? = ARouterNavigator.getInstance().navigation(IAdApi::class.java)
    val accountApi: IAccountApi? = ARouterNavigator.getInstance().navigation(IAccountApi::class.java)

        /*
        * 预加载插页广告
        * */
    fun preLoadAdReadingInter(activity:Activity? = null) {
        // Only isVip() == 1 counts as VIP. A null service or null user info counts as non-VIP, so
        // ads still preload.
        val isVip = (accountApi?.getUserInfo()?.isVip == 1)
         if (isVip) return

        // Failures are printed and swallowed, so preloading never throws to the caller.
        try {
            // A null activity falls back to the top activity. Only a weak reference is passed, so
            // the request does not keep the activity alive.
            adApi?.preload(
                AdRequest.InterstitialAd(
                    activity = WeakReference(activity ?: ActivityUtils.getTopActivity()),
                    adSenseId = AdPlacements.AdSenseConfig.adsense
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    * 预加载激励广告（阅读页）
    * */
    fun preLoadAdReadingReward(activity:Activity?) {
        val isVip = (accountApi?.getUserInfo()?.isVip == 1)
        if (isVip) return

        try {
            adApi?.preload(
                AdRequest.RewardedAd(
                    activity = WeakReference(activity ?: ActivityUtils.getTopActivity()),
                    adSenseId = AdPlacements.RewardAdSenseConfig.adsense,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    * 预加载激励广告（任务中心）
    * */
    fun preLoadAdTaskReward() {
        val isVip = (accountApi?.getUserInfo()?.isVip == 1)
         if (isVip) return

        try {
            // There is no activity parameter here; the top activity is always used.
            adApi?.preload(
                AdRequest.RewardedAd(
                    activity = WeakReference(ActivityUtils.getTopActivity()),
                    adSenseId = AdPlacements.TaskAdSenseConfig.adsense,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 预加载开屏广告
     */
    fun preLoadSplashAd(activity: Activity?) {
        val isVip = (accountApi?.getUserInfo()?.isVip == 1)
         if (isVip) return

        try {
            val splashActivity = activity ?: ActivityUtils.getTopActivity()
            // The splash ad is shown in the activity's content view, which is looked up before the
            // request is made.
            val splashContainerView =
                WeakReference<ViewGroup>(splashActivity.findViewById(android.R.id.content))

            "开始预加载开屏广告...".loge()
            adApi?.preload(
                AdRequest.SplashAd(
                    activity = WeakReference(splashActivity),
                    adSenseId = AdPlacements.SplashAdSenseConfig.adsense,
                    viewGroup = splashContainerView
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
