/*
 * Immutable state holding a code, an email and flags; every field has a default, and a change
 * means building a new copy.
 */
package com.mg.overseas.moduleaccountoverseas.inputcode

data class InputCodeViewStates(
    val code: String = "",
    val email: String = "",
    val activityType: Int = 0,
    val time: Int = 0,
    val isCorrectEmail:Boolean = false,
)
