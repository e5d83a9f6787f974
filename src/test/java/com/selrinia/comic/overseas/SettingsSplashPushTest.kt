/*
 * Drives real activities, a service and view models under Robolectric. Each Compose screen is read
 * through its semantics tree, and nodes are pressed by invoking their click actions rather than by
 * touch events. The tests then check stored settings, started intents, the server's records and
 * posted notifications. Each test starts the app first. View models built directly go into a
 * ViewModelStore that is cleared after the test, with the main looper drained so their cleanup
 * runs. Time moves only when the main looper is advanced, so settle and the explicit idleFor calls
 * decide when frames, delays and timeouts fire.
 */
package com.selrinia.comic.overseas

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.messaging.RemoteMessage
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.selrinia.backend
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.overseas.ad.SplashActivity
import com.selrinia.comic.overseas.ad.SplashAdManager
import com.selrinia.comic.overseas.ad.SplashVM
import com.selrinia.comic.overseas.ad.SplashViewEvent
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.feedback.FeedbackAct
import com.selrinia.comic.overseas.messaging.MyFirebaseMessagingService
import com.selrinia.comic.overseas.recommend.RecommendActivity
import com.selrinia.comic.overseas.setting.DarkPatternAct
import com.selrinia.comic.overseas.setting.SettingAct
import com.selrinia.comic.overseas.webview.WebAct
import com.selrinia.startTestApp
import com.selrinia.waitFor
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
import unnamed.NotificationHelper
import java.io.File
import java.time.Duration
import com.mg.overseas.moduleres.R as ResR

