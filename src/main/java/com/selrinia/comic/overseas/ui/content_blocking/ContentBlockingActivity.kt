/*
 * Shows a screen where the user marks the content tags they want blocked, backed by a
 * ContentBlockingVM obtained through Hilt. onCreate builds the Compose tree: it gets the view
 * model, passes its viewEvents stream to LoadingDialog, draws SensitivityOptionsScreen inside
 * BGBox, and lays a confirm button over it that calls save. The screen keeps no selection state of
 * its own. On each composition it reads viewModel.viewStates: isAllSelect drives the select-all
 * row and tagsList drives the chips. Every tap goes back to the view model through allSelect,
 * cancelAllSelect, addTag or deleteTag. Two DataStore flags decide only the outline color of
 * unselected chips.
 */
package com.selrinia.comic.overseas.ui.content_blocking

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.util.DataStoreUtils

import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.widget.BGBox
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.di.result.PageState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Other screens open this activity through this ARouter path string, so changing the path breaks
 * any navigation that uses the old value.
 */
@AndroidEntryPoint
@Route(path = "/comics/content_blocking")
class ContentBlockingActivity : Hilt_ContentBlockingActivity() {
    @Composable
    fun SensitivityOptionsScreen(viewModel: ContentBlockingVM) {
        Column(
            modifier = Modifier
        ) {
            // Back only calls finish() and never calls save. The transparent background lets
            // whatever BGBox draws show through behind the title.
            AppToolsBar(
                title = "請選擇您不喜歡的類型!",
                onBack = { finish() },
                background = Color.Transparent
            )

            Column(modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()) {
                // Each collectAsState starts with the same value as its DataStore default, so the
                // first frame matches what a missing key would produce. For example, with auto
                // true and the system in dark mode, darkMode is true whatever is_dark_pattern
                // holds.
                val auto by DataStoreUtils.getData("is_auto_dark_pattern", true)
                    .collectAsState(true)

                val dark by DataStoreUtils.getData("is_dark_pattern", false)
                    .collectAsState(false)

                // Follow the system theme unless automatic mode is turned off
                val darkMode = if (auto) isSystemInDarkTheme() else dark

                Column(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The heading is split into three Text pieces so that only the middle word
                    // takes the amber color used for blocked chips.
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "您",
                            color = AppTheme.colors.textPrimary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = "不喜歡",
                            color = Color(0xFFEDA800),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = "的作品是?",
                            color = AppTheme.colors.textPrimary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Text(
                        text = "可隨時修改。", color = Color.Gray,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // This 0.5dp full-width Spacer with a gray background works as the divider
                    // under the heading.
                    Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(Color.Gray))

                    Spacer(modifier = Modifier.height(24.dp))
                    // A tap toggles select-all. It calls cancelAllSelect when isAllSelect is true
                    // and allSelect otherwise. The label below reads the same flag, so it always
                    // names the action the next tap will take.
                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.click {
                            if (viewModel.viewStates.isAllSelect) {
                                viewModel.cancelAllSelect()
                            } else {
                                viewModel.allSelect()
                            }
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Gray
                        )

                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = if(viewModel.viewStates.isAllSelect) "取消選擇全部" else "選擇全部",
                            color = Color.Gray,
                            fontSize = 14.sp
                        )
                    }

                    // When tagsList is empty, the chip area and its top spacer are both skipped,
                    // leaving only the select-all row.
                    if (viewModel.viewStates.tagsList.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))

                        FlowRow(
                            modifier = Modifier
                        ) {
                            // The color is worked out once per FlowRow. It is light gray in dark
                            // mode and plain gray otherwise, and it is shared by the outline, the
                            // plus icon and the text of unselected chips.
                            val borderColor = if (darkMode) Color(0xFFE0E0E0) else Color.Gray
                            // Both the look and the tap action of a chip follow item.blockFlag. A
                            // blocked chip gets an amber fill, a white check and white text, and a
                            // tap calls deleteTag. An unblocked chip gets a 1dp outline, a plus
                            // icon and borderColor text, and a tap calls addTag. Modifier order
                            // matters here. The outer padding comes first, so chip spacing stays
                            // outside the tap area. The clip comes before click, so the ripple
                            // stays inside the pill. The inner padding comes last, so it counts as
                            // part of the tappable area.
                            viewModel.viewStates.tagsList.forEach { item ->
                                Row(
                                    modifier = Modifier
                                        .padding(end = 12.dp, bottom = 12.dp)
                                        .clip(CircleShape)
                                        .then(
                                            if (item.blockFlag) {
                                                Modifier.background(Color(0xFFEDA800), CircleShape)
                                            } else {
                                                Modifier.border(1.dp, borderColor, CircleShape)
                                            }
                                        )
                                        .click {
                                            if (item.blockFlag) {
                                                viewModel.deleteTag(item.tagId)
                                            } else {
                                                viewModel.addTag(item.tagId)
                                            }
                                        }
                                        .padding(horizontal = 15.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    if (item.blockFlag) {
                                        Icon(
                                            imageVector = Icons.Default.Check,
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = Color.White
                                        )
                                    } else {
                                        Icon(
                                            imageVector = Icons.Default.Add,
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = borderColor
                                        )
                                    }

                                    Spacer(modifier = Modifier.width(6.dp))

                                    Text(
                                        text = item.tagName,
                                        color = if (item.blockFlag) Color.White else borderColor,
                                        fontSize = 12.sp,
                                        modifier = Modifier
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // hiltViewModel here is scoped to the activity, so the same instance, and with it
                // the selections, outlives configuration changes such as rotation.
                val viewModel: ContentBlockingVM = hiltViewModel()
                // The value from PageState.Idle() is shown until viewEvents emits. After that,
                // LoadingDialog always gets the latest event.
                val viewEvents by viewModel.viewEvents.collectAsState(PageState.Idle())
                LoadingDialog(viewEvents)

                // The screen and the button are siblings in BGBox, so the button sits on top of
                // the scrolling content. navigationBarsPadding keeps it above the system
                // navigation bar.
                BGBox {
                    SensitivityOptionsScreen(viewModel)

                    AccountAppButton(
                        text = "確認",
                        backgroundColor = AppTheme.colors.primaryBtnBg,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .navigationBarsPadding()
                            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                        onClick = {
                            viewModel.save()
                        }
                    )
                }
            }
        }
    }
}
