/*
 * Draws a full-width section header row. The left side holds an optional drawable icon and a bold
 * 18sp title, and an optional composable slot is pushed to the right by SpaceBetween. When the
 * title is empty and no slot is given, the row has zero height and zero top padding, so it takes
 * no space.
 */
package unnamed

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

@Composable
fun TextTitle(
    title: String,
    @DrawableRes icon: Int = 0,
    content: (@Composable () -> Unit)? = null
) {
    // With a title or a slot, the row is 50dp tall below 10dp of top padding, and the 20dp end
    // padding keeps the slot off the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = if (title.isNotEmpty() || content != null) 10.dp else 0.dp,
                end = 20.dp,
                bottom = 0.dp
            )
            .height(if (title.isNotEmpty() || content != null) 50.dp else 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (title.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An icon value of 0 means no icon, and the 20dp leading inset then moves to the
                // title.
                if (icon != 0) {
                    Image(
                        modifier = Modifier.padding(start = 20.dp),
                        painter = painterResource(icon),
                        contentDescription = null
                    )
                }

                // The title starts 20dp in when there is no icon, or 12dp after the icon, so the
                // header keeps a 20dp left margin either way.
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = if (icon == 0) {
                            20.dp
                        } else {
                            12.dp
                        }, top = 0.dp, end = 0.dp, bottom = 0.dp
                    ),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

        }

        // With an empty title the slot is the row's only child, so SpaceBetween places it at the
        // start.
        content?.invoke()
    }
}
