/*
 * Email-entry screen opened through the /account/input_email route. The activity reads
 * activity_type from its intent and draws a Compose column whose state lives in InputEmailVM: a
 * title chosen by type, a toolbar that closes the screen, the email field from AccountEdit and one
 * action button. The button's color follows isCorrectEmail; for type 0 it routes to registration
 * with the email, for other types it dispatches SendCode to the VM. AccountEdit calls
 * hiltViewModel inside the same activity, so it reads and writes the same InputEmailVM instance.
 */
package com.mg.overseas.moduleaccountoverseas.inputemail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import androidx.annotation.Keep
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.mg.overseas.moduleaccountoverseas.LoginToolsBar
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import com.selrinia.comic.base.widget.CustomEdit
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/account/input_email")
@AndroidEntryPoint
@Keep
class InputEmailAct : Hilt_InputEmailAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, so the screen then behaves as registration.
        val activityType =
            intent.getIntExtra("activity_type", 0)
        setContent {
            AppTheme {
                InputEmailContent(activityType)
            }
        }
    }

    @Composable
    private fun InputEmailContent(activityType: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val vm = hiltViewModel<InputEmailVM>()
            // Starts from Idle until viewEvents emits, and the dialog shows whatever loading state
            // arrives.
            LoadingDialog(vm.viewEvents.collectAsState(LoadingState.Idle()).value)
            // Runs on each composition of this block, so the VM's activityType always matches the
            // intent value.
            vm.dispatch(InputEmailViewAction.UpdateActivityType(activityType))
            // 0 shows the register title, 1 the forget-password title, any other value an empty
            // title.
            val title = when (vm.viewStates.activityType) {
                0 -> {
                    getString(R.string.register)
                }
                1 -> {
                    getString(R.string.forget_password)
                }
                else -> {
                    ""
                }
            }
            LoginToolsBar(title, {
                finish()
            })
            AccountEdit()
            // Type 0 shows the literal label, every other type the send_code string.
            val text = if (vm.viewStates.activityType == 0) {
                "下一步"
            } else {
                getString(R.string.send_code)
            }
            // The primary background marks a valid email, the secondary one an invalid or empty
            // entry.
            val backgroundColor = if (vm.viewStates.isCorrectEmail) {
                AppTheme.colors.primaryBtnBg
            } else {
                AppTheme.colors.secondBtnBg
            }
            AccountAppButton(
                text,
                Modifier.padding(
                    start = 45.dp,
                    top = 30.dp,
                    end = 45.dp
                ),
                backgroundColor
            ) {
                if (vm.viewStates.activityType == 0) {
                    // For registration, taps do nothing until the email is valid; the other branch
                    // dispatches SendCode without checking validity here.
                    if (!vm.viewStates.isCorrectEmail) return@AccountAppButton
                    // Passes the email and activity_type so the register screen knows which flow
                    // it is in.
                    ARouterNavigator.getInstance().build("/account/register")
                        .withString("email", vm.viewStates.email)
                        .withInt("activity_type", vm.viewStates.activityType)
                        .navigation()
                } else {
                    vm.dispatch(InputEmailViewAction.SendCode)
                }
            }
        }
    }
}

/**
 * Email field bound to InputEmailVM: it shows the stored email, dispatches each edit and swaps its
 * icon on validity.
 */
@Composable
fun AccountEdit(vm: InputEmailVM = hiltViewModel()) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the field enters composition: it waits 300 ms, then
    // focuses the field.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
    val modifier = Modifier
        .padding(start = 45.dp, top = 60.dp, end = 45.dp)
        .height(42.dp)
        .fillMaxWidth()
        .focusRequester(focusRequester)
    // Each keystroke dispatches UpdateAccount with the full text; the third callback is empty, and
    // the icon switches between the pressed and normal drawables by isCorrectEmail.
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
        icon = if (vm.viewStates.isCorrectEmail) R.drawable.icon_correct_press else R.drawable.icon_correct_normal
    )

}
