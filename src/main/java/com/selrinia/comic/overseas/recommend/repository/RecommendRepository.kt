/*
 * Declares a paged stream of comic modules, plus mutable id, activityType and title properties
 * that each implementation must expose.
 */
package com.selrinia.comic.overseas.recommend.repository

import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.ComicsModule
import kotlinx.coroutines.flow.Flow

interface RecommendRepository {
    fun fetchComicsList(): Flow<PagingData<ComicsModule>>

    var id: String
    var activityType: Int
    var title:String
}
