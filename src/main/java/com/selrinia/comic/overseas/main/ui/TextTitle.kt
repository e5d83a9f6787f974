/*
 * Draws a section header row with an optional icon and bold title on the left and an optional
 * caller-supplied slot at the right end. When the title is empty and no slot is given, the row
 * collapses to zero height and zero top padding, so it takes no space.
 */
package com.selrinia.comic.overseas.main.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrinia.comic.base.theme.AppTheme

/**
 * A resourceId of 0 means no icon. rightContext is drawn as given, with no padding added by this
 * function.
 */
@Composable
fun TextTitle(
    title: String,
    @DrawableRes resourceId: Int = 0,
    rightContext: (@Composable () -> Unit)? = null,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = if (title.isNotEmpty() || rightContext != null) {
                    10.dp
                } else {
                    0.dp
                },
                end = 20.dp,
                bottom = 0.dp
            )
            .height(
                if (title.isNotEmpty() || rightContext != null) {
                    50.dp
                } else {
                    0.dp
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With an empty title and a non-null rightContext, the row keeps full height, and
        // SpaceBetween keeps the slot at the end.
        if (title.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (resourceId != 0) {
                    Image(
                        painter = painterResource(resourceId), contentDescription = null,
                        modifier = Modifier.padding(start = 20.dp)
                    )
                }

                Text(
                    text = title,
                    modifier = Modifier.padding(start = if (resourceId == 0) 20.dp else 12.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        rightContext?.invoke()
    }
}
