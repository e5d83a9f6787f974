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
import androidx.annotation.Keep as Keep2
import unnamed.LoadingDialog
import unnamed.LoadingState
import unnamed.LoginToolsBar
import com.selrinia.comic.base.ext.click

@Route(path = "/account/login")
@Keep2
@AndroidEntryPoint
class LoginAct : BaseActivity() {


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
                    // Closing from the toolbar only finishes the activity; no action reaches the
                    // view model.
                    LoginToolsBar(getString(R.string.login)) {
                        finish()
                    }


                    // hiltViewModel() here is scoped to this activity, so recompositions get the
                    // same LoginVM instead of a new one.
                    val vm: LoginVM = hiltViewModel()
                    // Until viewEvents emits, LoadingDialog receives a fresh
                    // LoadingState.Loading(); each later emission recomposes it with the new
                    // value.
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
                                // This is the forgot-password link, aligned to the end of the
                                // column.
                                vm.dispatch(LoginViewAction.OpenInputEmailFacebook)
                            },
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline,
                    )

                    AccountAppButton(
                        text = getString(R.string.login),
                        modifier = Modifier.padding(start = 45.dp, top = 40.dp, end = 45.dp, bottom = 0.dp),
                        color = if (vm.viewStates.isCanLogin) AppTheme.colors.primaryBtnBg else AppTheme.colors.secondBtnBg,
                        onClick = {
                            vm.dispatch(LoginViewAction.Login)
                        }
                    )

                    AccountAppButton(
                        text = getString(R.string.login_register_bt),
                        modifier = Modifier.padding(start = 45.dp, top = 17.dp, end = 45.dp, bottom = 0.dp),
                        color = AppTheme.colors.secondBtnBg,
                        onClick = { vm.dispatch(LoginViewAction.OpenInputEmailGoogle) }
                    )
                }
            }
        }
    }
}
