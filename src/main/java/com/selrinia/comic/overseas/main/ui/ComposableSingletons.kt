package com.selrinia.comic.overseas.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.selrinia.comic.overseas.bean.ComicsModule

// Grid item content that shows a comic as a vertical card.
internal val comicVerticalGridItem: @Composable LazyGridItemScope.(ComicsModule) -> Unit = { module ->
    ComicVertical(module)
}

// Second grid item content with the same vertical card.
internal val comicVerticalGridItemAlt: @Composable LazyGridItemScope.(ComicsModule) -> Unit = { module ->
    ComicVertical(module)
}
