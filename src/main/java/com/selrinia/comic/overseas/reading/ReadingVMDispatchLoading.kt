/*
 * Takes a loading state and does nothing with it, returning Unit.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.di.result.PageState as LoadingState

internal suspend fun ReadingVM.handleLoadingState(loadingState: LoadingState) = Unit
