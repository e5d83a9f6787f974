/*
 * Builds single-line text inputs with Compose. BasicLabelEditView wraps a Material TextField with
 * a label, a placeholder, a clear icon that appears only while text is non-empty, and optional
 * password masking. LabelEditView and LoginEditView are thin wrappers that fill in its parameters.
 * CustomEdit stands apart: it draws a BasicTextField whose decoration shows a hint while empty and
 * an optional trailing image. None of these composables hold the text, so the caller must feed
 * each onValueChange result back into text or value for edits to appear.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mg.overseas.moduleres.R

/**
 * Color defaults are read from AppTheme at composition time. This view never clears the text
 * itself; deleting is left to onDeleteClick, which should set the caller's text to empty.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun BasicLabelEditView(
    modifier: Modifier = Modifier,
    text: String,
    labelText: String,
    labelColor: Color = AppTheme.colors.textPrimary,
    placeholder: String = "",
    iconColor: Color = AppTheme.colors.themeUi,
    onValueChange: (String) -> Unit,
    onDeleteClick: () -> Unit,
    themeColor: Color = AppTheme.colors.themeUi,
    textColor: Color = AppTheme.colors.textPrimary,
    secondaryColor: Color = AppTheme.colors.textSecondary,
    keyboardType: KeyboardType = KeyboardType.Text,
    doneAction: Boolean = true,
) {
    // The text input service of the current composition may be null, in which case the keyboard
    // action below does nothing.
    val textToolBar = LocalTextInputService.current

    // 文本样式
    val textStyle = TextStyle(
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )

    // 输入框样式
    val carnivalEditModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 20.dp) // 水平间距
        .pointerInteropFilter { event ->
            false
        }

    // 文本框颜色
    val carnivalEditColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,

        // 光标颜色
        cursorColor = themeColor,

        // 边框
        focusedBorderColor = secondaryColor,
        unfocusedBorderColor = secondaryColor,

        placeholderColor = AppTheme.colors.textSecondary,
    )

    // 回车行为
    val keyboardAction =
        if (doneAction) {
            // The trailing lambda is the onAny handler, so any IME action hides the software
            // keyboard when doneAction is true, including the Next action configured below.
            KeyboardActions {
                textToolBar?.hideSoftwareKeyboard()
            }
        } else {
            // With doneAction false, the keyboard's Next key keeps its default handling.
            KeyboardActions.Default
        }

    // 键盘配置
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Next,
        )

    // singleLine together with maxLines = 1 keeps input on one line. Characters are masked only
    // when keyboardType is Password, which LoginEditView sets when isPwd is true.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = carnivalEditModifier,
        textStyle = textStyle,
        label = { MediumTitle(labelText, Modifier.padding(bottom = 10.dp), labelColor) },
        placeholder = { TextContent(placeholder) },
        trailingIcon = {
            if (text.isNotEmpty()) {
                // The icon is composed only while text is non-empty, for example shown for "ab"
                // and gone for "". It has no content description, and onDeleteClick is attached
                // through Modifier.click.
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null,
                    modifier = Modifier.click(onDeleteClick),
                    tint = iconColor,
                )
            }
        },
        colors = carnivalEditColors,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardAction,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
        maxLines = 1,
    )
}

/**
 * A hint can be passed in; otherwise it defaults to a string resource. An iconRes of 0 means no
 * trailing image. The hint is always drawn in AppTheme's secondary text color, whatever textStyle
 * specifies.
 */
@Composable
fun CustomEdit(
    value: String = "",
    onValueChange: (String) -> Unit,
    onIconClick: () -> Unit = {},
    modifier: Modifier,
    hint: String = stringResource(id = R.string.custom_edit_hint),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    iconRes: Int = 0,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = SolidColor(AppTheme.colors.textPrimary),
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    decorationModifier: Modifier = Modifier,
    singleLine: Boolean = true,
    paddingStart: Dp = 22.dp,
) {
    // BasicTextField draws no background, border or hint of its own. Everything around the
    // editable text comes from decorationBox, which also applies paddingStart and a fixed 13.dp
    // end padding.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(
                modifier = decorationModifier
                    .fillMaxWidth()
                    .padding(start = paddingStart, end = 13.dp),
                verticalAlignment = alignment,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the text area all the width the optional image leaves free,
                // which keeps the image at the row's end.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // The hint disappears as soon as value has a single character. It is drawn
                    // with the same textStyle so it lines up with typed text.
                    if (value.isEmpty()) {
                        Text(text = hint, color = AppTheme.colors.textSecondary, style = textStyle)
                    }
                    // Invoked after the hint, so the editable text is drawn on top of the hint
                    // inside the Box.
                    innerTextField.invoke()
                }
                // Zero is the sentinel for "no icon", so a resource ID of 0 can't be shown here.
                if (iconRes != 0) {
                    Image(
                        painter = painterResource(id = iconRes), contentDescription = null,
                        modifier = Modifier.click(onIconClick)
                    )
                }
            }
        }
    )
}

/**
 * A null hint becomes an empty placeholder. Everything else comes from BasicLabelEditView's
 * defaults, including the keyboard-hiding action and the plain-text keyboard.
 */
@Composable
fun LabelEditView(
    text: String,
    labelText: String,
    hint: String?,
    onValueChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BasicLabelEditView(
        text = text,
        labelText = labelText,
        onValueChange = onValueChanged,
        onDeleteClick = onDeleteClick,
        modifier = modifier,
        placeholder = hint ?: ""
    )
}

/**
 * labelText is shown as the placeholder and the floating label stays empty. isPwd selects the
 * Password keyboard type and masks the typed text.
 */
@Composable
fun LoginEditView(
    text: String,
    labelText: String?,
    onValueChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPwd: Boolean = false
) {

    // The clear icon here uses mainColor rather than the default themeUi. doneAction keeps its
    // default of true, so any IME action hides the keyboard.
    BasicLabelEditView(
        text = text,
        labelText = "",
        onValueChange = onValueChanged,
        onDeleteClick = onDeleteClick,
        modifier = modifier,
        labelColor = AppTheme.colors.textPrimary,
        iconColor = AppTheme.colors.mainColor,
        themeColor = AppTheme.colors.textPrimary,
        textColor = AppTheme.colors.textPrimary,
        secondaryColor = AppTheme.colors.textSecondary,
        placeholder = labelText ?: "",
        keyboardType = if (isPwd) KeyboardType.Password else KeyboardType.Text
    )
}
