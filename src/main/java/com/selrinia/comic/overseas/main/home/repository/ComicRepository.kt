/*
 * Contract for getting home-page items as a stream and for updating history.
 */
package com.selrinia.comic.overseas.main.home.repository

import com.selrinia.comic.overseas.bean.HomeItem

import kotlinx.coroutines.flow.Flow

interface ComicRepository {

    /**
     * 漫画首页数据
     */
    suspend fun fetchComicHomeList(): Flow<List<HomeItem>>

    fun updateHistory()

}
