/*
 * Turns the API's read call for a comic and chapter into a Flow<Reading?> by way of the load
 * helper.
 */
package com.selrinia.comic.overseas.reading.repository

import com.selrinia.comic.base.di.result.BasicBean
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.overseas.bean.Reading
import unnamed.ComicApi
import kotlinx.coroutines.flow.Flow

class ReadingRepositoryImpl(private val api: ComicApi):
    ReadingRepository {
    override fun fetchReadingList(
        comicId: String?,
        chapterId: Int?
    ): Flow<Reading?> {
        // Null ids go to the API as they are, with no checks or caching here.
        return load { api.read(comicId, chapterId) }
    }
}
