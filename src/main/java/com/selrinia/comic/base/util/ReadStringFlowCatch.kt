/*
 * Catch handler for a Preferences flow: an I/O error is printed and replaced by one empty
 * Preferences emission.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.readStringFlowCatch(e:Throwable){
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        // Any other error is rethrown, so it still reaches the collector.
        throw e
    }
}
