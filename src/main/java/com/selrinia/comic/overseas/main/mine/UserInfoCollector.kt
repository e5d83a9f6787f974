/*
 * Copies each emitted user info into the view model's state. A null value also requests the task
 * list, and every emission dispatches AssetGetAction.
 */
package com.selrinia.comic.overseas.main.mine

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val viewModel: ComicMineVM) :
    FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        viewModel.viewStates = viewModel.viewStates.copy(userInfo = value)
        if (value == null) {
            viewModel.requestTaskList()
        }
        viewModel.dispatch(MineViewAction.AssetGetAction)
    }

}
