/*
 * Holds one reusable composable lambda that only renders SubcomposeAsyncImageContent inside its
 * image scope.
 */
package unnamed

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object ImageContentComposables {

    val contentLambda: @Composable SubcomposeAsyncImageScope.() -> Unit =
        {
            SubcomposeAsyncImageContent()
        }
}
