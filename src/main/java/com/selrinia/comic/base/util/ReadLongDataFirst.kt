/*
 * Suspends until the data store emits its first snapshot, stores that snapshot's long for the key
 * (or the default) in the ref, and returns the snapshot.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.readLongDataFirst(
    value: Ref.LongRef,
    key: String,
    default: Long
): Preferences = DataStoreUtils.dataStore.data.first {
    it.readLongDataPredicate(value, key, default, it)
}
