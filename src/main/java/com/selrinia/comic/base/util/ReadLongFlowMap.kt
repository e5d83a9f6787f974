/*
 * Presents a preferences flow as a long flow; nothing is read until collect runs, and the source
 * is then collected again for that caller.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadLongFlowMap constructor(
    private val source: Flow<Preferences>,
    private val key: String,
    private val default: Long
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect wraps the caller in its own adapter.
        source.collect(ReadLongFlowCollector(collector, key, default))
    }
}
