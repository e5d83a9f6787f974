/*
 * Sets up the Facebook and AppLovin ad SDKs and the video cache, and keeps the application context
 * for later use. Callbacks queued in initCallback run once AppLovin reports that it has
 * initialized, and then the list is cleared, so each one runs a single time.
 */
package com.netease.ad

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.selrinia.comic.base.ext.logi
import com.netease.ad.paltform.mg.widget.video.manager.VideoCache

object AdInit {
    var isAdInit = false
    lateinit var application: Context
    var initCallback = arrayListOf<() -> Unit>()

    fun init(context: Context) {
        application = context
        initAd()
    }

    fun initAd() {
        // isAdInit turns true only inside the completion callback, so calls made before that
        // callback also pass this check.
        if (!isAdInit) {
            logi("ad init start", "AdInit")

            AdSettings.setDataProcessingOptions(arrayOf())
            AppLovinSdk.getInstance(application).settings.setVerboseLogging(false)
            AppLovinSdk.getInstance(application).setMediationProvider("max")
            AppLovinSdk.getInstance(application).initializeSdk {
                isAdInit = true
                logi("ad init success", "AdInit")
                initCallback.forEach { it.invoke() }
                initCallback.clear()
            }

            VideoCache.init(application)
        }
    }
}
