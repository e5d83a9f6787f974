package unnamed

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.selrinia.addCommonParams
import com.selrinia.comic.base.ext.toJson

lateinit var facebookLogger: AppEventsLogger

/**
 * Null values are skipped. Every other entry is stored as a string, and a failure on one entry
 * drops only that entry.
 */
fun logFacebookEvent(elementName: String, params: Map<String, Any?>?) {
    // Any failure, including a facebookLogger not yet assigned, is swallowed and the event is not
    // logged.
    runCatching {
        val bundle = Bundle()
        params?.forEach {
            val value = it.value
            if (value == null) {
                Unit
            } else {
                runCatching {
                    if (
                        value is Byte ||
                        value is Short ||
                        value is Int ||
                        value is Float ||
                        value is Double ||
                        value is String ||
                        value is Boolean ||
                        value is Long
                    ) {
                        bundle.putString(it.key, value.toString())
                    } else {
                        bundle.putString(it.key, value.toJson())
                    }
                }
            }
        }
        // The amount is the "value" param parsed as a double, so "2.5" gives 2.5. If it is missing
        // or unparsable, the amount is 1.0.
        facebookLogger.logEvent(
            elementName,
            params?.get("value")?.toString()?.toDoubleOrNull() ?: 1.0,
            bundle
        )
    }
}

fun logFacebookEvent(elementName: String, value: Double, params: Bundle?) {
    runCatching {
        // Common params are added only when a bundle is given, and only String-valued ones.
        params?.also {
            mutableMapOf<String, Any>().apply {
                addCommonParams(this)
            }.forEach {
                val value = it.value
                if (value is String) {
                    params.putString(it.key, value)
                }
            }
        }
        facebookLogger.logEvent(
            elementName,
            value,
            params
        )
    }
}
