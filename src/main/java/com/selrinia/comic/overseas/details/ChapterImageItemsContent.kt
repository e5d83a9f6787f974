/*
 * Draws one grid cell from items[index], cast to ChapterListBean, through DetailsItemChapterImage
 * with a remembered ChapterImageClickHandler.
 */
package com.selrinia.comic.overseas.details

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selrinia.comic.overseas.bean.ChapterListBean

class ChapterImageItemsContent(
    private val items: List<Any>,
    private val chapterList: List<Any>,
    private val vm: DetailsVM,
    private val comicsId: String
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index] as ChapterListBean
        // The index passed on is the bean's position in chapterList, found with equals: a bean not
        // in chapterList gets -1, and among equal duplicates the first wins.
        DetailsItemChapterImage(
            bean = item,
            index = chapterList.indexOf(item),
            itemClick = remember(vm, comicsId) { ChapterImageClickHandler(vm, comicsId) }
        )
    }
}
