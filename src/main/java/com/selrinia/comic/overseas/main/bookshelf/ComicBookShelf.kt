/*
 * Builds the bookshelf screen: a header with two tabs and an edit toggle, a two-page pager holding
 * the sortable collection grid and the browsing history list, an edit-mode bottom action bar and a
 * banner ad. Every composable here gets ComicBookShelfVM through hiltViewModel instead of taking
 * it as a parameter, reads its viewStates and sends BookshelfAction values through dispatch.
 * ComicsBookshelfMain creates the single PagerState and passes it to both the header and the
 * pager, so the tab highlight, the indicator and the bottom bar all follow the same current page.
 * Page changes also go back into viewStates.currentIndex, and requested page switches come in
 * through viewStates.changeIndex.
 */
package com.selrinia.comic.overseas.main.bookshelf

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.collectAsEffect
import com.selrinia.comic.base.ext.items
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.widget.DisposableEffectLifecycle
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnResume
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.main.ui.RefreshWidget
import com.selrinia.comic.overseas.ui.ad.nativeActivity
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import unnamed.AdRequest
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.overseas.main.ui.ComicHorizontalHistory
import com.selrinia.comic.overseas.main.ui.ComicVerticalCollect
import com.selrinia.comic.overseas.guess.GuessPage
import com.selrinia.comic.base.widget.LcePageNoLoading
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.selrinia.comic.base.ext.click
import unnamed.Palette.home_select_text

// ===== 自定义广告 =====
@Composable
fun BannerAd(modifier: Modifier) {
    // When the local yields no activity, nothing is composed, so no container is created and no ad
    // is requested.
    val activity = nativeActivity.current
    if (activity != null) {
        val viewModel: ComicBookShelfVM = hiltViewModel()
        // The FrameLayout is remembered so that the AndroidView factory returns the same view that
        // the ad request refers to across recompositions.
        val container = remember { FrameLayout(activity) }
        // 记住广告请求（remember 保证重组时不会重新创建）
        var adKey: AdRequest.BannerAd? = remember { null }

        // Keyed on Unit, so onDispose runs once, when BannerAd leaves the composition. It
        // dismisses the request through adApi only when both the request and adApi are non-null.
        DisposableEffect(Unit) {
            onDispose {
                with(viewModel) { adKey?.let { adApi?.dismiss(it) } }
                adKey = null
            }
        }
        // The request is built and shown only on the ON_CREATE event. The activity and the
        // container go in as WeakReferences, and the show call is skipped when adApi is null.
        DisposableEffectLifecycle { event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                adKey = AdRequest.BannerAd(
                    activity = WeakReference<Activity>(activity),
                    adSenseId = AdPlacements.CollectBanner.adsense,
                    viewGroup = WeakReference(container),
                    adListener = AdDisplayListener(viewModel)
                )
                // The non-null assertion holds because adKey was assigned on the line just before.
                viewModel.adApi?.show(adKey!!)
            }
        }
        Box(modifier, contentAlignment = Alignment.TopStart) {
            // The banner fades out while edit mode is on, which leaves the bottom edge to
            // ComicBookShelfBottom, drawn in the same parent Box.
            AnimatedVisibility(
                visible = !viewModel.viewStates.isEdit,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                AndroidView(factory = { container })
            }
        }
    }
}

