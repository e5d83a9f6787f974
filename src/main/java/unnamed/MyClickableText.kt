/*
 * Lays the text out with BasicText, keeps the latest layout result in remembered state, and turns
 * each tap position into a character offset through that layout before calling onClick. Every
 * layout still reaches the caller's onTextLayout.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/**
 * Text whose taps report the character offset under the finger (written from ExpandableText, its caller): Compose's
 * ClickableText with inline content.
 */
@Composable
fun MyClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    // Null until the first layout pass; a tap before then is ignored by the let below.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = text,
        modifier = modifier.pointerInput(onClick) {
            detectTapGestures { pos -> layout.value?.let { onClick(it.getOffsetForPosition(pos)) } }
        },
        style = style,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = {
            layout.value = it
            onTextLayout(it)
        }
    )
}
