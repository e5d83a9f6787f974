/*
 * Supplies the comic details data through two flows: a paged flow of chapters backed by
 * DetailsPagingSource, and a flow of comic details built by the load helper around the detail API
 * call.
 */
package com.selrinia.comic.overseas.details.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.overseas.bean.ChapterListBean
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.details.remote.DetailsPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import unnamed.ComicApi
import com.selrinia.comic.overseas.details.repository.DetailsRepository

class DetailsRepositoryImpl(private val api: ComicApi) : DetailsRepository {

    /**
     * The pager calls the factory for each new source, so every refresh builds a fresh
     * DetailsPagingSource with the same id and order. A null id becomes the empty string, and the
     * flag picks "asc" or "desc". With pageSize and initialLoadSize both 500, each request asks
     * for 500 chapters, and a further load starts once access comes within 100 items of the loaded
     * end. flowOn moves the upstream work onto the IO dispatcher.
     */
    override fun chapterList(id: String?,isAsc:Boolean,showType:(Int?)->Unit):Flow<PagingData<ChapterListBean>>{
        return Pager(config = PagingConfig(
            pageSize = 500,
            prefetchDistance = 100,
            initialLoadSize = 500
        ), pagingSourceFactory = {
            DetailsPagingSource(
                api = api,
                comicId = id ?:"",
                order = if(isAsc) "asc" else "desc",
                showType = showType
            )
        }).flow.flowOn(Dispatchers.IO)
    }

    override fun fetchComics(comicId: String?): Flow<Comics> {
        // comicId is passed to the API unchanged, including when it is null.
        return load { api.detailPage(comicId) }
    }
}
