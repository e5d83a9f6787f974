/*
 * Holds a reusable lazy-list item lambda that draws a full-width, 100 dp tall empty spacer.
 */
package com.selrinia.comic.overseas.ui.autobuy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * As one stored value, every caller that passes it gets the same lambda instance.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 100.dp)
        )
    }
}
