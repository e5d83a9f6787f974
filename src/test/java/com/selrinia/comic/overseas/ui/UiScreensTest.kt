/*
 * Builds the view models of the VIP, wallet, records, welfare, report and blocking screens
 * directly with a lazily made ComicApi and dispatches their actions. The tests wait for view
 * states, one-off PageState events or the server's own records to show the outcome. Before each
 * test, the app is started, the analytics service is opened and a new user signs up. Afterwards,
 * the view models are cleared and the Main-dispatcher scope that collects events is cancelled. The
 * VIP test swaps Play's purchase sheet for a counting one and restores it in a finally block.
 */
package com.selrinia.comic.overseas.ui

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.PlayAccount
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.netease.moduleadvertiseapi.ad.IAnalysisApi
import com.selrinia.backend
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.modulepaybasicsgoogle.Buyer
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingVM
import com.selrinia.comic.overseas.ui.content_report.ContentReportAction
import com.selrinia.comic.overseas.ui.content_report.ContentReportVM
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarAction
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM
import com.selrinia.comic.overseas.ui.openvip.OpenVipAction
import com.selrinia.comic.overseas.ui.openvip.OpenVipVM
import com.selrinia.comic.overseas.ui.wallet.WalletAction
import com.selrinia.comic.overseas.ui.wallet.WalletVM
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterAction
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterVM
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import com.selrinia.startTestApp
import com.selrinia.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComicApi

/**
 * The VIP, wallet, records, welfare, content report and content blocking jobs, through their view models as the
 * screens build them, against the backend stand-in, signed in as a new user.
 */