@Composable
fun ComicBookShelfBottom(pagerState: PagerState, modifier: Modifier = Modifier) { //编辑模式下的底部操作栏

    val vm = hiltViewModel<ComicBookShelfVM>()
    val pageIndex by remember { derivedStateOf { pagerState.currentPage } }  //  带缓存的计算属性
    Column(modifier, horizontalAlignment = Alignment.Start) {
       Spacer(
           modifier = Modifier
               .fillMaxWidth()
               .height(0.5.dp)
               .background(AppTheme.colors.divider)
       )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(AppTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Both halves of the bar take weight 1f, so the select-all half and the action half
            // split the width equally around the 0.5dp divider.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .click {
                        vm.dispatch(BookshelfAction.SelectAll)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) { //全选
                // The checkmark icon switches to its pressed drawable only while
                // viewStates.isAllSelect is true.
                Image(
                    painter = painterResource(
                        if (vm.viewStates.isAllSelect.not()) R.drawable.icon_ok_normal
                        else R.drawable.icon_ok_press
                    ),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.all_select),
                    modifier = Modifier.padding(start = 13.dp),
                    color = AppTheme.colors.info,
                    fontSize = 15.sp,
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp)
                    .background(AppTheme.colors.divider)
            )
            Row(
                modifier = Modifier
                    .weight(1f)
                    .click {
                        // Page index 1 is the history page, because the pager maps 1 to
                        // ComicBrowsingHistory. That page sends Retry, and page 0 (collection)
                        // sends Done. The icon and the label below use the same test, so they
                        // always match the action.
                        if (pageIndex == 1) {
                            vm.dispatch(BookshelfAction.Retry)  //删除历史
                        } else {
                            vm.dispatch(BookshelfAction.Done)  //取消收藏
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,

                ) {
                Image(
                    painter = painterResource(
                        if (pageIndex == 1) R.drawable.icon_history_delete
                        else R.drawable.icon_collect_close
                    ),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                Text(

                    text = stringResource(
                        if (pageIndex == 1) R.string.delete
                        else R.string.uncollect
                    ),
                    modifier = Modifier.padding(start = 13.dp),
                    color = Color(0xFFFF5555),
                    fontSize = 15.sp,
                )
            }
        }
    }
}

// ===== 收藏列表 =====

@Composable
fun FilterButton(
    text: String,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit
) { //收藏列表分类栏
    // A selected chip is gold with black text. An unselected chip is white with gray text and a
    // 1dp light gray border, and the selected chip has no border.
    val backgroundColor = if (selected) Color(0xFFFFD700) else Color.White
    val contentColor = if (selected) Color.Black else Color.Gray
    val borderStroke = if (!selected) BorderStroke(1.dp, Color(0xFFE0E0E0)) else null
    val shape = RoundedCornerShape(10.dp)
    // A tap reports the inverse of the current selection. The caller decides what to do with it,
    // and ComicCollectListTop ignores the Boolean.
    Surface(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .click { onSelectedChange(!selected) }
            .wrapContentWidth(), // 按钮尺寸根据文字宽度自适应
        shape = shape,
        color = backgroundColor,
        border = borderStroke,

        ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 5.dp),
            color = contentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
fun ComicBookShelf() {
    // The bottom padding of 60dp keeps the pager content and the bottom-aligned bar and banner
    // above whatever the host draws at the screen bottom.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(bottom = 60.dp),
    ) {
        ComicsBookshelfMain()
    }
}

@Composable
fun ComicsBookshelfMain() {  //设置Tab index
    val vm = hiltViewModel<ComicBookShelfVM>()
    // The initial page comes from viewStates.currentIndex, so returning to the screen restores the
    // last page. The page count is fixed at 2, matching the two branches of the pager's when.
    val pagerState = rememberPagerState(vm.viewStates.currentIndex, pageCount = { 2 })
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

    ) {
        // BookShelfTop emits the tab titles and the edit text as two separate children of this
        // Row, and SpaceBetween pushes them to opposite ends.
        BookShelfTop(pagerState)
    }
    ComicsBookshelfHorizontalPager(pagerState)
}

