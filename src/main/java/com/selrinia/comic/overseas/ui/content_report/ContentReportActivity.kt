/*
 * Shows a content-report screen where the user picks one or more report types for a comic chapter
 * and submits them. onCreate reads the comic and chapter details from the launching intent and
 * hands them, as strings, to SensitivityOptionsScreen under a toolbar. The screen takes its report
 * types from the Hilt-provided ContentReportVM state and keeps the chosen type codes in a local
 * observable list. Tapping a row toggles its code in that list, which redraws the row icon and the
 * button colour. Submit sends a single action to the view model carrying the chapter details and
 * the joined codes, and only does so when at least one code is chosen.
 */
package com.selrinia.comic.overseas.ui.content_report

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.widget.BGBox
import androidx.annotation.Keep
import com.selrinia.comic.base.ext.click

@AndroidEntryPoint
@Route(path = "/comics/content_report")
@Keep
class ContentReportActivity : Hilt_ContentReportActivity() {

    /**
     * The selection is held with remember rather than saved state, so it resets whenever this
     * composable is recreated from scratch.
     */
    @Composable
    fun SensitivityOptionsScreen(comicId: String,chapterId: String,chapterName:String,readIndex:String) {
        val vm = hiltViewModel<ContentReportVM>()
        // A snapshot state list is used so that each add or remove recomposes the icons and the
        // submit button; it stores item codes, not items.
        val selectedOptions = remember { mutableStateListOf<Int>() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Text(
                    modifier = Modifier.padding(bottom = 32.dp),
                    text = "舉報型別", color = AppTheme.colors.textPrimary,
                    fontSize = 15.sp, fontWeight = FontWeight.Bold
                )
            }

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(36.dp),
            ) {
                // The grid shows whatever list the view model state currently holds; an empty list
                // leaves the grid blank while the submit button stays visible.
                val contentReportType =  vm.viewStates.contentReportType
                items(contentReportType){ item ->
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .click {
                                // Tapping a row flips its membership, so the list never holds a
                                // code twice; for example, tapping code 3 twice adds it and then
                                // removes it again.
                                if (selectedOptions.contains(item.code)) {
                                    selectedOptions.remove(item.code)
                                } else {
                                    selectedOptions.add(item.code)
                                }
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ){
                        // The selected or unselected icon is chosen from the same membership test,
                        // and it has no content description.
                        Image(  painterResource(
                            if (selectedOptions.contains(item.code))
                                com.mg.overseas.moduleres.R.drawable.icon_content_report_select
                            else com.mg.overseas.moduleres.R.drawable.icon_content_report_un_select
                        ), null)
                        Spacer(Modifier.width(11.dp))
                        Text(text = item.desc, color =AppTheme.colors.textPrimary)
                    }
                }
            }
            Spacer(modifier = Modifier.height(48.dp))
            AccountAppButton(
                "提交",
                backgroundColor = if(selectedOptions.isNotEmpty()) AppTheme.colors.primaryBtnBg else AppTheme.colors.secondBtnBg
            ) {
                // Codes keep the order in which they were tapped; for example, selecting 2 and
                // then 5 gives "[2, 5]", which becomes "2, 5", keeping the space after the comma.
                if( selectedOptions.isNotEmpty()){
                    // selected type codes are sent as a comma-separated list
                    vm.dispatch(ContentReportAction.Submit(comicId,chapterId,chapterName,readIndex,selectedOptions.toList().toString().replace("[","").replace("]", "")))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string or 0, so the screen always receives non-null
        // values; the two ints are turned into strings only when passed to the screen.
        val comicId = intent.getStringExtra("comicId") ?: ""
        val chapterId = intent.getIntExtra("chapterId",0)
        val chapterName = intent.getStringExtra("chapterName") ?: ""
        val readIndex = intent.getIntExtra("readIndex",0)
        setContent {
            // AppTheme must wrap the content because both composables read AppTheme.colors.
            AppTheme {
                BGBox{
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 15.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AppToolsBar(
                            title = stringResource(com.mg.overseas.moduleres.R.string.content_report),
                            onBack = {
                                finish()
                            },
                            background = Color.Transparent
                        )
                        SensitivityOptionsScreen(comicId, chapterId.toString(), chapterName, readIndex.toString())
                    }
                }
            }
        }
    }
}
