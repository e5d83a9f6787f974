package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences on read errors; other failures are rethrown.
internal suspend fun FlowCollector<Preferences>.longFlowCatch(
    e1: Throwable
) {
    if (e1 is IOException) {
        e1.printStackTrace()
        // Emitting empty preferences lets mappers downstream fall back to their defaults rather
        // than fail.
        emit(emptyPreferences())
    } else {
        throw e1
    }
}
