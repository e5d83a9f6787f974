/*
 * Declares a suspending fetch returning a nullable flow of home item lists, plus a history update
 * with an optional result callback.
 */
package unnamed

import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.bean.HomeItem
import kotlinx.coroutines.flow.Flow as ViewEventFlow

interface ComicHomeService {

    suspend fun fetchComicHomeList(): ViewEventFlow<List<HomeItem>>?

    fun updateHistory(callback: ((List<ComicsModule>?) -> Unit)? = null)
}
