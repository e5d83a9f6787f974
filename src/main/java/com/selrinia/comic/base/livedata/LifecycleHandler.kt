/*
 * A Handler, on the main looper by default, that watches its owner's lifecycle and empties its own
 * queue on destroy.
 */
package com.selrinia.comic.base.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * 生命周期管理Handler
 */
class LifecycleHandler(
    val lifecycleOwner: LifecycleOwner?,
    looper: Looper = Looper.getMainLooper()
) : Handler(looper), LifecycleObserver {

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A null token removes every pending callback and message.
        removeCallbacksAndMessages(null)
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }
}
