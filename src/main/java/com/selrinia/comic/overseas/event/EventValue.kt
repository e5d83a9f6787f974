/*
 * Integer tab positions: home uses 0 to 3, bookshelf 0 to 1, so values repeat between groups.
 */
package com.selrinia.comic.overseas.event

object EventValue {
    //首页选项卡
    const val HOME_NAV_HOME = 0
    const val HOME_NAV_CLASSIFY = 1
    const val HOME_NAV_BOOKSHELF = 2
    const val HOME_NAV_MINE = 3

    //书架选项卡
    const val BOOKSHELF_NAV_COLLECT = 0
    const val BOOKSHELF_NAV_HISTORY = 1
}
