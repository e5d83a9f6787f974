/*
 * Actions the email screen passes to dispatch: new text, an activity type, or a request to send
 * the code.
 */
package com.mg.overseas.moduleaccountoverseas.inputemail

sealed class InputEmailViewAction {
    data class UpdateAccount(val account: String) :
        InputEmailViewAction()

    data class UpdateActivityType(val activityType: Int) :
        InputEmailViewAction()

    object SendCode : InputEmailViewAction()
}
