/*
 * Finishes the activity when the ad is hidden, after resetting vm's ad with null, or when the ad
 * fails to load.
 */
package com.selrinia.comic.overseas.reading

import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo

class FinishAdCallback(private val activity: ReadingActivity, private val vm: ReadingVM) :
    AdCallback() {

    override fun onAdHidden() {
        super.onAdHidden()
        vm.resetAd(null)
        activity.finish()
    }

    /**
     * Display success leaves the screen open.
     */
    override fun onDisplaySuccess(ad: AdInfo) {
        super.onDisplaySuccess(ad)
    }

    override fun onLoadFail() {
        super.onLoadFail()
        activity.finish()
    }

}
