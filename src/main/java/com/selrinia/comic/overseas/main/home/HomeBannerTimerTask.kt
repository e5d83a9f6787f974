/*
 * A TimerTask that, on each timer tick, moves the banner pager forward by one page by launching
 * work in the given coroutine scope.
 */
package com.selrinia.comic.overseas.main.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.TimerTask

/**
 * 首页 Banner 轮播任务
 */
internal class HomeBannerTimerTask(private val scope: CoroutineScope,
                                   private val pagerState: PagerState) : TimerTask() {
    override fun run() {
        scope.launch {
            // Skipping while a scroll is in progress keeps the timer from interrupting the user's
            // drag.
            if (!pagerState.isScrollInProgress) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
