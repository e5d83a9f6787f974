/*
 * Implements a one-time-code input: a BasicTextField holds the text and handles keyboard input,
 * while its decoration box draws a row of fixed-size cells, one per allowed character.
 * CodeTextField cuts input down to maxLength and calls onValueChange only when the text really
 * differs. CodeText puts one character in each cell and marks the cell at index text.length as the
 * insertion point while focused, optionally masking filled cells. The cursor modifier draws a
 * blinking bar in that cell, placed by the caret rect taken from the cell's own Text layout. Focus
 * flows from the field's onFocusChanged into CodeText through the focused flag.
 */
package com.selrinia.comic.base.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrinia.comic.base.theme.AppTheme

/**
 * Stroke width of the drawn cursor bar; half of it is also used to centre the bar and to keep it
 * inside the cell's right edge.
 */
private val CursorWidth = 2.dp

@Composable
fun CodeTextField(
    value: String,
    onValueChange: ((String) -> Unit),
    modifier: Modifier = Modifier.padding(10.dp),
    color: Color = AppTheme.colors.textPrimary,
    maxLength: Int = 6,
    width: Dp = 55.dp,
    height: Dp = 63.dp,
    spacing: Dp = 15.dp,
    shape: Shape = RoundedCornerShape(5.dp),
    backgroundColor: Color = AppTheme.colors.background,
    unfocusedBorder: BorderStroke = BorderStroke(0.5.dp, Color(0xFFD0D0D0)),
    focusedBorder: BorderStroke = BorderStroke(0.5.dp, AppTheme.colors.textPrimary),
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle(fontSize = 20.sp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    cursorBrush: Brush = SolidColor(TextFieldDefaults.textFieldColors().cursorColor(false).value),
    mask: String = "",
    focusRequester: FocusRequester = FocusRequester()
) {

    var focused by remember { mutableStateOf(false) }
    // Rebuilt on every composition with the selection collapsed at the end, so the insertion point
    // shown is always after the last character.
    val textFieldValue = TextFieldValue(value, TextRange(value.length))
    // Seeded from value and re-seeded whenever value changes, so it tracks what this field last
    // reported or what the caller last set.
    var textFieldState by remember(value) { mutableStateOf(value) }
    // The decorationBox never calls its inner text field, so this field draws no text or caret of
    // its own; all visible output comes from CodeText.
    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            val newText = if (it.text.length <= maxLength) {
                // Input within the limit passes through unchanged.
                it.text
            } else {
                // Longer input, such as a paste, keeps only the first maxLength characters; with
                // maxLength 6, "12345678" becomes "123456".
                it.text.substring(0, maxLength)
            }
            if (textFieldState != newText) {
                // Changes that leave the text the same, such as selection-only updates or a repeat
                // of the same truncated text, do not trigger the callback.
                textFieldState = newText
                // The caller is expected to pass the new text back as value; until it does, the
                // cells keep showing the old value.
                onValueChange(newText)
            }
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                // hasFocus drives both the focused border and the blinking cursor in the active
                // cell.
                focused = it.hasFocus
            },
        textStyle = TextStyle.Default,
        enabled = enabled,
        readOnly = false,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(Color.Unspecified),
        onTextLayout = {},
        decorationBox = {
            CodeText(
                text = textFieldValue.text,
                modifier = modifier,
                color = color,
                focused = focused,
                count = maxLength,
                cellWidth = width,
                cellHeight = height,
                shape = shape,
                backgroundColor = backgroundColor,
                unfocusedBorder = unfocusedBorder,
                focusedBorder = focusedBorder,
                textStyle = textStyle,
                cursorBrush = cursorBrush,
                horizontalArrangement = horizontalArrangement,
                spacing = spacing,
                mask = mask
            )
        }
    )
}

/**
 * Returns the receiver unchanged when disabled. When the brush is SolidColor(Color.Unspecified),
 * it returns a bare Modifier and draws nothing. Any other brush, including non-solid ones whose
 * cast yields null, gets a blinking bar drawn over the content at cursorRect.
 */
