/*
 * Holds the reset-password screen's state and turns user actions into state changes or a submit
 * request. dispatch is the single entry point: each edit copies the state, and password edits
 * re-run validation silently to refresh isCanSubmit. Submit validates again with toasts, then
 * sends email, code and both passwords to the injected service; on success it closes the account
 * screens, logs out and opens the login route.
 */
package com.mg.overseas.moduleaccountoverseas.resetpassword

import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeAct
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailAct
import com.mg.overseas.moduleaccountoverseas.login.LoginAct
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerAct
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.vm.BaseViewModel
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import dagger.hilt.android.lifecycle.HiltViewModel as InjectViewModel
import com.mg.overseas.moduleaccountoverseas.resetpassword.InputEmailViewStates
import unnamed.ToastUtils as ToastUtil
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi

@InjectViewModel
class ResetPasswordVM @Inject constructor(
    private val api: UserApi
) : BaseViewModel<InputEmailViewStates>() {

    /**
     * 判断是否可以触发提交动作
     */
    private fun getCanSubmit(isShowToast: Boolean = false): Boolean {
        // The length bound is inclusive, from 8 to 16. For example, 7 or 17 characters fail. Only
        // password1 is measured, since password2 must equal it.
        if (viewStates.password1.length < 8 || viewStates.password1.length > 16) {
            if (isShowToast)
                ToastUtil.showToast(BaseApp.instance.getString(R.string.submit_tip1))
            return false
        }

        // This runs after the length check, so when both checks fail only the length toast shows.
        if (viewStates.password1 != viewStates.password2) {
            if (isShowToast)
                ToastUtil.showToast(BaseApp.instance.getString(R.string.submit_tip2))
            return false
        }
        return true
    }

    private fun reset() {
        // Validation is repeated here because Submit can be dispatched whatever isCanSubmit says.
        // Passing true makes the toast explain the failure.
        if (!getCanSubmit(true)) {
            return
        }

        // The first block makes the service call, and its result reaches the second block as it.
        viewModelLoad({
            api.reset(viewStates.email, viewStates.code, viewStates.password1, viewStates.password2)
        }) {
            onResetSuccess(it)
        }
    }

    private fun onResetSuccess(o: Any?) {
        ToastUtil.showToast(BaseApp.instance.getString(R.string.submit_success))
        // The account flow's screens are finished first, then the session is logged out and the
        // login route is opened fresh.
        ActivityUtils.finishActivity(LoginAct::class.java)
        ActivityUtils.finishActivity(InputCodeAct::class.java)
        ActivityUtils.finishActivity(InputEmailAct::class.java)
        ActivityUtils.finishActivity(AccountManagerAct::class.java)
        ActivityUtils.finishActivity(ResetPasswordAct::class.java)
        ARouterNavigator.getInstance().navigation(IAccountApi::class.java).logout()
        ARouterNavigator.getInstance().build("/account/login").navigation()
    }

    private fun updateIsCanSubmit() {
        // Passing false keeps this check silent, so typing does not toast on every keystroke.
        viewStates = viewStates.copy(isCanSubmit = getCanSubmit(false))
    }

    fun dispatch(action: ResetPasswordViewAction) {
        when (action) {
            is ResetPasswordViewAction.Submit -> reset()
            is ResetPasswordViewAction.UpdatePassword1 -> {
                viewStates = viewStates.copy(password1 = action.password1)
                updateIsCanSubmit()
            }
            is ResetPasswordViewAction.UpdatePassword2 -> {
                viewStates = viewStates.copy(password2 = action.password2)
                updateIsCanSubmit()
            }
            is ResetPasswordViewAction.TogglePassword1Visibility -> {
                // The visibility toggles leave isCanSubmit alone, because validation ignores them.
                viewStates = viewStates.copy(isPasswordShow1 = !viewStates.isPasswordShow1)
            }
            is ResetPasswordViewAction.TogglePassword2Visibility -> {
                viewStates = viewStates.copy(isPasswordShow2 = !viewStates.isPasswordShow2)
            }
            is ResetPasswordViewAction.UpdateEmail -> {
                // Email and code edits do not refresh isCanSubmit, because getCanSubmit reads only
                // the passwords.
                viewStates = viewStates.copy(email = action.email)
            }
            is ResetPasswordViewAction.UpdateCode -> {
                viewStates = viewStates.copy(code = action.code)
            }
        }
    }
}
