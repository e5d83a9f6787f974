/*
 * Reads one int setting from the first data store snapshot into the caller's IntRef and returns
 * that snapshot.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readIntData(value: Ref.IntRef, key: String, def: Int): Preferences {
    return DataStoreUtils.dataStore.data.first {
        readIntDataPredicate(it, value, key, def)
    }
}
