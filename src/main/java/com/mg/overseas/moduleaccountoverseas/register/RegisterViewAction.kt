/*
 * Events sent from the registration screen. The four data classes each carry a single new field
 * value. The objects toggle password visibility or agreement, or start submission.
 * RegisterVM.dispatch maps each event to a viewStates copy or to register().
 */
package com.mg.overseas.moduleaccountoverseas.register

sealed class RegisterViewAction {
    data class UpdatePassword1(val password1: String) : RegisterViewAction()
    data class UpdatePassword2(val password2: String) : RegisterViewAction()
    data class UpdateEmail(val email: String) : RegisterViewAction()
    data class UpdateCode(val code: String) : RegisterViewAction()
    object TogglePasswordShow1Action : RegisterViewAction()
    object TogglePasswordShow2Action : RegisterViewAction()
    object RegisterAction : RegisterViewAction()
    object ToggleAgreementAction : RegisterViewAction()

}
