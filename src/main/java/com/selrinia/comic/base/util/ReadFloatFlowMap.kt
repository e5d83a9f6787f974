/*
 * Turns a stream of preference snapshots into a stream of floats: the value under key for each
 * snapshot, or def when it is absent.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadFloatFlowMap(val stream: Flow<Preferences>, val key: String, val def: Float) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        stream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Each snapshot gives exactly one emission, even when the value has not changed.
                collector.emit(value[floatPreferencesKey(key)] ?: def)
            }
        })
    }
}
