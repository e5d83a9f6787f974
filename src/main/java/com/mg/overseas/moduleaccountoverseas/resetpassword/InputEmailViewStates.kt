/*
 * Immutable reset-password form state holding passwords, visibility flags, email, code, submit and
 * loading flags, all defaulting empty or false.
 */
package com.mg.overseas.moduleaccountoverseas.resetpassword

data class InputEmailViewStates (
    val password1: String = "",
    val password2: String = "",
    val email: String = "",
    val code: String = "",
    val isCanSubmit: Boolean = false,
    val isPasswordShow1: Boolean = false,
    val isPasswordShow2: Boolean = false,
    val isLoading: Boolean = false
) {
}
