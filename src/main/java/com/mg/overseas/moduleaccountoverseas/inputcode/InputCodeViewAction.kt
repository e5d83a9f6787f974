/*
 * Actions the code screen sends to InputCodeVM.dispatch: set email, activity type or code text, or
 * request a resend.
 */
package com.mg.overseas.moduleaccountoverseas.inputcode

sealed class InputCodeViewAction {
    data class UpdateEmail(val email: String) : InputCodeViewAction()
    data class UpdateActivityType(val activityType: Int) : InputCodeViewAction()
    object SendCodeAction : InputCodeViewAction()
    data class UpdateCode(val code: String) : InputCodeViewAction()
}
