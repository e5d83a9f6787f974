/*
 * Maps each preference snapshot from stream to the int under key, or def when the key is absent,
 * so one int is emitted per snapshot.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadIntFlowMap(val stream: Flow<Preferences>, val key: String, val def: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        stream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[intPreferencesKey(key)] ?: def)
            }
        })
    }
}
