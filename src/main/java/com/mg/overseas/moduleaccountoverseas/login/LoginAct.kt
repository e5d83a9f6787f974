/*
 * A Compose login screen: the activity lays out a toolbar, email and password fields, a
 * forgot-password link and two buttons in one column. Every field value and flag is read from
 * LoginVM.viewStates, and every edit or click is sent back as a LoginViewAction through
 * vm.dispatch, so the view model owns all input state and the UI only redraws from it. The
 * viewEvents flow is collected and handed to LoadingDialog. AccountEdit and PasswordEdit fetch
 * their own LoginVM with hiltViewModel, which inside this activity's content resolves to the
 * activity's single instance, so all three parts share one state.
 */
package com.mg.overseas.moduleaccountoverseas.login

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.mg.overseas.moduleres.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import androidx.annotation.Keep
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.mg.overseas.moduleaccountoverseas.LoginToolsBar
import com.selrinia.comic.base.ext.click
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.selrinia.comic.base.widget.CustomEdit

/**
 * The path is the key ARouter uses to open this screen without a direct class reference.
 */
@Route(path = "/account/login")
@Keep
@AndroidEntryPoint
class LoginAct : Hilt_LoginAct() {


    /**
     * The view model is obtained inside setContent, not in onCreate itself, because hiltViewModel
     * is a composable call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The toolbar's back action just closes the activity.
                    LoginToolsBar(getString(R.string.login)) {
                        finish()
                    }


                    // Scoped to the activity, so repeated recompositions keep getting the same
                    // LoginVM and its state survives them.
                    val vm: LoginVM = hiltViewModel()
                    // Until viewEvents emits, the collected value is a fresh Loading(), so
                    // LoadingDialog sees the loading state on the first frame.
                    val viewEvent = vm.viewEvents.collectAsState(LoadingState.Loading()).value
                    LoadingDialog(viewEvent)
                    AccountEdit()
                    PasswordEdit()
                    Text(
                        text = getString(R.string.forget_password_),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 14.dp, end = 45.dp, bottom = 0.dp)
                            .align(Alignment.End)
                            .click {
                                // Tapping the forgot-password link dispatches
                                // OpenInputEmailFacebook.
                                vm.dispatch(LoginViewAction.OpenInputEmailFacebook)
                            },
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline,
                    )

                    // Only the color reflects isCanLogin; onClick still dispatches Login every
                    // time, so any refusal to log in is left to the view model.
                    AccountAppButton(
                        text = getString(R.string.login),
                        modifier = Modifier.padding(start = 45.dp, top = 40.dp, end = 45.dp, bottom = 0.dp),
                        backgroundColor = if (vm.viewStates.isCanLogin) AppTheme.colors.primaryBtnBg else AppTheme.colors.secondBtnBg,
                        onClick = {
                            vm.dispatch(LoginViewAction.Login)
                        }
                    )

                    // The register button dispatches OpenInputEmailGoogle and always uses the
                    // secondary background.
                    AccountAppButton(
                        text = getString(R.string.login_register_bt),
                        modifier = Modifier.padding(start = 45.dp, top = 17.dp, end = 45.dp, bottom = 0.dp),
                        backgroundColor = AppTheme.colors.secondBtnBg,
                        onClick = { vm.dispatch(LoginViewAction.OpenInputEmailGoogle) }
                    )
                }
            }
        }
    }
}

@Composable
fun AccountEdit(vm: LoginVM = androidx.hilt.navigation.compose.hiltViewModel()) {
    // remember keeps one FocusRequester across recompositions, so the one attached to the modifier
    // is the one that later receives requestFocus.
    val focusRequest = remember { FocusRequester() }
    // Focus the email field shortly after it is first shown
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs this once when the field enters composition; the 300 ms wait
        // lets the field be laid out and its focusRequester attached before focus is requested.
        kotlinx.coroutines.delay(300)
        focusRequest.requestFocus()
    }
    // onRightClick does nothing here, so the right icon only shows whether the email is valid.
    CustomEdit(
        text = vm.viewStates.email,
        onValueChange = {
            vm.dispatch(LoginViewAction.UpdateAccount(it))
        },
        onRightClick = {},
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
        hint = stringResource(R.string.input_email_hint),
        icon = if (vm.viewStates.isCorrectEmail) {
            // Pressed icon marks a valid email; for example, an empty field gives isCorrectEmail
            // false, so the normal icon appears.
            R.drawable.icon_correct_press
        } else {
            R.drawable.icon_correct_normal
        },
        textStyle = TextStyle(
            color = AppTheme.colors.textPrimary,
            fontSize = 15.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
    )
}

@Composable
fun PasswordEdit(vm: LoginVM = hiltViewModel()) {
    // Unlike the email field, this one has no focus request, so the password field only gains
    // focus when the user taps it.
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
        hint = stringResource(R.string.input_password_hint),
        onRightClick = {
            vm.dispatch(LoginViewAction.TogglePasswordVisibility)
        },
        icon = if (vm.viewStates.isPasswordShow) {
            // The icon and the visual transformation below read the same isPasswordShow flag, so
            // the eye icon and the masking stay in step after each toggle.
            R.drawable.icon_edit_eye
        } else {
            R.drawable.icon_edit_hide
        },
        textStyle = TextStyle(
            color = AppTheme.colors.textPrimary,
            fontSize = 15.sp
        ),
        visualTransformation = if (vm.viewStates.isPasswordShow) {
            VisualTransformation.None
        } else {
            // When hidden, each character is drawn as a mask symbol while the stored text stays
            // unchanged.
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password
        ),
    )
}
