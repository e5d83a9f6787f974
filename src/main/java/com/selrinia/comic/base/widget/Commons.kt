/*
 * Draws a fixed-height top bar placed below the status bar. A Box stacks a full-width Row under a
 * centered title. The Row holds an optional back icon, a flexible spacer and at most one
 * right-side action. That action is either text or an icon, and both forms send taps to
 * onRightClick. Colors default to the current AppTheme values.
 */
package com.selrinia.comic.base.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppDimens
import com.selrinia.comic.base.theme.AppTheme
import unnamed.TextContent

@Composable
fun AppToolsBar(
    title: String,
    tint: Color = AppTheme.colors.textPrimary,
    rightText: String? = null,
    onBack: (() -> Unit)? = null,
    onRightClick: (() -> Unit)? = null,
    imageVector: ImageVector? = null,
    background: Color = AppTheme.colors.background,
    icons: ImageVector = Icons.Default.ArrowBackIos,
) {
    // Box children are layered in order, so the Text added last draws over the Row rather than
    // sharing its horizontal space.
    Box(
        Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(AppDimens.toolBarHeight)
            .background(background),
        Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The back icon is only composed when onBack is non-null, and the icons parameter
            // picks which vector it shows.
            onBack?.let {
                Icon(
                    modifier = Modifier
                        .click(it)
                        .align(Alignment.CenterVertically)
                        .padding(12.dp),
                    imageVector = icons,
                    contentDescription = null,
                    tint = tint
                )
            }
            // The weighted spacer takes all leftover width, pushing the right action to the
            // trailing edge even when there is no back icon.
            Spacer(Modifier.weight(1f))
            // Text appears only when rightText is non-empty and no imageVector is set; for example
            // rightText "Save" plus an imageVector shows just the icon.
            if (!rightText.isNullOrEmpty() && imageVector == null) {
                TextContent(
                    text = rightText,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 20.dp)
                        .click { onRightClick?.invoke() },
                    color = tint,
                )
            }
            // A tap does nothing when onRightClick is null, because of the safe call.
            imageVector?.let {
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(top = 0.dp, bottom = 0.dp, end = 12.dp)
                        .click { onRightClick?.invoke() },
                    imageVector = it,
                    contentDescription = null,
                    tint = tint
                )
            }

        }
        // The title is centered on the whole Box, not the Row, and its 40dp side padding keeps it
        // clear of the edge icons; it is limited to one line.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 40.dp),
            text = title,
            fontSize = AppDimens.toolBarTitleSize,
            color = tint,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            )

    }
}
