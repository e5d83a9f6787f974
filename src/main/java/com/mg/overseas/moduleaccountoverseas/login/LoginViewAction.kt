/*
 * Lists each user action the login screen sends to LoginVM.dispatch; only the two update actions
 * carry data, the typed text.
 */
package com.mg.overseas.moduleaccountoverseas.login

sealed class LoginViewAction {
    object Login : LoginViewAction()

    object TogglePasswordVisibility : LoginViewAction()

    data class UpdateAccount(val account: String) : LoginViewAction()

    object GoogleLogin : LoginViewAction()

    object FacebookLogin : LoginViewAction()

    object OpenInputEmailGoogle : LoginViewAction()

    object OpenInputEmailFacebook : LoginViewAction()

    data class UpdatePassword(val password: String) : LoginViewAction()
}
