/*
 * Loads the browsing history as pages of comics from the ComicApi history list, starting at page 1
 * and only moving forward. The pages carry no previous key, and an Exception at any point is
 * logged and returned as a LoadResult.Error.
 */
package com.selrinia.comic.overseas.main.bookshelf.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.bean.Comics
import java.io.IOException
import unnamed.ComicApi

class HistoryPagingSource(val api: ComicApi) :
    PagingSource<Int, Comics>() {
    /**
     * With null, an invalidation reloads the history from page 1 instead of from the current
     * scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Comics>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comics> {
        return try {
            // The first load has no key, so it asks for page 1 with params.loadSize as the page
            // size.
            val currentPage = params.key ?: 1
            loge("请求第${currentPage}页")
            val response = api.historyList(currentPage, params.loadSize)
            // Any page returning items gives the next key, while an empty page or null data
            // stop further loads.
            val nextPage = if (!response.data.isNullOrEmpty()) {
                currentPage + 1
            } else {
                null
            }
            LoadResult.Page(
                data = response.data ?: mutableListOf(),
                prevKey = null,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            // Connection failures get an extra log line.
            if (e is IOException) {
                loge("-------连接失败")
            }
            e.message?.let { loge(it) }
            return LoadResult.Error(e)
        }
    }
}
