/*
 * Supplies the classify screen's data: a paged stream of comics filtered by key and label, and a
 * stream of tag names from the API. The pager builds each PagingSource from mKey and mLabel as
 * they stand at that moment, so new values take effect only when the next source is created.
 */
package com.selrinia.comic.overseas.main.classify.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.main.classify.remote.ComicClassifyPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import unnamed.ComicApi
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository as CookbookRepository

class ComicClassifyRepositoryImpl (
    private val api: ComicApi
): CookbookRepository {
    override var mKey: String = ""
    override var mLabel: String = ""
    override fun fetchComicsList(): Flow<PagingData<ComicsModule>> {
        // The first load and every later page ask for 30 items, and prefetchDistance 1 requests
        // the next page only when one item from the end.
        val pager = Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 1,
                initialLoadSize = 30
            ),
            pagingSourceFactory = {
                return@Pager ComicClassifyPagingSource(api, mKey, mLabel)
            }
        )
        return pager.flow.flowOn(Dispatchers.IO)
    }

    override fun fetchComicsTags(): Flow<List<String>> = load {
        api.classifyTags()
    }

}
