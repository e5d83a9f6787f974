/*
 * Clears a shared Compose boolean flag when an ad hides, fails to load, fails to display or
 * displays; on hide it also asks the view model to reset the ad.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.runtime.MutableState

import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo

class ReadingAdListener(
    private val state: MutableState<Boolean>,
    private val vm: ReadingVM
):AdCallback(){
    override fun onAdHidden() {
        super.onAdHidden()
        state.value = false
        // The chapter id is null when viewStates holds no comics, and it is passed on as null.
        vm.resetAd(vm.viewStates.comics?.chapterId)
    }

    override fun onDisplayFail(ad: AdInfo?) {
        super.onDisplayFail(ad)
        state.value = false
    }

    override fun onDisplaySuccess(ad: AdInfo) {
        super.onDisplaySuccess(ad)
        state.value = false
    }

    override fun onLoadFail() {
        super.onLoadFail()
        state.value = false
    }
}
