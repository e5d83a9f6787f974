/*
 * Immutable state for the "mine" screen, holding user, asset, VIP, task and flag data; every field
 * has a default, so an empty instance is valid and callers update it with copy.
 */
package unnamed

import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.selrinia.comic.overseas.bean.AssetGet
import com.selrinia.comic.overseas.main.mine.TaskItem
import com.selrinia.comic.overseas.main.mine.VipRecharge

data class ComicMineViewStates(
    val userInfo: UserInfo? = null,
    val assetGet: AssetGet? = null,
    val isOpenTeenager: Boolean = false,
    val isShowRed: Boolean = false,
    val vipRenewText: String? = null,
    val vipRecharge: VipRecharge? = null,
    val taskList: List<TaskItem>? = null,
)
