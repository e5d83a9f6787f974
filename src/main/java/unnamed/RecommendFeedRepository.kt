/*
 * Supplies a paged feed of recommended comics by wrapping RecommendPagingSource in a Paging Pager.
 * The id, activityType and title properties are mutable and are read each time a paging source is
 * built, so callers set them before collecting. The resulting flow runs its upstream work on the
 * IO dispatcher.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.recommend.remote.RecommendPagingSource
import com.selrinia.comic.overseas.recommend.repository.RecommendRepository as RecommendFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RecommendFeedRepository constructor(
    private val api: ComicApi,
) : RecommendFeed {

    override var id: String = ""
    override var activityType: Int = 0
    override var title: String = ""

    /**
     * The first load and every later page hold 30 items, and the next load is triggered one item
     * from the end.
     */
    override fun fetchComicsList(): Flow<PagingData<ComicsModule>> =
        Pager(
            PagingConfig(initialLoadSize = 30, pageSize = 30, prefetchDistance = 1)
        ) {
            // The factory runs again for each new source, for example after an invalidation, so it
            // picks up the current id, type and title.
            RecommendPagingSource(
                api = api,
                id = id,
                activityType = activityType,
                title = title
            )
        }.flow
            .flowOn(Dispatchers.IO)
}
