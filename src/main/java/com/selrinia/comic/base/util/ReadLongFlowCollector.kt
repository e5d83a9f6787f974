/*
 * Turns each preferences snapshot into one long and passes it to the downstream collector, so a
 * preferences flow can feed a long collector.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadLongFlowCollector constructor(
    private val collector: FlowCollector<Long>,
    private val key: String,
    private val default: Long
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits the default, e.g. absent key with default 0 emits 0.
        collector.emit(value[longPreferencesKey(key)] ?: default)
    }
}
