/*
 * Animates the pager to the pending change index, then clears the selection.
 */
package com.selrinia.comic.overseas.main.bookshelf

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToChangeIndex(pagerState: PagerState, vm: ComicBookShelfVM) {
    val changeIndex = vm.viewStates.changeIndex
    pagerState.animateScrollToPage(changeIndex)
    // Runs only after the scroll animation completes.
    vm.dispatch(BookshelfAction.SelectItem(-1))
}
