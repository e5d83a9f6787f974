/*
 * Feedback state holder updated via copy(); the list starts empty, yet is typed nullable and
 * mutable.
 */
package com.selrinia.comic.overseas.feedback

import com.selrinia.comic.overseas.bean.FeedbackList
import java.util.ArrayList

data class FeedbackStates(
    val feedbackType: String = "",
    val feedbackList: MutableList<FeedbackList>? = ArrayList(),
    val feedbackContent: String = "",
    val isListEmpty: Boolean = false,
)
