/*
 * Keeps composable content blocks as fields of one singleton object, so each block is created once
 * and the same instance is reused.
 */
package com.selrinia.comic.overseas.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrinia.comic.comicbook.R

internal object DebugSettingActivityLambdas {
  /**
   * Pads the text 10 dp on both sides, and its label is a fixed literal, so it stays the same
   * whatever the locale.
   */
  val lambda1: @Composable () -> Unit = {
    Text(
      text = "复制",
      modifier = Modifier.padding(horizontal = 10.dp)
    )
  }

  /**
   * Reads its label from string resources and takes RowScope as receiver, so it can only be
   * invoked inside a row scope.
   */
  val lambda2: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.sure)
    )
  }

  val lambda3: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.cancel)
    )
  }

  val lambda4: @Composable () -> Unit = DebugSettingActivityLambda4()
}
