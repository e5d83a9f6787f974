/*
 * Builds event maps for reporting: a caller-supplied lambda fills entries, then name, type and
 * timestamp are added, and the map is pushed at once and passed to the event transformer unless
 * its urlName mentions trigger.
 */
package com.selrinia

import com.selrinia.comic.base.ext.logi
import com.selrinia.datareporter.business.AppReportUtils
import com.selrinia.firebase.setFirebaseUserId

object AnalyzeUtils {

    private const val TAG = "AnalyzeUtils"

    /**
     *   dataType 1
     */
    fun logAdEvent(
        elementName: String,
        map: (MutableMap<String, Any>.() -> Unit)?
    ) {
        val data = mutableMapOf<String, Any>()
        // The lambda runs first, so elementName and dataType set below overwrite any same keys it
        // wrote.
        map?.invoke(data)
        data["elementName"] = elementName
        data["dataType"] = 1
        addCommonParams(data)
        // A missing urlName stringifies to "null", so such events still upload.
        if (data["urlName"].toString().contains("trigger")) {
            logi("ignor upload: event/up/trigger", TAG)
            return
        }
        AppReportUtils.pushAtOnce(data)
        EventTransformManager.transformEvent(elementName)

    }

    /**
     *   dataType 0
     */
    fun logEvent(elementName: String, map: (MutableMap<String, Any>.() -> Unit)? = null) {
        val data = mutableMapOf<String, Any>()
        map?.invoke(data)
        data["elementName"] = elementName
        data["dataType"] = 0
        addCommonParams(data)

        if (data["urlName"].toString().contains("trigger")) {
            logi("ignore upload: event/up/trigger", TAG)
            return
        }
        AppReportUtils.pushAtOnce(data)
        EventTransformManager.transformEvent(elementName)
    }


    fun setUserId(id: String?) {
        setFirebaseUserId(id)
    }
}
