/*
 * Forwards an ad SDK's callbacks to logging and analytics, tagging each event with the adapter's
 * adType, sensor (sent as pagerName) and requestId. Each callback writes a log line at once, then
 * does its reporting in a coroutine on the IO dispatcher, so events are sent off the calling
 * thread and may finish in any order. Paid revenue also goes to Firebase and Facebook and is added
 * to a total shared by all instances. That total is persisted between runs, and a mutex keeps its
 * updates in order.
 */
package com.netease.ad.loader

import android.os.Bundle
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.util.DataStoreUtils
import com.netease.ad.data.AdData
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.netease.ad.data.AdError
import com.netease.ad.AdPlayListener as AdListener
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import unnamed.logFacebookEvent
import com.selrinia.firebase.logFirebaseEvent

open class AdPlayListenerAdapter(val adType: String, val sensor: String, val requestId: String) :
    AdListener {
    companion object {
        /**
         * Shared by every adapter instance and read once from storage when the companion first
         * loads, defaulting to 0.0. It holds revenue not yet reported in an ad_revenue_total_001
         * event.
         */
        var adValues: Double = DataStoreUtils.readDoubleData("ad_revenue_all", 0.0)

        /** Held while a callback adds to adValues and saves it. */
        private val adValuesLock = Mutex()
    }

    /**
     * Each instance has its own scope. Launched work does not wait for, or block, the SDK thread
     * that invoked the callback.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    override fun onAdClicked(adData: AdData) {
        logi("$adType onAdClicked", "AdPlayListenerAdapter")
        scope.launch {
            AnalyticsHelper.logAdEvent("ad_clicked"){
                put("extra", adData)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", adData.revenue)
                put("adType", adType)
            }
        }
    }

    override fun onAdDisplayed(adData: AdData) {
        logi("$adType onAdDisplayed", "AdPlayListenerAdapter")
        scope.launch {
            AnalyticsHelper.logAdEvent("ad_displayed"){
                put("extra", adData)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", adData.revenue)
                put("adType", adType)
                put("adStatus", 1)
            }
        }
    }

    /**
     * Reuses the ad_displayed event name; adStatus 0 here, against 1 in onAdDisplayed, is the only
     * thing that separates a failure from a success.
     */
    override fun onAdDisplayFailed(adData: AdData, error: AdError) {
        logi("$adType onAdDisplayFailed", "AdPlayListenerAdapter")
        scope.launch {
            AnalyticsHelper.logAdEvent("ad_displayed"){
                put("extra", adData)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", adData.revenue)
                put("adType", adType)
                put("adStatus", 0)
            }
        }
    }

    override fun onAdHidden(adData: AdData) {
        logi("$adType onAdHidden", "AdPlayListenerAdapter")
        scope.launch {
            AnalyticsHelper.logAdEvent("ad_hidden"){
                put("extra", adData)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", adData.revenue)
                put("adType", adType)
            }
        }
    }

    /**
     * No AdData exists on a failed load, so the error goes in extra and revenue is sent as the
     * string "0.0" rather than a Double.
     */
    override fun onAdLoadFailed(adUnitId: String, error: AdError) {
        logi("$adType onAdLoadFailed","AdPlayListenerAdapter")
        scope.launch {
            AnalyticsHelper.logAdEvent("ad_load"){
                put("extra", error)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", "0.0")
                put("adType", adType)
                put("adStatus", 0)
            }
        }
    }

    /**
     * Shares the ad_load name with onAdLoadFailed; adStatus 1 marks the success.
     */
    override fun onAdLoaded(adData: AdData) {
        logi("$adType onAdLoaded", "AdPlayListenerAdapter")
        scope.launch {
            AnalyticsHelper.logAdEvent("ad_load"){
                put("extra", adData)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", adData.revenue)
                put("adType", adType)
                put("adStatus", 1)
            }
        }
    }


    override fun onAdRevenuePaid(adData: AdData) {
        logi("$adType onAdRevenuePaid", "AdPlayListenerAdapter")
        scope.launch {
            val bundle = Bundle()
            // The platform and currency are fixed strings, whatever network served the ad.
            bundle.putString("ad_platform", "appLovin")
            bundle.putString("ad_source", adData.networkName)
            bundle.putString("ad_format", adData.format)
            bundle.putString("ad_unit_name", adData.adUnitId)
            bundle.putDouble("value", adData.revenue)
            bundle.putString("currency", "USD")
            // The same bundle is sent under two event names, so both carry identical parameters.
            logFirebaseEvent("ad_impression", bundle)
            logFirebaseEvent("ad_impression_revenue_android", bundle)

            val facebookBundle = android.os.Bundle()
            facebookBundle.putString("fb_currency", "USD")
            logFacebookEvent(
                "AdImpression",
                adData.revenue,
                facebookBundle
            )

            val revenue = adData.revenue
            // Several adapters' IO coroutines can run at once, and this is a read-add-write on
            // shared state; without the lock, two updates could overlap and one revenue amount
            // would be lost. For example, a saved total of 0.004 plus a revenue of 0.003 gives
            // 0.007, which stays below 0.01 and is saved. A later revenue of 0.005 brings it to
            // 0.012, which is reported and reset to 0.0.
            adValuesLock.withLock {
                logi("ad allValue:" + adValues, "adLoaderFirebase")
                adValues += revenue
                // Report the accumulated revenue once it reaches 0.01 and reset it; otherwise persist the running total.
                if (adValues >= 0.01) {
                    val param: MutableMap<String, Any> = HashMap()
                    param["value"] = adValues
                    param["currency"] = "USD"
                    logFirebaseEvent("ad_revenue_total_001", param)
                    adValues = 0.0
                    DataStoreUtils.saveDoubleData("ad_revenue_all", 0.0)
                } else {
                    DataStoreUtils.saveDoubleData("ad_revenue_all", adValues)
                }
            }
            // Logged after the lock is released, and it carries this ad's revenue rather than the
            // running total.
            AnalyticsHelper.logAdEvent("ad_revenue"){
                put("extra", adData)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", adData.revenue)
                put("adType", adType)
            }
        }
    }

    override fun onUserRewarded(adData: AdData) {
        logi("$adType onUserRewarded", "AdPlayListenerAdapter")
        scope.launch {
            AnalyticsHelper.logAdEvent("ad_reward"){
                put("extra", adData)
                put("pagerName", sensor)
                put("requestId", requestId)
                put("revenue", adData.revenue)
                put("adType", adType)
            }
        }
    }

    /**
     * The rewarded video's start and end only pass through; no event is logged for them.
     */
    override fun onRewardedVideoStarted(ad: AdData) {
    }

    override fun onRewardedVideoCompleted(ad: AdData) {
    }

}