fun Modifier.cursor(
    cursorBrush: Brush,
    cursorRect: Rect,
    enabled: Boolean
): Modifier {
    return if (enabled) {
        composed {
            // Starts fully opaque, so the cursor shows at once when a cell becomes active.
            val cursorAlpha = remember { Animatable(1f) }

            when ((cursorBrush as? SolidColor)?.value) {
                Color.Unspecified -> Modifier
                else -> {
                    // Keyed on the brush, so the blink restarts if the brush changes.
                    LaunchedEffect(cursorBrush) {
                        cursorAlpha.animateTo(
                            targetValue = 0f,
                            animationSpec = infiniteRepeatable(
                                animation = keyframes {
                                    // Each 1000 ms cycle keeps the bar fully visible for the first
                                    // half and hidden for the second, with a hard step at 500 ms
                                    // instead of a fade.
                                    durationMillis = 1000
                                    1f at 0
                                    1f at 499
                                    0f at 500
                                    0f at 999
                                }
                            )
                        )
                    }
                    this.drawWithContent {
                        drawContent()
                        // Clamped because keyframe interpolation could leave the 0..1 range.
                        val alpha = cursorAlpha.value.coerceIn(0f, 1f)
                        if (alpha != 0f) {
                            // Centres the stroke on the caret's left edge, then clamps it so the
                            // bar stays inside the drawn width. With a 2 px half width, left 30
                            // and width 31, the start of 32 is clamped to 29.
                            var cursorStart = cursorRect.left + CursorWidth.toPx() / 2f
                            if (cursorStart > size.width - CursorWidth.toPx() / 2f) {
                                cursorStart = size.width - CursorWidth.toPx() / 2f
                            }
                            drawLine(
                                brush = cursorBrush,
                                start = Offset(cursorStart, cursorRect.top),
                                end = Offset(cursorStart, cursorRect.bottom),
                                strokeWidth = CursorWidth.toPx(),
                                alpha = alpha,
                            )
                        }
                    }
                }
            }
        }
    } else {
        this
    }
}

/**
 * Draws count cells in a Row. Each cell shows its character, the mask, or nothing, and only the
 * cell at the insertion point gets focusedBorder and the cursor.
 */
@Composable
private fun CodeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    focused: Boolean = false,
    count: Int = 6,
    cellWidth: Dp = 48.dp,
    cellHeight: Dp = 48.dp,
    spacing: Dp = 10.dp,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.Gray,
    unfocusedBorder: BorderStroke = BorderStroke(1.dp, Color.Unspecified),
    focusedBorder: BorderStroke = unfocusedBorder,
    textStyle: TextStyle = TextStyle.Default,
    cursorBrush: Brush = SolidColor(Color.Unspecified),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    mask: String = ""
) {
    Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.Top) {
        for (index in 0 until count) {
            if (index != 0 && spacing > 0.dp) {
                Spacer(modifier = Modifier.width(spacing))
            }
            // Each loop iteration has its own remembered slot, so every cell keeps its own caret
            // rect. It is zero until that cell's Text reports a layout.
            var cursorRect by remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }
            // For text "12", only cell 2 is the insertion point. Once text.length equals count, no
            // cell matches, so no focused border or cursor is shown.
            val rightPlace = index == text.length
            // Shadows the parameter with this cell's single character, or an empty string for
            // cells past the end of the text.
            val text = text.getOrNull(index)?.toString() ?: ""
            Box(
                modifier = Modifier
                    .background(backgroundColor, shape)
                    .clip(shape)
                    .border(if (focused && rightPlace) focusedBorder else unfocusedBorder, shape)
                    .size(cellWidth, cellHeight),
                contentAlignment = Alignment.Center
            ) {
                // The mask replaces only filled cells; with mask "*" and text "12", cells 0 and 1
                // show "*" and the rest stay empty.
                val content = if (mask.isNotEmpty() && text.isNotEmpty()) {
                    mask
                } else {
                    text
                }
                // The caret rect at offset 0 is taken from this cell's own layout. In the active
                // cell the content is empty, so the bar appears at the start of empty text, which
                // the Box centres.
                Text(
                    text = content,
                    color = color,
                    style = textStyle,
                    onTextLayout = {
                        cursorRect = it.getCursorRect(0)
                    },
                    modifier = Modifier.cursor(
                        cursorBrush,
                        cursorRect,
                        focused && rightPlace
                    )
                )
            }
        }
    }
}
