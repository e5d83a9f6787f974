/*
 * Builds the search results screen. SearchResult collects paged comics from the injected SearchVM
 * and reloads the paging data when the view model emits a Loading event. SearchResultList wraps
 * the results in pull-to-refresh and an LcePage, which also receives GuessPage as a second content
 * block. SearchComicsList lays out the items three per row.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selrinia.comic.base.ext.collectAsEffect
import com.selrinia.comic.base.ext.items
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.main.ui.RefreshWidget
import com.selrinia.comic.overseas.search.SearchVM
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.base.widget.LcePage
import com.selrinia.comic.overseas.guess.GuessPage
import com.selrinia.comic.overseas.main.ui.ComicVertical

@Composable fun SearchComicsList(data: LazyPagingItems<ComicsModule>, modifier: Modifier = Modifier) {
    // Three fixed columns with 10 dp between them, plus 50 dp of extra space after the last row.
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 50.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), content = { items(data) { comic -> ComicVertical(comic) } })
}

@Composable
fun SearchResult() {
    val vm = hiltViewModel<SearchVM>()
    val data = vm.data.collectAsLazyPagingItems()
    // rememberUpdatedState lets the long-running event collector always call refresh on the latest
    // data instance without restarting collection.
    val refresh by rememberUpdatedState { data.refresh() }
    // Only Loading (a new key) acts here; every other event is ignored.
    vm.viewEvents.collectAsEffect {
        when (it) {
            is PageState.Loading -> refresh()
            else -> {}
        }
    }
    SearchResultList(data)
}

@Composable
fun SearchResultList(data: LazyPagingItems<ComicsModule>) {
    // The spinner shows only when a refresh runs while items are already on screen. With zero
    // items, the loading state is left to LcePage, which also receives data.
    RefreshWidget(modifier = Modifier.fillMaxSize(), refreshing = data.loadState.refresh is LoadState.Loading && data.itemCount > 0, action = {
        data.refresh()
    }) {
        LcePage(data, { GuessPage() }) {
            SearchComicsList(data)
        }
    }
}
