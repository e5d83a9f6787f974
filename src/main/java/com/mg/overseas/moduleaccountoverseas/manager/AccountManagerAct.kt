/*
 * Builds an account management screen with a toolbar, two rows showing the user's name and numeric
 * id, two tappable rows and an exit button, all backed by one Hilt-provided AccountManagerVM. The
 * tappable rows and the button do nothing themselves: each sends an AccountManagerViewAction to
 * the view model through dispatch. The view model's viewEvents stream drives a loading dialog, and
 * its viewStates supplies the user info shown in the rows. Back in the toolbar finishes the
 * activity.
 */
package com.mg.overseas.moduleaccountoverseas.manager

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountAppButton
import unnamed.AccountManagerItem
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState

/**
 * Hilt needs this annotation to inject into the activity, and hiltViewModel below relies on it to
 * create AccountManagerVM.
 */
@AndroidEntryPoint
@Route(path = "/account/account_manager")
class AccountManagerAct : Hilt_AccountManagerAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppToolsBar(
                        getString(R.string.account_manager),
                        onBack = { finish() })
                    // Inside setContent the owner is this activity, so recompositions get the same
                    // view model instance.
                    val viewModel = hiltViewModel<AccountManagerVM>()
                    // Idle is used until viewEvents first emits, which gives LoadingDialog a state
                    // on the first frame; each later emission recomposes the dialog with the new
                    // value.
                    val loading by viewModel.viewEvents.collectAsState(initial = LoadingState.Idle())
                    LoadingDialog(
                        pageState = loading,
                    )
                    // The Box only adds a 5dp gap between the toolbar and the first row.
                    Box(
                        modifier = Modifier
                            .padding(top = 5.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        AccountManagerItem(
                            R.drawable.icon_user_email,
                            getString(R.string.account),
                            {
                            }
                        ) {
                            // viewStates is read directly rather than collected as state, and a
                            // missing userInfo or userName shows an empty string.
                            val userName = viewModel.viewStates.userInfo?.userName ?: ""
                            Text(
                                text = userName,
                                color = AppTheme.colors.textSecondary,
                                fontSize = 13.sp
                            )
                        }
                    }
                    AccountManagerItem(
                        R.drawable.icon_user_id,
                        getString(R.string.user_id),
                        {
                        }
                    ) {
                        // The id is shown as its decimal string, so an id of 1024 displays as
                        // "1024", and a null userInfo or userId gives empty text.
                        val userId = viewModel.viewStates.userInfo?.userId?.toString() ?: ""
                        Text(
                            text = userId,
                            color = AppTheme.colors.textSecondary,
                            fontSize = 13.sp
                        )
                    }

                    AccountManagerItem(
                        R.drawable.icon_user_password,
                        getString(R.string.reset_the_password),
                        {
                            // This row only dispatches SendEmailAction, and any progress feedback
                            // reaches the user through viewEvents and the loading dialog.
                            viewModel.dispatch(AccountManagerViewAction.SendEmailAction)
                        }
                    ) {
                        ResImage(R.drawable.icon_user_right)
                    }

                    AccountManagerItem(
                        R.drawable.icon_user_cancellation,
                        getString(R.string.log_out_of_account),
                        {
                            // The row labelled log out of account sends CancellationAction, which
                            // is a different action from the LogoutAction sent by the exit button.
                            viewModel.dispatch(AccountManagerViewAction.CancellationAction)
                        }
                    ) {
                        ResImage(R.drawable.icon_user_right)
                    }

                    // The 55dp top padding separates the button from the last row, and the 45dp
                    // side insets keep it narrower than the rows.
                    AccountAppButton(
                        text = getString(R.string.exit_account),
                        backgroundColor = AppTheme.colors.primaryBtnBg,
                        modifier = Modifier.padding(start = 45.dp, top = 55.dp, end = 45.dp),
                        onClick = {
                            viewModel.dispatch(AccountManagerViewAction.LogoutAction)
                        }
                    )
                }
            }
        }
    }
}
