package com.mg.overseas.moduleaccountoverseas.login

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.theme.AppTheme
import unnamed.CustomEdit

/**
 * Email field. The text comes only from vm.viewStates, and every edit goes through dispatch, so
 * the field shows only what the view model stores.
 */
@Composable
fun AccountEdit(vm: LoginVM = androidx.hilt.navigation.compose.hiltViewModel()) {
    val focusRequest = remember { FocusRequester() }
    // Focus the email field shortly after it is first shown
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this field enters composition, not on
        // recomposition, so focus is requested only once, 300 ms after it first appears.
        kotlinx.coroutines.delay(300)
        focusRequest.requestFocus()
    }
    CustomEdit(
        text = vm.viewStates.email,
        onValueChange = {
            vm.dispatch(LoginViewAction.UpdateAccount(it))
        },
        onDrawableEndClick = {},
        modifier = Modifier
            .padding(start = 45.dp, top = 60.dp, end = 45.dp)
            .height(42.dp)
            .focusRequester(focusRequest)
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = AppTheme.colors.textSecondary,
                shape = RoundedCornerShape(25.dp)
            ),
        hintContent = stringResource(R.string.input_email_hint),
        drawableEndIds = if (vm.viewStates.isCorrectEmail) {
            // The end icon only reflects isCorrectEmail; its click handler does nothing.
            R.drawable.icon_correct_press
        } else {
            R.drawable.icon_correct_normal
        },
        style = TextStyle(
            color = AppTheme.colors.textPrimary,
            fontSize = 15.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
    )
}

/**
 * Password field. It uses the same state-in, action-out pattern as AccountEdit.
 */
@Composable
fun PasswordEdit(vm: LoginVM = hiltViewModel()) {
    CustomEdit(
        text = vm.viewStates.password,
        onValueChange = {
            vm.dispatch(LoginViewAction.UpdatePassword(it))
        },
        modifier = Modifier
            .padding(start = 45.dp, top = 25.dp, end = 45.dp)
            .height(42.dp)
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = AppTheme.colors.textSecondary,
                shape = RoundedCornerShape(25.dp)
            ),
        hintContent = stringResource(R.string.input_password_hint),
        onDrawableEndClick = {
            vm.dispatch(LoginViewAction.TogglePasswordVisibility)
        },
        drawableEndIds = if (vm.viewStates.isPasswordShow) {
            R.drawable.icon_edit_eye
        } else {
            R.drawable.icon_edit_hide
        },
        style = TextStyle(
            color = AppTheme.colors.textPrimary,
            fontSize = 15.sp
        ),
        visualTransformation = if (vm.viewStates.isPasswordShow) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password
        ),
    )
}
