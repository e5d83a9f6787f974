/*
 * Holds one shared composable lambda for a lazy list item that draws only a full-width Spacer,
 * reserving 100 dp of empty vertical space.
 */
package com.selrinia.comic.overseas.ui.expensecalendar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {

    object ExpenseCalendarActivityKt {
        /**
         * Kept as a val, so every caller reuses this same lambda instance; its LazyItemScope
         * receiver means it can only be used as lazy list item content.
         */
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.fillMaxWidth().height(100.dp))
        }
    }
}
