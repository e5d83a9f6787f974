/*
 * Stores a loaded chapter list in the view state, replacing only chapterBean.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.overseas.bean.ChapterBean

internal fun ReadingVM.applyChapterBean(it: ChapterBean) {
    viewStates = viewStates.copy(chapterBean = it)
}
