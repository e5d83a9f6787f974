/*
 * Sends analytics events through a shared FirebaseAnalytics instance, which is lateinit and must
 * be assigned before any call. The map overload turns every non-null value into a string: plain
 * numbers, booleans and strings use toString, and any other object goes through toJson. The Bundle
 * overload copies common parameters into the caller's bundle. Both overloads swallow any
 * exception.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 日志
 */
lateinit var firebaseManager: FirebaseAnalytics

/**
 * 记录事件
 */
fun logFirebaseEvent(elementName: String, params: Map<String, Any?>?) {
    runCatching {
        val bundle = Bundle().apply {
            params?.forEach { (key, value) ->
                value?.let {
                    // A value that fails to convert is skipped, and the other keys are still
                    // logged.
                    runCatching {
                        when (value) {
                            is Byte, is Short, is Int, is Float, is Double, is String, is Boolean, is Long -> putString(
                                key,
                                value.toString()
                            )

                            else -> putString(key, toJson(value))
                        }
                    }
                }
            }
        }
        firebaseManager.logEvent(elementName, bundle)
    }
}

/**
 * 设置用户
 */
fun setFirebaseUserId(userId: String?) = firebaseManager.setUserId(userId)

/**
 * 记录事件
 */
fun logFirebaseEvent(elementName: String, params: Bundle?) {
    runCatching {
        // A null bundle gets no common parameters and is logged as null. Only String entries are
        // copied, and they overwrite same-named keys.
        params?.apply {
            val commonParams = mutableMapOf<String, Any?>()
            commonParams.addCommonParams()
            commonParams.forEach { (key, value) ->
                if (value is String) putString(key, value)
            }
        }
        firebaseManager.logEvent(elementName, params)
    }
}
