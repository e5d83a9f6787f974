/*
 * Requests the chapter list for the view state's comicId, with the other three arguments fixed as
 * constants.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.di.result.BasicBean
import com.selrinia.comic.overseas.bean.ChapterBean

internal suspend fun ReadingVM.requestChapterList(): BasicBean<ChapterBean> {
    return api.chapterList(
        viewStates.comicId,
        "",
        1,
        99999,
    )
}
