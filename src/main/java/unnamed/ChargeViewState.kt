package unnamed

import com.selrinia.comic.overseas.bean.ChapterCharge

/**
 * State of ReadingChargeVM (written from it): the comic the charge rules belong to (set by Init2 before its
 * request), whether the charge dialog shows, the comic's charge rules and whether a rewarded video was watched.
 */
data class ChargeViewState(
    var comicId: String? = null,
    val isShowChargeDialog: Boolean = false,
    val chargeSetting: ChapterCharge? = null,
    val isRewarded: Boolean = false
)
