/*
 * Sends each change of the list's first visible index to ImageCacheCollector and suspends until
 * cancelled.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun collectFirstVisibleIndex(listState: LazyListState, vm: ReadingVM) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect(ImageCacheCollector(vm))
}
