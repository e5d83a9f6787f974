/*
 * Exposes ComicApi's two ranking calls as Flows built by the shared load helper: the comics list
 * for a key, and the title list.
 */
package com.selrinia.comic.overseas.ranking.repository

import com.selrinia.comic.base.ext.load
import com.selrinia.comic.overseas.bean.ComicsModule
import unnamed.ComicApi
import com.selrinia.comic.overseas.ranking.repository.RankingRepository
import kotlinx.coroutines.flow.Flow as ViewEventFlow

class RankingRepositoryImpl(private val api: ComicApi) : RankingRepository {
    override fun fetchComicsList(key: String): ViewEventFlow<List<ComicsModule>> = load {
        api.rankingList(key)
    }

    override fun fetchRankingTitle(): ViewEventFlow<List<String>> = load {
        api.rankingTitle()
    }
}
