/*
 * Two dialog states: nullable comic and chapter ids, or a visibility flag.
 */
package com.selrinia.comic.overseas.reading.charge

sealed class ChargeDialogState{
    data class Init2(val comicId: String?,val chapterId: Int?): ChargeDialogState()
    data class ShowState(val isShow: Boolean): ChargeDialogState()
}
