package com.selrinia.comic.overseas.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrinia.comic.comicbook.R
import com.selrinia.comic.base.theme.AppTheme

/**
 * Composable lambdas used by the about screen.
 */
object ComposableSingletonsAboutActKt {
  // Version label shown on the about screen
  @JvmStatic
  internal val lambda1: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.mine_version_number) + "1.1.3",
      modifier = Modifier.padding(top = 30.dp),
      color = AppTheme.colors.textPrimary,
      fontSize = 15.sp)
  }}
