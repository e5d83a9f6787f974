/*
 * Loads search results from ComicApi page by page for one fixed keyword, paging forward only.
 * Pages are numbered from 1, and loading stops at the first page that comes back empty.
 */
package com.selrinia.comic.overseas.search.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.bean.ComicsModule
import unnamed.ComicApi
import java.io.IOException

class SearchPagingSource(
    val api: ComicApi,
    private val key: String
) : PagingSource<Int, ComicsModule>() {
    /**
     * Returning null makes every refresh start again at page 1, since load treats a null key as
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, ComicsModule>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComicsModule> {
        return try {
            val currentPage = params.key ?: 1
            loge("请求第${currentPage}页")
            loge("key=$key")
            val response = api.search(key, currentPage, params.loadSize)
            // For example, page 3 with results gives nextKey 4. A null or empty list gives null,
            // which tells Paging there is nothing more to load.
            val nextPage = if (response.data.isNullOrEmpty()) null else currentPage + 1
            LoadResult.Page(
                data = response.data ?: mutableListOf(),
                prevKey = null, // Only paging forward.
                nextKey = nextPage
            )
        } catch (e: Exception) {
            // Every exception, not only a network one, becomes LoadResult.Error; an IOException
            // just gets one extra log line.
            if (e is IOException) {
                loge("-------连接失败")
            }

            e.message?.let { loge(it) }
            LoadResult.Error(e)
        }
    }

}
