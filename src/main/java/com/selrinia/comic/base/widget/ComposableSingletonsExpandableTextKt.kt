/*
 * Holds a stored composable lambda that takes a String key and serves as inline content for text.
 * It draws a tinted icon only when the key equals "[icon]" and draws nothing for any other key.
 */
package com.selrinia.comic.base.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.theme.AppTheme

internal object ComposableSingletonsExpandableTextKt {

    // Draws the "more" icon for the "[icon]" inline content placeholder
    internal val lambda1: @Composable (String) -> Unit = { str ->
        if (str == "[icon]") {
            // Within the placeholder, 5dp of bottom padding shifts the center-start icon up by
            // 2.5dp.
            Box(modifier = Modifier.padding(bottom = 5.dp).fillMaxSize()) {
                // With a null content description, accessibility services skip the icon.
                Icon(painter = painterResource(id = R.drawable.icon_font_more),
                    contentDescription = null, modifier = Modifier.align(Alignment.CenterStart),
                    tint = AppTheme.colors.info)
            }
        }
    }

}
