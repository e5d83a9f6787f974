/*
 * Holds the login screen's state and turns each user action into a state change, a navigation or a
 * login call. Typing stores the email or password and recomputes whether the address is valid and
 * whether login is allowed, and the email login runs only when that flag is set. Google and
 * Facebook login first assign one callback on the shared listener holder, then open a transfer
 * screen, and that callback later sends the returned token to the backend. Every successful login
 * stores the user info and closes LoginAct.
 */
package com.mg.overseas.moduleaccountoverseas.login

import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils

import com.selrinia.comic.base.vm.BaseViewModel
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import dagger.hilt.android.lifecycle.HiltViewModel as InjectViewModel
import com.mg.overseas.moduleaccountoverseas.login.LoginViewStates as LoginViewState
import com.mg.overseas.moduleaccountoverseas.ILoginListener as ResultCallback
import com.mg.overseas.moduleaccountoverseas.ILoginListenerManager as SocialLoginManager
import com.mg.overseas.moduleaccountoverseas.QuickLogin as SocialLoginResult
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi

@InjectViewModel
class LoginVM @Inject constructor(
    private var api: UserApi
) : BaseViewModel<LoginViewState>(){
    val emailPattern = "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    private fun updateCanLogin(){
        viewStates = viewStates.copy(isCanLogin = (viewStates.password.length >= 8 && invalidateEmail(viewStates.email)))
    }

    private fun updateAccount(account:String) {
        viewStates = viewStates.copy(email = account)
        viewStates = viewStates.copy(isCorrectEmail = invalidateEmail(account))
        // Must run after the email is stored, because it reads the email from viewStates rather
        // than from account.
        updateCanLogin()
    }

    private fun updatePassword(password:String) {
        viewStates = viewStates.copy(password = password)
        updateCanLogin()
    }

    // true when the address matches the email pattern
    private fun invalidateEmail(email: String): Boolean {
        return Regex(emailPattern).matches(email)
    }

    fun dispatch(action: LoginViewAction) {
        when (action) {
            is LoginViewAction.Login -> login()
            is LoginViewAction.OpenInputEmailGoogle ->{
                ARouterNavigator.getInstance().build("/account/input_email")
                    .withInt("activity_type", 0)
                    .navigation()}
            is LoginViewAction.OpenInputEmailFacebook ->{
                ARouterNavigator.getInstance().build("/account/input_email")
                    .withInt("activity_type", 1)
                    .navigation()}
            is LoginViewAction.GoogleLogin -> {googleLogin() }
            is LoginViewAction.FacebookLogin -> {facebookLogin() }
            is LoginViewAction.UpdateAccount -> {updateAccount(action.account)}
            is LoginViewAction.UpdatePassword -> {updatePassword(action.password)}
            is LoginViewAction.TogglePasswordVisibility -> {
                viewStates = viewStates.copy(isPasswordShow = !viewStates.isPasswordShow)
            }
        }
    }

    private fun login(){
        // Ignores the action unless the current input passed both checks.
        if (!viewStates.isCanLogin) return
        viewModelLoad({
            api.login(viewStates.email,viewStates.password)
        }){
            AccountDataStoreUtils.setUserInfo(it)
            ActivityUtils.finishActivity(LoginAct::class.java,true)
        }
    }

    private fun facebookLogin(){
        // Replaces any earlier listener, so only the latest social login request receives the
        // result; the callback also holds a reference to this ViewModel.
        SocialLoginManager.listener = (object :ResultCallback{
            override fun onResult(quickLong: SocialLoginResult?) {
                viewModelLoad({
                    // A null result still calls the API, with a null token and email.
                    api.facebookLogin(quickLong?.token,quickLong?.email)
                }){
                    AccountDataStoreUtils.setUserInfo(it)
                    ActivityUtils.finishActivity(LoginAct::class.java,true)
                }
            }
        })
        // activity_type 1 selects Facebook here, and 0 selects Google below; the listener is
        // assigned before this navigation.
        ARouterNavigator.getInstance().build("/account/transfer_activity")
            .withInt("activity_type", 1)
            .navigation()
    }

    private fun googleLogin(){
        SocialLoginManager.listener = (object :ResultCallback{
            override fun onResult(quickLong: SocialLoginResult?) {
                viewModelLoad({
                    api.googleLogin(quickLong?.token)
                }){
                    AccountDataStoreUtils.setUserInfo(it)
                    ActivityUtils.finishActivity(LoginAct::class.java,true)
                }
            }
        })
        ARouterNavigator.getInstance().build("/account/transfer_activity")
            .withInt("activity_type", 0)
            .navigation()
    }


    override fun onCleared() {
        super.onCleared()
        // Clears the shared listener so this cleared ViewModel can no longer be reached through
        // it.
        SocialLoginManager.listener = null
    }
}
