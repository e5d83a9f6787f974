/*
 * Drives Google Play purchases through IPayBasicsApi in Robolectric, with a fresh account at the
 * backend for each test. Before each test the app starts, a new Buyer signs in, and every value of
 * googlePayData is recorded in posted. After each test the shared PlayAccount is reset. buy()
 * launches a purchase, runs the GooglePayTransferActivity it starts until a result posts, and
 * checks that the activity closes itself. Each test sets PlayAccount.sheet to choose how Play
 * answers, then checks what was posted, the toast, the stored order data and the buyer's VIP flag
 * on the server.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PlayAccount
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.moduleadvertiseapi.ad.IAnalysisApi
import com.selrinia.backend
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import com.selrinia.startTestApp
import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.selrinia.waitFor
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowToast
import unnamed.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class GooglePayTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var pay: IPayBasicsApi
    /**
     * Values are kept in order, so the tests can assert that one purchase posts exactly one
     * result.
     */
    private val posted = mutableListOf<Boolean>()
    /**
     * A single instance is held so that resetPlay can remove the same observer it registered.
     */
    private val observer = Observer<Boolean> { posted += it }

    @Before
    fun startApp() {
        startTestApp(app)
        // analytics starts with the app (a login logs its event there)
        ARouter.getInstance().navigation(IAnalysisApi::class.java)
        // The login is stored through the account module before the pay service is fetched and any
        // purchase starts.
        Buyer.signUp()
        pay = ARouter.getInstance().navigation(IPayBasicsApi::class.java)
        // observeForever needs no lifecycle owner, so the observer stays registered until
        // resetPlay removes it.
        pay.googlePayData.observeForever(observer)
        posted.clear() // the value an earlier test left
    }

    @After
    fun resetPlay() {
        pay.googlePayData.removeObserver(observer)
        // PlayAccount is shared by every test, so a paying sheet or an unconsumed purchase would
        // otherwise carry into the next test.
        PlayAccount.sheet = PlayAccount.LEFT_UNPAID
        PlayAccount.inApp.clear()
    }

    /** Buys as the VIP screen does (launchPay) and runs the activity that ARouter starts for it until it reports. */
    private fun buy(productId: String) {
        pay.launchPay(productId)
        // If launchPay started nothing, this intent is null and the next line fails.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GooglePayTransferActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume, which is where its purchase
        // work begins.
        val activity = Robolectric.buildActivity(GooglePayTransferActivity::class.java, intent).setup()
        // Blocks until the first result arrives; by then the activity must already be finishing.
        waitFor { posted.isNotEmpty() }
        assertTrue(activity.get().isFinishing)
        // Ending the activity here keeps its lifecycle from running into the next test.
        activity.destroy()
    }

    @Test
    fun aPurchaseEndsUnpaidWhenPlayTakesNoPayment() {
        var sheetOpened = false
        // Records that the sheet opened, then answers exactly as the default unpaid sheet does.
        PlayAccount.sheet = PlayAccount.PurchaseSheet { sheetOpened = true; PlayAccount.LEFT_UNPAID.answer(it) }
        buy("vip_week")
        // the order was built on the server before the sheet opened; the buyer left it: a failure, no VIP
        assertTrue(DataStoreUtils.getSyncData("mOrderId", "").startsWith("ORD"))
        assertTrue(sheetOpened)
        assertEquals(listOf(false), posted)
        assertEquals(app.getString(com.mg.overseas.moduleres.R.string.pay_fail),
            ShadowToast.getLatestToast().view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertEquals(0, Buyer.userInfo()["isVip"].asInt)
    }

    @Test
    fun aSubscriptionCheckWithoutPurchaseLeavesVipOff() {
        // The two callbacks may arrive on other threads, so the map is concurrent and the wait
        // ends only once both keys are present.
        val answers = ConcurrentHashMap<String, Boolean>()
        SubscriptionManager.init(pay)
        SubscriptionManager.checkSubscriptionStatus { answers["check"] = it }
        SubscriptionManager.refreshFromGoogle { answers["refresh"] = it }
        waitFor { answers.size == 2 }
        assertEquals(mapOf("check" to false, "refresh" to false), answers.toMap())
        assertFalse(SubscriptionManager.isSubscription())
        assertEquals(0, Buyer.userInfo()["isVip"].asInt)
    }

    @Test
    fun aPaidPurchaseIsVerifiedWithTheServer() {
        // only this test's own sheet takes payment: Play answers OK with the purchase
        PlayAccount.sheet = PlayAccount.PurchaseSheet { listener ->
            val purchase = Purchase(
                """{"orderId":"GPA.3301-${UUID.randomUUID()}","packageName":"${app.packageName}","productId":"vip_week",
                "purchaseState":0,"purchaseToken":"${UUID.randomUUID()}","acknowledged":false}""", ""
            )
            // The purchase is held in inApp before the listener hears of it, so its consumption
            // shows up later as an empty inApp.
            PlayAccount.inApp += purchase
            listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        }
        buy("vip_week")
        // consumed on Play, verified by the server (comic/pay_verify), which grants the plan's VIP days
        assertTrue(PlayAccount.inApp.isEmpty())
        assertEquals(listOf(true), posted)
        assertEquals(1, Buyer.userInfo()["isVip"].asInt)
        // The "x" default makes a missing key fail, so only a stored and then emptied token
        // passes.
        assertEquals("", DataStoreUtils.getSyncData("mPurchaseToken", "x"))
    }
}

/** A buyer: a new user registered at the backend stand-in and signed in as the account module stores a login. */
object Buyer {
    @Volatile var userId = ""
    @Volatile var token = ""

    fun signUp() {
        val password = "secret-pw1"
        // A random email gives each test a new account, so VIP granted in one test cannot show up
        // in another.
        val user = post("comic/register", "email" to "buyer-${UUID.randomUUID()}@example.com", "authCode" to "",
            "passWord" to password, "checkPassWord" to password)
        userId = user["userId"].asString
        token = user["token"].asString
        AccountDataStoreUtils.setUserInfo(UserInfo(userId = userId, token = token))
    }

    fun userInfo() = post("comic/user_info/get")

    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(backend.baseUrl() + path).post(body).header("UserId", userId).header("Token", token).build()
        // The call is synchronous; use() closes the response, and a missing body throws.
        val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The whole answer is used as the failure message, so a non-200 code shows what the server
        // replied.
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer["data"].asJsonObject
    }
}
