/*
 * Holds main-screen state: an optional task red-dot state, a flag for showing the mine-page task,
 * and the bottom navigation tabs, which default to five.
 */
package unnamed

import com.selrinia.comic.overseas.RedState

data class MainData(
    // 任务小红点
    val homeTaskRed: RedState? = null,

    // 是否显示我的页面任务
    val isShowMineTask: Boolean = false,

    // 底部导航
    val bottomNavList: List<NavItem> = listOf(
        NavItem.HomeTab,
        NavItem.ClassifyTab,
        NavItem.WelfareTab,
        NavItem.BookshelfTab,
        NavItem.MineTab
    )
)
