/*
 * Presents a preferences flow as a string flow; nothing is read until collect runs, and the source
 * is then collected again for that caller.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadStringFlowMap constructor(
        private val source: Flow<Preferences>,
        private val key: String,
        private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect wraps the caller in its own adapter, so collectors do not share state.
        source.collect(ReadStringFlowCollector(collector, key, default))
    }
}
