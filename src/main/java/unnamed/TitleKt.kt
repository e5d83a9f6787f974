/*
 * Text composables that differ in type size, weight and default color all pass through Title,
 * which renders one Material Text. Each wrapper picks a size from AppTokens and forwards the
 * modifier, line limit, alignment and placeholder flag.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.google.accompanist.placeholder.placeholder
import com.selrinia.comic.base.theme.AppDimens as AppTokens
import com.selrinia.comic.base.theme.AppTheme

/**
 * Renders at the h3 size in bold. A null color becomes the theme's primary text color, and the
 * one-line default from Title applies.
 */
@Composable
fun LargeTitle(
    title: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
    placeholder: Boolean = false,
) = Title(
        title,
        modifier,
        AppTokens.h3,
        color ?: AppTheme.colors.textPrimary,
        FontWeight.Bold,
        placeholder = placeholder,
    )

/**
 * Renders at the h4 size in SemiBold, with one line by default, so longer titles end in an
 * ellipsis.
 */
@Composable
fun MainTitle(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = AppTheme.colors.textPrimary,
    placeholder: Boolean = false,
) = Title(
        title,
        modifier,
        AppTokens.h4,
        color,
        FontWeight.SemiBold,
        maxLines,
        textAlign,
        placeholder = placeholder,
    )

/**
 * Passes no weight, so Title's Normal weight and one-line limit apply.
 */
@Composable
fun MediumTitle(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    textAlign: TextAlign = TextAlign.Start,
    placeholder: Boolean = false,
) = Title(title, modifier, AppTokens.h5, color, textAlign = textAlign, placeholder = placeholder)

/**
 * Renders at the h7 size, in the secondary text color and Normal weight by default.
 */
@Composable
fun MiniTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textSecondary,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    placeholder: Boolean = false,
) = Title(
        text,
        modifier,
        AppTokens.h7,
        color,
        maxLines = maxLines,
        textAlign = textAlign,
        placeholder = placeholder,
    )

/**
 * Shows body text at the h6 size, up to 99 lines by default. The selectable branch passes no
 * weight and renders Normal, while the other branch renders Bold.
 */
@Composable
fun TextContent(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textSecondary,
    maxLines: Int = 99,
    textAlign: TextAlign = TextAlign.Start,
    selectable: Boolean = false,
    placeholder: Boolean = false,
    fontSize: TextUnit = AppTokens.h6,
) = if (selectable) {
    SelectionContainer {
        Title(
            text,
            modifier,
            fontSize,
            color,
            maxLines = maxLines,
            textAlign = textAlign,
            placeholder = placeholder,
        )
    }
} else Title(
    text,
    modifier,
    fontSize,
    color,
    FontWeight.Bold,
    maxLines,
    textAlign,
    placeholder = placeholder,
)

/**
 * Adds the placeholder after the caller's modifier, always in the theme placeholder color. Text
 * past maxLines is cut with an ellipsis.
 */
@Composable fun Title(
    title: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    color: Color = AppTheme.colors.textSecondary,
    weight: FontWeight? = FontWeight.Normal,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    placeholder: Boolean = false,
) = Text(
    text = title,
    modifier.placeholder(placeholder, color = AppTheme.colors.placeholder),
    color,
    fontSize,
    fontWeight = weight,
    textAlign = textAlign,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
)
