/*
 * Builds the feedback screen in Compose: a scrollable row of six feedback types, a text field for
 * the content, a submit button, the user's earlier feedback with replies, and a closing tip. Every
 * input reaches FeedbackVM as a FeedbackEvent through dispatch. The screen draws only from
 * vm.viewStates, so each state the view model sets redraws it. The starting type is dispatched
 * once, when the content first enters composition.
 */
package com.selrinia.comic.overseas.feedback

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Feedback screen at "/comics/feedback" (Launch.feedback): the extra "feedbackType" picks the type (the first type
 * when absent), the user writes the content and submits it; the user's earlier feedback and replies are listed below.
 * FeedbackVM closes this screen after a successful submit.
 */
@AndroidEntryPoint
@Route(path = "/comics/feedback")
class FeedbackAct : Hilt_FeedbackAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The labels are read from resources, so they follow the device language. A type is shown
        // as selected only when its label equals state.feedbackType.
        val types = listOf(
            R.string.feedback_type_1, R.string.feedback_type_2, R.string.feedback_type_3,
            R.string.feedback_type_4, R.string.feedback_type_5, R.string.feedback_type_6
        ).map { getString(it) }
        // An extra that matches none of the six labels is still dispatched, but then no label is
        // highlighted.
        val startType = intent.getStringExtra("feedbackType") ?: types[0]

        setContent {
            AppTheme {
                val vm = hiltViewModel<FeedbackVM>()
                // Keyed on Unit, this runs when the content enters composition, not on each
                // recomposition, so a type the user picks later is not reset to startType.
                LaunchedEffect(Unit) {
                    vm.dispatch(FeedbackEvent.UpdateFeedbackType(startType))
                }
                // Reading this Compose state subscribes the content to it. When a dispatch
                // replaces the state, the labels, field and list redraw.
                val state = vm.viewStates
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background)
                ) {
                    AppToolsBar(getString(R.string.mine_feedback), onBack = { finish() })
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        types.forEach { type ->
                            Text(
                                text = type,
                                modifier = Modifier.click {
                                    // A tap only changes the selected type in the state; nothing
                                    // is sent to the server until submit.
                                    vm.dispatch(FeedbackEvent.UpdateFeedbackType(type))
                                },
                                color = if (type == state.feedbackType) AppTheme.colors.mainColor
                                else AppTheme.colors.textSecondary,
                                fontSize = 14.sp
                            )
                        }
                    }
                    // The placeholder depends on the type: only the third label (index 2) gets its
                    // own hint, and every other type gets the general one.
                    OutlinedTextField(
                        value = state.feedbackContent,
                        onValueChange = { vm.dispatch(FeedbackEvent.UpdateFeedbackContent(it)) },
                        placeholder = {
                            Text(
                                getString(
                                    if (state.feedbackType == types[2]) R.string.home_feedback_content_hilt
                                    else R.string.feedback_content_hilt
                                )
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                            .padding(horizontal = 16.dp)
                    )
                    // The button is never disabled. It only dispatches SubmitFeedback, even with
                    // empty content, and any check is left to FeedbackVM.
                    Button(
                        onClick = { vm.dispatch(FeedbackEvent.SubmitFeedback) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Text(getString(R.string.feedback_content_submit))
                    }
                    // weight(1f) gives the list the height left over by the fixed rows, which
                    // keeps the tip visible at the bottom. A null feedbackList shows as an empty
                    // list.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        items(state.feedbackList.orEmpty()) { item ->
                            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                                Text(
                                    text = item.content.orEmpty(),
                                    color = AppTheme.colors.textPrimary,
                                    fontSize = 14.sp
                                )
                                // A reply row appears only when there is a reply. A null
                                // replyPrefx is left out, so the row shows just the reply.
                                if (!item.reply.isNullOrEmpty()) {
                                    Text(
                                        text = item.replyPrefx.orEmpty() + item.reply,
                                        color = AppTheme.colors.textSecondary,
                                        fontSize = 13.sp
                                    )
                                }
                            }
                        }
                    }
                    // A fixed tip from resources, shown below the list whatever the state.
                    Text(
                        text = getString(R.string.feedback_bottom_tip),
                        modifier = Modifier.padding(16.dp),
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
