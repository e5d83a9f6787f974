/*
 * Cancels the banner Timer when the Compose effect is disposed, so no further slide tasks run.
 */
package com.selrinia.comic.overseas.main.home

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer

/**
 * 首页 Banner 轮播销毁事件
 */
internal class HomeBannerDisposable(private val timer: Timer) : DisposableEffectResult {
    override fun dispose() {
        timer.cancel()
    }
}
