package com.selrinia.comic.overseas.setting

import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the settings screen.
 */
object ComposableSingletonsSettingActKt {
  // Empty right-side slot
  @JvmStatic
  internal val lambda1: @Composable () -> Unit = { }

  // Empty right-side slot
  @JvmStatic
  internal val lambda2: @Composable () -> Unit = { }}
