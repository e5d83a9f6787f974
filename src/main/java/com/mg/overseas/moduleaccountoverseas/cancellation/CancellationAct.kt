/*
 * Shows an account cancellation screen in Compose that switches between a confirmation form and a
 * success message. Everything on screen is read from CancellationVM: viewStates supplies isFinish,
 * isAgreeAgreement and the user's email, and viewEvents drives a loading dialog. User input goes
 * back only through dispatch with a CancellationViewAction, so the view model owns all state
 * changes and the activity just redraws from them. The agreement link leaves the screen by opening
 * a web page through the IBaseApi service found via ARouter.
 */
package com.mg.overseas.moduleaccountoverseas.cancellation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.api.IBaseApi

import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.theme.AppTheme as AppThemeValues
import dagger.hilt.android.AndroidEntryPoint as HiltEntryPoint
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingEvent
import com.mg.overseas.moduleaccountoverseas.LoginToolsBar
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.base.ext.click
import unnamed.Palette.comic_tag

/**
 * Hilt generates Hilt_CancellationAct to perform injection, and the ARouter path lets other
 * modules open this screen by "/account/cancellation" without referencing the class.
 */
@HiltEntryPoint
@Route(path = "/account/cancellation")
class CancellationAct : Hilt_CancellationAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs before setContent so the Hilt base class is set up before
        // hiltViewModel asks it for a view model.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier.fillMaxSize().background(color = AppThemeValues.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The toolbar's back action closes the activity directly, without dispatching
                    // anything to the view model.
                    LoginToolsBar(getString(R.string.log_out_of_account)) { finish() }
                    // hiltViewModel is scoped to this activity's ViewModelStore, so recompositions
                    // and configuration changes get the same instance back instead of a new one.
                    val viewModel = hiltViewModel<CancellationVM>()
                    // Until viewEvents emits, the collected value starts as Loading, so that is
                    // the first event LoadingDialog receives.
                    val viewEvents = viewModel.viewEvents.collectAsState(LoadingEvent.Loading())
                    // LoadingDialog is given the latest page event on every recomposition and
                    // decides what to display from it.
                    LoadingDialog(viewEvents.value)
                    // Once the view model reports isFinish, the form is replaced by the success
                    // message; the button below stays in both cases.
                    if (viewModel.viewStates.isFinish) {
                        ResImage(
                            id = R.drawable.icon_tip_confirm,
                            modifier = Modifier.padding(top = 30.dp)
                        )
                        Text(
                            text = getString(R.string.log_out_of_account_success),
                            modifier = Modifier.padding(top = 25.dp),
                            color = AppThemeValues.colors.textPrimary,
                            fontSize = 16.sp
                        )
                        Text(
                            text = getString(R.string.log_out_of_account_success_tip),
                            modifier = Modifier.padding(
                                start = 45.dp,
                                top = 25.dp,
                                end = 45.dp,
                                bottom = 15.dp
                            ),
                            color = Color(0xFF8B8B8B),
                            fontSize = 12.sp
                        )
                    } else {
                        Row(
                            modifier = Modifier.padding(top = 35.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = getString(R.string.the_account_is_currently_deregistered),
                                color = AppThemeValues.colors.textPrimary,
                                fontSize = 14.sp
                            )
                            sequenceOf(Unit)
                            // Falls back to an empty string when userInfo or its email is null, so
                            // the row then shows only the label.
                            Text(
                                text = viewModel.viewStates.userInfo?.email ?: "",
                                color = AppThemeValues.colors.textPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            text = getString(R.string.cancellation_tip_title),
                            modifier = Modifier.padding(top = 12.dp),
                            color = comic_tag,
                            fontSize = 12.sp
                        )
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(
                                start = 45.dp,
                                top = 29.dp,
                                end = 45.dp
                            ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = getString(R.string.cancellation_tip_content),
                                modifier = Modifier.padding(top = 12.dp),
                                color = Color(0xFF8B8B8B),
                                fontSize = 12.sp,
                                lineHeight = 24.sp
                            )
                        }
                        // The large top padding places the agreement row well below the tip text,
                        // just above the bottom button.
                        Row(
                            modifier = Modifier.padding(top = 156.dp)
                                .align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The checkbox has no state of its own: the icon is picked from
                            // isAgreeAgreement on each recomposition, so it changes only after the
                            // view model updates that flag.
                            Image(
                                painter = painterResource(
                                    id = if (viewModel.viewStates.isAgreeAgreement) {
                                        R.drawable.icon_correct_press
                                    } else {
                                        R.drawable.icon_correct_normal
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.click {
                                    // Tapping the icon asks the view model to flip the agreement
                                    // flag rather than changing it here.
                                    viewModel.dispatch(CancellationViewAction.ToggleAgreementAction)
                                }.align(Alignment.CenterVertically)
                            )
                            Text(
                                text = getString(R.string.account_cancellation_agreement),
                                modifier = Modifier.align(Alignment.CenterVertically).click {
                                    // ARouter returns the IBaseApi service implementation, which
                                    // opens the page registered under the
                                    // "CloseAnAccountAgreement" key with the localized agreement
                                    // title.
                                    ARouterNavigator.getInstance().navigation(IBaseApi::class.java)
                                        .launchKeyH5(
                                            "CloseAnAccountAgreement",
                                            getString(R.string.close_an_account_agreement)
                                        )
                                }.padding(start = 6.dp),
                                color = AppThemeValues.colors.textPrimary,
                                fontSize = 12.sp
                            )
                        }
                    }
                    // The label reads "finish" after cancellation succeeds and "close an account"
                    // before it, while the click always sends ConfirmAction, leaving the view
                    // model to decide what it means in each state.
                    AccountAppButton(
                        text = getString(if (viewModel.viewStates.isFinish) R.string.finish else R.string.close_an_account),
                        modifier = Modifier.padding(
                            start = 45.dp,
                            top = 17.dp,
                            end = 45.dp
                        ),
                        backgroundColor = if (viewModel.viewStates.isAgreeAgreement || viewModel.viewStates.isFinish) {
                            // The primary colour marks the button as ready once the agreement is
                            // accepted or cancellation has finished.
                            AppThemeValues.colors.primaryBtnBg
                        } else {
                            // Before agreement the secondary colour is used, but only the look
                            // changes: onClick is still attached and the action is still
                            // dispatched.
                            AppThemeValues.colors.secondBtnBg
                        },
                        onClick = {
                            viewModel.dispatch(CancellationViewAction.ConfirmAction)
                        }
                    )
                }
            }
        }
    }

}
