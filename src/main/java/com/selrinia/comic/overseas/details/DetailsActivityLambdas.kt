/*
 * Holds four composable item blocks that each only render DetailsTop: three are typed for lazy
 * grid items and one for lazy list items, so the same content fits either container.
 */
package com.selrinia.comic.overseas.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal object DetailsActivityLambdas {
  val lambda1: @Composable LazyGridItemScope.() -> Unit = {
    DetailsTop()
  }

  val lambda2: @Composable LazyGridItemScope.() -> Unit = {
    DetailsTop()
  }

  val lambda3: @Composable LazyItemScope.() -> Unit = {
    DetailsTop()
  }

  val lambda4: @Composable LazyGridItemScope.() -> Unit = {
    DetailsTop()
  }
}
