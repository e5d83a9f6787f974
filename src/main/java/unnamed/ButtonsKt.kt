/*
 * Compose helpers for full-width text buttons and a compact pill label. AccountAppButton and
 * AppButton each draw one filled, rounded Box and center their text through TextContent.
 * PrimaryButton and SecondlyButton only choose colors and pass everything on to AppButton.
 * LabelTextButton draws a single-line Text with its own click and long-press handling, and shows a
 * placeholder while loading. Default colors are read from AppTheme.colors.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.placeholder
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.ext.clickPreventConsecutiveAttacks
import com.selrinia.comic.base.theme.AppDimens.buttonCorner
import com.selrinia.comic.base.theme.AppDimens.buttonHeight
import com.selrinia.comic.base.theme.AppDimens.h6
import com.selrinia.comic.base.theme.AppTheme
import unnamed.Palette.white1

@Composable
fun AccountAppButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor:Color = AppTheme.colors.secondBtnBg,
    textColor: Color =  AppTheme.colors.btText,
    textSize: TextUnit =  h6,
    onClick: () -> Unit,
) {
    // The 21.dp corner is half the 42.dp height, so the ends are fully round. Clicks go through
    // clickPreventConsecutiveAttacks, not the plain click used by AppButton.
    Box(
        modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(backgroundColor, RoundedCornerShape(21.dp))
            .clickPreventConsecutiveAttacks(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The Center alignment on the child overrides the Box's TopStart content alignment.
        TextContent(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = textSize,
        )
    }
}

@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor:Color = AppTheme.colors.secondBtnBg,
    textColor: Color =  AppTheme.colors.textPrimary,
    onClick: () -> Unit,
) {
    // Height and corner radius come from AppDimens, so the shape follows those values instead of
    // fixed numbers.
    Box(
        modifier
            .fillMaxWidth()
            .height(buttonHeight)
            .background(backgroundColor, RoundedCornerShape(buttonCorner))
            .click(onClick)
            ,
        contentAlignment = Alignment.TopStart
    ) {
        TextContent(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
        )
    }
}

@Composable
fun LabelTextButton(
    text: String,
    modifier: Modifier = Modifier,
    isPrimary: Boolean = true,
    color: Color? = null,
    cornerRadius: Dp = 25.dp / 2,
    isLoading: Boolean = false,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null
) {
    // Loading always uses the secondary background. For example, isPrimary = true with isLoading =
    // true gives secondBtnBg.
    val backgroundColor = when {
        isPrimary && !isLoading -> AppTheme.colors.themeUi
        else -> AppTheme.colors.secondBtnBg
    }

    // Modifier order matters. The clip comes before the background, so the fill is rounded, and
    // the default 12.5.dp radius turns the 25.dp height into a pill. While loading, the clickable
    // is disabled and the placeholder is shown. Null callbacks do nothing. An explicit color wins;
    // otherwise primary text is white1 and secondary text is textSecondary.
    Text(
        text = text,
        modifier = modifier
            .height(25.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(color = backgroundColor)
            .padding(
                horizontal = 10.dp,
                vertical = 3.dp
            )
            .combinedClickable(
                enabled = !isLoading,
                onClick = {
                    onClick?.invoke()
                },
                onLongClick = {
                    onLongClick?.invoke()
                }
            )
            .placeholder(
                visible = isLoading,
                color = AppTheme.colors.placeholder
            ),
        color = color ?: if (isPrimary) white1 else AppTheme.colors.textSecondary,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // These positional arguments fill AppButton's modifier, backgroundColor, textColor and onClick
    // in order. Reordering AppButton's parameters would silently change what they mean.
    AppButton(text = text, modifier, AppTheme.colors.primaryBtnBg, AppTheme.colors.btText, onClick)
}

@Composable
fun SecondlyButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Only the text color changes; AppButton's default secondBtnBg background stays.
    AppButton(text = text, modifier, textColor = AppTheme.colors.textSecondary, onClick = onClick)
}
