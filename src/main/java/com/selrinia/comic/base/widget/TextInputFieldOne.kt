/*
 * A Compose text field that reads and writes a caller-owned MutableState<String>: each edit is
 * stored in that state and then passed to onValueChange. It tracks focus through its own
 * interaction source and keyboard visibility through accompanist window insets. When both are
 * true, it scrolls itself into view with a BringIntoViewRequester attached to its modifier. The
 * decoration box draws a clipped, fixed-height background and overlays a placeholder while the
 * text is empty. The default IME action, alignment and padding all depend on singleLine.
 */
package com.selrinia.comic.base.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.LocalWindowInsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Default for the height parameter, which is applied to the decoration box rather than to the
 * outer modifier.
 */
val FieldHeight = 48.dp

/**
 * When imeAction is null it becomes Done for single-line fields and Default otherwise. When
 * keyboardActions is null, Done and Search clear focus and Next moves focus down. For example,
 * calling it with only textFieldValue gives a Done key that clears focus.
 */
@ExperimentalComposeUiApi
@Composable
fun TextInputFieldOne(
    modifier: Modifier = Modifier,
    textFieldValue: MutableState<String>,
    background: Color = MaterialTheme.colors.background,
    placeholder: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    readOnly: Boolean = false, ///true 时不可编辑
    singleLine: Boolean = true,
    imeAction: ImeAction? = null, ///软键盘上的按钮
    keyboardActions: KeyboardActions? = null, ///默认是关闭键盘, IME键绑定 focusManager.moveFocus(FocusDirection.Down)
    textSize: TextUnit = 16.sp,
    height: Dp = FieldHeight, ///宽度无所谓
    filled: Boolean = false,
    onValueChange: (String) -> Unit = {},
) {
    val focusManager = LocalFocusManager.current ///强制键盘失焦
    // 第一步 : remember一个BringIntoViewRequester对象
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // This is true while the BasicTextField that receives this interaction source is focused, and
    // it serves as a key of the effect below.
    val focusState = interactionSource.collectIsFocusedAsState()
    val coroutineScope = rememberCoroutineScope()
    val ime = LocalWindowInsets.current.ime
    val isImeVisible = ime.isVisible
    val value = textFieldValue.value
    // The effect restarts whenever keyboard visibility or focus changes, and it scrolls only when
    // both are true. Tapping the field makes isImeVisible go from false to true while focused, and
    // the field is brought into view after 300 ms. If the keyboard is already open, moving focus
    // here triggers the same path.
    LaunchedEffect(isImeVisible ,focusState.value ) {
        if(ime.isVisible && focusState.value){
            // The scroll is launched in the composition-scoped coroutineScope, so the delayed
            // scroll is not cancelled when the effect restarts with new keys.
            coroutineScope.launch {
                delay(300)
                bringIntoViewRequester.bringIntoView() ///把本View滚动到可见区域
            }
        }
    }

    // The requester sits on the field's own modifier so that bringIntoView targets this field's
    // bounds, and fillMaxWidth follows the caller's modifiers.
    val _modifier = modifier
        .bringIntoViewRequester(bringIntoViewRequester = bringIntoViewRequester)
        .fillMaxWidth()

    // The placeholder reuses textSize, so the hint and the typed text render at the same size.
    val style = TextStyle(
        color = MaterialTheme.colors.onBackground,
        fontSize = textSize,
        fontFamily = MaterialTheme.typography.body1.fontFamily,
    )
    // The caller's state is written before the callback runs, so the callback sees the new value.
    // The displayed text comes from the value read during recomposition.
    BasicTextField(
        value = value,
        onValueChange = {
            textFieldValue.value = it
            onValueChange.invoke(it)
        },
        modifier = _modifier,
        readOnly = readOnly,
        textStyle = style,
        keyboardOptions = KeyboardOptions( ///在软键盘上显示什么按钮
            keyboardType = keyboardType,
            imeAction = imeAction ?: if (singleLine) ImeAction.Done else ImeAction.Default,
        ),
        keyboardActions = keyboardActions ?: KeyboardActions( ///默认是关闭键盘, IME键绑定 focusManager.moveFocus(FocusDirection.Down) 可以将焦点切换到下一个焦点地址
            onDone = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
            onSearch = { focusManager.clearFocus() }
        ),
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            val backgroundColor = if (filled) MaterialTheme.colors.onBackground.copy(alpha = TextFieldDefaults.BackgroundOpacity) else background
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(backgroundColor)
                    .height(height)
                    .padding(horizontal = 10.dp, vertical = 0.dp), // inner padding
                contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart,
            ) {
                // Multi-line fields get 12.5 dp of top and bottom padding and start at the top.
                // Single-line fields get no padding and are centred vertically by the outer box's
                // CenterStart.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (singleLine) 0.dp else 12.5.dp, bottom = if (singleLine) 0.dp else 12.5.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    innerTextField()
                    // The placeholder is drawn after innerTextField in the same TopStart box, so
                    // it overlaps where the input begins. It disappears once the state holds one
                    // character and is limited to one ellipsised line when singleLine is set.
                    if (textFieldValue.value.isEmpty()) { ///hint
                        Text(
                            text = placeholder,
                            color = MaterialTheme.colors.onBackground.copy(alpha = 0.35f),
                            fontSize = textSize,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (singleLine) 1 else Int.MAX_VALUE
                        )
                    }
                }
            }
        })
}
