/*
 * Loads collected comics page by page from the ComicApi collect list, sending the fixed sort id
 * with every request. Pages count from 1, only forward keys are produced, and any Exception is
 * logged and turned into a LoadResult.Error that Paging can retry.
 */
package com.selrinia.comic.overseas.main.bookshelf.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.bean.Comics
import java.io.IOException
import unnamed.ComicApi

class CollectPagingSource(val api: ComicApi, val sortId: Int) :
    PagingSource<Int, Comics>() {
    /**
     * A null refresh key makes each refresh start again from page 1 instead of near the last
     * visible item.
     */
    override fun getRefreshKey(state: PagingState<Int, Comics>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comics> {
        return try {
            // A null key means the first load; loadSize is sent as the page size, and on that
            // first load Paging uses its initial load size.
            val currentPage = params.key ?: 1
            loge("请求第${currentPage}页")
            val response = api.collectList(currentPage, params.loadSize, sortId)
            // Another page is requested only while this page returned items. E.g. page 3 with
            // 20 items gives next key 4; null or empty data ends paging.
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
            // An IOException only adds a connection-failure log line; the returned result is the
            // same as for other exceptions.
            if (e is IOException) {
                loge("-------连接失败")
            }
            e.message?.let { loge(it) }
            return LoadResult.Error(e)
        }
    }
}
