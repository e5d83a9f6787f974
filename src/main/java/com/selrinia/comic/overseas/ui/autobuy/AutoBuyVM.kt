/*
 * Exposes a paged comic list: data() writes this view model's id onto the injected repository,
 * then returns the repository's paged flow cached in the view model's scope.
 */
package com.selrinia.comic.overseas.ui.autobuy

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.bean.ComicsModule
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import com.selrinia.comic.overseas.recommend.repository.RecommendRepository as RecommendFeed
import javax.inject.Inject

@HiltViewModel
class AutoBuyVM @Inject constructor(val repository: RecommendFeed) :
    BaseViewModel<Any>() {

    /**
     * This value is read only when data() runs, so set it before calling data().
     */
    var id: String = "2"

    fun data(): Flow<PagingData<ComicsModule>> {
        // setId 必须在 fetchComicsList 之前调用
        repository.id = id
        return repository.fetchComicsList().cachedIn(viewModelScope)
    }


}
