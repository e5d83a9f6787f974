/*
 * Shows a screen for typing a code of up to five characters sent to an email address, with a send
 * button that turns into a seconds countdown. onCreate reads the activity type and email from the
 * launching intent, builds the Compose layout and passes both values to InputCodeVM as actions.
 * The code field and the button also send actions to that view model. Its viewStates supply the
 * field text and button label, and its viewEvents drive the loading dialog.
 */
package com.mg.overseas.moduleaccountoverseas.inputcode

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.widget.CodeTextField
import com.mg.overseas.moduleres.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import androidx.annotation.Keep
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.mg.overseas.moduleaccountoverseas.LoginToolsBar
import unnamed.Palette.themeColor

@Keep
@AndroidEntryPoint
@Route(path = "/account/input_code")
class InputCodeAct : Hilt_InputCodeAct() {

    /**
     * Gets its InputCodeVM through hiltViewModel. Inside this activity's setContent, this call and
     * the one in onCreate both resolve against the activity's ViewModelStoreOwner, so they share
     * one instance.
     */
    @Composable
    fun InputCode(
        vm: InputCodeVM = hiltViewModel()
    ) {
        // remember keeps one FocusRequester across recompositions, so the requester given to the
        // field stays the same one that receives requestFocus.
        val focusRequester = remember { FocusRequester() }

        // Focus the code field shortly after it is first shown
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once when the field enters composition; the 300 ms wait
            // lets the field be placed before focus is requested.
            delay(300)
            focusRequester.requestFocus()
        }
        // Each edit is sent as UpdateCode, and the field only displays vm.viewStates.code, so
        // typed text appears only after the view model updates that state.
        CodeTextField(
            value = vm.viewStates.code,
            onValueChange = {
                vm.dispatch(InputCodeViewAction.UpdateCode(it))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            maxLength = 5,
            cursorBrush = SolidColor(themeColor),
            focusRequester = focusRequester
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extras are missing, the activity type falls back to 0 and the email to an empty
        // string.
        val activityType = intent.getIntExtra("activity_type", 0)
        val email = intent.getStringExtra("email").orEmpty()
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val vm = hiltViewModel<InputCodeVM>()
                    // Until viewEvents emits, no dialog is shown.
                    val viewState = vm.viewEvents.collectAsState(initial = LoadingState.Idle())
                    LoadingDialog(pageState = viewState.value)
                    // These dispatches sit directly in the Column's content. They run again on
                    // every recomposition of that scope and send the same two values each time.
                    vm.dispatch(InputCodeViewAction.UpdateActivityType(activityType))
                    vm.dispatch(InputCodeViewAction.UpdateEmail(email))

                    // The toolbar's back action closes the activity.
                    LoginToolsBar(getString(R.string.input_code_title)) {
                        finish()
                    }

                    Text(
                        text = getString(R.string.input_code_hint),
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 35.dp
                        ),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 14.sp
                    )

                    // The email from the intent is formatted into the tip string.
                    Text(
                        text = getString(R.string.input_code_tip, email),
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 17.dp,
                            end = 20.dp
                        ),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.sp
                    )

                    InputCode()

                    // A time of 0 or less shows the send_code label on the primary background. A
                    // time of 42 shows "42S" on the secondary background.
                    AccountAppButton(
                        text = if (vm.viewStates.time <= 0) getString(R.string.send_code) else "${vm.viewStates.time}S",
                        modifier = Modifier.padding(
                            start = 45.dp,
                            top = 30.dp,
                            end = 45.dp
                        ),
                        backgroundColor = if (vm.viewStates.time <= 0) AppTheme.colors.primaryBtnBg
                        else AppTheme.colors.secondBtnBg
                    ) {
                        // The click sends SendCodeAction whatever the countdown value is, so any
                        // blocking during the countdown is left to the view model.
                        vm.dispatch(InputCodeViewAction.SendCodeAction)
                    }
                }
            }
        }
    }
}
