/*
 * Draws the top bar of a login screen in Compose: a full-width strip placed below the status bar
 * on the theme background, with an optional close icon at the left and a bold title. The Box
 * layers the title over the icon row, so the title is centered on the whole bar.
 */
package com.mg.overseas.moduleaccountoverseas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.widget.ActionCallback
import com.selrinia.comic.base.theme.AppDimens
import com.selrinia.comic.base.theme.AppTheme

@Composable
fun LoginToolsBar(title: String, onBack: ActionCallback? = null) {
    // Because the Row and the Text are stacked in this Box, the title's centering does not shift
    // when the close icon appears or disappears.
    Box(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().height(AppDimens.toolBarHeight)
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null onBack leaves the bar with no icon and nothing to tap.
            if (onBack != null) {
                // The click modifier sits outside the 12.dp padding, so the padding counts as part
                // of the tap area.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.click(onBack)
                        .align(Alignment.CenterVertically)
                        .padding(12.dp),
                    tint = AppTheme.colors.textPrimary,
                )
            }
            Spacer(Modifier.weight(1f))
        }
        // The equal 40.dp side padding keeps the title centered, and maxLines = 1 holds it to one
        // line.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 40.dp, vertical = 0.dp),
            color = AppTheme.colors.textPrimary,
            fontSize = AppDimens.toolBarTitleSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
