/*
 * Provides a deprecated Compose helper that gives a composable a nested scroll connection from
 * accompanist insets, built for the host Android view and two flags that enable the IME and
 * navigation-bar handling.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalView
import com.google.accompanist.insets.ImeNestedScrollConnection

/**
 * Remembers an [ImeNestedScrollConnection] for the current view; it is recreated
 * whenever the view or one of the flags changes.
 */
@ExperimentalAnimatedInsets
@Deprecated(
        message = """
accompanist/insets is deprecated.
For more migration information, please visit https://google.github.io/accompanist/insets/#migration
""",
        replaceWith = ReplaceWith(
                "Modifier.imeNestedScroll()",
                "androidx.compose.foundation.layout.imeNestedScroll",
                "androidx.compose.ui.Modifier",
        ),
)
@Composable
fun rememberImeNestedScrollConnection(
        imeEnabled: Boolean = true,
        navBarsEnabled: Boolean = true,
): NestedScrollConnection {
    // Reading LocalView ties the connection to the view hosting this composition, so the function
    // can only be called while composing.
    val view = LocalView.current
    val connection = remember(view, imeEnabled, navBarsEnabled) {
        ImeNestedScrollConnection(view, imeEnabled, navBarsEnabled)
    }
    return connection
}
