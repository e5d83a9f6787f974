package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.selrinia.comic.base.ext.loge

/**
 * Scrolls back a fixed 1500 pixels; the log shows null if no item is visible.
 */
suspend fun scrollBackward(lazyListState: LazyListState) {
    loge(
        "lazyListState.layoutInfo.visibleItemsInfo.first().offset=" + lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.offset,
        "LLLL"
    )
    loge(
        "lazyListState.firstVisibleItemScrollOffset=" + lazyListState.firstVisibleItemScrollOffset,
        "LLLLLL"
    )
    lazyListState.animateScrollBy(-1500f)
}
