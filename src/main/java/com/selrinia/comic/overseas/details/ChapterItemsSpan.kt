/*
 * Turns a per-item span lambda with a LazyGridItemSpanScope receiver into (scope, index) form,
 * passing scope as receiver and items[index] as the item.
 */
package com.selrinia.comic.overseas.details

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ChapterItemsSpan(
    private val span: (LazyGridItemSpanScope.(item: Any) -> GridItemSpan),
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
