/*
 * Immutable registration form state; every text field starts empty and every flag false, including
 * isCanSubmit.
 */
package com.mg.overseas.moduleaccountoverseas.register

data class RegisterStates(
    val password1: String = "",
    val password2: String = "",
    val email: String = "",
    val code: String = "",
    val isCanSubmit: Boolean = false,
    val isAgreeAgreement: Boolean = false,
    val isPasswordShow1: Boolean = false,
    val isPasswordShow2: Boolean = false
)
