/*
 * Supplies paged bookshelf lists of comics as flows, one for collected titles and one for reading
 * history. Each flow comes from a Pager whose factory builds a fresh paging source, and the flow
 * runs on the IO dispatcher.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.main.bookshelf.remote.CollectPagingSource
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository
import com.selrinia.comic.overseas.main.bookshelf.remote.HistoryPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class BookshelfPagingRepository(
    private val api: ComicApi
) : BookShelfRepository {

    /**
     * Read each time the collect pager creates a paging source, so a change takes effect with the
     * next source, such as after a refresh.
     */
    override var mSortId: Int = 0

    override fun fetchCollectList(): Flow<PagingData<Comics>> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 1,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { CollectPagingSource(api, mSortId) }
        ).flow.flowOn(Dispatchers.IO)
    }

    override fun fetchHistoryList(): Flow<PagingData<Comics>> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 1,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { HistoryPagingSource(api) }

        ).flow.flowOn(Dispatchers.IO)
    }
}
