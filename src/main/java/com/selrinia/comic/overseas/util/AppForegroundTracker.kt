/*
 * Forwards app-wide foreground and background changes to UseDurationUtil, so usage time is
 * measured only while the app is visible. init registers a tracker with ProcessLifecycleOwner, and
 * from then on each resume of the process restarts duration tracking and each pause reports the
 * elapsed time and stops it.
 */
package com.selrinia.comic.overseas.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.selrinia.comic.base.ext.loge

class AppForegroundTracker : DefaultLifecycleObserver {
    private val tag = "AppForegroundTracker"

    /**
     * Each call adds one more observer, so this should run once per process.
     */
    fun init(){
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundTracker())
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        loge("App is in background",tag)
        // Sends the time since the last report before the periodic timer is cancelled.
        UseDurationUtil.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loge("App is in foreground", tag)
        UseDurationUtil.onResume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
