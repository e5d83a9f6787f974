/*
 * Holds one shared composable lambda that, inside a lazy list item, draws an empty spacer filling
 * the width and 100 dp high.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AutoBuySingletons {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(100.dp))
    }
}
