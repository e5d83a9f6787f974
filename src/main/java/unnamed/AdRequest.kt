/*
 * Describes an ad request as a sense id, a type tag fixed by each subclass, a weakly held activity
 * and an optional callback. Banner, mrec, splash and native requests also weakly hold the view
 * group they render into; interstitial and rewarded requests do not. Each subclass's copy builds a
 * new request of the same kind by wrapping whatever the old weak references still point to in
 * fresh weak references, so a copy made after the activity is collected holds null.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.NativeId as NativeViewIds
import java.lang.ref.WeakReference

/**
 * Ad 广告请求
 * 广告 senseId
 */
abstract class AdRequest(
  var senseId: String,
  val adType: String = "ad",
  var content: WeakReference<Activity>,
  var adListener: AdCallback? = null
) {

  /**
   * 简单克隆"副本"
   */
  abstract fun copy(): AdRequest

  /**
   * 横幅广告
   * 父广告请求
   * 广告senseId [adSenseId]
   * 广告容器 [viewGroup]
   * 背景
   * 广告监听
   */
  class BannerAd(
    activity: WeakReference<Activity>,
    adSenseId: String,
    val viewGroup: WeakReference<ViewGroup>,
    val background: Int = Color.BLACK,
    adListener: AdCallback? = null
  ) : AdRequest(adSenseId, "banner", activity, adListener) {
    /**
     * Keeps the sense id and background but passes no listener, so the copy's adListener starts as
     * null; a collected activity or view group gives the copy a reference that returns null.
     */
    override fun copy(): AdRequest = BannerAd(
      WeakReference(this.content.get()),
      this.senseId,
      WeakReference(this.viewGroup.get()),
      this.background
    )
  }

  /**
   * 插页广告
   * 父广告请求
   * 广告senseId [adSenseId]
   * 广告监听
   */
  class InterstitialAd(
    activity: WeakReference<Activity>,
    adSenseId: String,
    adListener: AdCallback? = null
  ) : AdRequest(
    adSenseId,
    "inter",
    activity, adListener
  ) {
    /**
     * Only the activity and sense id carry over, so the copy has no listener.
     */
    override fun copy(): AdRequest = InterstitialAd(
      WeakReference(content.get()),
      this.senseId,
    )
  }

  /**
   * 激励广告
   *
   * [adSenseId] 广告Id
   * @param activity Activity
   * @param adListener 广告监听
   */
  class RewardedAd(
    activity: WeakReference<Activity>,
    adSenseId: String,
    adListener: AdCallback? = null
  ) : AdRequest(
    adSenseId,
    "reward",
    activity, adListener
  ) {
    override fun copy(): AdRequest = RewardedAd(
      WeakReference(content.get()),
      this.senseId,
    )
  }

  /**
   * 中等矩形广告
   * 父广告请求
   * 广告senseId [adSenseId]
   * 广告容器 [viewGroup]
   * 广告监听
   */
  class MrecAd(
    activity: WeakReference<Activity>,
    adSenseId: String,
    val viewGroup: WeakReference<ViewGroup>,
    adListener: AdCallback? = null
  ) : AdRequest(adSenseId, "mrec", activity, adListener) {

    /**
     * The container is re-wrapped from its current referent, so the original and the copy point at
     * the same view group while it lives.
     */
    override fun copy(): AdRequest = MrecAd(
      WeakReference(content.get()),
      this.senseId,
      WeakReference(this.viewGroup.get())
    )
  }

  /**
   * 开屏广告
   * 父广告请求
   * 广告senseId [adSenseId]
   * 广告容器 [viewGroup]
   * 广告监听
   */
  class SplashAd(
    activity: WeakReference<Activity>,
    adSenseId: String,
    val viewGroup: WeakReference<ViewGroup>,
    adListener: AdCallback? = null
  ) : AdRequest(adSenseId, "splash", activity, adListener) {
    override fun copy(): AdRequest = SplashAd(
      WeakReference(content.get()),
      this.senseId,
      WeakReference(this.viewGroup.get())
    )
  }


  /**
   * 原生广告
   * 父广告请求
   * 广告senseId [adSenseId]
   * 广告容器 [viewGroup]
   * 原生布局id [nativeId]
   * 广告监听
   */
  class NativeAd(
    activity: WeakReference<Activity>,
    adSenseId: String,
    var viewGroup: WeakReference<ViewGroup>,
    adListener: AdCallback? = null,
    var nativeId: NativeViewIds? = null
  ) : AdRequest(adSenseId, "native", activity, adListener) {
    /**
     * nativeId is passed by name because the defaulted adListener parameter comes before it; the
     * listener itself is not copied.
     */
    override fun copy(): AdRequest = NativeAd(
      WeakReference(content.get()),
      this.senseId,
      WeakReference(this.viewGroup.get()),
      nativeId = this.nativeId
    )
  }
}
