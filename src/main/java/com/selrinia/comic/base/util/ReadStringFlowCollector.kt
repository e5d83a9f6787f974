/*
 * Turns each preferences snapshot into one string and passes it to the downstream collector, so a
 * preferences flow can feed a string collector.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadStringFlowCollector constructor(
        private val collector: FlowCollector<String>,
        private val key: String,
        private val default: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits the default, e.g. absent key with default "" emits "".
        collector.emit(value[stringPreferencesKey(key)] ?: default)
    }
}
