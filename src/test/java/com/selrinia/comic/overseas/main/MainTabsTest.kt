/*
 * Builds the bottom tabs' view models directly with a ComicApi made from the app's network
 * modules, and keeps them in a ViewModelStore that close() clears between two main-looper drains.
 * It also drives the app-wide click(Action) and NotificationHelper.notificationClick entry points.
 * The tests check the view states, the routes posted on the event bus and the intents started.
 * Started activities are read back through Robolectric's nextStartedActivity, which removes each
 * intent it returns.
 */
package com.selrinia.comic.overseas.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM
import com.selrinia.comic.overseas.main.mine.ComicMineVM
import com.selrinia.comic.overseas.main.mine.MineViewAction
import com.selrinia.comic.overseas.util.click
import com.selrinia.startTestApp
import com.selrinia.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComicApi
import unnamed.NavItem
import unnamed.NotificationHelper
import unnamed.RepositoryModule

/**
 * The bottom tabs' jobs through their view models, built from the app's own classes against the backend stand-in
 * (home, classify and bookshelf loads are in DataLayerTest), and where ClickUtil sends a server action.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private val store = ViewModelStore()
    /**
     * Keys each view model by its toString, so distinct instances normally get distinct keys; a
     * repeated key would replace and clear the earlier model.
     */
    private fun <T : ViewModel> T.kept(): T = also { store.put(it.toString(), it) }

    /**
     * The same Retrofit ComicApi the app's modules would provide, against the same server.
     */
    private fun api(): ComicApi = BaseNetworkModule().let {
        NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
    }

    @Before
    fun start() {
        startTestApp()
        // blankj's utilities keep the application they first saw (its file provider sets it as the app starts):
        // this test's one, so that what they start is seen here
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        // Idling before clear lets pending work finish against live view models; idling after runs
        // what the clearing posted.
        shadowOf(Looper.getMainLooper()).idle()
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMineTabLoadsTheVipOfferAndTheTasks() {
        // Nulls fill dependencies this test does not touch; the VIP offer is awaited without
        // dispatching any action.
        val vm = ComicMineVM(null, null, api(), null).kept()
        waitFor { vm.viewStates.vipRecharge != null }
        assertEquals("Join", vm.viewStates.vipRecharge?.buttonText)
        // The task list is requested by dispatching RefreshTaskListAction.
        vm.dispatch(MineViewAction.RefreshTaskListAction)
        waitFor { vm.viewStates.taskList != null }
        assertEquals(listOf("Watch a video", "Rate the app", "Read a chapter"), vm.viewStates.taskList!!.map { it.taskName })
    }

    @Test
    fun theHistoryActionSelectsTheBookshelfTabAtItsHistoryAndTheOutsideLinkOpensTheBrowser() {
        // api() is called twice, so the repository and the view model get separate ComicApi
        // instances against one server.
        val shelf = ComicBookShelfVM(RepositoryModule().provideBookShelfRepository(api()), api(), null).kept()
        val routes = mutableListOf<String>()
        // Records every route posted on the main_nav channel; observeForever listens without a
        // lifecycle owner.
        LiveEventBus.get("main_nav", String::class.java).observeForever { routes += it }

        click(Action(type = Action.BROWSING_HISTORY))
        // A browsing-history click is expected to move the bookshelf to index 1 and post exactly
        // one route.
        waitFor { shelf.viewStates.changeIndex == 1 }
        // Main() navigates to the route it is given: the bookshelf tab's
        assertEquals(listOf(NavItem.BookshelfTab.routeName), routes)

        click(Action(type = Action.OUT_H5, hybridUrl = "https://example.com/event"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // OUT_H5 leaves the app: it starts an ACTION_VIEW intent carrying the hybrid URL.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.com/event"), started.data)
    }

    @Test
    fun aTappedPushIsRoutedByItsActionOnce() {
        // A bare Activity whose intent carries push extras: action 9 with a hybrid_url.
        val activity = Robolectric.buildActivity(Activity::class.java, Intent().putExtras(Bundle().apply {
            putString("action", "9")
            putString("hybrid_url", "https://example.com/push")
        })).setup().get()
        NotificationHelper.notificationClick(activity, activity.intent.extras)
        assertEquals(Uri.parse("https://example.com/push"), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
        // the activity's intent keeps no action to route again
        NotificationHelper.notificationClick(activity, activity.intent.extras)
        // The earlier nextStartedActivity call popped the first intent, so null here means the
        // second call started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // an Action as JSON
        NotificationHelper.notificationClick(activity, Bundle().apply {
            // Here the bundle is passed directly rather than taken from the activity's intent, and
            // the Action's type and hybrid_url are JSON keys.
            putString("action", """{"type":9,"hybrid_url":"https://example.com/json"}""")
        })
        assertEquals(Uri.parse("https://example.com/json"), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
    }
}
