/*
 * Flow collector that writes each emitted UserInfo, null included, into the given view model's
 * viewStates. This keeps the email used by SendEmailAction current.
 */
package com.mg.overseas.moduleaccountoverseas.manager

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import kotlinx.coroutines.flow.FlowCollector as EventCollector

class UserInfoCollector(private val vm: AccountManagerVM) : EventCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        vm.viewStates = vm.viewStates.copy(userInfo = value)
    }
}
