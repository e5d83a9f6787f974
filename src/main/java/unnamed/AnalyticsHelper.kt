/*
 * Builds analytics event maps and hands them to an upload batch. Both log functions fill a map
 * from the optional builder block, then stamp the element name and a data type: 0 for general
 * events and 1 for ad events. They then merge the common parameters, push the map at once and pass
 * the element name to EventTransformManager, unless the urlName value contains "trigger".
 */
package unnamed

import com.selrinia.EventTransformManager
import com.selrinia.comic.base.ext.logi

/**
 * 埋点上报
 */
object AnalyticsHelper {
        const val TAG = "AnalyzeUtils"
        fun logEvent(elementName: String, block: (MutableMap<String, Any>.() -> Unit)? = null) {
                val eventParams = block?.run {
                        mutableMapOf<String, Any>().apply {
                                block()
                        }
                } ?: mutableMapOf()
                eventParams["elementName"] = elementName
                eventParams["dataType"] = 0
                CommonParams.addCommonParams(eventParams)
                // Checked after the common parameters are merged, so a urlName from either source
                // counts; a missing key stringifies to "null" and the event still uploads.
                if (eventParams["urlName"].toString().contains("trigger")) {
                        logi("ignore upload: event/up/trigger", TAG)
                        return
                } else {
                        AnalyticsBatch.pushAtOnce(eventParams)
                }
                // Never reached for trigger events, because the early return comes first.
                EventTransformManager.transformEvent(elementName)
        }

        fun logAdEvent(elementName: String, block: (MutableMap<String, Any>.() -> Unit)?) {
                val eventParams = block?.run {
                        mutableMapOf<String, Any>().apply {
                                block()
                        }
                } ?: mutableMapOf()
                eventParams["elementName"] = elementName
                eventParams["dataType"] = 1
                CommonParams.addCommonParams(eventParams)
                if (eventParams["urlName"].toString().contains("trigger")) {
                        logi("ignor upload: event/up/trigger", TAG)
                        return
                } else {
                        AnalyticsBatch.pushAtOnce(eventParams)
                }
                EventTransformManager.transformEvent(elementName)
        }

        // 设置用户 id
        fun setUserId(id: String?) {
                setFirebaseUserId(id)
        }
}
