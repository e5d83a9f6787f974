/*
 * Turns a Preferences flow into a flow of one boolean setting, handing each snapshot to
 * ReadBooleanFlowCollector.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flow is cold: each collect call collects the source again and wraps the downstream
        // collector.
        source.collect(ReadBooleanFlowCollector<Boolean>(collector, key, defaultValue))
    }
}
