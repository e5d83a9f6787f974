/*
 * Initialises vm's ad with the activity only if the charge view state says isRewarded.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM

suspend fun initAdOnWatchSuccess(
    readingChargeVM: ReadingChargeVM,
    vm: ReadingVM,
    activity: ReadingActivity
) {
    if (readingChargeVM.viewStates.isRewarded) {
        vm.initAd(activity)
    }
}
