package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.lazy.LazyListState

// Scrolls to the slider position, counted from the first image of the current chapter when it is found.
private suspend fun scrollToChapter(vm: ReadingVM, value: Float, state: LazyListState) {
    vm.dispatch(ReadingEvent.UpdateReadIndex(value.toInt(), false))
    val reading = vm.chapterList.firstOrNull { vm.viewStates.comics != null && it.chapterId == vm.viewStates.comics!!.chapterId }
    if (reading != null) {
        var topIndex = 0
        // No break, so the last matching index wins; with no match topIndex stays 0 and the slider
        // value is used as is.
        vm.viewStates.imageList?.forEachIndexed { index, imageBean ->
            if (reading.imgList.isNotEmpty() && reading.imgList.first().url == imageBean.url) {
                topIndex = index
            }
        }
        // E.g. chapter's first image at item 40, slider 3.7 gives item 43.
        state.scrollToItem(topIndex + value.toInt())
    } else {
        state.scrollToItem(value.toInt())
    }
}
