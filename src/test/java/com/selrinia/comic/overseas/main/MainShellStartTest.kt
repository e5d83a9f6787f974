package com.selrinia.comic.overseas.main

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.selrinia.comic.overseas.MainActivity
import com.selrinia.nodes
import com.selrinia.startTestApp
import com.selrinia.texts
import com.selrinia.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start as Android does it: MyApp from the manifest with its Hilt graph, the launcher MainActivity, the
 * splash opened over it, the bottom tabs, and each tab's content from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellStartTest {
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
