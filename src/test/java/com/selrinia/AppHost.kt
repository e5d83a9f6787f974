package com.selrinia

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.stubserver.ComicServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import kotlin.coroutines.ContinuationInterceptor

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

/** Waits up to 10 s for a condition; the test runs on the main thread, so its looper runs meanwhile. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
