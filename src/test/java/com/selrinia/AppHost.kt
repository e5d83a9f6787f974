package com.selrinia

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Choreographer
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.alibaba.android.arouter.launcher.ARouter
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleaccountoverseas.login.LoginVM
import com.mg.overseas.moduleaccountoverseas.login.LoginViewAction
import com.mg.overseas.moduleaccountoverseas.net.NetworkModule
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.stubserver.ComicServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking

/**
 * Starts the content providers the manifest declares (the libraries' init providers), as Android does when it
 * starts the app and Robolectric does not.
 */
fun startManifestProviders(app: Application) {
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
    info.providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/**
 * Android starts the manifest's providers before `Application.onCreate`; Robolectric does not (robolectric#8461).
 * This shadow of Application (named in robolectric.properties) starts them when MyApp's onCreate reaches
 * `Application.onCreate` (MyApp, BaseApp, then Application), before the app's own start-up code runs.
 */
@Implements(Application::class)
class ProviderStartingApplication : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    protected fun onCreate() = startManifestProviders(app)
}

/**
 * The backend stand-in, one for the whole test run: the app keeps clients and services in static state across
 * tests, so they all talk to the same server.
 */
val backend: ComicServer by lazy { ComicServer.start(0) }

/**
 * Compose runs its effects, recompositions and snapshot notices on one UI dispatcher per process. It posts itself to
 * the main looper once and waits for that message while work is queued; Robolectric empties the main looper at the
 * end of each test, so a test that ended with Compose work still queued leaves the dispatcher waiting for a message
 * that is gone, and in every later test class no LaunchedEffect, collectAsState or state change runs any more (only
 * the first composition, which setContent does itself). A new process would start with a new dispatcher; here the
 * lost messages are posted again.
 */
fun restartUiDispatcher() {
    val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(ui)
    val dispatch = field("dispatchCallback")
    synchronized(field("lock")!!) {
        if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(dispatch as Runnable)
        if (field("scheduledFrameDispatch") == true) ui.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
    }
}

/**
 * What the start of the app process does here for each test: ARouter on this test's application (ARouter keeps the
 * first one in a static, and Robolectric makes one per test), Compose's UI dispatcher running again, and the app
 * pointed at the backend.
 */
fun startTestApp(app: Application = RuntimeEnvironment.getApplication()): ComicServer {
    restartUiDispatcher()
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, app)
    return useBackend()
}

/** Points the app at the backend stand-in through its own debug URL setting. */
fun useBackend(): ComicServer {
    DataStoreUtils.putSyncData("IS_DEBUG_URL", true)
    DataStoreUtils.putSyncData("DEBUG_URL", backend.baseUrl())
    return backend
}

/**
 * Runs [test] on screens it starts as Android starts them (`start(intent)`), with frames only as the clock moves (a
 * screen's endless animation, such as a loading spinner, would otherwise keep the looper busy); the screens are
 * closed after it, so that their animations end with the test.
 */
fun onScreens(test: (start: (Intent) -> ComponentActivity) -> Unit) {
    val started = mutableListOf<ActivityController<*>>()
    ShadowChoreographer.setPaused(true)
    try {
        @Suppress("UNCHECKED_CAST")
        test { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<ComponentActivity>, it).setup().also { started += it }.get() }
    } finally {
        started.asReversed().forEach { it.destroy() }
        ShadowChoreographer.setPaused(false)
    }
}

/** A new reader, registered at the backend stand-in and logged in through the account module's login screen. */
fun signUp(email: String) {
    val module = BaseNetworkModule()
    val api = NetworkModule().provideApiService(module.provideRetrofit(module.provideOkHttpClient(), module.provideConverterFactory(), module.provideBaseUrl()))
    check(runBlocking { api.register(email, "", "secret123", "secret123") }!!.errorCode == 200)
    LoginVM(api).apply {
        dispatch(LoginViewAction.UpdateAccount(email))
        dispatch(LoginViewAction.UpdatePassword("secret123"))
        dispatch(LoginViewAction.Login)
    }
    waitFor { ARouter.getInstance().navigation(IAccountApi::class.java).isLogin() }
}

/** Logs the reader out through the account module. */
fun signOut() = ARouter.getInstance().navigation(IAccountApi::class.java).logout()

/** Waits up to 10 s for a condition; the test runs on the main thread, so its looper runs meanwhile. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

private fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

private fun rootOf(view: View): ViewRootForTest? =
    view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { rootOf(it) }

/** The Compose nodes a screen shows, after a frame's pass (as a device would draw it). */
fun Activity.nodes(): List<SemanticsNode> = window.decorView.nodes()

/** The Compose nodes of the first Compose view in [this] one (a screen's, or a fragment's), after a frame's pass. */
fun View.nodes(): List<SemanticsNode> {
    settle()
    val root = rootOf(this)!!
    // Compose measures and places its content (the items of lazy lists too) when the view draws, which
    // Robolectric does not do: the test does that pass, as a frame on a device would
    root.measureAndLayoutForTest()
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { out += node; node.children.forEach { walk(it) } }
    walk(root.semanticsOwner.rootSemanticsNode)
    return out
}

fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
fun Activity.texts() = nodes().flatMap { it.texts() }

/** Taps what shows [text] and can be tapped. */
fun Activity.click(text: String) = nodes().first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
    .config[SemanticsActions.OnClick].action!!.invoke()

/** Lets the screens load (network, Room, frames, delayed main-thread work) until [condition] holds. */
fun until(condition: () -> Boolean) {
    repeat(100) { if (condition()) return; settle(); Thread.sleep(100) }
    check(condition()) { "timed out" }
}

/** A finger on the screen: down at the first point, through the others, up at the last, 16 ms apart. */
fun Activity.touch(vararg points: Pair<Float, Float>) {
    val down = android.os.SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
        window.decorView.dispatchTouchEvent(event)
        event.recycle()
    }
    settle()
}
