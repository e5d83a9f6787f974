/*
 * Compose helpers that draw images: full-size drawable backgrounds behind box content, images
 * loaded from any model through Coil's AsyncImage, and plain drawable images. BGBox reads two
 * preference flows from DataStoreUtils to pick a light or dark background drawable, while BGBox2
 * takes its drawable as a parameter. Both draw ResBGImage before their content, so the content is
 * drawn over it.
 */
package com.selrinia.comic.base.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.util.DataStoreUtils

@Composable
fun BGBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val store = DataStoreUtils
    // Until the flows emit, the initial values apply: auto mode is on, so the first frames follow
    // the system theme.
    val autoPattern = store.getData("is_auto_dark_pattern", true)
        .collectAsState(initial = true).value
    val isDark = store.getData("is_dark_pattern", false)
        .collectAsState(initial = false).value
    // Follow the system theme unless automatic dark mode is switched off
    val dark = if (autoPattern) isSystemInDarkTheme() else isDark

    // Example: with auto mode off and is_dark_pattern true, icon_mine_top_bg2 is used even when
    // the system theme is light.
    val id = if (dark) R.drawable.icon_mine_top_bg2 else R.drawable.icon_mine_top_bg

    Box(modifier, contentAlignment = Alignment.TopStart) {
        ResBGImage(id, Modifier.fillMaxSize())
        content()
    }
}

@Composable
fun BGBox2(
    @DrawableRes id: Int = R.drawable.icon_mine_top_bg,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        ResBGImage(id, Modifier.fillMaxSize())
        content()
    }
}

@Composable
fun NetImage(model: Any?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
    AsyncImage(
        model = model,
        modifier = modifier,
        contentDescription = null,
        contentScale = contentScale,
    )
}

@Composable
fun ResBGImage(@DrawableRes id: Int, modifier: Modifier = Modifier) {
    // An id of 0 draws nothing and painterResource is not called, so the box shows only its
    // content.
    if (id != 0) {
        Image(
            painterResource(id), null, modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ResImage(
    @DrawableRes id: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillWidth,
) {
    // Unlike ResBGImage, this passes id straight to painterResource without checking for 0.
    Image(painterResource(id), null, modifier, contentScale = contentScale)
}
