/*
 * Contract for the classify screen: a tag stream, a paged comic stream, and mutable mKey and
 * mLabel filter values.
 */
package com.selrinia.comic.overseas.main.classify.repository

import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.ComicsModule
import kotlinx.coroutines.flow.Flow

interface ComicClassifyRepository {

    // 获取标签列表
    fun fetchComicsTags(): Flow<List<String>>

    // 获取漫画列表
    fun fetchComicsList(): Flow<PagingData<ComicsModule>>

    var mKey: String

    var mLabel: String


}
