/*
 * Holds one shared lazy-list item lambda that draws a full-width, 100 dp tall blank spacer, so
 * callers reuse one instance instead of allocating a new lambda.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ExpenseCalendarSingletons {
    internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(100.dp))
    }
}
