/*
 * Builds paged comic streams for the bookshelf from one ComicApi: one stream for collected comics,
 * ordered by the mutable mSortId, and one for history. Each call creates a new Pager, so callers
 * should keep the returned flow rather than call again on each recomposition.
 */
package com.selrinia.comic.overseas.main.bookshelf.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.main.bookshelf.remote.CollectPagingSource
import com.selrinia.comic.overseas.main.bookshelf.remote.HistoryPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import androidx.paging.PagingData
import unnamed.ComicApi

class BookShelfRepositoryImpl(
    private val api: ComicApi
) : BookShelfRepository {

    /**
     * Read only when the pager factory creates a new CollectPagingSource. A changed value
     * therefore takes effect after the next invalidation or refresh, not on pages already loaded.
     */
    override var mSortId: Int = 0

    override fun fetchCollectList(): Flow<PagingData<Comics>> {

        // Page size and initial load are both 30, so the first request is one page.
        // prefetchDistance 1 asks for the next page once the user is within one item of the loaded
        // edge.
        return Pager(
            config = PagingConfig(30, prefetchDistance = 1, initialLoadSize = 30),
            pagingSourceFactory = {
                CollectPagingSource(api, mSortId)
            }
        ).flow.flowOn(Dispatchers.IO)
    }

    override fun fetchHistoryList(): Flow<PagingData<Comics>> {
        return Pager(
            config = PagingConfig(30, prefetchDistance = 1, initialLoadSize = 30),
            pagingSourceFactory = {
                HistoryPagingSource(api)
            }
        ).flow.flowOn(Dispatchers.IO)
    }
}
