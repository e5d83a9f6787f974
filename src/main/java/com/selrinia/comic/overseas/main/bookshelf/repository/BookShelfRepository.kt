package com.selrinia.comic.overseas.main.bookshelf.repository

import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.Comics
import kotlinx.coroutines.flow.Flow

interface BookShelfRepository {

    /**
     * The sort of the collect list (a tab of collectSortList), read when a collect paging source is built.
     */
    var mSortId: Int

    /**
     * Paged flows; each emitted PagingData may be given to only one consumer.
     */
    fun fetchCollectList(): Flow<PagingData<Comics>>

    fun fetchHistoryList(): Flow<PagingData<Comics>>

}
