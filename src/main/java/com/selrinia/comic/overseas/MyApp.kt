/*
 * On each app start, fetches the ad and analytics services through ARouter and, until one read has
 * succeeded, queries the Play install referrer on an IO coroutine. When setup reports OK, the
 * referrer details are read and a persisted flag is set. A second IO coroutine then waits one
 * second, parses the UTM fields and sends them as an install_source analytics event. Failed reads,
 * non-OK setup codes and disconnects only write a log line, which leaves the flag unset for the
 * next start.
 */
package com.selrinia.comic.overseas

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.util.DataStoreUtils
import com.netease.moduleadvertiseapi.ad.IAdApi
import com.netease.moduleadvertiseapi.ad.IAnalysisApi
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApp : Hilt_MyApp() {

    /**
     * Each navigation result is discarded; the lookups only make ARouter create the analytics and
     * ad service implementations during startup.
     */
    private fun initModule() {
        ARouter.getInstance().navigation(IAnalysisApi::class.java)
        ARouter.getInstance().navigation(IAdApi::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        // The referrer check only schedules IO work and returns, so module setup below is not held
        // up by the Play connection.
        receiveInstallSource()
        initModule()
    }

    private fun receiveInstallSource() {

        // Runs once per install: the flag turns true only after the details are read following an
        // OK setup response, so other outcomes are retried on the next launch.
        if (!DataStoreUtils.getSyncData("is_get_install_source", false)) {
            CoroutineScope(Dispatchers.IO).launch {
                // A new client is built for each check, and it is ended after the OK branch
                // finishes, whether or not reading the details threw.
                val referrerClient = InstallReferrerClient.newBuilder(instance).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        // Response codes other than the three handled here fall through without
                        // logging or setting the flag.
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                // Any exception from reading the details lands in onFailure, which
                                // skips the flag write, so the next launch tries again.
                                runCatching {
                                    // Connection established
                                    val response: ReferrerDetails =
                                        referrerClient.installReferrer
                                    val referrerUrl: String? =
                                        response.installReferrer
                                    val referrerClickTime: Long =
                                        response.referrerClickTimestampSeconds
                                    val appInstallTime: Long =
                                        response.installBeginTimestampSeconds
                                    val instantExperienceLaunched: Boolean =
                                        response.googlePlayInstantParam


                                    // This launch is not awaited, so the flag below is written
                                    // before the event is sent. A later logging failure or a null
                                    // analytics service therefore does not cause a retry.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // The analytics service is looked up only after this
                                        // one-second wait.
                                        delay(1000)
                                        val analysisApi =
                                            ARouter.getInstance()
                                                .navigation(IAnalysisApi::class.java)

                                        // With a null referrer string nothing is logged or sent,
                                        // yet the flag is still saved.
                                        referrerUrl?.let {
                                            // The referrer is a bare query string; a placeholder host lets Uri parse it
                                            val uri =
                                                Uri.parse("http://referrer.example?$it")
                                            // For a referrer of utm_source=abc&utm_medium=cpc, the
                                            // parsed URL yields utmSource abc and utmMedium cpc,
                                            // with null for the campaign, hl and page keys that
                                            // are absent.
                                            val utmSource: String? =
                                                uri.getQueryParameter("utm_source")
                                            val utmMedium: String? =
                                                uri.getQueryParameter("utm_medium")
                                            val utmCampaign: String? =
                                                uri.getQueryParameter("utm_campaign")

                                            val hl: String? =
                                                uri.getQueryParameter("hl")
                                            val page: String? =
                                                uri.getQueryParameter("page")
                                            logi(
                                                "install receive ok referrerUrl:$utmSource-$utmMedium-$utmCampaign-$hl-$page；referrerClickTime：$referrerClickTime；appInstallTime:$appInstallTime;instantExperienceLaunched:$instantExperienceLaunched",
                                                "baseApp"
                                            )
                                            // The event carries one extra map holding the raw
                                            // referrer string, the parsed fields, both timestamps
                                            // in seconds, and the instant flag as 1 or 0.
                                            analysisApi?.logEvent("install_source") {
                                                put(
                                                    "extra",
                                                    mapOf(
                                                        "referrerUrl" to referrerUrl,
                                                        "utmSource" to utmSource,
                                                        "utmMedium" to utmMedium,
                                                        "utmCampaign" to utmCampaign,
                                                        "referrerClickTime" to referrerClickTime,
                                                        "appInstallTime" to appInstallTime,
                                                        "hl" to hl,
                                                        "page" to page,
                                                        "googlePlayInstant" to if (instantExperienceLaunched) 1 else 0,
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    DataStoreUtils.saveSyncBooleanData("is_get_install_source", true)
                                }.onFailure { logi("install referrer read failed: $it", "baseApp") }
                                referrerClient.endConnection()
                            }

                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                                //Connection couldn't be established.
                                logi("receive unAble ", "baseApp")

                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                                //API not available on the current Play Store app.
                                logi("receive success fail", "baseApp")
                        }
                    }

                    // Disconnection is only logged; no reconnect is attempted here, and the flag
                    // stays as it was.
                    override fun onInstallReferrerServiceDisconnected() {
                        logi("receive service not connected ", "baseApp")
                    }
                })

            }
        }
    }
}
