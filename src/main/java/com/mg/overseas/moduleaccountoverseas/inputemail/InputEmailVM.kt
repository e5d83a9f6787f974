/*
 * Holds the email-entry screen's state and reacts to its actions. Each text change stores the
 * email and whether it matches the pattern. A send action is ignored unless that check passed;
 * otherwise it requests a code and then opens the code screen with the email and activity type.
 */
package com.mg.overseas.moduleaccountoverseas.inputemail

import com.selrinia.comic.base.vm.BaseViewModel
import javax.inject.Inject
import kotlin.text.Regex
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import dagger.hilt.android.lifecycle.HiltViewModel as InjectableViewModel
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailViewStates
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi

@InjectableViewModel
class InputEmailVM @Inject constructor(var api: UserApi) :
    BaseViewModel<InputEmailViewStates>() {

     val emailRegex =
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"

    private fun invalidateEmail(email: String): Boolean {
        return Regex(emailRegex).matches(email)
    }

    private fun sendCode() {
        if(!viewStates.isCorrectEmail){
            return
        }
        viewModelLoad({
            api.sendEmail(viewStates.email)
        }) {
            // The code screen receives the same email that was sent and the current activity type.
            ARouterNavigator.getInstance()
                .build("/account/input_code")
                .withString("email", viewStates.email)
                .withInt("activity_type", viewStates.activityType)
                .navigation()
        }
    }

    private fun updateAccount(account: String) {
        viewStates = viewStates.copy(email = account)
        // Rechecked on every edit, so isCorrectEmail always matches the latest stored email.
        val invalidate = invalidateEmail(account)
        viewStates = viewStates.copy(isCorrectEmail = invalidate)
    }

    private fun updateActivityType(activityType: Int) {
        viewStates = viewStates.copy(activityType = activityType)
    }

    fun dispatch(action: InputEmailViewAction) {
        when (action) {
            is InputEmailViewAction.UpdateAccount -> updateAccount(action.account)
            is InputEmailViewAction.SendCode -> sendCode()
            is InputEmailViewAction.UpdateActivityType -> updateActivityType(action.activityType)
        }
    }

}
