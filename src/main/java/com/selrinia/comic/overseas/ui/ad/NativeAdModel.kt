/*
 * Native ad view flag that defaults to shown unless SplashAdManager.isCurrentReadingAdIgnore is
 * set when each instance is created.
 */
package com.selrinia.comic.overseas.ui.ad

import com.selrinia.comic.overseas.ad.SplashAdManager

data class NativeAdModel(
    var isShowView: Boolean = !SplashAdManager.isCurrentReadingAdIgnore
)
