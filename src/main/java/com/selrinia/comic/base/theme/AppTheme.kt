/*
 * Gives composables the AppColors currently supplied through LocalAppColors, readable only during
 * composition.
 */
package com.selrinia.comic.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalAppColors.current
}
