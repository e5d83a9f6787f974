package com.selrinia.comic.overseas.main

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.base.di.http.Client
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.overseas.MainVM
import com.selrinia.comic.overseas.UiState
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.startTestApp
import com.selrinia.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComicApi
import unnamed.NavItem
import java.util.UUID

/**
 * The main shell's view model against the backend stand-in: the bottom tabs and their red dots.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val store = ViewModelStore()
    private fun <T : ViewModel> T.kept(): T = also { store.put(it.toString(), it) }

    private fun api(): ComicApi = BaseNetworkModule().let {
        NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
    }

    @Before
    fun start() {
        startTestApp()
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A first start on a device the server has not seen: the server is shared by the whole run, and other tests
     * (the app's start clicks through the tabs) look at the welfare tab from the run's device. The app keeps the
     * device id in memory and in its store, else reads ANDROID_ID.
     */
    private fun onANewDevice() {
        Client::class.java.getDeclaredField("deviceIdFlag").apply { isAccessible = true }.set(Client, "")
        DataStoreUtils.putSyncData("deviceId", "")
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
    }

    @Test
    fun aTabWithARedDotClearsItWhenSelectedAndReportsItSoItStaysCleared() {
        onANewDevice()
        val api = api()
        val vm = MainVM(api, null, null).kept()
        // a device that has never looked at the welfare tab has its dot (it has not signed in today)
        waitFor { vm.viewStates.homeTaskRed != null }
        assertEquals(1, vm.viewStates.homeTaskRed?.welfare)
        assertEquals(listOf(NavItem.HomeTab, NavItem.ClassifyTab, NavItem.WelfareTab, NavItem.BookshelfTab, NavItem.MineTab),
            vm.viewStates.bottomNavList)

        // selecting the tab (what the bottom bar dispatches) clears the dot at once, leaving the others
        val before = vm.viewStates.homeTaskRed!!
        vm.dispatch(UiState.TaskState(NavItem.WelfareTab.routeName))
        assertEquals(0, vm.viewStates.homeTaskRed?.welfare)
        assertEquals(before.mine, vm.viewStates.homeTaskRed?.mine)
        // and the server is told: the next red-dot request has it cleared too
        waitFor { runBlocking { api.getHomeRed() }.data?.redState?.welfare == 0 }
    }
}
