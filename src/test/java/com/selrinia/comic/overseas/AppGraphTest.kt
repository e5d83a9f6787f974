package com.selrinia.comic.overseas

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrinia.startTestApp
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's dependency graph as Android starts the app (MyApp from the manifest): every view model it names and every
 * activity of the manifest, against the backend stand-in. The start through the launcher is MainShellStartTest's.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Before
    fun startApp() {
        startTestApp()
    }

    @Test
    fun everyViewModelTheGraphNamesIsBuiltByIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val keys = ((main as GeneratedComponentManagerHolder).generatedComponent() as MyApp_HiltComponents.ActivityC)
            .viewModelKeys as Set<String>
        assertEquals(31, keys.size)
        for (key in keys) {
            @Suppress("UNCHECKED_CAST")
            val vm = ViewModelProvider(main)[Class.forName(key) as Class<ViewModel>]
            assertEquals(key, vm.javaClass.name)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun everyActivityOfTheManifestStarts() {
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val failed = mutableListOf<String>()
        // frames only as the clock moves: an endless animation (a loading spinner) would keep the looper busy
        ShadowChoreographer.setPaused(true)
        for (info in activities) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name) as Class<Activity>
            runCatching { Robolectric.buildActivity(cls, Intent(app, cls)).setup() }
                .onFailure { failed += "${info.name}: $it" }
        }
        ShadowChoreographer.setPaused(false)
        assertEquals(emptyList<String>(), failed)
    }
}
