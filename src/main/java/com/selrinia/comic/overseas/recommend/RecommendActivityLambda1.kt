/*
 * Holds a composable lambda for a lazy-list item that draws nothing but a full-width spacer 100 dp
 * high, leaving blank space in the list.
 */
package com.selrinia.comic.overseas.recommend

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val RecommendActivityLambda1: @Composable LazyItemScope.() -> Unit =
    @Composable {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(100.dp))
    }
