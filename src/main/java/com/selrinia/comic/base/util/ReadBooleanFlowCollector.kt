/*
 * Adapts a boolean collector so it can receive Preferences snapshots, emitting one boolean per
 * snapshot.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key makes the lookup return null, so for example an empty snapshot emits
        // defaultValue.
        collector.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
