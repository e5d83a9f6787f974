/*
 * Sends analytics events through the shared firebaseManager, which must be assigned before any
 * call. The map version turns each value into a string, and the Bundle version adds common
 * parameters whose values are strings. Both logging functions catch every Throwable, so failures
 * go unseen.
 */
package com.selrinia.firebase

import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrinia.addCommonParams

lateinit var firebaseManager: FirebaseAnalytics

fun logFirebaseEvent(elementName: String, params: Map<String, Any?>?) {
    try {
        val bundle = Bundle()
        params?.let {
            it.forEach { (k, v) ->
                if (v != null) {
                    try {
                        // Numbers, booleans and strings are stored with toString, other objects as
                        // Gson JSON, and null values are dropped.
                        if (v is Byte || v is Short || v is Int || v is Float || v is Double || v is String || v is Boolean || v is Long) {
                            bundle.putString(k, v.toString())
                        } else {
                            bundle.putString(k, GsonUtils.toJson(v))
                        }
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }
        firebaseManager.logEvent(elementName, bundle)
    } catch (ignored: Throwable) {
    }
}

fun setFirebaseUserId(userId: String?) {
    firebaseManager.setUserId(userId)
}

fun logFirebaseEvent(elementName: String, params: Bundle?) {
    try {
        // Common parameters are written into the caller's Bundle. If the Bundle is null they are
        // skipped, and the event is still logged with a null bundle.
        params?.let {
            val commonParams = mutableMapOf<String, Any>()
            addCommonParams(commonParams)
            commonParams.forEach { (k, v) ->
                if (v is String) {
                    params.putString(k, v)
                }
            }
        }

        firebaseManager.logEvent(elementName, params)
    } catch (ignored: Throwable) {
    }
}
