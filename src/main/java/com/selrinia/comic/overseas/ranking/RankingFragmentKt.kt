/*
 * Renders one ranking page as a LazyColumn of RankingComic rows built from RankingFragmentVM's
 * data. The list is wrapped in LcePage, which is driven by the view model's event flow and starts
 * as Loading until the first event arrives.
 */
package com.selrinia.comic.overseas.ranking

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.selrinia.comic.base.widget.LcePage
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.overseas.main.ui.RankingComic

@Composable
fun RankingComicList(
    onRetry: () -> Unit,
) {
    val vm: RankingFragmentVM = hiltViewModel()
    val state by vm.viewEvents.collectAsState(PageState.Loading())

    LcePage(
        pageState = state,
        onRetry = onRetry,
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                val list = vm.viewStates.data
                // Each row gets its zero-based position, which is passed as index to RankingComic
                // along with the item.
                itemsIndexed(
                    items = list,
                ) { i, item ->
                    RankingComic(
                        index = i,
                        module = item,
                    )
                }

                // footer below the last ranking entry
                item {
                    // The spacer's size comes only from navigation-bar padding, so the last entry
                    // can scroll clear of the system navigation bar.
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            }
        },
    )
}
