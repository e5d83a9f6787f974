package com.selrinia.comic.base.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [count] cells laid out [nColumns] to a row inside a lazy list (written from its callers, the pay and recharge
 * sheets); each cell gets an equal share of the row and its index.
 */
fun LazyListScope.gridItems(
    count: Int,
    nColumns: Int,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable BoxScope.(Int) -> Unit
) {
    val rows = (count + nColumns - 1) / nColumns
    items(rows) { row ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = horizontalArrangement) {
            for (column in 0 until nColumns) {
                val index = row * nColumns + column
                Box(Modifier.weight(1f)) {
                    if (index < count) itemContent(index)
                }
            }
        }
    }
}
