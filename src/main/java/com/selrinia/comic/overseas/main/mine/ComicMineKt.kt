/*
 * Suspend helpers that act after a delay: one waits a second, then preloads a task-reward rewarded
 * ad through the view model, and the other clears a loading flag after three seconds.
 */
package com.selrinia.comic.overseas.main.mine

import android.app.Activity
import androidx.compose.runtime.MutableState
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import unnamed.AdRequest

suspend fun preloadRewardedAd(activity: Activity?, vm: ComicMineVM){
    delay(1000)
    // A null activity or a null adApi skips the preload; the activity is held only weakly.
    activity?.let {
        vm.adApi?.preload(
            AdRequest.RewardedAd(
                WeakReference(activity),
                AdPlacements.TaskReward.adsense
            ))
    }
}

suspend fun showAdLoadingDelayed(isShowAdLoading: MutableState<Boolean>) {
    delay(3000)
    isShowAdLoading.value = false
}
