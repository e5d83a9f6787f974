/*
 * Supplies search data as flows: paged comic results built on SearchPagingSource, and a list of
 * hot search terms. The search keyword is kept in the mutable mKey, which callers must set before
 * the pager creates its source.
 */
package com.selrinia.comic.overseas.search.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.search.remote.SearchPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import unnamed.ComicApi
import com.selrinia.comic.overseas.search.repository.SearchRepository
import unnamed.ToastUtils

class SearchRepositoryImpl(
    private val api: ComicApi
) : SearchRepository {
    /**
     * Read each time the factory builds a new SearchPagingSource, so a change takes effect only on
     * the next refresh or invalidation.
     */
    override var mKey: String = ""

    override fun fetchComicsList(): Flow<PagingData<ComicsModule>> {
        return Pager(
            config = PagingConfig(pageSize = 30, prefetchDistance = 1, initialLoadSize = 30),
            pagingSourceFactory = {
                SearchPagingSource(api, mKey)
            }
        ).flow.flowOn(Dispatchers.IO)
    }

    override fun fetchHotSearch(): Flow<List<String>> {
        // Errors are shown as a toast and not rethrown, so the flow then completes without
        // emitting a list.
        return load {
            api.searchHot()
        }.catch { ToastUtils.showToast(it.message) }
    }
}
