/*
 * Holds one stored composable lambda, run in a RowScope, that shows a hardcoded text label.
 */
package com.selrinia.comic.base.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletonsRefreshListKt1: @Composable() (RowScope.() -> Unit) = {
    Text(text = "重试")
}
