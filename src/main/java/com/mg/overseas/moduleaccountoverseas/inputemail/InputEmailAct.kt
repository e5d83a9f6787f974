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
import androidx.annotation.Keep as Keep2
import unnamed.LoadingDialog
import unnamed.LoadingState
import unnamed.LoginToolsBar

/**
 * Reached through the router at this path. Callers pass activity_type as an Int extra.
 */
@Route(path = "/account/input_email")
@Keep2
class InputEmailAct : Hilt_InputEmailAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0, which this screen treats as registration.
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
            LoadingDialog(vm.viewEvents.collectAsState(LoadingState.Initial()).value)
            // This is dispatched during composition, so it repeats on every recomposition with the
            // same intent value.
            vm.dispatch(InputEmailViewAction.UpdateActivityType(activityType))
            // 0 is registration and 1 is forgotten password. Any other type shows an empty title.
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
            // Type 0 gets its own label. Every other type uses the send-code string.
            val text = if (vm.viewStates.activityType == 0) {
                "下一步"
            } else {
                getString(R.string.send_code)
            }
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
                // Registration goes straight to the register screen with the email and type. Other
                // types ask the view model to send a code instead.
                if (vm.viewStates.activityType == 0) {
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
