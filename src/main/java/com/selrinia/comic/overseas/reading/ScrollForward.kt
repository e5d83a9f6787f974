/*
 * Animates the list forward by a fixed 1500 pixels, suspending until the animation ends.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollForward(lazyListState: LazyListState) {
    lazyListState.animateScrollBy(1500f)
}
