/*
 * Immutable login form state; every flag starts false, so isCanLogin stays false until a new copy
 * sets it.
 */
package com.mg.overseas.moduleaccountoverseas.login

data class LoginViewStates(
    val email: String = "",
    val password: String = "",
    val isPasswordShow:Boolean = false,//密码是否显示
    val isCorrectEmail:Boolean = false,//邮箱是否有效
    val isCanLogin:Boolean = false,//是否能点击登录按钮
    val isLoading:Boolean = false,
)
