/*
 * Holds the registration form and validates it. Edit actions copy new values into viewStates.
 * Password and agreement edits also recompute isCanSubmit without toasts. RegisterAction validates
 * again with toasts, sends email, code and both passwords to the register endpoint, stores the
 * returned user info, then closes the login, code-input, email-input and register screens. Email
 * and code are not checked by the validation.
 */
package com.mg.overseas.moduleaccountoverseas.register

import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeAct
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailAct
import com.mg.overseas.moduleaccountoverseas.login.LoginAct
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.mg.overseas.moduleaccountoverseas.register.RegisterStates as RegisterViewStates
import unnamed.ToastUtils
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi
import javax.inject.Inject

@HiltViewModel
class RegisterVM @Inject constructor(
    private val api: UserApi
) : BaseViewModel<RegisterViewStates>() {

    /**
     * The checks run in order: first password length within 8..16, then both passwords equal, then
     * agreement accepted. The first failing check returns false and shows a single toast when
     * isShowToast is true. Example: password1 "abc12345" (8 chars) with password2 "abc1234" passes
     * the length check and fails the equality check.
     */
    private fun getCanSubmit(isShowToast: Boolean = false): Boolean {
        if (viewStates.password1.length < 8 || viewStates.password1.length > 16) {
            if (isShowToast) {
                ToastUtils.showToast(
                    BaseApp.instance.getString(R.string.submit_tip1)
                )
            }
            return false
        }
        if (viewStates.password1 != viewStates.password2) {
            if (isShowToast) {
                ToastUtils.showToast(
                    BaseApp.instance.getString(R.string.submit_tip1)
                )
            }
            return false
        }
        if (!viewStates.isAgreeAgreement) {
            if (isShowToast) {
                ToastUtils.showToast(
                    BaseApp.instance.getString(R.string.submit_tip3)
                )
            }
            return false
        }
        return true
    }

    private fun register() {
        // Validation runs again here with toasts, so a submit on an invalid form reports the first
        // failing rule and sends no request.
        if (!getCanSubmit(true)) {
            return
        }
        viewModelLoad({
            api.register(
                viewStates.email,
                viewStates.code,
                viewStates.password1,
                viewStates.password2
            )
        }, { userInfo ->
            AccountDataStoreUtils.setUserInfo(userInfo)
            // These calls close the whole sign-in chain once registration succeeds. Only the
            // register screen's call passes true.
            ActivityUtils.finishActivity(LoginAct::class.java)
            ActivityUtils.finishActivity(InputCodeAct::class.java)
            ActivityUtils.finishActivity(InputEmailAct::class.java)
            ActivityUtils.finishActivity(RegisterAct::class.java, true)
        })
    }


    private fun updateIsCanSubmit() {
        // isShowToast defaults to false, so recomputing while the user types never shows a toast.
        viewStates = viewStates.copy(isCanSubmit = getCanSubmit())
    }

    fun dispatch(action: RegisterViewAction) {
        when (action) {
            is RegisterViewAction.UpdatePassword1 -> {
                viewStates = viewStates.copy(password1 = action.password1)
                updateIsCanSubmit()
            }
            is RegisterViewAction.UpdatePassword2 -> {
                viewStates = viewStates.copy(password2 = action.password2)
                updateIsCanSubmit()
            }
            is RegisterViewAction.UpdateEmail -> {
                // Email and code edits leave isCanSubmit unchanged because the validation does not
                // read them.
                viewStates = viewStates.copy(email = action.email)
            }

            is RegisterViewAction.UpdateCode -> {
                viewStates = viewStates.copy(code = action.code)
            }
            is RegisterViewAction.TogglePasswordShow1Action -> {
                // The visibility toggles only flip display flags and have no effect on submission.
                viewStates = viewStates.copy(isPasswordShow1 = !viewStates.isPasswordShow1)
            }
            is RegisterViewAction.TogglePasswordShow2Action -> {
                viewStates = viewStates.copy(isPasswordShow2 = !viewStates.isPasswordShow2)
            }
            is RegisterViewAction.RegisterAction -> {
                register()
            }
            is RegisterViewAction.ToggleAgreementAction -> {
                viewStates = viewStates.copy(isAgreeAgreement = !viewStates.isAgreeAgreement)
                updateIsCanSubmit()
            }

        }
    }
}
