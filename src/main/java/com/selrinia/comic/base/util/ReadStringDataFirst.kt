/*
 * Suspends until the data store emits its first snapshot, puts that snapshot's string for the key
 * (or the default) into the ref, and returns the snapshot.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.readStringDataFirst(
    value: Ref.ObjectRef<String>,
    key: String,
    default: String
): Preferences {
    return DataStoreUtils.dataStore.data.first {
        it.readStringDataPredicate(value, key, default, it)
    }
}
