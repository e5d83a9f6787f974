/*
 * Describes an ad request with a sense id, a fixed type string, the host Activity held weakly and
 * an optional AdCallback. Each ad type has one subclass, which adds any container or style it
 * needs. Each subclass also implements copy(), which builds a new model of the same kind from its
 * current field values.
 */
package com.netease.moduleadvertiseapi.ad

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * The Activity is held through a WeakReference, so the model does not keep it alive, and get() can
 * return null once the Activity is collected.
 */
abstract class AdModel(
    var senseId: String,
    val adType: String = "ad",
    var content: WeakReference<Activity>,
    var adListener: AdCallback? = null,
) {
    abstract fun copy(): AdModel

    /**
     * Subclass constructors take the activity first and the sense id second, which is the reverse
     * of the base order. Each one passes a fixed adType string: inter, banner, native, mrec,
     * reward or splash.
     */
    class InterAdModel(
        activity: WeakReference<Activity>,
        adSenseId: String,
        adInterListener: AdCallback? = null,
    ) : AdModel(adSenseId, "inter", activity, adInterListener) {
        /**
         * Builds a new model from the current content, senseId and adListener, and the new model
         * shares the same WeakReference and listener objects instead of getting its own.
         */
        override fun copy(): AdModel {
            return InterAdModel(
                content, senseId, adListener
            )
        }
    }

    /**
     * The background value defaults to Color.BLACK when no value is given.
     */
    class BannerAdModel(
        activity: WeakReference<Activity>,
        adSenseId: String,
        val viewGroup: WeakReference<ViewGroup>,
        val background: Int = Color.BLACK,
        adBannerListener: AdCallback? = null,
    ) : AdModel(adSenseId, "banner", activity, adBannerListener) {
        override fun copy(): AdModel {
            return BannerAdModel(
                content, senseId, viewGroup, background, adListener
            )
        }
    }

    class NativeAdModel(
        activity: WeakReference<Activity>,
        adSenseId: String,
        var viewGroup: WeakReference<ViewGroup>,
        adNativeListener: AdCallback? = null,
        var nativeId: NativeId? = null,
    ) : AdModel(adSenseId, "native", activity, adNativeListener) {
        override fun copy(): AdModel {
            return NativeAdModel(
                content, senseId, viewGroup, adListener, nativeId
            )
        }
    }

    class MrecAdModel(
        activity: WeakReference<Activity>,
        adSenseId: String,
        val viewGroup: WeakReference<ViewGroup>,
        adMrecListener: AdCallback? = null,
    ) : AdModel(adSenseId, "mrec", activity, adMrecListener) {
        override fun copy(): AdModel {
            return MrecAdModel(
                content, senseId, viewGroup, adListener
            )
        }
    }

    class RewardAdModel(
        activity: WeakReference<Activity>,
        adSenseId: String,
        adReward: AdCallback? = null,
    ) : AdModel(adSenseId, "reward", activity, adReward) {
        override fun copy(): AdModel {
            return RewardAdModel(
                content, senseId, adListener
            )
        }
    }

    class SplashAdModel(
        activity: WeakReference<Activity>,
        adSenseId: String,
        val viewGroup: WeakReference<ViewGroup>,
        adSplashListener: AdCallback? = null,
    ) : AdModel(adSenseId, "splash", activity, adSplashListener) {
        override fun copy(): AdModel {
            return SplashAdModel(
                content, senseId, viewGroup, adListener
            )
        }
    }
}
