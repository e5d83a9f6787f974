/*
 * Immutable state holding optional user info, which stays null until a user is supplied.
 */
package com.mg.overseas.moduleaccountoverseas.manager

import com.mg.overseas.moduleaccountapi.bean.UserInfo

data class AccountManagerViewStates(
    val userInfo: UserInfo? = null,
)
