package com.selrinia.comic.overseas

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.details.DetailsVM
import com.selrinia.comic.overseas.details.DetailsViewAction
import com.selrinia.comic.overseas.di.room.ComicDatabase
import com.selrinia.comic.overseas.di.room.ComicRoomModule
import com.selrinia.comic.overseas.main.bookshelf.BookshelfAction
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM
import com.selrinia.comic.overseas.main.classify.ComicClassifyVM
import com.selrinia.comic.overseas.main.home.ComicHomeVM
import com.selrinia.comic.overseas.reading.ProgressReportManager
import com.selrinia.comic.overseas.reading.ReadingEvent
import com.selrinia.comic.overseas.reading.ReadingVM
import com.selrinia.comic.overseas.search.SearchHistoryAction
import com.selrinia.comic.overseas.search.SearchVM
import com.selrinia.comic.overseas.ui.wallet.WalletAction
import com.selrinia.comic.overseas.ui.wallet.WalletVM
import com.selrinia.signOut
import com.selrinia.signUp
import com.selrinia.useBackend
import com.selrinia.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComicApi
import unnamed.RepositoryModule

/**
 * The data jobs the view models carry, run through the view models and repositories as the screens use them,
 * against the backend stand-in, with Room built by the app's own module.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var db: ComicDatabase
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun startApp() {
        useBackend()
        db = ComicRoomModule().provideComicHomeAppDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        // the view models' scopes end as when their screen goes: work they left on the main thread (some of it
        // DataStore writes, which run there) would otherwise hold up the next test's DataStore writes
        shadowOf(Looper.getMainLooper()).idle()
        store.clear()
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        signOut()
    }

    private val store = ViewModelStore()
    private fun <T : ViewModel> T.kept(): T = also { store.put(it.toString(), it) }

    private fun api(baseUrl: String? = null): ComicApi = BaseNetworkModule().let {
        NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), baseUrl ?: it.provideBaseUrl()))
    }

    /** Shows a paged list as a screen does; [size] and [append] tell what it has loaded. */
    private inner class Shown<T : Any>(flow: Flow<PagingData<T>>) : PagingDataPresenter<T>() {
        var append: LoadState? = null
        init {
            scope.launch { flow.collect { collectFrom(it) } }
            scope.launch { loadStateFlow.collect { append = it?.append } }
        }
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }

    @Test
    fun homeModulesAreLoadedCachedInRoomAndServedFromTheCache() {
        DataStoreUtils.putSyncData(ComicHomeVM.HOME_LIST_CACHE_KEY, "")
        val repositories = RepositoryModule()
        val home = ComicHomeVM(api(), repositories.provideComicHomeRepository(api(), db), null, null, null).kept()
        waitFor { home.viewStates.pageState is PageState.Success && home.viewStates.list.size > 1 }
        // the reading-history module (9999) goes in after the first module
        assertEquals(9999, home.viewStates.list[1].moduleId)
        val stored = runBlocking { db.comicHomeDao.getComicHomeList().first() }
        assertEquals(home.viewStates.list.map { it.moduleId }, stored.map { it.module_id })

        // offline, with the quick JSON cache gone (once the view model has written it): the modules come from Room
        waitFor { DataStoreUtils.getSyncData(ComicHomeVM.HOME_LIST_CACHE_KEY, "").isNotEmpty() }
        DataStoreUtils.putSyncData(ComicHomeVM.HOME_LIST_CACHE_KEY, "")
        val offlineApi = api("http://127.0.0.1:9/")
        val offline = ComicHomeVM(offlineApi, repositories.provideComicHomeRepository(offlineApi, db), null, null, null).kept()
        waitFor { offline.viewStates.list.isNotEmpty() }
        assertEquals(home.viewStates.list.map { it.moduleTitle }, offline.viewStates.list.map { it.moduleTitle })
        assertEquals(home.viewStates.list[0].moduleList, offline.viewStates.list[0].moduleList)
    }

    @Test
    fun searchKeepsItsHistoryInRoomAndShowsTheResults() {
        val vm = SearchVM(RepositoryModule().provideSearchRepository(api()), db).kept()
        val shown = Shown(vm.data)
        // the screen refreshes its results when the view model says so
        scope.launch { vm.viewEvents.collect { if (it is PageState.Loading) shown.refresh() } }
        fun history() = runBlocking { vm.searchHistoryList.first().map { it.key } }

        vm.dispatch(SearchHistoryAction.InsertSearchHistory("moon"))
        waitFor { shown.snapshot().items.isNotEmpty() }
        assertEquals("Moonlit Courier", shown.snapshot().items.single().moduleItem?.name)
        vm.dispatch(SearchHistoryAction.InsertSearchHistory("salt"))
        waitFor { history() == listOf("salt", "moon") }
        // searching a key again moves it to the top instead of adding a second row
        vm.dispatch(SearchHistoryAction.InsertSearchHistory("moon"))
        waitFor { history() == listOf("moon", "salt") }
        vm.dispatch(SearchHistoryAction.DeleteSearchHistory("salt"))
        waitFor { history() == listOf("moon") }
        vm.dispatch(SearchHistoryAction.ClearSearchHistory)
        waitFor { history().isEmpty() }
    }

    @Test
    fun collectingAComicPutsItOnTheShelfAndUncollectingTakesItOff() {
        signUp("reader${System.nanoTime()}@example.com")
        val api = api()
        val details = DetailsVM(api, RepositoryModule().provideDetailsRepository(api)).kept()
        details.dispatch(DetailsViewAction.DetailsLoadViewAction("104"))
        waitFor { details.viewStates.comics != null && details.viewStates.chapterList.isNotEmpty() }
        assertFalse(details.viewStates.isCollect)

        details.dispatch(DetailsViewAction.CollectAction)
        waitFor { details.viewStates.isCollect }
        val shelf = ComicBookShelfVM(RepositoryModule().provideBookShelfRepository(api), api, null).kept()
        val unsorted = shelf.viewStates.collectList
        waitFor { shelf.viewStates.collectSortList?.isNotEmpty() == true && shelf.viewStates.collectList !== unsorted }
        val collected = Shown(shelf.viewStates.collectList)
        waitFor { collected.snapshot().items.isNotEmpty() }
        assertEquals(listOf("104"), collected.snapshot().items.map { it.id })

        // edit the shelf: select the comic and remove it
        shelf.dispatch(BookshelfAction.SelectNone)
        shelf.dispatch(BookshelfAction.RemoveCollect("104"))
        val before = shelf.viewStates.collectList
        shelf.dispatch(BookshelfAction.Done)
        waitFor { shelf.viewStates.collectList !== before }
        val after = Shown(shelf.viewStates.collectList)
        waitFor { after.append?.endOfPaginationReached == true }
        assertTrue(after.snapshot().items.isEmpty())
        assertFalse(shelf.viewStates.isEdit)
        details.dispatch(DetailsViewAction.ReloadAction)
        waitFor { !details.viewStates.isCollect }
    }

    @Test
    fun aServerErrorEndsTheLoadingStateInErrorAndLeavesTheStateAlone() {
        // the wallet needs an account: without one the server answers 100002
        AccountDataStoreUtils.setUserInfo(null)
        val vm = WalletVM(api()).kept()
        val events = mutableListOf<PageState>()
        scope.launch { vm.viewEvents.collect { events += it } }
        vm.dispatch(WalletAction.Load)
        waitFor { events.size == 2 }
        assertEquals(listOf(PageState.Loading(), PageState.Error), events)
        assertNull(vm.viewStates.assetGet)
    }

    @Test
    fun aPagedListAsksPageOneThenPageTwo() {
        val vm = ComicClassifyVM(RepositoryModule().provideCookbookRepository(api())).kept()
        waitFor { vm.viewStates.tags.isNotEmpty() && vm.viewStates.pageState is PageState.Success }
        val shown = Shown(vm.viewStates.list)
        waitFor { shown.snapshot().items.isNotEmpty() }
        // page 1 was full enough to ask for another: the list is not at its end until page 2 is asked for
        assertEquals(LoadState.NotLoading(endOfPaginationReached = false), shown.append)
        assertTrue(shown.snapshot().items.all { it.moduleItem?.tags?.contains(vm.viewStates.label) == true })
        shown[shown.size - 1]
        waitFor { shown.append?.endOfPaginationReached == true }
    }

    @Test
    fun aChaptersImagesAreReadAndTheNextChapterFollows() {
        val api = api()
        val vm = ReadingVM(api, null, null, ProgressReportManager(api)).kept()
        vm.dispatch(ReadingEvent.ReadingLoadEvent("101", null))
        waitFor { vm.viewStates.comics != null }
        assertEquals("The First Letter", vm.viewStates.comics?.chapterName)
        val first = vm.viewStates.imageList!!
        assertEquals(4, first.size)
        assertTrue(first[0].url.contains("page_10101_1"))
        assertEquals(listOf(false, false, false, true), first.map { it.isLast })
        assertTrue(vm.viewStates.isScroll)

        // reaching the bottom adds the next chapter to the list; reading into it makes it the current chapter
        vm.dispatch(ReadingEvent.PreLoad(true))
        waitFor { vm.viewStates.imageList!!.size == 8 }
        vm.dispatch(ReadingEvent.UpdateReadIndex(6))
        waitFor { vm.viewStates.comics?.chapterId == 10102 }
        // pausing reports the position inside that chapter, where the next opening of it starts
        vm.dispatch(ReadingEvent.Pause)
        waitFor { runBlocking { api.read("101", 10102) }.data?.index == 2 }

        // the chapter sheet lists every chapter, in either order
        vm.loadChapters()
        waitFor { vm.viewStates.chapterBean != null }
        assertEquals(listOf(10101, 10102, 10103, 10104, 10105), vm.viewStates.chapterBean!!.chapters.map { it.chapterId })
        vm.toggleSortOrder()
        assertEquals(10105, vm.viewStates.chapterBean!!.chapters.first().chapterId)
    }
}
