/*
 * Loads pages of classified comics for one key and label straight from the API, using page numbers
 * as paging keys. Each page only carries a forward key, with no previous key. Because
 * getRefreshKey returns null, every refresh starts again from page 1.
 */
package com.selrinia.comic.overseas.main.classify.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.bean.ComicsModule
import java.io.IOException
import unnamed.ComicApi

class ComicClassifyPagingSource(
    val api: ComicApi,
    private val key: String,
    private val mLabel: String
) : PagingSource<Int, ComicsModule>() {

    override fun getRefreshKey(state: PagingState<Int, ComicsModule>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComicsModule> {
        return try {
            // A null key marks the first load, so paging starts at page 1.
            val nextPage = params.key ?: 1
            loge("请求第${nextPage}页")
            val resp = api.classify(nextPage, params.loadSize, key, mLabel).data
            // The next key exists while the returned page holds items; empty or null data ends paging.
            LoadResult.Page(
                resp ?: ArrayList(),
                null,
                if (!resp.isNullOrEmpty()) nextPage + 1 else null
            )
        } catch (e: Exception) {
            // Connection failures get an extra log line, and every exception becomes
            // LoadResult.Error so paging reports it instead of throwing.
            if (e is IOException) {
                loge("-------连接失败")
            }
            e.message?.let { loge(it) }
            LoadResult.Error(e)
        }
    }
}
