package com.selrinia.comic.overseas

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.moduleadvertiseapi.ad.IAdApi
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.details.DetailsActivity
import com.selrinia.comic.overseas.details.DetailsVM
import com.selrinia.comic.overseas.details.DetailsViewAction
import com.selrinia.comic.overseas.ranking.RankingAction
import com.selrinia.comic.overseas.ranking.RankingFragmentVM
import com.selrinia.comic.overseas.ranking.RankingVM
import com.selrinia.comic.overseas.reading.ProgressReportManager
import com.selrinia.comic.overseas.reading.ReadingActivity
import com.selrinia.comic.overseas.reading.ReadingEvent
import com.selrinia.comic.overseas.reading.ReadingVM
import com.selrinia.comic.overseas.reading.charge.ChargeDialogState
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM
import com.selrinia.click
import com.selrinia.nodes
import com.selrinia.onScreens
import com.selrinia.startTestApp
import com.selrinia.texts
import com.selrinia.touch
import com.selrinia.until
import com.selrinia.signOut
import com.selrinia.signUp
import com.selrinia.waitFor
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComicApi

/**
 * Browsing and reading through the screens' view models (details, reader with its charge view model, ranking),
 * built from the app's own classes against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseAndReadTest {
    private val store = ViewModelStore()
    private fun <T : ViewModel> T.kept(): T = also { store.put(it.toString(), it) }

    private fun api(): ComicApi = BaseNetworkModule().let {
        NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
    }

    @Before
    fun startApp() {
        startTestApp()
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
        signOut()
    }

    @Test
    fun theDetailsScreenShowsTheComicAndItsChaptersSortsThemAndOpensATagsCategory() {
        onScreens { start ->
            val app = RuntimeEnvironment.getApplication()
            val main = start(Intent(app, MainActivity::class.java))
            val screen = start(Intent(app, DetailsActivity::class.java).putExtra("comicsId", "101"))
            val details = ViewModelProvider(screen)[DetailsVM::class.java]
            // the header: the description, the tags, the views and the update date
            until { screen.texts().any { it.startsWith("A night courier carries letters") } }
            val comic = details.viewStates.comics!!
            assertTrue(screen.texts().containsAll(listOf("Fantasy", "Adventure", comic.trace!!, comic.comicUpdateTime!!)))
            val ids = details.viewStates.chapterList.map { it.chapterId }
            assertEquals(listOf(10101, 10102, 10103, 10104, 10105), ids.sorted())
            // a comic not read yet lists its chapters first to last, one being read (another test may read it) newest
            // first
            val firstToLast = details.viewStates.isDown
            assertEquals(if (firstToLast) ids.sorted() else ids.sortedDescending(), ids)

            // the sort arrow, at the end of the views' row, turns the order around, and back
            val views = screen.nodes().first { comic.trace!! in it.texts() }.boundsInRoot
            fun sort() = screen.nodes().first { it.texts().isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.boundsInRoot.center.y in views.top..views.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
            sort()
            assertEquals(ids.reversed(), details.viewStates.chapterList.map { it.chapterId })
            assertEquals(!firstToLast, details.viewStates.isDown)
            sort()
            assertEquals(ids, details.viewStates.chapterList.map { it.chapterId })

            // a tag opens the categories tab with that tag: its comics, not the others
            screen.click("Adventure")
            assertTrue(screen.isFinishing)
            until { main.texts().containsAll(listOf("Moonlit Courier", "Pixel Knights")) && "Salt and Steel" !in main.texts() }
        }
    }

    @Test
    fun anAdultComicAsksForTheAgeBeforeReadingAndTheAnswerIsReported() {
        // an account of its own: the server keeps the answer per reader
        signUp("adult${System.nanoTime()}@example.com")
        val api = api()
        val details = DetailsVM(api, unnamed.RepositoryModule().provideDetailsRepository(api)).kept()
        details.dispatch(DetailsViewAction.DetailsLoadViewAction("105"))
        waitFor { details.viewStates.comics != null && details.viewStates.chapterList.isNotEmpty() }
        val chapter = details.viewStates.chapterList.first().chapterId
        // the chapter tap is held back: the gate shows instead
        assertFalse(details.chackEighteenProhibitionsDialog(chapter))
        assertEquals(1, details.viewStates.eighteenPopStatus)

        var opened: Int? = null
        details.closeEighteenProhibitionsDialog(isConfirm = true) { opened = it }
        assertEquals(chapter, opened)
        // the answer reaches the server, and the comic reloaded after it opens without the gate
        waitFor { details.viewStates.comics?.eighteenPopStatus == 0 }
        assertEquals(0, runBlocking { api.detailPage("105") }.data?.eighteenPopStatus)
        assertTrue(details.chackEighteenProhibitionsDialog(chapter))
    }

    @Test
    fun readingOnIntoTheNextChapterAsksToUnlockItWhenItIsNotFree() {
        // an account of its own: the server keeps the chapters unlocked per reader
        signUp("charge${System.nanoTime()}@example.com")
        val api = api()
        val ads = ARouter.getInstance().navigation(IAdApi::class.java)
        val reader = ReadingVM(api, null, ads, ProgressReportManager(api)).kept()
        val charge = ReadingChargeVM(api, ads).kept()
        // comic 101 gives its first three chapters free
        reader.dispatch(ReadingEvent.ReadingLoadEvent("101", 10103))
        charge.dispatch(ChargeDialogState.Init2("101", 10103))
        waitFor { reader.viewStates.comics?.chapterId == 10103 && charge.viewStates.chargeSetting != null }
        assertFalse(charge.viewStates.isShowChargeDialog)

        // the bottom bar's next chapter: the reader opens it and the charge view model hears of it
        reader.dispatch(ReadingEvent.Next)
        waitFor { reader.viewStates.comics?.chapterId == 10104 }
        assertEquals("Return Address", reader.viewStates.comics?.chapterName)
        waitFor { charge.viewStates.isShowChargeDialog }
    }

    @Test
    fun inTheReaderAScrollHidesTheBarsAndEachTapFlipsThem() {
        onScreens { start ->
            val reader = start(Intent(RuntimeEnvironment.getApplication(), ReadingActivity::class.java)
                .putExtra("comicsId", "101").putExtra("sectionId", 10101))
            val vm = ViewModelProvider(reader)[ReadingVM::class.java]
            // the top bar shows the chapter's name
            until { "The First Letter" in reader.texts() }
            val x = reader.window.decorView.width / 2f
            val y = reader.window.decorView.height / 2f
            reader.touch(x to y + 150, x to y + 100, x to y + 50, x to y, x to y - 50)
            until { !vm.viewStates.isShowTopAndBottom && "The First Letter" !in reader.texts() }
            // the fling comes to rest (a touch during a fling only stops it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            reader.touch(x to y, x to y)
            until { vm.viewStates.isShowTopAndBottom && "The First Letter" in reader.texts() }
            reader.touch(x to y, x to y)
            until { !vm.viewStates.isShowTopAndBottom && "The First Letter" !in reader.texts() }
        }
    }

    @Test
    fun aRankingTabListsItsComics() {
        val api = api()
        val ranking = RankingVM(api).kept()
        waitFor { ranking.viewStates.tags.isNotEmpty() }
        assertEquals(listOf("Popular", "Newest", "Most collected", "Super liked"), ranking.viewStates.tags)
        val tab = RankingFragmentVM(api).kept()
        tab.dispatch(RankingAction.LoadTags(ranking.viewStates.tags[0]))
        waitFor { tab.viewStates.data.isNotEmpty() }
        assertEquals(8, tab.viewStates.data.size)
        assertTrue(tab.viewStates.data.all { it.moduleItem?.name != null })
    }

    @Test
    fun theThirdRankingTabReachedThroughTheSecondListsItsComics() = onScreens { start ->
        Launch.ranking()
        val screen = start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as FragmentActivity
        val tags = listOf("Popular", "Newest", "Most collected")
        until { screen.texts().containsAll(tags) }
        // the first tab, then the second, then the third: each lists its ranking's first comic
        for (tag in tags) {
            screen.click(tag)
            val first = runBlocking { api().rankingList(tag) }.data!!.first().moduleItem!!.name!!
            until {
                screen.nodes() // the screen's layout pass moves the pager
                screen.supportFragmentManager.fragments.any {
                    it.arguments?.getString("tag") == tag && it.view?.nodes()?.any { n -> first in n.texts() } == true
                }
            }
        }
    }
}
