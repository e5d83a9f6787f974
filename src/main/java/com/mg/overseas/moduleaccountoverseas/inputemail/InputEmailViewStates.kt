/*
 * Immutable email-step state; the no-argument constructor gives a blank email, false flags and
 * activityType 0.
 */
package com.mg.overseas.moduleaccountoverseas.inputemail

data class InputEmailViewStates(
    val email: String = "",
    val activityType: Int = 0,
    val isCorrectEmail:Boolean = false,
    val isLoading:Boolean = false,
)
