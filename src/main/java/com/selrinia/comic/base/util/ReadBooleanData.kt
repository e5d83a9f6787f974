/*
 * Reads a stored boolean once by suspending until the DataStore emits its first snapshot.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readBooleanData(
    value: Ref.BooleanRef,
    key: String,
    defaultValue: Boolean
): Preferences {
    // readBooleanValue always returns true, so the first snapshot is accepted; the result comes
    // back through the ref.
    return DataStoreUtils.dataStore.data.first {
        readBooleanValue(value, key, defaultValue, it)
    }
}
