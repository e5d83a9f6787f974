/*
 * Shows a block of text collapsed to minLine lines with a tappable trailing label, and expands it
 * to all its lines when the label is tapped. Three pieces of state drive it: expand picks the line
 * limit and the label, content holds the body actually shown, and lessLine drops the label once a
 * layout reports fewer lines than minLine. Each layout callback writes back into content, cutting
 * the body when it overflows at minLine and restoring it above minLine, so the widget settles over
 * more than one layout pass.
 */
package com.selrinia.comic.base.widget

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrinia.comic.base.theme.AppTheme

/**
 *@param: text    已知文本内容
 *@param: minLine 显示的最小行数
 *@param: expandStateText    "展开状态下的文本内容"
 *@param: collapseStateText    “收起状态下的文本内容”
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    minLine: Int = 2,
    expandStateText: String,
    collapseStateText: String,
    textStyle: TextStyle,
) {
    // Toggled only by a tap on the annotated label. It chooses both the label text and the
    // maxLines given to the text.
    var expand by remember { mutableStateOf(false) }
    //文本行数小于预设最小行数
    var lessLine by remember { mutableStateOf(false) }
    // While collapsed the label is expandStateText, and while expanded it is collapseStateText.
    val endText = when {
        expand -> collapseStateText
        else -> expandStateText
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on text, so a new text resets the shown body. Otherwise it keeps any truncated
        // value written by onTextLayout.
        var content by remember(text) { mutableStateOf(text) }
        // animateContentSize animates the height change when maxLines switches between minLine and
        // unlimited.
        Box(
            Modifier
                .fillMaxWidth()
                .animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Builds the body in textStyle, then (unless lessLine) the label in the info colour.
            val annotatedText = buildAnnotatedString {
                withStyle(style = textStyle.toSpanStyle()){
                    append(content)
                }
                if (!lessLine) {
                    // This string annotation is what onClick looks up to decide whether a tap
                    // toggles expand.
                    pushStringAnnotation("click", "moreText")
                    withStyle(
                        style = textStyle.toSpanStyle().copy(
                            color = AppTheme.colors.info
                        )
                    ) {
                        append(endText)
                    }
                    // The arrow icon is added after every label except one that equals the literal
                    // " 收起".
                    if (endText != " 收起"){
                        appendInlineContent("inlineContentId", "[icon]")
                    }
                }
            }
            // Binds the inline id to a 15sp placeholder aligned to the text bottom, drawn as a
            // tinted right arrow on a circular background.
            val inlineContentMap = mapOf(
                "inlineContentId" to InlineTextContent(
                    Placeholder(
                        width = 15.sp,
                        height = 15.sp,
                        PlaceholderVerticalAlign.TextBottom
                    )
                ) {
                    Image(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(AppTheme.colors.textLight),
                        modifier = Modifier
                            .background(
                                color = AppTheme.colors.backgroundLight,
                                shape = CircleShape
                            )
                            .padding(horizontal = 1.5.dp, vertical = 1.5.dp)
                    )
                }
            )

            // maxLines is unlimited when expanded, otherwise minLine.
            MyClickableText(
                text = annotatedText,
                textStyle = textStyle,
                maxLines = if (expand) Int.MAX_VALUE else minLine,
                inlineContent = inlineContentMap,
                onTextLayout = { textLayoutResult: TextLayoutResult ->
                    when {
                        // Fewer lines than minLine means nothing is hidden, so the label is left
                        // out on the next composition.
                        textLayoutResult.lineCount < minLine -> {
                            lessLine = true
                        }
                        // The cut below runs only when collapsed and the last visible line
                        // overflows.
                        textLayoutResult.lineCount == minLine -> {
                            if ((expand.not())) {
                                if (textLayoutResult.hasVisualOverflow) {
                                    try {
                                        // This is the index just past the last visible character
                                        // of line minLine - 1.
                                        val lastCharIndex = textLayoutResult.getLineEnd(
                                            lineIndex = minLine - 1,
                                            visibleEnd = true
                                        )
                                        // The cut keeps room for the label plus the two ellipsis
                                        // characters. For example, with 40 visible characters and
                                        // a 4-character label, it keeps 40 - 4 - 2 = 34
                                        // characters, giving 36 after the ellipsis.
                                        content =
                                            annotatedText.subSequence(0, lastCharIndex)
                                                .toString()
                                                .let {
                                                    it.substring(
                                                        0,
                                                        it.length - endText.length - 2
                                                    )
                                                }
                                        // Two U+2026 ellipsis characters are appended. Changing
                                        // content rebuilds annotatedText and reruns layout.
                                        content += "\u2026\u2026"
                                    } catch (e: Exception) {
                                        // If the visible prefix is shorter than the label plus 2,
                                        // substring gets a negative end and throws. content then
                                        // stays unchanged.
                                        e.printStackTrace()
                                    }
                                }
                            }

                        }
                        // More lines than minLine happens while expanded, so the full text is
                        // restored in place of any earlier cut.
                        textLayoutResult.lineCount > minLine -> {
                            content = text
                            val lastCharIndex = textLayoutResult.getLineEnd(
                                lineIndex = minLine - 1,
                                visibleEnd = true
                            )
                            annotatedText.subSequence(0, lastCharIndex).toString()
                        }
                        else -> {}
                    }
                },
                onClick = { offset ->
                    val stringAnnotation =
                        annotatedText.getStringAnnotations(offset, offset).firstOrNull()

                    if (stringAnnotation != null) {
                        // Only a tap that hits an annotated range toggles expand. On collapse, the
                        // full body then overflows at minLine and is cut again in onTextLayout.
                        expand = expand.not()
                        //展开后显示全部内容
                        if (expand) {
                            // Without this, the truncated body with its ellipsis would stay
                            // visible after expanding.
                            content= text
                        }
                    }
                }
            )

        }
    }
}
