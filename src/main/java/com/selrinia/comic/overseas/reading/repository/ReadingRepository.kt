/*
 * Declares a source that streams one reading payload, possibly null, per comic and chapter.
 */
package com.selrinia.comic.overseas.reading.repository

import com.selrinia.comic.overseas.bean.Reading
import kotlinx.coroutines.flow.Flow

interface ReadingRepository {
    fun fetchReadingList(comicId: String?, chapterId: Int?): Flow<Reading?>
}
