package com.selrinia.comic.base.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared sizes: bars, buttons and the text scale h3 (largest) to h7.
 */
object AppDimens {
    val toolBarHeight = 48.dp
    val toolBarTitleSize = 18.sp
    val buttonHeight = 36.dp
    val buttonCorner = 18.dp
    val h3 = 20.sp
    val h4 = 18.sp
    val h5 = 16.sp
    val h6 = 14.sp
    val h7 = 12.sp
}
