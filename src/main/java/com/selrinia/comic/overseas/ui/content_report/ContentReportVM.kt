/*
 * Backs the content report screen through viewModelLoad calls on the injected API. The report
 * types are loaded as soon as the view model is built, and the result goes into the view state. A
 * successful submit shows a toast and closes the report activity.
 */
package com.selrinia.comic.overseas.ui.content_report

import com.blankj.utilcode.util.ActivityUtils
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.ComicApi
import unnamed.ContentReportState
import unnamed.showToast
import javax.inject.Inject

@HiltViewModel
class ContentReportVM @Inject constructor(val api: ComicApi) :
    BaseViewModel<ContentReportState>() {
    /**
     * The types are requested during construction, so the screen does not need to dispatch
     * LoadTypes itself.
     */
    init {
        dispatch(ContentReportAction.LoadTypes)
    }

    fun dispatch(action: ContentReportAction) {
        when (action) {
            is ContentReportAction.LoadTypes -> {
                viewModelLoad({ api.contentReportType() }) {
                    // A null result becomes an empty list, so copy is never given null.
                    viewStates = viewStates.copy(it ?: arrayListOf())
                }
            }
            is ContentReportAction.Submit -> {
                viewModelLoad({
                    api.contentReport(
                        action.comicId,
                        action.chapterId,
                        action.chapterName,
                        action.readIndex,
                        action.ids
                    )
                }) {
                    "提交成功".showToast()
                    ActivityUtils.finishActivity(ContentReportActivity::class.java, true)
                }
            }
        }
    }


}
