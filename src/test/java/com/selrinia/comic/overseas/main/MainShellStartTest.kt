package com.selrinia.comic.overseas.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.selrinia.comic.overseas.MainActivity
import com.selrinia.startTestApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start as Android does it: MyApp from the manifest with its Hilt graph, the launcher MainActivity, the
 * splash opened over it, the bottom tabs, and each tab's content from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellStartTest {
    private fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun rootOf(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { rootOf(it) }

    private fun Activity.nodes(): List<SemanticsNode> {
        settle()
        val root = rootOf(window.decorView)!!
        // Compose measures and places its content (the items of lazy lists too) when the view draws, which
        // Robolectric does not do: the test does that pass, as a frame on a device would
        root.measureAndLayoutForTest()
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach { walk(it) } }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun Activity.texts() = nodes().flatMap { it.texts() }

    /** Lets the screens load (network, Room, frames, delayed main-thread work) until [condition] holds. */
    private fun until(condition: () -> Boolean) {
        repeat(100) { if (condition()) return; settle(); Thread.sleep(100) }
        check(condition()) { "timed out" }
    }

    @Test
    fun theAppStartsOnItsTabsAndEachTabShowsItsContent() {
        startTestApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component?.className }.toList()
        assertTrue(started.toString(), "com.selrinia.comic.overseas.ad.SplashActivity" in started)
        // a signed-out reader is not sent to the login screen
        assertTrue(started.toString(), started.none { it?.endsWith("LoginAct") == true })

        val tabs = listOf("Home", "Categories", "Rewards", "Bookshelf", "Profile")
        until { main.texts().containsAll(tabs) }
        // what each tab shows of the server's data (home: the page count of its first module, the three-comic banner)
        for ((tab, shown) in listOf("Rewards" to "福利中心", "Bookshelf" to "History",
            "Profile" to "Join VIP: no ads, every chapter unlocked", "Home" to " / 3", "Categories" to "Romance")) {
            val item = main.nodes().first { tab in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            item.config[SemanticsActions.OnClick].action!!.invoke()
            until { main.texts().any { it.contains(shown) } }
        }
    }
}