@Composable
fun ComicsBookshelfHorizontalPager(pagerState: PagerState) {
    val vm = hiltViewModel<ComicBookShelfVM>()
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // With only two pages and beyondViewportPageCount set to 2, both pages stay composed, so
        // switching tabs does not rebuild either paged list. The page index itself serves as the
        // stable key.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 2,
            key = { it },
            pageContent = {
                when (it) {
                    0 -> ComicCollectList()
                    1 -> ComicBrowsingHistory()
                }
            }
        )
        val coroutineScope = rememberCoroutineScope()
        // 外部要求切换页面时滚动到指定页
        LaunchedEffect(vm.viewStates.changeIndex) {
            // A value of -1 means no switch is requested and is skipped. Because the effect is
            // keyed on changeIndex, writing the same index twice does not scroll again.
            if (vm.viewStates.changeIndex != -1) {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(vm.viewStates.changeIndex)
                }
            }
        }
        // 记录当前页
        LaunchedEffect(pagerState.currentPage) {
            // Writes each settled page back into the view state, which lets rememberPagerState
            // start from it the next time.
            vm.viewStates.currentIndex = pagerState.currentPage
        }
        // The bar is composed only in edit mode and is placed before BannerAd, so the banner draws
        // above it. The banner hides itself in edit mode, though, so the bar is visible then.
        if (vm.viewStates.isEdit) {
            ComicBookShelfBottom(pagerState, Modifier.align(Alignment.BottomStart))
        }
        // BannerAd is always composed here, and its visibility is handled inside through
        // AnimatedVisibility.
        BannerAd(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 50.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable  //Tab切换页面显示
fun BookShelfTop(pagerState: PagerState) {
    BookShelfTopTitle(pagerState)  //显示收藏 历史
    BookShelfTopText()   //编辑和完成
}

@Composable
fun BookShelfTopTitle(pagerState: PagerState) { //收藏 历史 横条下方

    val vm = hiltViewModel<ComicBookShelfVM>()
    // The order of these labels must match the pager's page indices: 0 is collection and 1 is
    // history.
    val tips = arrayListOf(
        stringResource(R.string.collect), stringResource(R.string.history)
    )
    Row(  //收藏 历史
        modifier = Modifier.padding(top = 25.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        tips.forEachIndexed { index, value ->
            Column(
                modifier = Modifier.padding(start = 20.dp, end = 5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = value,
                    modifier = Modifier.click {
                        // A tap only dispatches SelectItem. The pager itself moves only when the
                        // view model sets changeIndex, which the effect in
                        // ComicsBookshelfHorizontalPager picks up.
                        vm.dispatch(BookshelfAction.SelectItem(index))
                    },
                    color = if (pagerState.currentPage == index) AppTheme.colors.textPrimary else AppTheme.colors.info,
                    fontSize = 20.sp,
                    fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Medium,
                )
                // Each tab gets its own spacer instance, and that instance draws the indicator
                // only when its index is the current page.
                BookShelfTopSpacer(Modifier.align(Alignment.CenterHorizontally), pagerState, index)
            }
        }

    }
}

@Composable
fun BookShelfTopSpacer(modifier: Modifier, pagerState: PagerState, index: Int) { //选中下横条
    val vm = hiltViewModel<ComicBookShelfVM>()
    val pagerState_ by remember { derivedStateOf { pagerState.currentPage } }  // 带缓存的计算属性

    // This effect lives in each of the two spacer instances, so every page change dispatches
    // Refresh once per tab, twice in total.
    LaunchedEffect(pagerState.currentPage) {
        vm.dispatch(BookshelfAction.Refresh)
    }

    if (pagerState_ == index)
        Spacer(
            modifier = modifier
                .padding(top = 3.dp) //指示器与文本间距
                .width(19.dp) //固定宽度
                .height(3.dp) //细长指示器
                .background(
                    color = home_select_text,
                    shape = RoundedCornerShape(1.5.dp)
                )
        )
}

@Composable
fun BookShelfTopText() { //收藏 历史右侧
    val vm = hiltViewModel<ComicBookShelfVM>()
    // The label shows finish while editing and edit otherwise. Both states dispatch SelectNone on
    // a tap, and the finish string comes from the comicbook module's resources.
    Text(
        text =
        if (vm.viewStates.isEdit) stringResource(com.selrinia.comic.comicbook.R.string.finish)
        else stringResource(R.string.edit),
        modifier = Modifier
            .padding(end = 20.dp)
            .click {
                vm.dispatch(BookshelfAction.SelectNone)
            },
        color = AppTheme.colors.info,
        fontSize = 15.sp,
    )
}

@Composable
fun ComicCollectList() { //收藏列表布局 分类栏 + 收藏图

    val vm = hiltViewModel<ComicBookShelfVM>()
    val items = vm.viewStates.collectList.collectAsLazyPagingItems()
    // Refreshes the paged collection through this lifecycle hook, so items changed elsewhere show
    // up when the hook fires.
    DisposableEffectLifecycleOnResume {
        items.refresh()
    }
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        ComicCollectListTop()  //收藏列表 分类
        // The pull-to-refresh indicator shows while the paging refresh state is Loading, and
        // pulling calls items.refresh().
        RefreshWidget(
            Modifier.fillMaxSize(),
            items.loadState.refresh is LoadState.Loading,
            { items.refresh() }
        ) {
            LcePageNoLoading(items,
                       {
                           // Sort id 3 gets its own hardcoded hint text. Every other sort id
                           // shares the empty-collection string resources.
                           if (vm.viewStates.collectSortId == 3) {
                               GuessPage(  //暂无收藏
                                   com.selrinia.comic.comicbook.R.drawable.icon_guess_empty,
                                   "長按封面，一鍵標記“超級喜歡”",
                                   stringResource(R.string.collect_list_empty_title)
                               )
                           } else {
                               GuessPage(  //暂无收藏
                                   com.selrinia.comic.comicbook.R.drawable.icon_guess_empty,
                                   stringResource(R.string.collect_list_empty_text),
                                   stringResource(R.string.collect_list_empty_title)
                               )
                           }
                       })
                {
                   ComicsList(items) //收藏图
                }
        }
    }

}

@Composable
fun ComicCollectListTop(modifier: Modifier = Modifier) {

    val vm: ComicBookShelfVM = hiltViewModel()
    // CollectTop分类筛选列表
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState) // 支持横向滚动
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null sort list renders no chips. A null tab name shows empty text, and a null tab id
        // sends SortCollect(0).
        vm.viewStates.collectSortList?.forEach { tab ->
            FilterButton(
                text = tab.name ?: "",
                selected = vm.viewStates.collectSortId == tab.id,
                onSelectedChange = { vm.dispatch(BookshelfAction.SortCollect(tab.id ?: 0)) }
            )
        }
    }
}

