/*
 * Handles errors from a Preferences flow: an IOException emits an empty snapshot, so readers fall
 * back to defaults, and other errors are rethrown.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun readBooleanFlowCatch(collector: FlowCollector<Preferences>, e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