/**
 * Settings, dark mode, the web page, feedback, the splash screen and push messages, through the screens and view
 * models as the app joins them (routes, hiltViewModel(), the ad module, the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSplashPushTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Holds view models made with their constructors, so clear() in close calls their onCleared
     * and cancels their viewModelScope.
     */
    private val store = ViewModelStore()

    @Before
    fun start() {
        startTestApp()
    }

    @After
    fun close() {
        store.clear()
        // Idling after clearing lets any main-thread work that onCleared posted run before the
        // next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds the same Retrofit ComicApi the app's modules provide, so a test can read the server's
     * state directly, such as the feedback list.
     */
    private fun api(): ComicApi = BaseNetworkModule().let {
        NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
    }

    /** Lets the screens compose, lay out and answer (frames, main-thread work). */
    private fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Depth-first search from a view for the first view implementing ViewRootForTest, which is the
     * Compose host; returns null if the tree holds no composition.
     */
    private fun rootOf(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { rootOf(it) }

    /** What the screen shows, as its semantics (merged as a screen reader reads it). */
    private fun Activity.nodes(): List<SemanticsNode> {
        // Settling before reading makes the tree reflect the latest recomposition.
        settle()
        val out = mutableListOf<SemanticsNode>()
        // Pre-order walk: a parent is added before its children, so first { } on the result picks
        // the outermost matching node.
        fun walk(node: SemanticsNode) { out += node; node.children.forEach { walk(it) } }
        // The !! fails the test when the activity shows no Compose content.
        walk(rootOf(window.decorView)!!.semanticsOwner.rootSemanticsNode)
        return out
    }

    /**
     * A node without a Text property yields an empty list, so it never matches a text lookup.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /**
     * Matches whole text entries, not substrings; first throws when no node shows the text,
     * failing the test.
     */
    private fun Activity.node(text: String) = nodes().first { text in it.texts() }
    /**
     * config[] throws if the node has no OnClick, and action!! fails on a null action; settling
     * afterwards lets the click's effects recompose.
     */
    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke(); settle() }

    @Test
    fun darkModeAndSettingsAreStoredAndShownByTheSettingsScreen() {
        // Starting with follow-system on and dark off means each of the two clicks below changes a
        // stored value that can be checked.
        DataStoreUtils.putSyncData("is_auto_dark_pattern", true)
        DataStoreUtils.putSyncData("is_dark_pattern", false)
        val dark = Robolectric.buildActivity(DarkPatternAct::class.java).setup().get()
        // "follow system" off, then the manual choice: dark
        dark.nodes().first { it.config.contains(SemanticsProperties.ToggleableState) }.click()
        // The default true means this also fails if the key were missing rather than set to false.
        assertFalse(DataStoreUtils.getSyncData("is_auto_dark_pattern", true))
        dark.node("深色模式").click()
        assertTrue(DataStoreUtils.getSyncData("is_dark_pattern", false))

        // A 4096-byte file under cacheDir/pages gives the cache row a nonzero size, shown in KB,
        // before clearing.
        val cached = File(app.cacheDir, "pages").apply { mkdirs() }.resolve("page.bin").apply { writeBytes(ByteArray(4096)) }
        val settings = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        // the dark-mode row shows the stored choice; the cache row its size, until it is cleared
        settings.node("深色模式")
        // Polls because the size text is not there on the first frame; any text ending in KB
        // counts.
        waitFor { settings.nodes().any { it.texts().any { t -> t.endsWith("KB") } } }
        settings.node(app.getString(ResR.string.clear_cache)).click()
        // After clearing, the row must read exactly 0K, and the file itself must be gone.
        waitFor { settings.nodes().any { "0K" in it.texts() } }
        assertFalse(cached.exists())
    }

    @Test
    fun theUserAgreementOpensAsAWebPageWithItsTitle() {
        // The URL is stored under the key the settings screen reads, so it can be compared with
        // what the WebView later loads.
        val url = backend.baseUrl() + "page/user_agreement"
        DataStoreUtils.putSyncData("UserAgreementUrl", url)
        val settings = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        val title = app.getString(ResR.string.user_agreement)
        settings.node(title).click()

        // nextStartedActivity pops the intent the click started; Robolectric does not launch it,
        // so the activity is built from it by hand.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebAct::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebAct::class.java, intent).setup().get()
        assertTrue(web.nodes().any { title in it.texts() })
        // The same depth-first search as rootOf, here for the WebView hosting the page.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(find(web.window.decorView)!!).lastLoadedUrl)
    }

    @Test
    fun feedbackOfTheChosenTypeIsSubmittedAndTheScreenCloses() {
        // The label of feedback type 3 is both the argument to the route and the name the server
        // is expected to store with the entry.
        val wish = app.getString(ResR.string.feedback_type_3)
        Launch.feedback(wish)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(FeedbackAct::class.java, intent).setup().get()
        // The first node offering SetText is taken as the content field; its action is invoked
        // directly instead of typing.
        screen.nodes().first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("More sea stories, please"))
        screen.node(app.getString(ResR.string.feedback_content_submit)).click()
        // Polls until the screen finishes after the submit click.
        waitFor { screen.isFinishing }

        // Reads the first entry of the server's feedback list and checks that it carries the typed
        // content and the chosen type's label.
        val sent = runBlocking { api().feedbackList() }.data!!.first()
        assertEquals("More sea stories, please", sent.content)
        assertEquals(wish, sent.name)
    }

    @Test
    fun theSplashClosesWhenItsAdIsDone() {
        // a signed-out reader (a VIP sees no splash ad)
        ARouter.getInstance().navigation(IAccountApi::class.java).logout()
        // Resets the stored last-display time to 0, so the wait below passes only once a new
        // display records a positive time.
        DataStoreUtils.putSyncData(SplashAdManager.lastDisplayKey, 0L)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // ViewModelProvider on the activity returns the SplashVM instance the screen already uses.
        val vm = ViewModelProvider(splash)[SplashVM::class.java]
        // the server's splash ad (the own mg ad, 3 s countdown) loads, shows and hides
        waitFor { SplashAdManager.getLastDisplaySplashAd() > 0 }
        // its countdown runs out, the ad hides and the splash closes at the next frame; the clock runs in small steps,
        // as on a device, so that frame comes before the next ad's preload answers (which clears the screen's content)
        waitFor { repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2)) }; splash.isFinishing }
        // The expected status is 1, not the 0 that the five-second limit sets in the next test, so
        // the close came from the ad's result.
        assertEquals(1, vm.viewStates.loadStatus)
    }

    @Test
    fun theSplashClosesAfterFiveSecondsWithoutAnAdResult() {
        // Built directly with nulls for the dependencies this test does not use, and kept in the
        // store so it is cleared with the others.
        val vm = SplashVM(api(), null, null).also { store.put("splash", it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // At 4 s there is still no result, so the status is still -1.
        assertEquals(-1, vm.viewStates.loadStatus)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One more second passes the 5 s limit, and the status becomes 0.
        assertEquals(0, vm.viewStates.loadStatus)

        // an ad result that comes first wins: the time limit no longer applies
        val answered = SplashVM(vm.api, null, null).also { store.put("answered", it) }
        // A result of 2 is dispatched before the limit; after 6 s it is still 2, so the timeout
        // did not overwrite it.
        answered.dispatch(SplashViewEvent.Loading(loadStatus = 2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(2, answered.viewStates.loadStatus)
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensTheAppWithItsData() {
        // get() returns the service without running onCreate; onMessageReceived is then called
        // directly.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).get()
        // gcm.n.title and gcm.n.body become the notification's title and text, while action and
        // targetId travel as data.
        service.push("gcm.n.title" to "New chapter", "gcm.n.body" to "Chapter 12 is out", "action" to "1", "targetId" to "c1")

        // single() fails if the message posted no notification or more than one.
        val notification = notifications.single()
        assertEquals("New chapter", shadowOf(notification).contentTitle)
        assertEquals("Chapter 12 is out", shadowOf(notification).contentText)
        // savedIntent is the intent wrapped in the PendingIntent, so its target and extras are
        // checked without sending it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // the launcher screen (MainActivity)
        assertEquals("com.selrinia.comic.overseas.MainActivity", tap.component!!.className)
        assertEquals("1", tap.getStringExtra("action"))
        assertEquals("c1", tap.getStringExtra("targetId"))

        // two messages in a row: each notification, tapped in turn, opens its own message's target through MainActivity's routing
        service.push("action" to "7", "target_id" to "12", "target_title" to "Mystery")
        val tag = notifications.last()
        service.push("action" to "4", "hybrid_url" to "https://example.com/event")
        val page = notifications.last()
        // For each notification, its PendingIntent is sent, a plain Activity is built with the
        // started intent, MainActivity's routing is run on its extras, and the screen that routing
        // starts is checked.
        for ((shown, screen) in listOf(tag to RecommendActivity::class, page to WebAct::class)) {
            shown.contentIntent.send()
            val main = Robolectric.buildActivity(Activity::class.java, shadowOf(app).nextStartedActivity).get()
            NotificationHelper.notificationClick(main, main.intent.extras)
            assertEquals(screen.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /** A message with a notification part ("gcm.n.e"), received as Firebase hands it in. */
    private fun MyFirebaseMessagingService.push(vararg data: Pair<String, String>) =
        onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", *data)))

    /**
     * A getter, so each use reads the current list from the shadow NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
}
