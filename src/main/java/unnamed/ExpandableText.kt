/*
 * Shows text cut to a line limit, with a tappable expand/collapse label and an icon after it.
 * Three remembered values hold the state: the expanded flag, a flag set once the text fits, and
 * the text to show. The last two reset when text changes. Each layout pass calls onTextLayout,
 * which may rewrite the shown text, and the recomposition then lays it out again.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.comicbook.R

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 2,
    expandStateText: String,
    collapseStateText: String,
    textStyle: TextStyle,
) {
    // 记录展开状态
    val expanded = remember { mutableStateOf(false) }
    // 记录是否被截断
    val hasTruncated = remember(text) { mutableStateOf(false) }
    // 被截断的文字
    val displayText = remember(text) { mutableStateOf(text) }
    // 文案
    val expandText = if (expanded.value) ({
        collapseStateText
    })() else ({
        expandStateText
    })()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 将整个文本和“展开”文本都应用到一个
            val string = buildAnnotatedString {
                // The label is appended after the display text, so onTextLayout has to subtract
                // the label's length again when it cuts the text.
                withStyle(style = textStyle.toSpanStyle()) { append(displayText.value) }
                // 加载文本展开触发按钮
                if (!hasTruncated.value) {
                    // 触发
                    pushStringAnnotation(tag = "click", annotation = "moreText")
                    // 展开文案样式
                    withStyle(style = textStyle.toSpanStyle().copy(color = AppTheme.colors.info)) {
                        append(expandText)
                    }
                    // The icon is added for every label except the exact string " 收起", including
                    // its leading space.
                    if (expandText != " 收起") {
                        // 点击提示图
                        appendInlineContent("inlineContentId", "[icon]")
                    }
                }
            }
            // This key must match the id passed to appendInlineContent. The 15sp placeholder
            // reserves room for the icon at the bottom of the line.
            val inlineContent = mapOf(
                Pair(
                    "inlineContentId",
                    InlineTextContent(
                        Placeholder(
                            width = 15.sp,
                            height = 15.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
                        )
                    ) {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.mipmap.ic_more),
                            contentDescription = "点击查看更多",
                            tint = Color(0xFF1681FF)
                        )
                    }
                )
            )
            MyClickableText(
                text = string,
                style = textStyle,
                maxLines = if (expanded.value) {
                    // Expanded text has no line limit, so the layout can report more than maxLines
                    // lines, which onTextLayout handles as the expanded case.
                    Int.MAX_VALUE
                } else {
                    maxLines
                },
                onTextLayout = { textLayoutResult ->
                    onTextLayout(
                        maxLines = maxLines,
                        string = string,
                        expandText = expandText,
                        text = text,
                        expanded = expanded,
                        hasTruncated = hasTruncated,
                        displayText = displayText,
                        textLayoutResult = textLayoutResult,
                    )
                },
                onClick = { offset ->
                    string.getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.let {
                            // The annotation pushed before the label is never popped, so it covers
                            // the label and icon up to the end of the string. A tap on the text
                            // itself finds no annotation and does nothing.
                            expanded.value = !expanded.value
                            if (expanded.value) {
                                // Only expanding restores the full text. After a collapse the text
                                // stays full until the next layout pass cuts it again.
                                displayText.value = text
                            }
                        }

                },
                inlineContent = inlineContent,
            )
        }
    }
}

private fun onTextLayout(
    maxLines: Int,
    string: AnnotatedString,
    expandText: String,
    text: String,
    expanded: MutableState<Boolean>,
    hasTruncated: MutableState<Boolean>,
    displayText: MutableState<String>,
    textLayoutResult: TextLayoutResult
) {
    // 如果已经小于最大展示文本行数，说明展示的文本是完整的
    if (textLayoutResult.lineCount < maxLines) {
        // Fewer lines than the limit means the text fits. The flag is set and the label is no
        // longer built until text changes.
        hasTruncated.value = true
    }

    when {
        // 如果未展开 && 当前文本等于最大行数时
        textLayoutResult.lineCount == maxLines && !expanded.value -> {
            if (textLayoutResult.hasVisualOverflow) {
                try {
                    val lineEndIndex =
                        textLayoutResult.getLineEnd(lineIndex = maxLines - 1, visibleEnd = true)
                    val sub = string.subSequence(0, lineEndIndex)
                        .toString()
                    // The slice comes from the annotated string, which includes the label, so the
                    // label's length plus two characters is dropped. For example, a line end of 40
                    // and a 4-character label keep 34 characters, or 36 once "……" is added.
                    val subString = sub.substring(0, sub.length - expandText.length - 2)
                    displayText.value = subString
                    // 替换最后的...用省略号带过，靠下
                    displayText.value += "……"
                } catch (e: Exception) {
                    // If the slice is shorter than the label length plus two, substring throws.
                    // The exception is printed and displayText stays as it was.
                    e.printStackTrace()
                }
            }
        }

        textLayoutResult.lineCount > maxLines -> {
            // The layout can exceed maxLines only with the limit lifted, as it is while expanded,
            // and then the full text is restored.
            displayText.value = text
            val lineEndIndex =
                textLayoutResult.getLineEnd(lineIndex = maxLines - 1, visibleEnd = true)
            val visibleText = string.subSequence(0, lineEndIndex).toString()
        }
    }
}
