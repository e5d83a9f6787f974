/*
 * View model for native ads that listens on the reading_native_show event channel and folds each
 * boolean into its state. Ad items live in a string-keyed map. Clearing the model releases each
 * item's ad control and drops its listener. Setting readingVm to false stops listening early.
 */
package com.selrinia.comic.overseas.ui.ad

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.vm.BaseViewModel
import com.netease.moduleadvertiseapi.ad.IAdApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.selrinia.comic.overseas.ui.ad.NativeADParams as AdItem
import com.selrinia.comic.overseas.ui.ad.NativeAdModel as AdNativeState
import com.selrinia.comic.overseas.reading.ReadingInterAdManger as ReadingStats

@HiltViewModel
class AdNativeModel @Inject constructor(val adApi: IAdApi?) :
    BaseViewModel<AdNativeState>() {
    val map = HashMap<String, AdItem>()

    /**
     * A true event while isShowView is false clears ReadingStats.comicReadingTime. Every event
     * then copies the state with the flag as its first argument.
     */
    val callback: (Boolean) -> Unit = { f: Boolean ->
        logi("${System.identityHashCode(this)} ad state change $f", "ignoreAd")
        if (f) {
            if (!viewStates.isShowView) {
                ReadingStats.comicReadingTime.clear()
            }
        }
        viewStates = viewStates.copy(f)
    }

    var readingVm = false
        set(value) {
            field = value
            if (!value) {
                // A new FunctionObserver can be used for removal because its equality compares the
                // same callback instance that was registered in init.
                LiveEventBus.get("reading_native_show", Boolean::class.java)
                    .removeObserver(
                        FunctionObserver(callback)
                    )
            }
        }

    init {
        LiveEventBus.get("reading_native_show", Boolean::class.java)
            .observeForever(
                FunctionObserver(callback)
            )
    }

    override fun onCleared() {
        super.onCleared()
        LiveEventBus.get("reading_native_show", Boolean::class.java)
            .removeObserver(
                FunctionObserver(callback)
            )
        map.values.forEach {
            it.adControl?.release()
            it.adModel?.adListener = null
        }
    }
}
