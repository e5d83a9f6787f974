/*
 * Contract for search data: hot-search terms as a Flow and a paged comic list, with mKey as a
 * mutable property set apart from the fetch calls.
 */
package com.selrinia.comic.overseas.search.repository

import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.ComicsModule
import kotlinx.coroutines.flow.Flow

interface SearchRepository {

    var mKey:String

    fun fetchHotSearch(): Flow<List<String>>

    fun fetchComicsList(): Flow<PagingData<ComicsModule>>

}
