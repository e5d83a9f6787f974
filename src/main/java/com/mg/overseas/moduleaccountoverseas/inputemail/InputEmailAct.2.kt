package com.mg.overseas.moduleaccountoverseas.inputemail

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mg.overseas.moduleres.R
import kotlinx.coroutines.delay
import com.selrinia.comic.base.theme.AppTheme
import unnamed.CustomEdit

@Composable
fun AccountEdit(vm: InputEmailVM = hiltViewModel()) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // modifier share the same instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when this enters composition, not on every
    // recomposition, after a 300 ms wait.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
    val modifier = Modifier
        .padding(start = 45.dp, top = 60.dp, end = 45.dp)
        .height(42.dp)
        .fillMaxWidth()
        .focusRequester(focusRequester)
    // Every keystroke dispatches UpdateAccount, which also recomputes isCorrectEmail; the pressed
    // icon shows only while the full text matches the regex.
    CustomEdit(
        vm.viewStates.email, { account ->
            vm.dispatch(InputEmailViewAction.UpdateAccount(account))
        }, {},
        modifier.border(
            0.5.dp, AppTheme.colors.textSecondary,
            RoundedCornerShape(25.dp)
        ),
        stringResource(id = R.string.input_email_hint),
        textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 15.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        iconId = if (vm.viewStates.isCorrectEmail) R.drawable.icon_correct_press else R.drawable.icon_correct_normal
    )

}
