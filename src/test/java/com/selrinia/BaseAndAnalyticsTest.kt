/*
 * Tests the base HTTP layer, the analysis provider and the `load` helper against the test server
 * that `startTestApp` starts before each test. Requests go out through a report service built by
 * hand from the network modules. The server files the events it receives under the device id, and
 * `server.events` reads them back by that id. Lifecycle events also come from a screen started
 * with `onScreens`.
 */
package com.selrinia

import com.alibaba.android.arouter.launcher.ARouter
import com.mg.overseas.moduleaccountoverseas.login.LoginAct
import com.netease.moduleadvertiseapi.ad.IAnalysisApi
import com.selrinia.comic.base.di.http.BaseNetworkModule
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.selrinia.comic.base.di.http.Client
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.base.ext.load
import com.selrinia.http.NetworkModule
import com.selrinia.stubserver.ComicServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BaseAndAnalyticsTest {
    private lateinit var server: ComicServer

    @Before
    fun startApp() {
        server = startTestApp()
    }

    /**
     * Wires the report API from the base module's client, converter and base URL, building a new
     * client on each call.
     */
    private fun reportService() = BaseNetworkModule().let {
        NetworkModule().provideReportHttpApiService(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
    }

    @Test
    fun requestsCarryTheDeviceHeadersAndASignedBody() = runBlocking {
        // a POST with no fields still goes out as a form of requestTime and its signature, which the server checks
        val transform = reportService().transform()
        // The server's error message is the assertion message, so a rejected signature shows its
        // reason.
        assertEquals(transform.errorMsg, 200, transform.errorCode)
        // the server files what it receives under the Deviceid header
        assertEquals(200, reportService().report("""[{"elementName":"header_check"}]""").errorCode)
        assertTrue(server.events(Client.deviceId()).any { it.contains("header_check") })
        // the Time-Zone header keeps the offset's sign and minutes
        val zone = TimeZone.getDefault()
        // `finally` puts back the default zone, so later tests in this process do not run in the
        // last zone set.
        try {
            for ((id, header) in listOf("Australia/Brisbane" to "GMT+10:00", "Asia/Kolkata" to "GMT+05:30", "UTC" to "GMT+00:00")) {
                TimeZone.setDefault(TimeZone.getTimeZone(id))
                // Kolkata's +5:30 keeps its minutes as "GMT+05:30", and UTC gets an explicit plus
                // sign.
                assertEquals(header, Client.timeZone())
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun anEventLoggedThroughTheAnalysisProviderReachesTheServer() {
        val analysis = ARouter.getInstance().navigation(IAnalysisApi::class.java)
        analysis.logEvent("reader_opened") { put("comicId", 7) }
        // Events reach the server asynchronously, so the test polls until one matching the event
        // name is filed.
        waitFor { server.events(Client.deviceId()).any { it.contains("reader_opened") } }
        // a started screen's lifecycle events name that screen
        onScreens { start ->
            start(Intent(RuntimeEnvironment.getApplication(), LoginAct::class.java))
            // The screen's class name has to appear as the pagerName field in the JSON of the
            // lifecycle event.
            waitFor { server.events(Client.deviceId()).any { it.contains("activity_lifecycle") && it.contains("\"pagerName\":\"LoginAct\"") } }
        }
    }

    @Test
    fun loadReportsSuccessAndServerErrorsToTheViewModel() {
        val events = mutableListOf<PageState>()
        val results = mutableListOf<String?>()
        val vm = object : ViewModel() {}
        // The first load shows a dialog, so it emits Loading before Success. The second load has
        // no dialog and emits only Error.
        vm.load({ reportService().report("[]") }, { events += it }, { results += "ok" }, { results += it }, isShowDialog = true)
        // Each load finishes before the next starts, so the order of both lists is fixed.
        waitFor { results.size == 1 }
        vm.load({ reportService().report("not json") }, { events += it }, { results += "ok" }, { results += it })
        waitFor { results.size == 2 }
        // a dialog load first says Loading, then Success; a code other than 200 reaches onError as the code
        assertEquals(listOf<PageState>(PageState.Loading(), PageState.Success(), PageState.Error), events)
        // The malformed body is answered with code 400, which reaches onError as the string "400".
        assertEquals(listOf("ok", "400"), results)
    }
}
