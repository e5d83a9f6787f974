package com.selrinia.comic.overseas

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.moduleadvertiseapi.ad.IAdApi
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.details.DetailsVM
import com.selrinia.comic.overseas.details.DetailsViewAction
import com.selrinia.comic.overseas.ranking.RankingAction
import com.selrinia.comic.overseas.ranking.RankingActivity
import com.selrinia.comic.overseas.ranking.RankingFragmentVM
import com.selrinia.comic.overseas.ranking.RankingVM
import com.selrinia.comic.overseas.reading.ProgressReportManager
import com.selrinia.comic.overseas.reading.ReadingEvent
import com.selrinia.comic.overseas.reading.ReadingVM
import com.selrinia.comic.overseas.reading.charge.ChargeDialogState
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import unnamed.ComicApi
import java.time.Duration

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
        SignedIn.signOut()
    }

    @Test
    fun aComicsChaptersAreListedInReadingOrderAndTheSortTurnsThemAround() {
        val api = api()
        val details = DetailsVM(api, unnamed.RepositoryModule().provideDetailsRepository(api)).kept()
        details.dispatch(DetailsViewAction.DetailsLoadViewAction("101"))
        waitFor { details.viewStates.chapterList.isNotEmpty() }
        val ids = details.viewStates.chapterList.map { it.chapterId }
        assertEquals(listOf(10101, 10102, 10103, 10104, 10105), ids.sorted())
        // a comic not read yet lists its chapters first to last, one being read (another test may read it) newest
        // first
        val firstToLast = details.viewStates.isDown
        assertEquals(if (firstToLast) ids.sorted() else ids.sortedDescending(), ids)
        details.dispatch(DetailsViewAction.SortAction)
        assertEquals(ids.reversed(), details.viewStates.chapterList.map { it.chapterId })
        assertEquals(!firstToLast, details.viewStates.isDown)
        details.dispatch(DetailsViewAction.SortAction)
        assertEquals(ids, details.viewStates.chapterList.map { it.chapterId })
    }

    @Test
    fun anAdultComicAsksForTheAgeBeforeReadingAndTheAnswerIsReported() {
        // an account of its own: the server keeps the answer per reader
        SignedIn.register("adult${System.nanoTime()}@example.com")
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
        SignedIn.register("charge${System.nanoTime()}@example.com")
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
    fun theThirdRankingTabReachedThroughTheSecondListsItsComics() {
        // frames only as the clock moves: the loading spinner would keep the looper busy
        ShadowChoreographer.setPaused(true)
        Launch.ranking()
        val screen = Robolectric.buildActivity(RankingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // the semantics nodes of a Compose view (the screen's, or a tab fragment's), laid out as a frame would
        fun nodes(view: View): List<SemanticsNode> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val root = generateSequence(listOf(view)) { it.flatMap { v -> (v as? ViewGroup)?.children?.toList().orEmpty() } }
                .takeWhile { it.isNotEmpty() }.flatten().firstNotNullOf { it as? ViewRootForTest }
            root.measureAndLayoutForTest()
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
            return walk(root.semanticsOwner.rootSemanticsNode)
        }
        fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val tags = listOf("Popular", "Newest", "Most collected")
        waitFor { nodes(screen.window.decorView).flatMap { it.texts() }.containsAll(tags) }
        // the first tab, then the second, then the third: each lists its ranking's first comic
        for (tag in tags) {
            nodes(screen.window.decorView).first { tag in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
            val first = runBlocking { api().rankingList(tag) }.data!!.first().moduleItem!!.name!!
            waitFor {
                nodes(screen.window.decorView) // the screen's layout pass moves the pager
                screen.supportFragmentManager.fragments.any {
                    it.arguments?.getString("tag") == tag && nodes(it.view ?: return@any false).any { n -> first in n.texts() }
                }
            }
        }
        ShadowChoreographer.setPaused(false)
    }
}
