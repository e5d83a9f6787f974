package com.selrinia.comic.overseas.reading

import unnamed.LoadingState

/**
 * Chapter loading states are ignored, so no view state changes.
 */
internal suspend fun ReadingVM.handleChapterLoading(loadingState: LoadingState) = Unit
