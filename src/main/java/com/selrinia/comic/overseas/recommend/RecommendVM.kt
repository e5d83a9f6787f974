/*
 * Holds an id, a title and an activity type, and hands out a paged comic list from the repository.
 * data() first copies the three fields into the repository, so they must be set before it is
 * called. Each call returns a new flow cached in viewModelScope.
 */
package com.selrinia.comic.overseas.recommend

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.recommend.repository.RecommendRepository as BaseLocalFeed
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class RecommendVM @Inject constructor(val repository: BaseLocalFeed): BaseViewModel<Any>() {
    var  id = ""
    var title = ""
    var activityType = RecommendActivity.TYPE_NONE
    fun data(): Flow<PagingData<ComicsModule>> {
        repository.id = id
        repository.title = title
        repository.activityType = activityType
        return repository.fetchComicsList().cachedIn(viewModelScope)
    }
}
