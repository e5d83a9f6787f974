/*
 * Takes the chapter list's loading state and does nothing with it.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.di.result.PageState as LoadingState

internal suspend fun ReadingVM.handleChapterLoading(loadingState: LoadingState) = Unit
