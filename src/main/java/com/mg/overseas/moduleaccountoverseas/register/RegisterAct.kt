/*
 * Shows a registration form in Compose, reached by the ARouter path "/account/register". The
 * activity reads an email and a code from its launch intent and passes them, with itself, to the
 * composables. The form sends password edits, visibility toggles, the agreement toggle and the
 * register tap to a Hilt-provided RegisterVM as RegisterViewAction values, and reads its fields
 * back from vm.viewStates. Loading progress comes separately through vm.viewEvents and drives a
 * LoadingDialog. The activity reference is used only to finish the screen and to look up strings.
 */
package com.mg.overseas.moduleaccountoverseas.register

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.api.IBaseApi
import com.mg.overseas.moduleres.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import com.selrinia.comic.base.theme.AppTheme
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.AccountAppButton
import androidx.annotation.Keep
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.mg.overseas.moduleaccountoverseas.LoginToolsBar
import unnamed.PasswordEdit
import com.selrinia.comic.base.ext.click

@Keep
@AndroidEntryPoint
@Route(
    path = "/account/register",
)
/**
 * Holds no form state itself; everything the user types lives in RegisterVM.
 */
internal class RegisterAct : Hilt_RegisterAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing "email" or "code" extras become empty strings, so the screen opens either way.
        val email = intent.getStringExtra("email") ?: ""
        val code = intent.getStringExtra("code") ?: ""
        setContent {
            // Passing the activity lets the back action call finish and lets the form read
            // localized strings.
            RegisterScreen(email = email, code = code, act = this)
        }
    }
}


@Composable
private fun RegisterScreen(email: String, code: String, act: RegisterAct) {
    AppTheme {
        RegisterContent(email = email, code = code, act = act)
    }
}

@Composable
private fun RegisterContent(email: String, code: String, act: RegisterAct) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hiltViewModel returns the same instance on each recomposition, so state read from it
        // survives redraws.
        val vm = hiltViewModel<RegisterVM>()

        // These dispatches sit in the composable body, not in an effect, so they run on every
        // recomposition. Each pass resets the view state's email and code to the launch extras.
        vm.dispatch(RegisterViewAction.UpdateEmail(email))
        vm.dispatch(RegisterViewAction.UpdateCode(code))

        val registerTitle = stringResource(R.string.register)

        LoginToolsBar(
            title = registerTitle,
        ) {
            act.finish()
        }

        // remember keeps one FocusRequester across recompositions; it is attached to the first
        // password field below.
        val requester = remember {
            FocusRequester()
        }

        // The initial Idle value keeps the dialog in its idle state until the view model emits
        // another page state.
        val loadingState by vm.viewEvents.collectAsState(LoadingState.Idle())
        LoadingDialog(pageState = loadingState)

        // Focus the first password field once the screen has settled
        LaunchedEffect(Unit) {
            // The Unit key runs this block once, when the screen enters composition. The 300 ms
            // wait lets the first PasswordEdit attach the requester before focus is asked for.
            delay(300)
            requester.requestFocus()
        }

        // A read-only pill that shows the email from the view state. Nothing here edits it, and
        // the tick icon always uses the normal drawable.
        Row(
            modifier = Modifier
                .padding(start = 45.dp, top = 60.dp, end = 45.dp)
                .height(42.dp)
                .fillMaxWidth()
                .background(Color(0xFFF3F3F3), RoundedCornerShape(25.dp))
                .border(0.5.dp, AppTheme.colors.textSecondary, RoundedCornerShape(25.dp))
                .padding(start = 22.dp, end = 13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    text = vm.viewStates.email,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 15.sp,
                )
            }

            Image(painter = painterResource(id = R.drawable.icon_correct_normal), contentDescription = null)
        }
        // The first password field; its text and visibility come from password1 and
        // isPasswordShow1, and each change goes back through the view model.
        PasswordEdit(
            modifier = Modifier
                .padding(start = 0.dp, top = 25.dp, end = 0.dp, bottom = 0.dp)
                .focusRequester(requester),
            password = vm.viewStates.password1,
            passwordShow = vm.viewStates.isPasswordShow1,
            onValueChange = {
                vm.dispatch(RegisterViewAction.UpdatePassword1(it))
            },
            onToggle = {
                vm.dispatch(RegisterViewAction.TogglePasswordShow1Action)
            })

        // The confirmation field has its own visibility flag, so each field can be shown or hidden
        // separately.
        PasswordEdit(
            modifier = Modifier
                .padding(start = 0.dp, top = 25.dp, end = 0.dp, bottom = 0.dp),
            password = vm.viewStates.password2,
            passwordShow = vm.viewStates.isPasswordShow2,
            onValueChange = {
                vm.dispatch(RegisterViewAction.UpdatePassword2(it))
            },
            onToggle = {
                vm.dispatch(RegisterViewAction.TogglePasswordShow2Action)
            })

        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 82.dp, end = 0.dp, bottom = 0.dp)
                .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox image uses the pressed drawable when isAgreeAgreement is true and the
            // normal one when it is false; tapping it only dispatches the toggle.
            Image(
                painter = painterResource(id = if (vm.viewStates.isAgreeAgreement) R.drawable.icon_correct_press else R.drawable.icon_correct_normal),
                contentDescription = null,
                modifier = Modifier
                    .click {
                        vm.dispatch(RegisterViewAction.ToggleAgreementAction)
                    }
                    .align(Alignment.CenterVertically)
            )
            Text(
                text = act.getString(R.string.login_privacy_agreement),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .click {
                        // Opens a web page through the IBaseApi service looked up from ARouter,
                        // passing the key "UserAgreementUrl" and the privacy_policy string.
                        // Because click comes before padding in the chain, the padding is inside
                        // the tappable area.
                        ARouterNavigator.getInstance().navigation(IBaseApi::class.java)
                            .launchKeyH5(
                                "UserAgreementUrl",
                                act.getString(R.string.privacy_policy)
                            )
                    }
                    .padding(
                        start = 6.dp,
                    ),
                color = AppTheme.colors.textPrimary,
                fontSize = 12.sp,
            )
        }

        // Here isCanSubmit changes only the button colour. The tap dispatches RegisterAction
        // whether or not the form is ready.
        AccountAppButton(
            text = act.getString(R.string.register),
            modifier = Modifier
                .padding(start = 45.dp, top = 15.dp, end = 45.dp),
            backgroundColor = if (vm.viewStates.isCanSubmit) AppTheme.colors.primaryBtnBg else AppTheme.colors.secondBtnBg,
        ) {
            vm.dispatch(RegisterViewAction.RegisterAction)
        }
    }
}
