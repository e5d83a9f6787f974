/*
 * Shows a Compose screen where the user types a new password twice to reset it, using an email and
 * a code passed in through the launching intent. The activity is registered under an ARouter path
 * and gets its view model through Hilt. Everything on screen is read from the view model's
 * viewStates, and each input goes back as a ResetPasswordViewAction through dispatch, so the view
 * model holds the field text, the visibility toggles and the submit-enabled flag. A separate
 * viewEvents flow of page states is passed to the loading dialog.
 */
package com.mg.overseas.moduleaccountoverseas.resetpassword

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.mg.overseas.moduleres.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import androidx.annotation.Keep
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.mg.overseas.moduleaccountoverseas.LoginToolsBar
import unnamed.PasswordEdit

/**
 * 重置密码
 */
@Route(path = "/account/reset_password")
@Keep
@AndroidEntryPoint
class ResetPasswordAct : Hilt_ResetPasswordAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the view model always receives a non-null
        // email and code.
        val email = intent.getStringExtra("email").orEmpty()
        val code = intent.getStringExtra("code").orEmpty()
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Inside an activity's setContent, hiltViewModel is scoped to this activity,
                    // so the same instance is returned on every recomposition.
                    val viewModel = hiltViewModel<ResetPasswordVM>()
                    // These dispatches sit in composable code, so they run again each time this
                    // Column content recomposes, always sending the same email and code values.
                    viewModel.dispatch(ResetPasswordViewAction.UpdateEmail(email))
                    viewModel.dispatch(ResetPasswordViewAction.UpdateCode(code))
                    // The initial Idle value gives the dialog a state to read on the first frame,
                    // before the flow has emitted anything.
                    val viewEvents by viewModel.viewEvents.collectAsState(initial = LoadingState.Idle())
                    LoadingDialog(viewEvents)
                    val resetPassword = getString(R.string.reset_password)
                    // The trailing lambda closes the screen by finishing the activity.
                    LoginToolsBar(title = resetPassword) {
                        finish()
                    }
                    val requester = remember { FocusRequester() }

                    // Keying on Unit starts this effect once when it enters composition, so
                    // recompositions do not restart it. After waiting 300 ms, it moves focus to
                    // the first password field.
                    LaunchedEffect(key1 = Unit) {
                        delay(300)
                        requester.requestFocus()
                    }
                    //密码1
                    PasswordEdit(
                        modifier = Modifier
                            .padding(top = 60.dp)
                            .focusRequester(requester),
                        password = viewModel.viewStates.password1,
                        passwordShow = viewModel.viewStates.isPasswordShow1,
                        onValueChange = {
                            viewModel.dispatch(ResetPasswordViewAction.UpdatePassword1(it))
                        },
                        onToggle = {
                            viewModel.dispatch(ResetPasswordViewAction.TogglePassword1Visibility)
                        }
                    )
                    //再次确认密码
                    PasswordEdit(
                        modifier = Modifier.padding(top = 17.dp),
                        password = viewModel.viewStates.password2,
                        passwordShow = viewModel.viewStates.isPasswordShow2,
                        onValueChange = {
                            viewModel.dispatch(ResetPasswordViewAction.UpdatePassword2(it))
                        },
                        onToggle = {
                            viewModel.dispatch(ResetPasswordViewAction.TogglePassword2Visibility)
                        },
                    )
                    //提交
                    val submit = getString(R.string.reset_password)
                    // The button colour only mirrors isCanSubmit. The click handler below
                    // dispatches Submit whichever colour is shown.
                    val submitButtonColor = if (viewModel.viewStates.isCanSubmit) {
                        AppTheme.colors.primaryBtnBg
                    } else {
                        AppTheme.colors.secondBtnBg
                    }
                    AccountAppButton(
                        text = submit,
                        modifier = Modifier.padding(
                            start = 45.dp,
                            top = 30.dp,
                            end = 45.dp
                        ),
                        submitButtonColor,
                    ) {
                        // The submit action carries no data. The view model works from the email,
                        // code and passwords it already holds from the earlier dispatches.
                        viewModel.dispatch(ResetPasswordViewAction.Submit)
                    }
                }
            }
        }
    }
}
