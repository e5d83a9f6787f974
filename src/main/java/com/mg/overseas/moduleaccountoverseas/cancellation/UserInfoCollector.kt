/*
 * A flow collector that copies each emitted UserInfo, null included, into the owning
 * CancellationVM's viewStates.userInfo.
 */
package com.mg.overseas.moduleaccountoverseas.cancellation

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val vm: CancellationVM) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        vm.viewStates = vm.viewStates.copy(userInfo = value)
    }
}
