/*
 * Holds the splash screen state. Init starts a five-second countdown that sets loadStatus to 0 and
 * preloads a splash ad. A Loading or Cancel event cancels the countdown first. A VIP user reported
 * by the account flow also forces loadStatus to 0.
 */
package com.selrinia.comic.overseas.ad

import androidx.lifecycle.viewModelScope
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.vm.BaseViewModel
import com.netease.moduleadvertiseapi.ad.IAdApi
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AdPreloader
import unnamed.ComicApi
import dagger.hilt.android.lifecycle.HiltViewModel as InjectableViewModel

@InjectableViewModel
class SplashVM @Inject constructor(
    val api: ComicApi,
    val adApi: IAdApi?,
    private val accountApi: IAccountApi?
) : BaseViewModel<SplashData>() {

    private val logTag = SplashActivity.logTag

    private val countdownSeconds = 5

    private var countdownJob: Job? = null

    init {
        logi("splash  request",logTag)
        countdownJob = viewModelScope.launch {
            logi("start countDown ${viewStates.loadStatus}",logTag)
            // 5 × 1000 gives 5000 ms before the automatic finish.
            delay(countdownSeconds * 1000L)
            viewStates = viewStates.copy(loadStatus = 0)
            AdPreloader.preLoadSplashAd(null)
           logi("viewModel auto finish", logTag)
        }
        viewModelScope.launch {
            // collectLatest keeps running for the ViewModel's lifetime, so a VIP emission resets
            // the status even after the countdown was cancelled; with a null accountApi nothing is
            // collected.
            accountApi?.userInfo()?.collectLatest {
                if (it?.isVip == 1) {
                    viewStates = viewStates.copy(loadStatus = 0)
                }
            }
        }
    }

    fun dispatch(splashViewEvent: SplashViewEvent) {
        when (splashViewEvent) {
            is SplashViewEvent.Loading -> {
                // The timer is cancelled before the status is set so it cannot later overwrite the
                // status taken from the event.
                countdownJob?.cancel()
                logi("viewModel dispatch status: ${viewStates.loadStatus}: ${splashViewEvent.loadStatus}",logTag)
                viewStates = viewStates.copy(loadStatus = splashViewEvent.loadStatus)
            }

            SplashViewEvent.Cancel -> {
                logi("viewModel cancel ",logTag)
                countdownJob?.cancel()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        logi("viewModel clear",logTag)
        countdownJob?.cancel()
        viewModelScope.cancel()
    }
}
