/*
 * Describes every event a comic reading screen can receive: chapter loading, switching and
 * preloading, ad setup and ad dialog visibility, pause, resume, reset and close, and reader
 * display state. Because the class is sealed, a when over it can list all cases without an else
 * branch.
 */
package com.selrinia.comic.overseas.reading

import android.app.Activity

sealed class ReadingEvent {

    object Idle : ReadingEvent()

    data class ChangeChapter(val chapterId: Int) : ReadingEvent()

    data class Dismiss(val confirm: Boolean, val finish: () -> Unit) : ReadingEvent()

    /**
     * 广告弹窗，true需要显示，false不需要显示
     */
    data class IgnoreAdDialogState(val isShow: Boolean) : ReadingEvent()

    data class InitAd(val activity: Activity) : ReadingEvent()

    object Reset: ReadingEvent()

    /**
     * 预加载章节，true为下一章
     */
    data class PreLoad(val isNext:Boolean):ReadingEvent()

    object Pause : ReadingEvent()

    object Resume : ReadingEvent()

    data class ReadingLoadEvent(val comicId: String?, val chapterId: Int?) : ReadingEvent()


    object Close : ReadingEvent()

    /**
     * Opens the previous or the next chapter of the one being read.
     */
    object Previous : ReadingEvent()
    object Next : ReadingEvent()

    /**
     * isUpdateComics defaults to true, so UpdateReadIndex(5) equals UpdateReadIndex(5, true).
     */
    data class UpdateReadIndex(val readIndex: Int, val isUpdateComics: Boolean = true) : ReadingEvent()

    data class UpdateIsShowTopAndBottom(val isShowTopAndBottom: Boolean) : ReadingEvent()

    data class UpdateIsScroll(val isScroll: Boolean) : ReadingEvent()

}
