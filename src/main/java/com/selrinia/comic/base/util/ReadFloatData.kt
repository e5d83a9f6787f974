/*
 * Reads one float setting from the first data store snapshot into the caller's FloatRef (def when
 * the key is absent) and returns that snapshot.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readFloatData(value: Ref.FloatRef, key: String, def: Float): Preferences {

    return DataStoreUtils.dataStore.data.first {
        it[floatPreferencesKey(key)]?.let { data ->
            value.element = data
        } ?: kotlin.run {
            value.element = def
        }
        // Always true, so first stops at the very first snapshot.
        true
    }
}