@RunWith(RobolectricTestRunner::class)
class UiScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs event collectors on the main thread; cancelled in close so they stop with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val store = ViewModelStore()
    private fun <T : ViewModel> T.kept(): T = also { store.put(it.toString(), it) }

    /**
     * Lazy, so it is built on first use inside a test body, after startApp has run.
     */
    private val api: ComicApi by lazy {
        BaseNetworkModule().let {
            NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
        }
    }

    @Before
    fun startApp() {
        startTestApp(app)
        // analytics starts with the app (a login logs its event there)
        ARouter.getInstance().navigation(IAnalysisApi::class.java)
        Buyer.signUp()
    }

    @After
    fun close() {
        // Drains main-thread work, clears the view models, cancels the collectors, then drains
        // again for whatever the clearing posted.
        shadowOf(Looper.getMainLooper()).idle()
        store.clear()
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collection starts when this is called, and the list fills only as the main looper runs, so
     * it is read inside waitFor after the dispatch it watches.
     */
    private fun <S : Any> events(vm: com.selrinia.comic.base.vm.BaseViewModel<S>) =
        mutableListOf<PageState>().also { list -> scope.launch { vm.viewEvents.collect { list += it } } }

    @Test
    fun vipPlansLoadAndAPurchaseGoesThroughThePayModuleAndEndsUnpaid() {
        val pay = ARouter.getInstance().navigation(IPayBasicsApi::class.java)
        val posted = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { posted += it }
        pay.googlePayData.observeForever(observer)
        // observeForever delivers LiveData's current value at once if one is set, so the list is
        // emptied to keep only new posts.
        posted.clear()
        var sheets = 0
        // The sheet counts how often it opens and answers as LEFT_UNPAID; the finally block
        // restores LEFT_UNPAID as the sheet.
        PlayAccount.sheet = PlayAccount.PurchaseSheet { sheets++; PlayAccount.LEFT_UNPAID.answer(it) }
        try {
            val vm = OpenVipVM(api, pay, ARouter.getInstance().navigation(IAccountApi::class.java)).kept()
            vm.dispatch(OpenVipAction.LoadData(null))
            // Waits until both the one-time plans and the subscription offers are filled.
            waitFor { !vm.viewStates.list.isNullOrEmpty() && vm.viewStates.subscriptionOffers != null }
            assertEquals(listOf("vip_week", "vip_year"), vm.viewStates.list!!.map { it.googlePayId })
            // the monthly plan is the offer Play gives for its base plan of the subscription sub_vip
            val monthly = vm.viewStates.subscriptionOffers!!.single()
            assertEquals(listOf("sub-vip-month", "US$4.99", "P1M"), listOf(monthly.googlePayId, monthly.formattedPrice, monthly.billingPeriod))

            // the second plan, then the monthly plan (index -2), bought as the screen's button does: the pay module
            // opens Play's sheet, which is left unpaid
            for ((index, plan) in listOf(1 to null, -2 to "sub-vip-month")) {
                // Each pass clears posted, so it sees only this purchase's result; Retry is the
                // action that buys the selected plan.
                posted.clear()
                vm.dispatch(OpenVipAction.UpdateSelectIndex(index))
                vm.dispatch(OpenVipAction.Retry)
                val intent = shadowOf(app).nextStartedActivity
                assertEquals(GooglePayTransferActivity::class.java.name, intent.component?.className)
                assertEquals(plan, intent.getStringExtra("googlePayId"))
                // Building the transfer activity from the started intent opens the sheet; its
                // outcome arrives on googlePayData as false.
                Robolectric.buildActivity(GooglePayTransferActivity::class.java, intent).setup()
                waitFor { posted.isNotEmpty() }
                assertEquals(listOf(false), posted)
            }
            // Two purchases opened two sheets, and the user is still not VIP, with isVip equal to
            // 0.
            assertEquals(2, sheets)
            assertEquals(0, Buyer.userInfo()["isVip"].asInt)
        } finally {
            pay.googlePayData.removeObserver(observer)
            PlayAccount.sheet = PlayAccount.LEFT_UNPAID
        }
    }

    @Test
    fun welfareSignInSignsInOnceADay() {
        val vm = WelfareCenterVM(api).kept()
        vm.dispatch(WelfareCenterAction.SignInListLoad)
        waitFor { vm.viewStates.signInList != null }
        // The entry with isDay == 1 is today; first() fails if the list has none.
        fun today() = vm.viewStates.signInList!!.list.first { it.isDay == 1 }
        assertEquals(0, today().signInStatus)

        vm.dispatch(WelfareCenterAction.SignIn)
        waitFor { today().signInStatus == 1 }
        // a second tap the same day is refused by the server, and the day stays signed once
        val events = events(vm)
        vm.dispatch(WelfareCenterAction.SignIn)
        waitFor { events.lastOrNull() == PageState.Error }
        // Counts over the whole list, so exactly one day is signed, not two.
        assertEquals(1, vm.viewStates.signInList!!.list.count { it.signInStatus == 1 })
    }

    @Test
    fun theWalletShowsTheBalanceAndTheRecordsLoadPerType() {
        // a sign-in award is gold gifted (record type 3)
        runBlocking { api.signIn(runBlocking { api.signInList() }.data!!.signInId) }
        val wallet = WalletVM(api).kept()
        wallet.dispatch(WalletAction.Load)
        waitFor { wallet.viewStates.assetGet != null }
        val gold = wallet.viewStates.assetGet!!.gold
        assertTrue(gold > 0)

        val gifted = ExpenseCalendarVM(api).kept()
        gifted.dispatch(ExpenseCalendarAction.LoadRecords(3))
        waitFor { gifted.viewStates.recordGetList?.isNotEmpty() == true }
        // The gifted records (type 3) hold one entry equal to the whole balance, so that award is
        // the only gold.
        assertEquals(listOf(gold), gifted.viewStates.recordGetList!!.map { it.value })

        val recharged = ExpenseCalendarVM(api).kept()
        val events = events(recharged)
        // A new user has no recharge records (type 1): the view emits Success(isEmpty = true) and
        // leaves an empty list, not null.
        recharged.dispatch(ExpenseCalendarAction.LoadRecords(1))
        waitFor { PageState.Success(isEmpty = true) in events }
        assertEquals(emptyList<Any>(), recharged.viewStates.recordGetList)
    }

    @Test
    fun aContentReportSubmitsTheChosenReasons() {
        val vm = ContentReportVM(api).kept()
        // At least three types are needed, since the test picks the third and the first.
        waitFor { vm.viewStates.contentReportType.size >= 3 }
        // The server's report count is taken before submitting, so the new report is the one that
        // raises it by one.
        val before = backend.contentReports().size
        // Picks the third code, then the first; for codes 1, 2 and 3 that gives [3, 1].
        val chosen = vm.viewStates.contentReportType.map { it.code }.let { listOf(it[2], it[0]) }
        // the screen sends the codes in the order they were picked, as "3, 1"
        vm.dispatch(ContentReportAction.Submit("101", "10101", "The First Letter", "2", chosen.joinToString(", ")))
        waitFor { backend.contentReports().size == before + 1 }
        val report = backend.contentReports().last()
        // The server keeps the ids as strings in pick order, so the codes are compared after
        // toString.
        assertEquals(chosen.map { it.toString() }, report["ids"])
        assertEquals("101", report["comicId"])
        assertEquals("10101", report["chapterId"])
    }

    @Test
    fun contentBlockingSavesTheChosenTags() {
        val vm = ContentBlockingVM(api).kept()
        waitFor { vm.viewStates.tagsList.size >= 2 }
        assertFalse(vm.viewStates.isAllSelect)
        val tags = vm.viewStates.tagsList
        assertTrue(tags.none { it.blockFlag })
        // The first two tags are added and the first is removed again, so save sends only the
        // second.
        vm.addTag(tags[0].tagId)
        vm.addTag(tags[1].tagId)
        vm.deleteTag(tags[0].tagId)
        vm.save()
        // Polls the server, because the effect of save shows only once its request is answered.
        waitFor { runBlocking { api.blockTagList() }.data!!.any { it.blockFlag } }
        assertEquals(listOf(tags[1].tagName), runBlocking { api.blockTagList() }.data!!.filter { it.blockFlag }.map { it.tagName })
        // the feed leaves out comics of a blocked tag
        assertTrue(runBlocking { api.recommend(1, 20, "", "") }.data!!.none { it.moduleItem?.tags?.contains(tags[1].tagName) == true })
    }
}
