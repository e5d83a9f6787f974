/*
 * Runs the ad module's jobs through the ad service that ARouter finds, with the app pointed at the
 * test backend before each test. Each test hands one AdRequest to `show` with a recording callback
 * and polls with `waitFor` until a final callback arrives. It then compares the exact callback
 * order and the ad unit that was loaded. The interstitial placement's cache lives on between
 * `show` calls. The last test loads AdConfig's classes again in a separate class loader, so that
 * one placement object is the first one touched.
 */
package com.netease.ad

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.netease.ad.loader.AdLoader
import com.netease.moduleadvertise.R
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdApi
import com.netease.moduleadvertiseapi.ad.IAdControl
import com.netease.moduleadvertiseapi.ad.NativeId
import com.selrinia.comic.overseas.constans.AdConfig
import com.selrinia.useBackend
import com.selrinia.waitFor
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdRequest

/** The ad jobs as the app asks for them: through IAdApi (AdImpl), with the server's ad config and the AppLovin stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdModuleTest {
    /**
     * A new activity is built in `start()` for each test. `container` is its content view, where
     * banner, native and splash ads put their views.
     */
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    /**
     * The getter calls ARouter's navigation again on each access. Nothing is held between calls.
     */
    private val ads get() = ARouter.getInstance().navigation(IAdApi::class.java)

    /** What the ad module tells its caller, and the ad unit it loaded. */
    private class Events : AdCallback() {
        // Callback names are stored in the order they arrive. Tests compare them with exact lists,
        // so a missing, repeated or extra callback fails the test.
        val seen = mutableListOf<String>()
        var unit: String? = null
        // The cast expects an AdLoader. A control of any other type throws inside the callback,
        // and nothing gets recorded.
        override fun onLoadSuccess(ad: IAdControl) { seen += "loaded"; unit = (ad as AdLoader<*>).adConfigData.adUnitId }
        override fun onLoadFail() { seen += "loadFail" }
        override fun onDisplaySuccess(ad: IAdControl) { seen += "displayed" }
        override fun onDisplayFail(ad: IAdControl?) { seen += "displayFail" }
        override fun onReward() { seen += "reward" }
        override fun onAdHidden() { seen += "hidden" }
    }

    /**
     * `useBackend` runs before the activity starts, so the ad config the module fetches comes from
     * the test server.
     */
    @Before
    fun start() {
        useBackend()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
    }

    @Test
    fun aConfiguredInterstitialLoadsShowsAndCloses() {
        val events = Events()
        // `show` returns before the ad loads. `waitFor` keeps idling the main looper until the ad
        // is closed.
        ads.show(AdRequest.InterstitialAd(WeakReference(activity), AdConfig.Interstitial.adsense, events))
        waitFor { "hidden" in events.seen }
        assertEquals(listOf("loaded", "displayed", "hidden"), events.seen)
        // the unit the server configures for the reading interstitial
        assertEquals("max-inter-read", events.unit)
    }

    @Test
    fun anAdReleasedWithItsCacheClearedIsNotShownFromTheCache() {
        val sense = AdConfig.Interstitial.adsense
        val first = Events()
        ads.show(AdRequest.InterstitialAd(WeakReference(activity), sense, first))
        waitFor { "hidden" in first.seen }
        // the display refills the placement's cache; give that load time to land
        val refilled = System.currentTimeMillis() + 1500
        // Unlike a bare sleep, `waitFor` idles the main looper between checks, so the refill
        // load's posted work runs during these 1.5 s.
        waitFor { System.currentTimeMillis() > refilled }
        // This drops the placement together with the ad that the first display loaded into its
        // cache.
        ads.releaseById(sense, isClearCache = true)
        val fromCache = Events()
        ads.show(AdRequest.InterstitialAd(WeakReference(activity), sense, fromCache), true)
        waitFor { fromCache.seen.isNotEmpty() }
        // The `show` call that passes true finds the cache empty and reports only loadFail. It
        // does not load a new ad in its place.
        assertEquals(listOf("loadFail"), fromCache.seen)
    }

    @Test
    fun aPlacementWithoutServerConfigShowsNothing() {
        val events = Events()
        // Placement "3" has no config on the server.
        ads.show(AdRequest.BannerAd(WeakReference(activity), "3", WeakReference(container), adListener = events))
        waitFor { events.seen.isNotEmpty() }
        assertEquals(listOf("loadFail"), events.seen)
        // No view was added for the failed banner.
        assertEquals(0, container.childCount)
    }

    @Test
    fun aRewardedAdReportsTheRewardToTheCaller() {
        val events = Events()
        ads.show(AdRequest.RewardedAd(WeakReference(activity), AdConfig.TaskAdSenseConfig.adsense, events))
        waitFor { "hidden" in events.seen }
        // The reward arrives after the display and before the ad is closed.
        assertEquals(listOf("loaded", "displayed", "reward", "hidden"), events.seen)
        assertEquals("max-reward-task", events.unit)
    }

    @Test
    fun bannerAndNativeAdsFillTheirContainers() {
        val banner = Events()
        ads.show(AdRequest.BannerAd(WeakReference(activity), AdConfig.CollectBanner.adsense, WeakReference(container), adListener = banner))
        waitFor { "displayed" in banner.seen }
        assertTrue(container.getChildAt(0) is MaxAdView)

        // The native box is the container's second child, after the banner. Its own child 0 is
        // whatever the native ad adds.
        val nativeBox = FrameLayout(activity).also { container.addView(it) }
        val native = Events()
        // NativeId maps the layout to render into and the view ids that take the ad's title and
        // body.
        val ids = NativeId(R.layout.reading_native_small_ad, title = R.id.title_text_view, bodyText = R.id.body_text_view)
        ads.show(AdRequest.NativeAd(WeakReference(activity), AdConfig.DetailNative.adsense, WeakReference(nativeBox), native, ids))
        waitFor { "displayed" in native.seen }
        val adView = nativeBox.getChildAt(0) as MaxNativeAdView
        assertEquals("Stand-in ad", adView.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
    }

    @Test
    fun theOwnSplashAdShowsItsImageAndClosesWhenItsCountdownEnds() {
        val events = Events()
        ads.show(AdRequest.SplashAd(WeakReference(activity), AdConfig.Splash.adsense, WeakReference(container), events))
        waitFor { "displayed" in events.seen }
        assertEquals("mg-splash-1", events.unit)
        assertEquals(View.VISIBLE, container.findViewById<ImageView>(R.id.img)!!.visibility)
        // show_time 3 from comic/ad/details: the countdown runs 3 s (plus one) and then hides the ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("loaded", "displayed"), events.seen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { "hidden" in events.seen }
    }

    @Test
    fun eachPlacementNameStandsForItsPlacementWhicheverIsTouchedFirst() {
        // AdConfig afresh, as at an app start where the ad module's DetailNative is the first placement touched
        val fresh = object : ClassLoader(javaClass.classLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (!name.startsWith(AdConfig::class.java.name)) super.loadClass(name, resolve)
                else findLoadedClass(name) ?: parent.getResourceAsStream(name.replace('.', '/') + ".class")!!
                    .readBytes().let { defineClass(name, it, 0, it.size) }
        }
        // DetailNative is initialised first in this loader, before AdConfig's Companion.
        val detailNative = fresh.loadClass(AdConfig.DetailNative::class.java.name).getField("INSTANCE").get(null)
        val names = fresh.loadClass(AdConfig::class.java.name).getField("Companion").get(null)
        // `assertSame` demands the very INSTANCE. A null read from a half-initialised
        // DetailNative, or any other object, fails the test.
        assertSame(detailNative, names.javaClass.getMethod("getNativeSmall").invoke(names))
    }
}
