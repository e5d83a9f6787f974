/*
 * Sealed set of user actions that FeedbackVM.dispatch turns into state updates or a submission.
 */
package com.selrinia.comic.overseas.feedback

sealed class FeedbackEvent {
    data class UpdateFeedbackType(val feedbackType: String): FeedbackEvent()
    data class UpdateFeedbackContent(val feedbackContent: String): FeedbackEvent()
    object SubmitFeedback : FeedbackEvent()
}
