package com.selrinia.comic.overseas.reading

import unnamed.LoadingState

/**
 * Every loading state is ignored, so view state never changes here.
 */
internal suspend fun ReadingVM.handleLoadingState(loadingState: LoadingState) = Unit
