/*
 * Lists every action the reset-password screen sends to ResetPasswordVM.dispatch. Text edits carry
 * the new value, while Submit and the two visibility toggles are singletons with no data.
 */
package com.mg.overseas.moduleaccountoverseas.resetpassword

sealed class ResetPasswordViewAction {
    data class UpdatePassword1(val password1: String) : ResetPasswordViewAction()
    data class UpdatePassword2(val password2: String) : ResetPasswordViewAction()
    data class UpdateEmail(val email: String) : ResetPasswordViewAction()
    data class UpdateCode(val code: String) : ResetPasswordViewAction()
    object Submit: ResetPasswordViewAction()
    object TogglePassword1Visibility: ResetPasswordViewAction()
    object TogglePassword2Visibility: ResetPasswordViewAction()
}
