/*
 * Keeps shared composable lambdas for one screen: an empty block wrapped in AppTheme, two lazy
 * list items (TaskList and a 100 dp spacer), and a white Text for a row scope.
 */
package com.selrinia.comic.overseas.ui.welfarecenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.overseas.main.mine.TaskList

internal object ComposableSingletons {

    object WelfareCenterActivityKt {
        internal val `lambda-1`: @Composable () -> Unit = {}

        /**
         * Passes the empty lambda-1 as AppTheme's content, so this applies the theme but draws
         * nothing inside it.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            AppTheme(`lambda-1`)
        }

        /**
         * TaskList is called with no arguments.
         */
        internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
            TaskList()
        }

        internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.fillMaxWidth().height(100.dp))
        }

        /**
         * The RowScope receiver limits this lambda to row-shaped content slots; the text is fixed
         * and its color is set to white directly, not taken from the theme.
         */
        internal val `lambda-5`: @Composable RowScope.() -> Unit = {
            Text("\u77e5\u9053\u4e86", color = Color.White)
        }
    }
}
