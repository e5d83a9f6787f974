/*
 * Loads the chapters of one comic for Paging 3, one page per call. Each load asks the API for a
 * page using the comic id, sort order, page number and requested load size. It then passes the
 * response's show type to a callback and wraps the chapters in a page that only pages forward.
 * Failures come back as an error result instead of being thrown.
 */
package com.selrinia.comic.overseas.details.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.bean.ChapterListBean
import unnamed.ComicApi
import java.io.IOException

class DetailsPagingSource(
        val api: ComicApi,
        private val comicId: String,
        private val order: String,
        private val showType: (Int) -> Unit
) : PagingSource<Int, ChapterListBean>() {

    /**
     * Returning null makes every refresh restart from the first page, because load maps a null key
     * to 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ChapterListBean>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChapterListBean> {
        return try {
            // 第一次的key 是null 所以 给个1 当第一页
            val key = params.key ?: 1
            // 请求网络
            loge("请求第${key}页")
            val result = api.chapterList(comicId, order, key, params.loadSize)
            // 通过请求网络的结果给出下一页的key
            var nextPage: Int? = if (key < (result.data?.chapters?.size?:0)) {
                key + 1
            } else
                null
            // Runs on every successful load, so the callback fires once per page; a missing show
            // type is reported as 0.
            showType.invoke(result.data?.showType ?: 0)
            // A null chapter list gives an empty page, and prevKey is null, so loading only moves
            // forward.
            return LoadResult.Page(
                result.data?.chapters ?: arrayListOf(),
                prevKey = null,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            //网络请求错误
            if (e is IOException) {
                loge("-------连接失败")
            }
            e.message?.let { loge(it) }
            // Returning an error result instead of rethrowing lets the paging library pass the
            // failure on to its collector.
            LoadResult.Error(e)
        }
    }
}
