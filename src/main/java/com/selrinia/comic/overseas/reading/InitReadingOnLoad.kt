/*
 * Dispatches an ad init event carrying the activity to vm, then an Init2 charge dialog event for
 * the given comic and section.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.overseas.reading.charge.ChargeDialogState
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM

suspend fun initReadingOnLoad(
    vm: ReadingVM,
    activity: ReadingActivity,
    readingChargeVM: ReadingChargeVM,
    comicsId: String,
    sectionId: Int
) {
    vm.dispatch(ReadingEvent.InitAd(activity))
    readingChargeVM.dispatch(
        ChargeDialogState.Init2(
            comicsId,
            sectionId
        )
    )
}
