/*
 * Increments the pop-inter-ad count in ReadingProgressCache, then clears its stored read count.
 */
package com.selrinia.comic.overseas.reading

internal suspend fun ReadingVM.resetAd() {
    ReadingProgressCache.incrementPopInterAdCount()
    ReadingProgressCache.clearReadCountSuspend()
}
