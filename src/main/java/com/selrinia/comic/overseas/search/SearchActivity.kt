/*
 * Hosts the search screen as a Compose activity: a top bar with a back button and a text field
 * sits above either a home view or a results view. The home view shows saved history and ranked
 * hot tags. Each composable gets SearchVM through hiltViewModel inside the same activity, so all
 * of them share one instance, together with its textFieldValueState text and its
 * viewStates.isResultPage flag. Searches from the keyboard, a history chip or a hot tag all run
 * through the single onSearchAction built in onCreate. Back, from the system or the top bar icon,
 * goes through one onBack.
 */
package com.selrinia.comic.overseas.search

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.widget.TextInputFieldOne
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.theme.AppTheme as ComicTheme
import unnamed.SearchResult
import com.selrinia.comic.overseas.main.ui.TextTitle
import com.selrinia.comic.base.ext.click
import unnamed.Palette.search_bar_bg
import unnamed.Palette.search_history_bg
import com.selrinia.comic.overseas.search.SearchHistoryAction as SearchAction

/**
 * 搜索页面
 */
@AndroidEntryPoint
@Route(path = "/comics/search")
class SearchActivity : Hilt_SearchActivity() {

    /**
     * Builds the home view: an optional history block followed by the hot tag list, in one
     * vertically scrolling column. Every tap that starts a search hands its text to onSearchAction
     * rather than dispatching to the view model directly.
     */
    @Composable
    fun SearchHome(onSearchAction: (String) -> Unit) {
        val vm = hiltViewModel<SearchVM>()
        // Both flows start from an empty list, so the first frame draws no history block and no
        // tags until the view model emits.
        val tags by vm.tags.collectAsState(initial = arrayListOf())
        val history by vm.searchHistoryList.collectAsState(initial = arrayListOf())
        val scrollState = rememberScrollState()
        Column(Modifier.verticalScroll(scrollState)) {
            // The whole history block, title and clear icon included, is left out while the list
            // is empty.
            if (history.isNotEmpty()) {
                TextTitle(stringResource(R.string.search_history_title)) {
                    Image(
                        painter = painterResource(R.drawable.search_circle_deletel), null,
                        modifier = Modifier.click {
                            // The title icon dispatches ClearSearchHistory, which acts on the
                            // whole list, not on one entry.
                            vm.dispatch(SearchAction.ClearSearchHistory)
                        }
                    )
                }
                // FlowRow wraps the chips onto new lines when a row runs out of width, with a 20
                // dp margin on each side.
                FlowRow(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp)
                ) {
                    history.forEach {
                        Row(
                            modifier = Modifier
                                .padding(end = 12.dp, bottom = 12.dp)
                                .background(
                                    search_history_bg,
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 15.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only the label text is clickable for searching, so a tap on the
                            // close icon never also starts a search.
                            Text(
                                text = it.key,
                                modifier = Modifier.click { onSearchAction(it.key) },
                                fontSize = 12.sp,
                                color = Color.Black
                            )
                            Image(
                                painter = painterResource(R.drawable.seach_close),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .click {
                                        // Removes just this chip's entry, identified by its key.
                                        vm.dispatch(SearchAction.DeleteSearchHistory(it.key))
                                    }
                            )
                        }
                    }

                }
            }
            TextTitle(
                title = stringResource(id = R.string.search_hot_title),
                resourceId = R.drawable.home_hot_sale
            )
            // A null tag list draws nothing here. Only indexes 0, 1 and 2 get their own colors;
            // for example, the fourth tag (index 3) falls to the else branch and shares one color
            // with every later tag.
            tags?.forEachIndexed { index, it ->
                val c = when (index) {
                    0 -> Color(0xFFFF5555)
                    1 -> Color(0xFFFF813C)
                    2 -> Color(0xFFFFC93C)
                    else -> Color(0xFFAAAAAA)
                }
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                        .click {
                            onSearchAction(it)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The rank shown is one-based, so index 0 is labeled "1".
                    Text(
                        "${index + 1}",
                        color = c,
                        fontSize = 18.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        it,
                        modifier = Modifier.padding(start = 16.dp),
                        color = ComicTheme.colors.textPrimary,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

    /**
     * Builds the top bar: a back icon, then a search field that fills the remaining width. The
     * field reads and writes vm.textFieldValueState directly, so whatever is typed stays in the
     * view model across recompositions.
     */
    @Composable
    fun SearchTop(onSearchAction: (String) -> Unit, onBack: () -> Unit) {
        val vm = hiltViewModel<SearchVM>()
        // Modifier order sets the size. The 7 dp and 16 dp paddings and the status bar inset are
        // applied before height(30.dp), so the bar is 30 dp of content plus 23 dp plus the inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComicTheme.colors.background)
                .padding(start = 4.dp, top = 7.dp, end = 27.dp, bottom = 16.dp)
                .statusBarsPadding()
                .height(30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onBack) {
                Icon(
                    painter = painterResource(id = com.selrinia.comic.comicbook.R.drawable.nav_final),
                    contentDescription = null,
                    Modifier.size(30.dp)
                )
            }
            // weight(1f) lets the field take all width left after the back button and the 27 dp
            // end padding.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .background(search_bar_bg, RoundedCornerShape(15.dp))
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.search_gray),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 12.dp)
                )
                // The requester is remembered so that the modifier and the effect below hold the
                // same instance across recompositions.
                val requester = remember { FocusRequester() }
                // The Unit key runs this once when the bar enters composition. Focus is requested
                // only after a 300 ms delay, not on every recomposition.
                LaunchedEffect(Unit) {
                    delay(300)
                    requester.requestFocus()
                }
                Box(contentAlignment = Alignment.TopStart) {
                    // Typed text flows back through the trailing lambda into textFieldValueState.
                    // The keyboard search action sends the current value unchanged, with no check
                    // for empty text.
                    TextInputFieldOne(
                        modifier = Modifier
                            .focusRequester(requester)
                            .padding(start = 0.dp),
                        textFieldValue = vm.textFieldValueState,
                        background = Color.Transparent,
                        placeholder = stringResource(id = R.string.home_search_hilt),
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search,
                        keyboardActions = KeyboardActions(
                            onSearch = {
                                onSearchAction(vm.textFieldValueState.value)
                            }
                        ),
                        textSize = 12.sp
                    ) { vm.textFieldValueState.value = it }
                    // The clear icon exists only while there is text. Setting the value to ""
                    // removes the icon on the next recomposition.
                    if (vm.textFieldValueState.value.isNotEmpty()) {
                        Image(
                            painter = painterResource(id = R.drawable.seach_close2),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 13.dp)
                                .click {
                                    vm.textFieldValueState.value = ""
                                }
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds all content in setContent. The shared callbacks are created here and passed down, so
     * SearchTop and SearchHome never decide themselves what a search or a back press does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val vm = hiltViewModel<SearchVM>()
            val fm = LocalFocusManager.current
            // Dispatches InsertSearchHistory with the query, then clears focus from the text
            // field.
            val onSearchAction: (String) -> Unit = {
                vm.dispatch(SearchAction.InsertSearchHistory(it))
                fm.clearFocus()
            }
            AppTheme {
                // On the results view, back dispatches ClearAllSearchHistory to the view model
                // instead of closing. The activity finishes only when back is pressed on the home
                // view.
                val onBack: () -> Unit = {
                    if (vm.viewStates.isResultPage) {
                        vm.dispatch(SearchAction.ClearAllSearchHistory)
                    } else {
                        finish()
                    }
                }
                // Enabled is always true, so system back never closes the activity directly and
                // always runs the same onBack as the top bar icon.
                BackHandler(true) {
                    onBack()
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ComicTheme.colors.background)
                ) {
                    SearchTop(onSearchAction, onBack)
                    // The body switches on viewStates.isResultPage while the top bar stays
                    // mounted, so typed text and focus are kept when the view changes.
                    if (vm.viewStates.isResultPage) {
                        SearchResult()
                    } else {
                        SearchHome(onSearchAction)
                    }
                }
            }
        }
    }
}
