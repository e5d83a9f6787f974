package com.selrinia.comic.overseas.reading.charge

/**
 * Init carries the comic and chapter ids, and either may be null.
 */
sealed class ChargeDialogEvent{
    data class Init(val comicId: String?,val chapterId: Int?): ChargeDialogEvent()
    data class ChargeDialogState(val isShow: Boolean): ChargeDialogEvent()
}
