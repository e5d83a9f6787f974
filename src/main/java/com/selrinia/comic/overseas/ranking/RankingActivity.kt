/*
 * Shows a ranking screen: a toolbar, a row of tag titles, and a swipeable ViewPager2 with one
 * RankingFragment per tag, all fed by one RankingVM. Every hiltViewModel() call here resolves from
 * the activity, so RankingMain, RankingTags and RankingHorizontalPager read the same tags list.
 * RankingMain wraps the content in LcePage, driven by the view model's event flow, and remembers
 * the selected page index and the ViewPager2 reference. Swipes flow up from the pager's
 * page-change callback into that state, which redraws the tag row; taps on a tag flow down into
 * setCurrentItem on the stored pager.
 */
package com.selrinia.comic.overseas.ranking

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.mg.overseas.moduleres.R
import dagger.hilt.android.AndroidEntryPoint
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import androidx.annotation.Keep
import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import com.selrinia.comic.base.widget.LcePage
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.selrinia.comic.base.ext.click
import unnamed.Palette.home_select_text

@Keep
@AndroidEntryPoint
@Route(path = "/comics/ranking")
class RankingActivity : Hilt_RankingActivity() {
    /**
     * Sets a Compose tree that stacks the toolbar above the ranking content on the theme
     * background; the back action just finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppToolsBar(
                        title = getString(R.string.ranking_title),
                        onBack = {
                            finish()
                        },
                    )

                    RankingMain()
                }
            }
        }
    }
}

/**
 * Passes straight through to RankingHorizontalPager; the callback gets the selected page index and
 * the ViewPager2 that reported it.
 */
@Composable
fun List(onPageState: (Int, ViewPager2) -> Unit) {
    RankingHorizontalPager(onPageState)
}

@Composable
fun RankingHorizontalPager(onPageState: (Int, ViewPager2) -> Unit) {
    // Resolved with the activity as owner, so this is the same RankingVM instance that RankingMain
    // and RankingTags use.
    val vm: RankingVM = hiltViewModel()
    // The cast throws if the composition is not hosted in a FragmentActivity, which
    // FragmentStateAdapter needs in order to manage the page fragments.
    val activity = LocalContext.current as FragmentActivity

    AndroidView(
        factory = { context: Context ->

            val adapter: FragmentStateAdapter = object : FragmentStateAdapter(activity) {
                // Each page gets a new RankingFragment for the tag at that index, so page order
                // matches the order of the tags shown in RankingTags.
                override fun createFragment(position: Int): Fragment =
                    RankingFragment.newInstance(vm.viewStates.tags[position])

                override fun getItemCount() = vm.viewStates.tags.size
            }

            ViewPager2(context).also {
                it.adapter = adapter
                // Fires on every page change, whether from a swipe or from setCurrentItem, so the
                // tag highlight follows the pager.
                it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Hands back the pager along with the index so RankingMain can store it
                        // and drive the pager when a tag is tapped.
                        onPageState(position, it)
                    }
                })
            }
        },
    )
}

/**
 * LcePage renders according to the event flow's state, and retry dispatches FetchTitles to the
 * shared view model.
 */
@Composable
fun RankingMain(vm: RankingVM = hiltViewModel()) {
    // Starts as Loading so LcePage shows its loading state before the first event arrives.
    val event: LoadingState by vm.viewEvents.collectAsState(initial = LoadingState.Loading())
    LcePage(
        pageState = event,
        onRetry = { vm.dispatch(RankingTitleAction.FetchTitles) },
        content = {
            var curPage by remember { mutableIntStateOf(0) }
            var pager by remember { mutableStateOf<ViewPager2?>(null) }
            Column {
                // Until the pager first reports a page, pager is null and tapping a tag does
                // nothing; after that setCurrentItem scrolls with animation and the page callback
                // updates curPage.
                RankingTags(curPage) { pager?.setCurrentItem(it, true) }
                List { page, viewPager ->
                    curPage = page
                    pager = viewPager
                }
            }
        },
    )
}

@Composable
fun RankingTags(curPage: Int, animateScrollToPage: (p: Int) -> Unit) {
    val vm: RankingVM = hiltViewModel()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // One column per tag in list order, so each index matches the pager position created in
        // RankingHorizontalPager.
        vm.viewStates.tags.forEachIndexed { index, tag ->
            Column(horizontalAlignment = Alignment.Start) {
                val scope = rememberCoroutineScope()
                val weight = if (curPage == index) FontWeight.Bold else FontWeight.Medium
                Text(
                    text = tag,
                    modifier = Modifier.click { scope.launch { animateScrollToPage(index) } },
                    color = AppTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = weight,
                )
                // Only the selected tag gets the short underline bar, on top of the bold weight
                // set above.
                if (curPage == index) {
                    Spacer(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .width(25.dp)
                            .height(3.dp)
                            .align(Alignment.CenterHorizontally)
                            .background(
                                color = home_select_text,
                                shape = RoundedCornerShape(1.5.dp)
                            ),
                    )
                }
            }
        }
    }
}
