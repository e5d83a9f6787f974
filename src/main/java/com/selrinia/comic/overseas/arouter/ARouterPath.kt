/*
 * Collects route paths as compile-time string constants, and builds most comics routes from one
 * shared private prefix.
 */
package com.selrinia.comic.overseas.arouter

object ARouterPath {


    const val COMICS_READING_PATH = "/comics/reading"

    const val COMICS_SEARCH_PATH = "/comics/search"
    const val COMICS_DETAILS_PATH = "/comics/details"

    /**
     * Only used to build the nested routes below, so "$COMICS_PATH/ranking" resolves to
     * "/comics/ranking"; the three routes above repeat the prefix literally.
     */
    private const val COMICS_PATH = "/comics"
    const val COMICS_RANKING_PATH = "$COMICS_PATH/ranking"
    /**
     * 推荐
     */
    const val COMICS_RECOMMEND_PATH="$COMICS_PATH/recommend"
    const val EXPENSE_CALENDAR_PATH="$COMICS_PATH/expense_calendar"
    const val WELFARE_CENTER_PATH="$COMICS_PATH/welfare_center"

    const val COMICS_SETTING="$COMICS_PATH/setting"

    const val COMICS_ABOUT="$COMICS_PATH/about"

    const val COMICS_FEEDBACK = "$COMICS_PATH/feedback"

    const val AUTO_BUY_PATH="$COMICS_PATH/auto_buy"

    const val WALLET_PATH="$COMICS_PATH/wallet"

    const val OPEN_VIP="$COMICS_PATH/open_vip"
    /**
     * This is the only route outside the "/comics" prefix.
     */
    const val WEB_ACTIVITY="/web/activity"
}
