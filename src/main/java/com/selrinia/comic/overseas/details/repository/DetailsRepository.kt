/*
 * Describes comic detail data access as flows: paged chapter entries and comic details.
 */
package com.selrinia.comic.overseas.details.repository

import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.ChapterListBean
import com.selrinia.comic.overseas.bean.Comics
import kotlinx.coroutines.flow.Flow

interface DetailsRepository {

    /**
     * Callers pass showType as a callback taking a nullable Int.
     */
    fun chapterList(
        comicId: String?,
        isDown: Boolean = true,
        showType: (Int?) -> Unit
    ): Flow<PagingData<ChapterListBean>>

    fun fetchComics(comicId: String?): Flow<Comics>
}
