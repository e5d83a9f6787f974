/*
 * The view model behind the account cancellation screen. When it is created, it subscribes to the
 * stored user info through UserInfoCollector, which keeps viewStates.userInfo current while
 * viewModelScope is alive. dispatch turns screen actions into state changes. A confirm needs the
 * agreement toggle on, calls quit and then logs out, and a later confirm only closes this screen.
 */
package com.mg.overseas.moduleaccountoverseas.cancellation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerAct
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationViewStates as CancellationViewState
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi

@HiltViewModel
@StabilityInferred(parameters = 0)
class CancellationVM @Inject constructor(
    private var accountApi: UserApi
) : BaseViewModel<CancellationViewState>() {
    init {
        // 协程作用域的启动在ViewModel初始化，使得协程与ViewModel绑定
        viewModelScope.launch {
            // 监听用户信息，emit发射Info时更新状态
            AccountDataStoreUtils.userInfo().collect(UserInfoCollector(this@CancellationVM))
        }
    }


    /**
     * Handle all the actions.
     */
    fun dispatch(action: CancellationViewAction) {
        // Toggle example: if isAgreeAgreement is false it becomes true. ConfirmAction does nothing
        // while it is false.
        when (action) {
            is CancellationViewAction.ToggleAgreementAction ->
                viewStates = viewStates.copy(isAgreeAgreement = !viewStates.isAgreeAgreement)

            is CancellationViewAction.ConfirmAction -> cancellation()
        }
    }


    /**
     * Confirm works in two stages. The first pass runs quit and sets isFinish. A later confirm,
     * with agreement still on, only finishes CancellationAct.
     */
    private fun cancellation() {
        // 没有同意协议
        if (!viewStates.isAgreeAgreement) return

        // 直接退出
        if (viewStates.isFinish) {
            ActivityUtils.finishActivity(CancellationAct::class.java, true)
            return
        }

        viewModelLoad({ accountApi.quit() }) {
            val iAccountApi = ARouter.getInstance().navigation(IAccountApi::class.java)
            iAccountApi.logout()
            ActivityUtils.finishActivity(AccountManagerAct::class.java, true)

            // isFinish is always false on this path, because the branch above returns when it is
            // true, so this sets it to true and sends the next ConfirmAction into the early exit.
            viewStates = viewStates.copy(isFinish = !viewStates.isFinish)
        }

    }
}
