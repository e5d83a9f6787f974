/*
 * Asks api.read for the current view state's comicId and the given chapterId, which may be null.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.di.result.BasicBean
import com.selrinia.comic.overseas.bean.Reading

internal suspend fun ReadingVM.fetchReading(chapterId: Int?): BasicBean<Reading> {
    return api.read(viewStates.comicId, chapterId)
}
