/*
 * Starts the app's analytics, reporting and push SDKs in one pass. The batch reporter's callback
 * posts queued events to a Hilt-provided report service and tells the reporter whether the upload
 * for that key worked. It then enables Facebook, stores the Facebook and Firebase analytics
 * handles in top-level properties, and requests the FCM token.
 */
package com.selrinia

import android.content.Context
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.base.ext.logi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URLEncoder
import com.selrinia.datareporter.business.AppReportUtils as AnalyticsBatch
import dagger.hilt.android.EntryPointAccessors as ComponentLocator
import com.google.gson.JsonArray as DataArray
import com.selrinia.comic.base.di.http.Client as DeviceInfo
import unnamed.facebookLogger
import com.selrinia.http.ReportHttpApiService as ReportApi
import com.selrinia.http.ReportHttpApiEntryPoint as ReportComponent
import com.selrinia.firebase.firebaseManager

object AnalysisInit {

    @JvmField
    val TAG = "AnalysisInit"

    var api: ReportApi? = null

    fun init(context: Context) {
        //友盟
        UMConfigure.setLogEnabled(false)
        // Calls preInit before init with the same key and channel.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", DeviceInfo.appChannel())
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", DeviceInfo.appChannel(), UMConfigure.DEVICE_TYPE_PHONE, null)

        // 设置页面收集模式（自动采集）
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        "init umeng".logi(TAG)

        //数据上报
        AnalyticsBatch.init(context) { eventJson, key, _, upload ->
            if (api == null) {
                // On the first callback, the report service is fetched from the application's Hilt
                // entry point and kept in api for later callbacks.
                val component =
                    ComponentLocator.fromApplication(context, ReportComponent::class.java)
                api = component.getReportService()
            }
            api?.run {
                // Each callback starts its own IO coroutine, so several batches can upload at
                // once.
                CoroutineScope(Dispatchers.IO).launch {
                    val array = DataArray()
                    // This assumes the reporter always passes a non-null event list.
                    eventJson!!.forEach { array.add(it) }
                    try {
                        // The events are joined into one JSON array string and URL-encoded before
                        // sending.
                        val eventData = URLEncoder.encode(array.toString(), "UTF-8")
                        // The second lambda tells upload that this key succeeded, and the third
                        // tells it that it failed.
                        load({
                            api!!.report(
                                eventData
                            )
                        }, { upload.upLoad(true, key) }, { upload.upLoad(false, key) })
                    } catch (_: Throwable) {
                    }
                }
            }
        }
        "init data report".logi(TAG)

        //fb
        FacebookSdk.setAutoInitEnabled(true)
        // Auto-init is turned on before the SDK is fully initialized and before automatic
        // app-event logging starts.
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        facebookLogger = AppEventsLogger.newLogger(context)
        Log.e(TAG, "init Facebook Analytics")
        firebaseManager = FirebaseAnalytics.getInstance(context)
        Log.e(TAG, "init Firebase Analytics")
        //firebase 推送注册
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e(TAG, "Fetching FCM registration token failed=" + task.exception)
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            Log.e(TAG, token)
        })
    }

}
