/*
 * Backs the account management screen. On creation it subscribes to the stored user info, and
 * UserInfoCollector copies each value into viewStates.userInfo. dispatch turns each view action
 * into a server call or a navigation. Logout calls the exit endpoint through viewModelLoad, then
 * runs the account API's logout and closes the screen. Sending a code reads the email from
 * viewStates, so it depends on the collector having emitted first.
 */
package com.mg.overseas.moduleaccountoverseas.manager

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerViewStates
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi
import javax.inject.Inject

@HiltViewModel
class AccountManagerVM @Inject constructor(
    private val api: UserApi
) : BaseViewModel<AccountManagerViewStates>() {
    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it lasts only as long as the view model. Every
            // emission, null included, replaces userInfo.
            AccountDataStoreUtils.userInfo().collect(UserInfoCollector(this@AccountManagerVM))
        }
    }

    private fun logout() {
        // The local logout and closing the screen are in the second lambda, so they follow the
        // exit request instead of running alone.
        viewModelLoad({ api.exit() }, {
            ARouterNavigator.getInstance().navigation(IAccountApi::class.java).logout()
            ActivityUtils.finishActivity(AccountManagerAct::class.java, true)
        })
    }

    fun dispatch(action: AccountManagerViewAction) {
        when (action) {
            is AccountManagerViewAction.LogoutAction -> logout()
            is AccountManagerViewAction.CancellationAction -> {
                ARouterNavigator.getInstance()
                    .build("/account/cancellation").navigation()
            }
            is AccountManagerViewAction.SendEmailAction -> {
                // The email is null if no user info has arrived yet or if it has no email. The
                // same value is then forwarded to the code-input screen.
                viewModelLoad({ api.sendEmail(viewStates.userInfo?.email) }, {
                    ARouterNavigator.getInstance().build("/account/input_code")
                        .withInt("activity_type", 1)
                        .withString("email", viewStates.userInfo?.email).navigation()
                })
            }
        }
    }
}
