/*
 * Reads a stored double once by taking the first DataStore snapshot and copying its value into the
 * caller's ref.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readDoubleData(
    value: Ref.DoubleRef,
    key: String,
    defaultValue: Double
): Preferences {
    return DataStoreUtils.dataStore.data.first {
        readDoubleValue(value, key, defaultValue, it)
    }
}
