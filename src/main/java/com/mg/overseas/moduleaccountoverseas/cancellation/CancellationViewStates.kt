/*
 * Immutable cancellation screen state; defaults mean not finished, agreement not accepted, and no
 * user info.
 */
package com.mg.overseas.moduleaccountoverseas.cancellation

import com.mg.overseas.moduleaccountapi.bean.UserInfo

data class CancellationViewStates(
    val isFinish: Boolean = false,
    val isAgreeAgreement: Boolean = false,
    val userInfo: UserInfo? = null
)
