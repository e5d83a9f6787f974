/*
 * Holds a single composable lambda that renders ComicClassifyContent.
 */
package com.selrinia.comic.overseas.main.classify

import androidx.compose.runtime.Composable

object ComposableSingletons {

    val `lambda-1`: @Composable () -> Unit = {
        ComicClassifyContent()
    }
}
