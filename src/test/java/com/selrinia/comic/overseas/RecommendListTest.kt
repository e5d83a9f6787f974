/*
 * Loads RecommendVM's paged "For you" list from the backend through the app's own network module
 * and repository. A bare PagingDataPresenter stands in for the screen, fed on the main-thread
 * scope together with its load state. The test reads to the end of page one and checks that the
 * list then ends.
 */
package com.selrinia.comic.overseas

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.recommend.RecommendActivity
import com.selrinia.comic.overseas.recommend.RecommendVM
import com.selrinia.useBackend
import com.selrinia.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RepositoryModule

/** The recommend screen's list (RecommendVM with the app's repository) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecommendListTest {
    /**
     * Collection runs on the main thread; close cancels this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val store = ViewModelStore()

    @Before
    fun startApp() {
        useBackend()
    }

    @After
    fun close() {
        // Idling before and after the store is cleared lets the work queued by ending the view
        // model's scope run before the next test.
        shadowOf(Looper.getMainLooper()).idle()
        store.clear()
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theForYouListLoadsPageByPageToItsEnd() {
        val api = BaseNetworkModule().let {
            NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
        }
        val vm = RecommendVM(RepositoryModule().provideRecommendRepository(api)).also { store.put("recommend", it) }
        // These are set before the list's flow is first collected at the launch below.
        vm.id = "1"
        vm.title = "For you"
        vm.activityType = RecommendActivity.TYPE_NONE
        var append: LoadState? = null
        // Page events are ignored; only size, indexed reads, the snapshot and the load state are
        // used.
        val shown = object : PagingDataPresenter<ComicsModule>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ComicsModule>) {}
        }
        scope.launch { vm.data().collect { shown.collectFrom(it) } }
        scope.launch { shown.loadStateFlow.collect { append = it?.append } }
        // page 1 holds every comic; reading its last one asks for page 2, which is empty and ends the list
        waitFor { shown.size == 8 }
        assertEquals(LoadState.NotLoading(endOfPaginationReached = false), append)
        // Indexed access through the presenter signals that the last item was read, which makes
        // Paging ask for the next page.
        shown[shown.size - 1]
        waitFor { append?.endOfPaginationReached == true }
        // Eight distinct ids show that no comic appears twice after page two is asked for.
        assertEquals(8, shown.snapshot().items.map { it.moduleItem?.id }.distinct().size)
    }
}
