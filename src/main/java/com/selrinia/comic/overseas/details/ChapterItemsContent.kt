/*
 * Draws one lazy grid cell by casting items[index] to ChapterListBean and handing it to
 * DetailsItem with a ChapterClickHandler.
 */
package com.selrinia.comic.overseas.details

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selrinia.comic.overseas.bean.ChapterListBean

class ChapterItemsContent(
    private val items: List<Any>,
    private val vm: DetailsVM,
    private val comicsId: String
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An entry that is not a ChapterListBean throws ClassCastException here; the remember keys
        // keep one handler until vm or comicsId changes.
        DetailsItem(
            bean = items[index] as ChapterListBean,
            itemClick = remember(vm, comicsId) { ChapterClickHandler(vm, comicsId) }
        )
    }
}
