package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors fall back to empty preferences; anything else is rethrown.
suspend fun FlowCollector<Preferences>.readFloatFlowCatch(e: Throwable){
    if (e is IOException) {
        e.printStackTrace()
        // Empty preferences make downstream readers yield each key's default instead of failing.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
