/*
 * Declares two data sources as flows: ranking title strings, and comics modules fetched by a
 * string key.
 */
package com.selrinia.comic.overseas.ranking.repository

import com.selrinia.comic.overseas.bean.ComicsModule
import kotlinx.coroutines.flow.Flow

interface RankingRepository {
    fun fetchRankingTitle(): Flow<List<String>>

    fun fetchComicsList(key: String): Flow<List<ComicsModule>>
}