@Composable
fun ComicsList(  //收藏图纯图显示
    data: LazyPagingItems<Comics>,
    modifier: Modifier = Modifier
) {  //收藏Item
    val vm = hiltViewModel<ComicBookShelfVM>()
    // This runs on every composition of ComicsList, not in an effect. It sends the ids of the
    // items loaded at that moment, and mapNotNull drops placeholders and null ids. For example, a
    // snapshot of [A(id 5), null, B(id 9)] sends [5, 9].
    vm.dispatch(BookshelfAction.CollectAll(data.itemSnapshotList.toList().mapNotNull { it?.id }))
    val viewEvents = vm.viewEvents
    // A finished load of the view model (uncollect, super like) reloads this paged list.
    viewEvents.collectAsEffect {
        when (it) {
            is LoadingState.Success -> {
                data.refresh()
            }

            else -> {}
        }
    }
    // 网格布局配置（3列，带16dp间距）
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), // 固定3列
        modifier = modifier.fillMaxSize(), // 填充父容器
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        // 水平间距
        contentPadding = PaddingValues(
            start = 20.dp,
            end = 20.dp
        ) // 边缘内边距
    ) {
        // 网格项定义
        items(data) { comics ->
            ComicVerticalCollect(
                item = comics,
                vm.viewStates.isEdit, //编辑模式
                vm.viewStates.collectSelectList.contains(comics?.id), //选中状态
                onSelectClick = { vm.dispatch(BookshelfAction.RemoveCollect(comics?.id)) },
                onLongClick = {
                    loge("item?.superLike=" + comics?.superLike.toString(), "LLLLL")
                    if (comics?.superLike == 0) {
                        // Comparing comics?.superLike to 0 is true only when comics is non-null,
                        // so comics.id needs no safe call here. The else branch also covers a null
                        // item or a null superLike and sends true.
                        vm.dispatch(BookshelfAction.SuperLikeCancel(comics.id, false))
                    } else {
                        vm.dispatch(BookshelfAction.SuperLikeCancel(comics?.id, true))
                    }
                }
            )
        }
    }
}

@Composable
fun ComicBrowsingHistory() { //浏览历史列表

    val vm = hiltViewModel<ComicBookShelfVM>()
    val items = vm.viewStates.historyList.collectAsLazyPagingItems()
    // Like the collection grid, this sends the currently loaded history ids on every composition
    // of this page, before the refresh hook is registered.
    vm.dispatch(BookshelfAction.HistoryAll(items.itemSnapshotList.toList().mapNotNull { it?.id }))
    DisposableEffectLifecycleOnResume {
        items.refresh()
    }
    RefreshWidget(
        Modifier.fillMaxSize(),
        items.loadState.refresh is LoadState.Loading,
        { items.refresh() }
    ) {
        // An empty lambda is passed where the collection page passes its GuessPage.
        LcePageNoLoading(items, {}) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The items are addressed by index with no item keys. Each items[index] read on
                // LazyPagingItems also counts as an access that can trigger loading of nearby
                // pages.
                items(items.itemCount) { index ->
                    ComicHorizontalHistory(  //浏览历史布局
                        comics = items[index],
                        vm.viewStates.isEdit, //编辑模式
                        vm.viewStates.historySelectList.contains(
                            items[index]?.id
                        ), //选中状态
                        onSelectClick = {
                            vm.dispatch(BookshelfAction.RemoveHistory(items[index]?.id))
                        }
                    )
                }
            }
        }
    }

}
