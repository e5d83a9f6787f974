/*
 * Builds a paged flow of ComicsModule items, backed by RecommendPagingSource, from the API and the
 * query fields on this repository.
 */
package com.selrinia.comic.overseas.recommend.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.recommend.remote.RecommendPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RecommendRepositoryImpl(private val api: RecommendApi) : RecommendRepository {
    /**
     * These fields are read each time the factory below builds a paging source, so new values
     * apply only to sources built after they are set.
     */
    override var id:String = ""
    override var title: String = ""
    override var activityType:Int = 0

    override fun fetchComicsList(): Flow<PagingData<ComicsModule>> {
        val pager = Pager(
            config = PagingConfig(pageSize = 10, prefetchDistance = 1, initialLoadSize = 10),
            pagingSourceFactory = { RecommendPagingSource(api, id,title,activityType) }
        )
        // Paging work upstream of this call runs on the IO dispatcher.
        return pager.flow.flowOn(Dispatchers.IO)
    }
}
