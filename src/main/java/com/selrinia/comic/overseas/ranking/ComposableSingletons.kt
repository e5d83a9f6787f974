/*
 * Keeps composable lambdas as stable singletons: a full-width 100dp spacer for lazy lists, and a
 * column linking ranking tags to a paged list. The column remembers the current page and the
 * pager. List reports page changes through onPageChange, which updates both. A tag tap scrolls the
 * stored pager, and RankingTags reads currentPage as its selection.
 */
package com.selrinia.comic.overseas.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.viewpager2.widget.ViewPager2

@Stable
object ComposableSingletons {

    @Stable
    object RankingFragmentKt {
        /**
         * A blank lazy-list item 100dp high that takes the full width.
         */
        @Stable
        val lambda1: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
        }
    }

    @Stable
    object RankingActivityKt {
        @Stable
        val lambda1: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // Starts at 0, so the first tag is selected before List reports a page.
                val currentPage = remember { mutableStateOf(0) }
                // Stays null until List calls onPageChange, so tag taps before then do nothing
                // because of the safe call in animateScroll.
                val viewPage = remember { mutableStateOf<ViewPager2?>(null) }

                // Records the page shown by the list and the pager that shows it
                val onPageChange = remember(currentPage, viewPage) {
                    { page: Int, vp: ViewPager2 ->
                        currentPage.value = page
                        viewPage.value = vp
                    }
                }

                // Keyed on the state holder, not its value, so the lambda survives recomposition
                // yet reads the latest pager when called; true animates the scroll.
                val animateScroll: (Int) -> Unit = remember(viewPage) {
                    { page: Int ->
                        viewPage.value?.setCurrentItem(page, true)
                    }
                }

                // The tag index is used as the page index, so tag 2 scrolls to page 2.
                val tags = remember(animateScroll) {
                    { tag: Int ->
                        animateScroll(tag)
                    }
                }

                // currentPage changes only through onPageChange, so after a tag tap the selection
                // updates only once List reports the new page.
                RankingTags(selectPosition = currentPage.value, tagSelect = tags)
                List(setCurrentItem = onPageChange)
            }
        }
    }
}
