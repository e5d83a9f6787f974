/*
 * Provides controlled Compose text inputs that show whatever `text` the caller passes and report
 * edits through a callback. The caller must store each reported value and pass it back, or the
 * field never changes. LabelEditView and LoginEditView both delegate to BasicLabelEditView, a
 * Material TextField with a label, a placeholder, a clear icon and optional keyboard hiding. They
 * turn a null hint into an empty string and fill in theme colors. CustomEdit instead decorates a
 * BasicTextField itself, drawing its own hint and an optional trailing image beside the input.
 */
package com.selrinia.comic.base.widget

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInteropFilter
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
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppTheme
import unnamed.MediumTitle
import unnamed.TextContent

/**
 * Shared single-line field behind both public label wrappers. The IME action is always Next.
 * Choosing KeyboardType.Password both sends that type to the IME and masks the characters shown,
 * so one parameter drives both effects.
 */
@Composable
private fun BasicLabelEditView(
    modifier: Modifier = Modifier,
    text: String,
    labelText: String,
    labelTextColor: Color = AppTheme.colors.textPrimary,
    hintText: String = "",
    deleteIconColor: Color = AppTheme.colors.themeUi,
    onValueChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    inputCursorColor: Color = AppTheme.colors.themeUi,
    inputTextColor: Color = AppTheme.colors.textPrimary,
    borderColor: Color = AppTheme.colors.textSecondary,
    keyboardType:KeyboardType = KeyboardType.Text,
    isHideKeyboard: Boolean = true,
) {
    // The service can be absent, so the keyboard-hiding call below uses a safe call and then does
    // nothing.
    val textInputService = LocalTextInputService.current
    val textStyle = TextStyle(
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )
    // Focused and unfocused border colors get the same value, so gaining or losing focus does not
    // recolor the field's edge.
    val colors =
        TextFieldDefaults.outlinedTextFieldColors(
            textColor = inputTextColor,
            cursorColor = inputCursorColor,
            focusedBorderColor = borderColor,
            unfocusedBorderColor = borderColor,
            placeholderColor = AppTheme.colors.textSecondary,
        )
    // Any IME action hides the soft keyboard when requested
    val keyboardActions = if (!isHideKeyboard) KeyboardActions.Default else KeyboardActions {
        // Supplying a handler replaces the default Next behaviour. With isHideKeyboard true,
        // pressing Next hides the keyboard rather than moving focus.
        textInputService?.hideSoftwareKeyboard()
    }
    // The interop filter returns false for every motion event, so it consumes none and normal
    // touch handling still reaches the field.
    TextField(
        value = text,
        onValueChange = { onValueChanged(it) },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp)
            .pointerInteropFilter { false },
        readOnly = false,
        textStyle = textStyle,
        label = { MediumTitle(labelText, modifier = Modifier.padding(bottom = 10.dp), color = labelTextColor) },
        placeholder = { TextContent(hintText) },
        leadingIcon = null,
        trailingIcon = {
            if (text.isNotEmpty()) {
                // The icon only appears while text is non-empty and does not clear anything
                // itself. onDeleteClick must reset the caller's state, for example to "", and that
                // removes the icon on the next composition.
                Icon(
                    modifier = Modifier.click { onDeleteClick.invoke() },
                    imageVector = Icons.Default.Clear,
                    contentDescription = null, //decorative element
                    tint = deleteIconColor
                )
            }
        },
        isError = false,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Next
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        colors = colors
    )
}

/**
 * Unlike the label fields, the look here comes from the parameters and the decoration box.
 * `modifier` styles the text field itself, while `contextModifier` applies to the row that wraps
 * the input and icon.
 */
@Composable
fun CustomEdit(
    text: String = "",
    onValueChange: (String)->Unit,
    onRightClick:()->Unit = {},
    modifier: Modifier,
    hint: String = stringResource(id = R.string.custom_edit_hint),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    @DrawableRes icon:Int = 0,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush:Brush = SolidColor(AppTheme.colors.textPrimary),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    contextModifier:Modifier = Modifier,
    singleLine:Boolean = true,
    paddingStart: Dp = 22.dp,
){
    // The decoration box positions the inner field. The end padding is fixed at 13.dp and the
    // start padding comes from paddingStart.
    BasicTextField(
        value = text,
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
        decorationBox = {innerTextField->
            Row(
                modifier = contextModifier.fillMaxWidth().padding(start = paddingStart, end = 13.dp),
                verticalAlignment = verticalAlignment,
                horizontalArrangement = Arrangement.Start,
            ){
                // The box takes the row's remaining width, leaving room for the icon. The hint and
                // inner field stack at the top start, so the hint sits where typing begins.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                    // The hint is drawn only while text is empty and uses the same textStyle, so
                    // it lines up with the first typed character. Typing one character, e.g. "a",
                    // hides it.
                    if (text.isEmpty()) {
                        Text(text = hint, color = AppTheme.colors.textSecondary, style = textStyle)
                    }
                    innerTextField()
                }
                // Zero means no drawable, so the default icon = 0 shows no trailing image.
                // onRightClick is then never reachable.
                if (icon != 0){
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null, //decorative element
                        modifier = Modifier.click { onRightClick.invoke() }
                    )
                }
            }
        }
    )
}

/**
 * Uses the base defaults: text keyboard type, hide-on-action enabled and theme colors. Only
 * content and callbacks are exposed.
 */
@Composable
fun LabelEditView(
    text: String,
    labelText: String,
    hintText: String?,
    onValueChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BasicLabelEditView(
        modifier = modifier,
        text = text,
        onValueChanged = { onValueChanged(it) },
        onDeleteClick = { onDeleteClick() },
        hintText = hintText ?: "",
        labelText = labelText
    )
}

/**
 * The label is an empty string, so the label slot holds no text. isPassword selects the
 * password keyboard type sent to the IME and masks the typed characters.
 */
@Composable
fun LoginEditView(
    text: String,
    hintText: String?,
    onValueChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPassword:Boolean=false
) {
    // Passes an empty label string and sets the clear icon to the main color.
    BasicLabelEditView(
        modifier = modifier,
        labelTextColor= AppTheme.colors.textPrimary,
        text = text,
        onValueChanged = { onValueChanged(it) },
        onDeleteClick = { onDeleteClick() },
        hintText = hintText ?: "",
        labelText ="",
        deleteIconColor= AppTheme.colors.mainColor,
        inputCursorColor=AppTheme.colors.textPrimary,
        inputTextColor=AppTheme.colors.textPrimary,
        borderColor=AppTheme.colors.textSecondary,
        keyboardType = if (isPassword) KeyboardType.Password else  KeyboardType.Text,
    )
}
