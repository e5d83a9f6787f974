package com.selrinia.comic.overseas.main

import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.ad.AdManager
import com.netease.ad.wrapper.AdWrapper
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdApi
import com.netease.moduleadvertiseapi.ad.IAdControl
import com.selrinia.comic.overseas.MainActivity
import com.selrinia.comic.overseas.constans.AdConfig
import com.selrinia.click
import com.selrinia.startTestApp
import com.selrinia.texts
import com.selrinia.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import unnamed.AdRequest

/**
 * The app's start as Android does it: MyApp from the manifest with its Hilt graph, the launcher MainActivity, the
 * splash opened over it, the bottom tabs, and each tab's content from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellStartTest {
    @Test
    fun theAppStartsOnItsTabsAndEachTabShowsItsContent() {
        startTestApp()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component?.className }.toList()
        val started = started()
        assertTrue(started.toString(), "com.selrinia.comic.overseas.ad.SplashActivity" in started)
        // a signed-out reader is not sent to the login screen
        assertTrue(started.toString(), started.none { it?.endsWith("LoginAct") == true })

        val tabs = listOf("Home", "Categories", "Rewards", "Bookshelf", "Profile")
        until { main.texts().containsAll(tabs) }
        // what each tab shows of the server's data (home: the page count of its first module, the three-comic banner)
        for ((tab, shown) in listOf("Rewards" to "福利中心", "Bookshelf" to "History",
            "Profile" to "Join VIP: no ads, every chapter unlocked", "Home" to " / 3", "Categories" to "Romance")) {
            main.click(tab)
            until { main.texts().any { it.contains(shown) } }
        }
        // turning the device makes the main screen anew, without the splash over it again
        screen.recreate()
        assertTrue(started().none { it == "com.selrinia.comic.overseas.ad.SplashActivity" })
        screen.destroy()
    }

    @Test
    fun theMineTabPutsTheNativeAdsInTheCacheAndTheBookshelfTakesItsBannerDownWhenItLeaves() {
        startTestApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adApi = ARouter.getInstance().navigation(IAdApi::class.java)
        adApi.release()
        @Suppress("UNCHECKED_CAST")
        val wrappers = AdManager::class.java.getDeclaredField("wrapperCache").apply { isAccessible = true }
            .get(AdManager) as Map<String, AdWrapper<*>>
        until { main.texts().contains("Bookshelf") }
        main.click("Bookshelf")
        until { wrappers[AdConfig.CollectBanner.adsense]?.loaders?.isNotEmpty() == true }
        val banner = wrappers[AdConfig.CollectBanner.adsense]!!.loaders.single()

        // the bookshelf leaves: its banner is taken down; the Mine tab's resume puts a native ad in the cache
        main.click("Profile")
        until { !banner.isReady() && wrappers[AdConfig.DetailNative.adsense]?.adCacheFactory?.count() == 1 }
        val cached = wrappers[AdConfig.DetailNative.adsense]!!.adCacheFactory.get()!!.adLoader
        // the next native slot is served from the cache only (a miss would fail it), with that ad
        var served: IAdControl? = null
        val slot = FrameLayout(main)
        adApi.show(AdRequest.NativeAd(WeakReference(main), AdConfig.DetailNative.adsense, WeakReference(slot),
            object : AdCallback() { override fun onDisplaySuccess(ad: IAdControl) { served = ad } }), true)
        until { served != null }
        assertSame(cached, served)
        assertEquals(1, slot.childCount)
    }
}
