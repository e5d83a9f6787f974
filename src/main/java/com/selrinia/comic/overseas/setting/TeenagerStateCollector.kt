/*
 * Copies each emitted teenager-mode flag into the SettingVM state's isOpenTeenager field.
 */
package com.selrinia.comic.overseas.setting

import kotlinx.coroutines.flow.FlowCollector

class TeenagerStateCollector(private val vm: SettingVM) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        vm.viewStates = vm.viewStates.copy(isOpenTeenager = value)
    }
}
