/*
 * Keeps a back-arrow icon composable as a property of a singleton object, so every reference
 * yields the same lambda instance.
 */
package com.selrinia.comic.overseas.search

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import com.selrinia.comic.base.theme.AppTheme

/**
 * Composable lambdas shared by the search screen.
 */
internal object ComposableSingletons {
  /**
   * With a null content description the icon is treated as decorative, and its tint comes from
   * AppTheme.colors each time the lambda runs in composition.
   */
  val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.ArrowBackIosNew,
      contentDescription = null,
      tint = AppTheme.colors.textPrimary,
    )
  }
}
