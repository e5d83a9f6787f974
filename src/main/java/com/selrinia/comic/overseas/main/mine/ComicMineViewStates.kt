/*
 * Immutable state for the mine screen; every field defaults to null or false, so a no-argument
 * instance is the empty starting state.
 */
package com.selrinia.comic.overseas.main.mine

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.selrinia.comic.overseas.bean.AssetGet

data class ComicMineViewStates(
    val userInfo: UserInfo? = null,
    val assetGet: AssetGet? = null,
    val isOpenTeenager: Boolean = false,
    val isShowRed: Boolean = false,
    val vipRenewText: String? = null,
    val taskList: List<TaskItem>? = null
)
