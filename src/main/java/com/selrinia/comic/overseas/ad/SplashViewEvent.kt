/*
 * Events for SplashVM.dispatch: a Loading status, or Cancel.
 */
package com.selrinia.comic.overseas.ad

sealed class SplashViewEvent {

    class Loading(val loadStatus: Int) : SplashViewEvent()

    object Cancel : SplashViewEvent()
}
