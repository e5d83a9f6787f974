package com.selrinia.comic.base.ext

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.Flow

/**
 * Compose helpers the screens call (written from their callers).
 */

/** A grid cell per item of a paged list; a place not loaded yet is passed as null (reading it asks for its page). */
fun <T : Any> LazyGridScope.items(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyGridItemScope.(value: T?) -> Unit
) {
    items(items.itemCount) { index -> itemContent(items[index]) }
}

/** Collects the flow while the caller is in the composition, handing each value to [block]. */
@Composable
fun <T> Flow<T>.collectAsEffect(block: suspend (T) -> Unit) {
    val current = rememberUpdatedState(block)
    LaunchedEffect(this) {
        collect { current.value(it) }
    }
}
