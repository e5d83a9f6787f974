package com.selrinia.comic.overseas.main

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.Utils
import com.selrinia.TestApp
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.overseas.MainVM
import com.selrinia.comic.overseas.UiState2
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.util.click
import com.selrinia.startTestApp
import com.selrinia.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ComicApi
import unnamed.NavItem

/**
 * The main shell's view model against the backend stand-in (the bottom tabs and their red dots), and the screens a
 * server action opens through ClickUtil's ARouter routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MainShellTest {
    private val store = ViewModelStore()
    private fun <T : ViewModel> T.kept(): T = also { store.put(it.toString(), it) }

    private fun api(): ComicApi = BaseNetworkModule().let {
        NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
    }

    @Before
    fun start() {
        startTestApp()
        // blankj's utilities keep the application they first saw: this test's one
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTabWithARedDotClearsItWhenSelectedAndReportsItSoItStaysCleared() {
        val api = api()
        val vm = MainVM(api, null, null).kept()
        // a device that has never looked at the welfare tab has its dot (it has not signed in today)
        waitFor { vm.viewStates.homeTaskRed != null }
        assertEquals(1, vm.viewStates.homeTaskRed?.welfare)
        assertEquals(listOf(NavItem.HomeTab, NavItem.ClassifyTab, NavItem.WelfareTab, NavItem.BookshelfTab, NavItem.MineTab),
            vm.viewStates.bottomNavList)

        // selecting the tab (what the bottom bar dispatches) clears the dot at once, leaving the others
        val before = vm.viewStates.homeTaskRed!!
        vm.dispatch(UiState2.TaskState(NavItem.WelfareTab.routeName))
        assertEquals(0, vm.viewStates.homeTaskRed?.welfare)
        assertEquals(before.mine, vm.viewStates.homeTaskRed?.mine)
        // and the server is told: the next red-dot request has it cleared too
        waitFor { runBlocking { api.getHomeRed() }.data?.redState?.welfare == 0 }
    }

    @Test
    fun eachServerActionOpensTheScreenClickUtilSendsItTo() {
        val app = RuntimeEnvironment.getApplication()
        fun opened(action: Action): Intent {
            click(action)
            var started: Intent? = null
            waitFor { started = shadowOf(app).nextStartedActivity; started != null }
            return started!!
        }
        val screens = "com.selrinia.comic.overseas."
        val cases = listOf(
            Action(type = Action.COMIC_DETAILS, targetId = "104") to
                (screens + "details.DetailsActivity" to mapOf("comicsId" to "104")),
            Action(type = Action.COMIC_READING, parentTargetId = "101", targetId = "10102") to
                (screens + "reading.ReadingActivity" to mapOf("comicsId" to "101", "sectionId" to 10102)),
            Action(type = Action.RECOMMEND, targetId = "3", targetTitle = "For you") to
                (screens + "recommend.RecommendActivity" to mapOf("id" to "3", "title" to "For you", "activity_type" to 0)),
            Action(type = Action.H5, hybridUrl = "https://example.com/event", targetTitle = "Event") to
                (screens + "webview.WebAct" to mapOf("url" to "https://example.com/event", "title" to "Event")),
            Action(type = Action.RANKING_LIST) to (screens + "ranking.RankingActivity" to emptyMap()),
            Action(type = Action.RECOMMEND_CLASSIFY, targetId = "Fantasy", targetTitle = "Fantasy") to
                (screens + "recommend.RecommendActivity" to mapOf("id" to "Fantasy", "activity_type" to 1)),
            Action(type = Action.RECOMMEND_BLOCK_LIST, targetId = "2", targetTitle = "Hot") to
                (screens + "recommend.RecommendActivity" to mapOf("id" to "2", "activity_type" to 2)),
        )
        for ((action, screen) in cases) {
            val intent = opened(action)
            assertEquals("type ${action.type}", screen.first, intent.component?.className)
            screen.second.forEach { (key, value) -> assertEquals("type ${action.type} $key", value, intent.extras?.get(key)) }
        }
    }
}
