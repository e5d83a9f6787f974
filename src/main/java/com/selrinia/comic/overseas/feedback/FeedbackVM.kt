/*
 * Holds the feedback screen state and reacts to each FeedbackEvent passed to dispatch. Choosing a
 * type stores it and requests the feedback list again, and typing stores the content. Submitting
 * sends both stored values through the api, so it uses whatever earlier events left in viewStates.
 */
package com.selrinia.comic.overseas.feedback

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.bean.FeedbackList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.ComicApi
import com.selrinia.comic.overseas.feedback.FeedbackStates as FeedbackViewState
import com.blankj.utilcode.util.StringUtils as ResUtil
import unnamed.ToastUtils as ToastUtil

@HiltViewModel
class FeedbackVM @Inject constructor(
    val api: ComicApi
) : BaseViewModel<FeedbackViewState>() {

    fun dispatch(event: FeedbackEvent) {
        when (event) {
            is FeedbackEvent.UpdateFeedbackType -> updateFeedbackType(event.feedbackType)
            is FeedbackEvent.UpdateFeedbackContent -> updateFeedbackContent(event.feedbackContent)
            FeedbackEvent.SubmitFeedback -> submitFeedback()
        }
    }

    private fun updateFeedbackType(feedbackType: String) {
        viewStates = viewStates.copy(feedbackType = feedbackType)
        // Each type change starts a fresh list request. A null result leaves isListEmpty false,
        // and only an empty list sets it true.
        viewModelLoad({ api.feedbackList() }, false, { }, { list: List<FeedbackList>? ->
            viewStates = viewStates.copy(feedbackList = list?.toMutableList(), isListEmpty = list?.isEmpty() ?: false)
        })
    }

    private fun updateFeedbackContent(feedbackContent: String) {
        viewStates = viewStates.copy(feedbackContent = feedbackContent)
    }

    private fun submitFeedback() {
        // TextUtils.isEmpty treats null and "" alike, so either case only shows a toast and sends
        // no request.
        if(TextUtils.isEmpty(viewStates.feedbackContent)) {
            ToastUtil.showToast(ResUtil.getString(com.mg.overseas.moduleres.R.string.feed_back_empty_toast))
        } else {
            // The trailing block shows the success message and then finishes FeedbackAct.
            viewModelLoad({ api.feedback(viewStates.feedbackContent, viewStates.feedbackType)}) {
                ToastUtil.showToast(BaseApp.instance.applicationContext.getString(com.selrinia.comic.comicbook.R.string.submit_success))
                ActivityUtils.finishActivity(FeedbackAct::class.java, true)
            }
        }
    }
}
