/*
 * Loads forward-only pages of ComicsModule from ComicApi for the Paging library and picks the
 * endpoint by activityType. Each load asks for page params.key, or page 1 when there is no key. It
 * stops paging when a page comes back empty. Any exception is logged and returned as
 * LoadResult.Error instead of being thrown.
 */
package com.selrinia.comic.overseas.recommend.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.bean.ComicsModule

import java.io.IOException

import unnamed.ComicApi

class RecommendPagingSource constructor(val api: ComicApi, val id:String, val title:String, val activityType:Int) :
    PagingSource<Int, ComicsModule>() {

    /**
     * Returning null means a refresh always starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ComicsModule>): Int? = null


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComicsModule> {
        return try {
            // For example, a null key loads page 1, and that page then offers 2 as its nextKey.
            val nextPage = params.key ?: 1
            "请求第${nextPage}页".loge()
            // Type 1 sends an empty string in place of id, and any value other than 0, 1 or 2
            // falls back to blockList, as 2 does.
            val response = when(activityType){
              0->api.recommend(nextPage, params.loadSize,id, title)
              1-> api.classify(nextPage, params.loadSize,"", title)
              2-> api.blockList(nextPage, params.loadSize,id, title)
                else ->api.blockList(nextPage, params.loadSize,id, title)
            }

            // A null or empty list ends paging with a null nextKey; otherwise loading page 3 gives
            // a nextKey of 4.
            if(response.data.isNullOrEmpty()) LoadResult.Page(
                data = response.data?: arrayListOf(),
                prevKey = null, // Only paging forward.
                nextKey = null)
            else
                LoadResult.Page(
                data = response.data?: arrayListOf(),
                prevKey = null, // Only paging forward.
                nextKey = nextPage + 1)

        } catch (e: Exception) {
            // IOException only adds an extra log line; every exception still becomes an Error
            // result.
            if (e is IOException) {
                "-------连接失败".loge()
            }
            e.message?.loge()
            LoadResult.Error(e)
        }
    }

}
