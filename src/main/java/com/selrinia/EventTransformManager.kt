/*
 * Asks the backend which event to log after a time throttle, then sends the result to Firebase,
 * Facebook and the batch reporter as one merged parameter map. A single shared timestamp gates
 * every call, so rapid repeats from any caller are dropped, except ad_revenue.
 */
package com.selrinia

import com.selrinia.comic.base.ext.load
import com.selrinia.comic.base.ext.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.selrinia.datareporter.business.AppReportUtils as AnalyticsBatch
import unnamed.logFacebookEvent
import com.selrinia.firebase.logFirebaseEvent

object EventTransformManager {
    const val TAG = "EventTransformManager"

    fun transformEvent(elementName: String) {
        // 两次事件打点间隔低于 5s 的事件不再去请求后台
        var nowTimestamp = System.currentTimeMillis()
        // Integer division means 4999 ms gives 4 and returns, while 5000 ms gives 5 and proceeds;
        // ad_revenue skips this check.
        if (elementName != "ad_revenue" && (nowTimestamp - lastTransformTime) / 1000 < 5) return

        // Set before the request, so a failed request still starts a new window.
        lastTransformTime = nowTimestamp
        logi("start check", TAG)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                load({ AnalysisInit.api!!.transform() }, { res ->
                        val resElementName = res?.elementName
                        if (resElementName != null) {
                            val map = mutableMapOf<String, Any>()
                            res.map?.forEach { entry ->
                                map[entry.key] = entry.value
                            }
                            // Written after the extras are copied, so these fixed keys overwrite
                            // any extra with the same name.
                            map["elementName"] = resElementName
                            map["dataType"] = 1
                            addCommonParams(map)

                            logi("start upload " + resElementName + ": " + map, TAG)

                            logFirebaseEvent(resElementName, map)

                            logFacebookEvent(resElementName, map)

                            AnalyticsBatch.pushAtOnce(map)

                        }
                    }, {
                    }
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private var lastTransformTime: Long = 0

}
