package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.CustomEdit

/**
 * The password field of the register and reset-password screens, written from its callers: the login
 * screen's field without its view model. The text and its visibility come from the caller; an edit goes to
 * [onValueChange], a tap on the eye icon to [onToggle].
 */
@Composable
fun PasswordEdit(
    modifier: Modifier = Modifier,
    password: String,
    passwordShow: Boolean,
    onValueChange: (String) -> Unit,
    onToggle: () -> Unit,
) {
    CustomEdit(
        text = password,
        onValueChange = onValueChange,
        onRightClick = onToggle,
        modifier = modifier
            .padding(start = 45.dp, end = 45.dp)
            .height(42.dp)
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = AppTheme.colors.textSecondary,
                shape = RoundedCornerShape(25.dp)
            ),
        hint = stringResource(R.string.input_password_hint),
        icon = if (passwordShow) R.drawable.icon_edit_eye else R.drawable.icon_edit_hide,
        textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 15.sp),
        visualTransformation = if (passwordShow) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    )
}
