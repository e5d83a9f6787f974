/*
 * Turns app-level requests into ARouter navigations: most methods build a route path, attach their
 * arguments as extras under fixed keys and navigate. openVip, wallet and autoBuy look up the
 * IAccountApi service through ARouter and open their page only when it reports a login, otherwise
 * starting login instead. openVip alone waits out that login: the openVipJob field holds one
 * pending collector that opens the VIP page after a later login. classify does not navigate; it
 * posts two LiveEventBus events.
 */
package com.selrinia.comic.overseas.arouter

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mg.overseas.moduleaccountapi.IAccountApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.NavItem

object Launch {

    fun details(comicsId: String?) {
        ARouterNavigator.getInstance().build("/comics/details")
            .withString("comicsId", comicsId)
            .navigation()
    }

    fun reading(comicsId: String?, sectionId: Int) {
        ARouterNavigator.getInstance().build("/comics/reading")
            .withString("comicsId", comicsId)
            .withInt("sectionId", sectionId)
            .navigation()
    }

    fun feedback(feedbackType: String? = null) {
        ARouterNavigator.getInstance().build("/comics/feedback")
            .withString("feedbackType", feedbackType)
            .navigation()
    }

    fun welfareCenter() {
        ARouterNavigator.getInstance().build("/comics/welfare_center")
            .navigation()
    }

    /**
     * targetId defaults to an empty string rather than null, so calling openVip() with no argument
     * puts "" under "targetId".
     */
    fun openVip(targetId: String? = "") {
        val iAccountApi = ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
        // Comparing with true sends a missing account service (null) down the logged-out branch,
        // where the safe calls on the service make the login launch do nothing.
        if (iAccountApi?.isLogin() == true) {
            ARouterNavigator.getInstance().build("/comics/open_vip")
                .withString("targetId", targetId)
                .navigation()
        } else {
            // Waits for the user info to change after login, then opens the VIP page once
            openVipJob?.cancel()
            // The previous wait is cancelled first, so at most one waiter exists. This scope is
            // tied to no lifecycle: the collector runs until a logged-in emission or the next
            // openVip call cancels it.
            openVipJob = CoroutineScope(Dispatchers.IO).launch {
                ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                    ?.userInfo()?.collect {
                    // Login is re-checked through the service rather than read from the emitted
                    // value, so emissions while still logged out are ignored and collection
                    // continues.
                    val iAccountApi = ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                    if (iAccountApi?.isLogin() == true) {
                        ARouterNavigator.getInstance().build("/comics/open_vip")
                            .withString("targetId", targetId)
                            .navigation()
                        // Cancelling the coroutine ends collect, so the VIP page opens once even
                        // if userInfo keeps emitting.
                        cancel()
                    }
                }
            }
            // Login starts after the waiting job has been launched; that job, not this call, opens
            // the VIP page once login succeeds.
            ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                ?.launchLogin()
        }
    }

    /**
     * Shared across openVip calls; null until the first logged-out call, then kept even after its
     * job finishes.
     */
    private var openVipJob: Job? = null

    /**
     * Order matters: the main navigation switches to the classify tab before the tag is posted. A
     * null tag is posted unchanged.
     */
    fun classify(tag: String?) {
        LiveEventBus.get<String>("main_nav").post(NavItem.ClassifyTab.routeName)
        LiveEventBus.get<String>("classify_nav_tag").post(tag)
    }

    /**
     * recommend, recommendClassify and recommendBlockList share the /comics/recommend route and
     * differ only in activity_type, which is 0, 1 and 2 respectively.
     */
    fun recommend(id: String?, title: String?) {
        ARouterNavigator.getInstance().build("/comics/recommend")
            .withString("id", id)
            .withString("title", title)
            .withInt("activity_type", 0)
            .navigation()
    }

    fun recommendClassify(id: String?, title: String?) {
        ARouterNavigator.getInstance().build("/comics/recommend")
            .withString("id", id)
            .withString("title", title)
            .withInt("activity_type", 1)
            .navigation()
    }

    fun recommendBlockList(id: String?, title: String?) {
        ARouterNavigator.getInstance().build("/comics/recommend")
            .withString("id", id)
            .withString("title", title)
            .withInt("activity_type", 2)
            .navigation()
    }

    fun setting() {
        ARouterNavigator.getInstance().build("/comics/setting")
            .navigation()
    }

    fun wallet() {
        val iAccountApi = ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
        if (iAccountApi?.isLogin() == true) {
            ARouterNavigator
                .getInstance()
                .build("/comics/wallet")
                .navigation()
        } else {
            // Unlike openVip, nothing waits for login here; the wallet opens only if wallet() is
            // called again after signing in. autoBuy behaves the same way.
            ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                ?.launchLogin()
        }
    }

    fun autoBuy() {
        val iAccountApi = ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
        if (iAccountApi?.isLogin() == true) {
            ARouterNavigator
                .getInstance()
                .build("/comics/auto_buy")
                .navigation()
        } else {
            ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                ?.launchLogin()
        }
    }

    fun search() {
        ARouterNavigator.getInstance().build("/comics/search")
            .navigation()
    }

    fun contentReport(
        comicId: String?,
        chapterId: Int?,
        chapterName: String?,
        readIndex: Int?
    ) {
        // A null chapterId or readIndex is sent as 0, so the receiving page cannot tell a missing
        // value from a real 0.
        ARouterNavigator.getInstance().build("/comics/content_report")
            .withString("comicId", comicId)
            .withInt("chapterId", chapterId ?: 0)
            .withString("chapterName", chapterName)
            .withInt("readIndex", readIndex ?: 0)
            .navigation()
    }

    /**
     * This route sits outside the /comics group, and title defaults to null, so only url is
     * needed.
     */
    fun webView(url: String?, title: String? = null) {
        ARouterNavigator.getInstance().build("/web/activity")
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    fun expenseCalendar(type: Int) {
        ARouterNavigator.getInstance().build("/comics/expense_calendar")
            .withInt("type", type)
            .navigation()
    }

    fun ranking() {
        ARouterNavigator.getInstance().build("/comics/ranking")
            .navigation()
    }
}
