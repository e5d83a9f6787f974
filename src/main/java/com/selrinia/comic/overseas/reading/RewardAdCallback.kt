/*
 * Ad callback that dismisses the activity's loading indicator when the ad is hidden, displays,
 * fails to display or fails to load.
 */
package com.selrinia.comic.overseas.reading

import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo

class RewardAdCallback(
    private val activity: ReadingActivity,
    private val vm: ReadingVM
) : AdCallback() {
    override fun onAdHidden() {
        super.onAdHidden()
        activity.dismissLoading()
    }

    override fun onDisplayFail(ad: AdInfo?) {
        super.onDisplayFail(ad)
        activity.dismissLoading()
    }

    override fun onDisplaySuccess(ad: AdInfo) {
        super.onDisplaySuccess(ad)
        activity.dismissLoading()
    }

    override fun onLoadFail() {
        super.onLoadFail()
        activity.dismissLoading()
    }

    /**
     * A reward leaves loading alone and only dispatches ReadingEvent.Idle to vm.
     */
    override fun onReward() {
        super.onReward()
        vm.dispatch(ReadingEvent.Idle)
    }
}
