/*
 * Holds the state for a tag-filtered, sortable comic list and drives that state from
 * ClassifyAction values passed to dispatch. Construction dispatches LoadTags, and getTagsList
 * collects tags from the repository, stores them in viewStates and picks a label through
 * updateClassify. updateClassify and updateSortHot write the label or sort flag into viewStates
 * and then call refresh. refresh copies both values onto the repository and stores a new paged
 * list flow in viewStates.list. When no tags are loaded yet, updateClassify keeps the requested
 * label and fetches tags instead of the list.
 */
package com.selrinia.comic.overseas.main.classify

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.selrinia.comic.overseas.main.classify.ClassifyViewState as ComicClassifyState
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository as CookbookRepository
import com.selrinia.comic.base.di.result.PageState as LoadingEvent

@HiltViewModel
class ComicClassifyVM @Inject constructor(val comicHomeRepository: CookbookRepository) :
    BaseViewModel<ComicClassifyState>() {

    init {
        dispatch(ClassifyAction.LoadTags)
    }

    /**
     * The page is marked Loading first; the collected result then moves it to Error, to Success or
     * to Success(true).
     */
    private fun getTagsList() {
        viewStates = viewStates.copy(pageState = LoadingEvent.Loading())
        viewModelScope.launch {
            comicHomeRepository.fetchComicsTags()
                .catch {
                // A failure upstream in fetchComicsTags ends here with Error, and the tags and
                // list keep their earlier values.
                viewStates = viewStates.copy(pageState = LoadingEvent.Error)
            }.collect {
                try {
                    when {
                        // A null or empty tag list counts as Success(true) and leaves the tags,
                        // label and list unchanged.
                        null == it || it.isEmpty() ->
                            viewStates = viewStates.copy(pageState = LoadingEvent.Success(true))
                        else -> {
                            viewStates = viewStates.copy(tags = it)
                            // Keep the current label if it is still among the loaded tags, otherwise pick the first tag
                            when {
                                // Example: with label "A" and loaded tags ["B","A"], "A" is kept;
                                // with tags ["B","C"] the label becomes "B".
                                viewStates.tags.contains(viewStates.label) -> {
                                    updateClassify(viewStates.label)
                                }

                                else -> updateClassify(it[0])
                            }
                            // updateClassify has only launched refresh, so Success is set before
                            // the paged list arrives.
                            viewStates = viewStates.copy(pageState = LoadingEvent.Success())
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown while the tags are applied, including one from
                    // updateClassify, is reported as Success(true) rather than Error.
                    viewStates = viewStates.copy(pageState = LoadingEvent.Success(true))
                }
            }
        }
    }

    private fun refresh() {
        // The sort key and label are written to the repository before fetchComicsList is called,
        // so the request starts after both match viewStates.
        comicHomeRepository.mKey = BaseApp.instance
            .getString(if (viewStates.isSortHot) R.string.most_hot else R.string.most_new)
        comicHomeRepository.mLabel = viewStates.label
        viewModelScope.launch {
            // cachedIn ties the paging cache to viewModelScope, so collectors share loaded pages
            // until the view model is cleared.
            val value = comicHomeRepository.fetchComicsList().cachedIn(viewModelScope).catch {
            }
            viewStates = viewStates.copy(list = value)
        }
    }

    internal fun updateClassify(classify: String) {
        when {
            viewStates.tags.contains(classify) -> {
                viewStates = viewStates.copy(label = classify)
                refresh()
            }

            // A label that is not in a non-empty tag list is still applied, and the list is
            // refreshed with it.
            viewStates.tags.isNotEmpty() -> {
                viewStates = viewStates.copy(label = classify)
                refresh()
            }

            else -> {
                // With no tags loaded, the label is stored first so that getTagsList keeps it if
                // the fetched tags contain it.
                viewStates = viewStates.copy(label = classify)
                getTagsList()
            }
        }
    }

    private fun updateSortHot(isSortHot: Boolean) {
        viewStates = viewStates.copy(isSortHot = isSortHot)
        refresh()
    }

    fun dispatch(action: ClassifyAction) {
        when (action) {
            is ClassifyAction.UpdateClassify -> updateClassify(action.label)
            is ClassifyAction.UpdateSortHot -> updateSortHot(action.isSortHot)
            is ClassifyAction.LoadTags -> getTagsList()
        }
    }
}
