/*
 * Stores a composable lambda, run in an AnimatedVisibilityScope, that only calls Bottom().
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal val ReadingActivityLambda2: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable {
        Bottom()
    }
