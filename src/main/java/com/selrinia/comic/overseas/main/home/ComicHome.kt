/*
 * Builds the comic home screen in Jetpack Compose from the state of `ComicHomeVM`. It draws a
 * pull-to-refresh container that holds a lazy list of modules, an optional floating image and the
 * top search bar. Each `HomeItem` in the list is routed by its `moduleType` in `HomeItemType` to
 * one layout: a banner, a grid, a ranked list, a history strip or a single image. Most layouts sit
 * under the shared `HomeModuleTop` header. Several composables fetch the view model with
 * `hiltViewModel()` on their own, and within one ViewModelStoreOwner that returns one shared
 * instance, so they read the same `viewStates` and send user intents back through `dispatch` as
 * `HomeUiState` values.
 */
package com.selrinia.comic.overseas.main.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mg.overseas.moduleres.R
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.bean.Button
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.comic.overseas.main.ui.RefreshWidget
import com.selrinia.comic.overseas.ui.ad.NativeSmallAd
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import com.selrinia.comic.base.theme.AppTheme
import unnamed.Palette as ColorPalette
import com.selrinia.comic.overseas.main.ui.ComicVertical
import com.selrinia.comic.overseas.ui.dialog.HomeAdDialog
import unnamed.HomeGoodReputationDialog
import com.selrinia.comic.base.widget.LcePage
import com.selrinia.comic.base.widget.NetImage
import com.selrinia.comic.base.di.result.PageState.Idle as PageStateIdle
import com.selrinia.comic.base.di.result.PageState.Loading as PageStateLoading
import com.blankj.utilcode.util.StringUtils as ResourceStrings
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.overseas.util.clickAction

@Composable
fun ComicHome(
    vm: ComicHomeVM = hiltViewModel()
) {
    // The service is looked up through ARouter on every recomposition of `ComicHome`. The safe
    // call skips the tip dialog when the lookup returns null.
    val teenagerApi = ARouterNavigator.getInstance().navigation(ITeenagerApi::class.java)
    teenagerApi?.ShowTipDialog()

    // The dialog is shown only while the view-state flag is set. Its callback dispatches
    // `HomeUiState.Loading`.
    if(vm.viewStates.isShowHomeGoodReputationDialog){
        HomeGoodReputationDialog {
            vm.dispatch(HomeUiState.Loading)
        }
    }
    // The ad dialog receives the popup data from the view state, and its callback dispatches
    // `HomeUiState.Idle`.
    if (vm.viewStates.isShowHomeAdDialog) {
        HomeAdDialog(homePopUp = vm.viewStates.homePopUp) {
            vm.dispatch(HomeUiState.Idle)
        }
    }
    // `PageStateIdle` is the initial value, so `refreshing` starts false until the flow emits a
    // loading state.
    val viewEvent = vm.viewEvents.collectAsState(initial = PageStateIdle())
    // Pull-to-refresh dispatches `HomeUiState.Success`, the same intent the retry action of
    // `HomeListColumn` sends.
    RefreshWidget(
        modifier = Modifier.padding(bottom = 60.dp),
        refreshing = viewEvent.value is PageStateLoading,
        action = {
            vm.dispatch(HomeUiState.Success)
        }) {
        // 在容器中显示悬浮按钮
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The list is placed first in the `Box`, so the floating image declared after it draws
            // on top of it.
            HomeListColumn()
            // `wishControl` is used directly as the image source, and the image is shown only when
            // that string is non-empty.
            if (vm.viewStates.wishControl.isNotEmpty()) {
                NetImage(
                    vm.viewStates.wishControl,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 38.dp)
                        .width(72.dp)
                        .height(76.dp)
                        .click {
                            // The feedback screen is opened with the text of the `feedback_type_3`
                            // string resource as its argument.
                            Launch.feedback(ResourceStrings.getString(R.string.feedback_type_3))
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        // The top bar is emitted after the list box inside the refresh content.
        HomeTop()
    }
}

@Composable
fun HomeListColumn() {
    // This resolves to the same view model instance that `ComicHome` uses when both share an
    // owner.
    val vm: ComicHomeVM = hiltViewModel()
    // The list state is remembered, so the scroll position survives recomposition. It also feeds
    // the visibility check below.
    val listState = rememberLazyListState()
    val list = vm.viewStates.list
    // Logs the current page state on every recomposition of the list.
    loge("pageState.value=${vm.viewStates.pageState}", "LLLLLLLLL")
    // `LcePage` decides from `pageState` whether the list content is shown. Its retry dispatches
    // `Success`.
    LcePage(pageState = vm.viewStates.pageState, onRetry = {
        vm.dispatch(HomeUiState.Success)
    }) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // Rows are created by index without keys, so a row is identified only by its position
            // in `list`.
            items(list.size) { index ->
                val layoutInfo by remember {
                    // `layoutInfo` is replaced on each scroll frame, so this derived value and the
                    // visibility check below are recomputed as the list moves.
                    derivedStateOf {
                        listState.layoutInfo
                    }
                }
                // Whether this row is currently on screen
                val isSee = layoutInfo.visibleItemsInfo.any { it.index == index }
                val item = list[index]
                // The effect is keyed on `isSee`, so it reruns each time this row enters or leaves
                // the viewport. `runCatching` swallows any exception thrown by the logging call.
                LaunchedEffect(key1 = isSee, block = {
                    kotlin.runCatching {
                        loge("isSee=$isSee:index=${item.moduleId}")
                    }
                })
                HomeItemType(item)
            }
        }
    }
}

@Composable
fun HomeItemType(item: HomeItem?) {
    // A null item renders nothing.
    if (item == null) {
        return
    }
    // Types 1 to 8 are handled, and any other `moduleType` renders nothing because the `when` has
    // no else branch.
    when (item.moduleType) {
        1 -> {
            // The banner is drawn without the header row.
            HomeBanner(item.moduleList)
        }

        // Types 2 and 3 share the six-cell grid. `TopTitle` gives them different header icons.
        2, 3 -> {
            HomeModuleTop(
                moduleType = item.moduleType,
                title = item.moduleTitle,
                button = item.button
            ) {
                HomeItemSixList(item.moduleList)
                // A native ad follows the grid only when the module's button carries `adSense`.
                // The ad is identified by the module id as a string.
                item.button?.adSense?.let {
                    NativeSmallAd(item.moduleId.toString(), it)
                }
            }
        }

        4 -> {
            // Only the first entry is used. With no first entry, nothing is drawn for this type.
            item.moduleList?.getOrNull(0)?.let { mod ->
                val ratio = remember(item.width, item.height) {
                    when {
                        item.width == 0f || item.height == 0f -> 1f
                        else -> item.width / item.height
                    }
                }
                // `aspectRatio` comes after the 20 dp side padding, so the height is computed from
                // the width that remains inside the padding.
                NetImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickAction(mod.action)
                        .padding(horizontal = 20.dp)
                        .aspectRatio(ratio)
                        .clip(RoundedCornerShape(10.dp)),
                    model = mod.moduleItem?.cover
                )
                item.button?.adSense?.let {
                    NativeSmallAd(item.moduleId.toString(), it)
                }
            }
        }

        5 -> {
            // Type 5 draws a divider, then the header, then the ranked list.
            Column {
                // Padding comes before `height` and `background`, so only a 6 dp strip is coloured
                // and the 25 dp above it stays blank.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 25.dp)
                        .height(6.dp)
                        .background(AppTheme.colors.divider)
                )
                HomeModuleTop(
                    moduleType = item.moduleType,
                    title = item.moduleTitle,
                    button = item.button
                ) {
                    HomeHotList(item.moduleList)
                    item.button?.adSense?.let {
                        NativeSmallAd(item.moduleId.toString(), it)
                    }
                }
            }
        }

        6 -> {
            // An empty or null list hides the whole history block, including its header and the
            // divider below it.
            if ((item.moduleList ?: emptyList()).isNotEmpty()) {
                Column(modifier = Modifier.padding(vertical = 0.dp, horizontal = 0.dp)) {
                    HomeModuleTop(
                        moduleType = item.moduleType,
                        title = item.moduleTitle,
                        button = item.button
                    ) {
                        BrowsingHistoryList(item.moduleList)
                        item.button?.adSense?.let {
                            NativeSmallAd(item.moduleId.toString(), it)
                        }
                    }
                    // The divider below the history block uses the same colour as the type 5
                    // divider.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .background(AppTheme.colors.divider)
                    )
                }
            }
        }

        7 -> {
            // Type 7 shows one full-width comic followed by a three-column grid of the rest.
            HomeModuleTop(
                moduleType = item.moduleType,
                title = item.moduleTitle,
                button = item.button
            ) {
                HomeItemOneAddThreeList(item.moduleList)
            }
        }

        8 -> {
            // Type 8 shows a fixed 2 by 2 grid.
            HomeModuleTop(
                moduleType = item.moduleType,
                title = item.moduleTitle,
                button = item.button
            ) {
                HomeItemFourList(item.moduleList)
            }
        }
    }
}

@Composable
fun HomeModuleTop(
    moduleType: Int?,
    title: String?,
    button: Button?,
    content: @Composable () -> Unit
) {
    Column {
        // Both header values collapse to 0 dp only when the title and the button name are both
        // null or empty, which hides the header row. Otherwise they are 10 dp of top padding and a
        // 50 dp row. Both are recomputed only when those two strings change.
        val topPadding = remember(title, button?.buttonName) {
            when {
                title.isNullOrEmpty() -> when {
                    button?.buttonName.isNullOrEmpty() -> 0.dp
                    else -> 10.dp
                }

                else -> 10.dp
            }
        }
        val boxHeight = remember(title, button?.buttonName) {
            when {
                title.isNullOrEmpty() -> when {
                    button?.buttonName.isNullOrEmpty() -> 0.dp
                    else -> 50.dp
                }

                else -> 50.dp
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .height(boxHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `SpaceBetween` pushes the title to the start edge and the button to the end edge.
            TopTitle(title = title, moduleType)
            TopButtonName(buttonName = button?.buttonName, action = button?.action)
        }
        // The module's body is placed directly under the header row.
        content()
    }
}

@Composable
fun BrowsingHistoryList(list: List<ComicsModule>?) {
    // Each entry is a 110 dp wide column with a 110 by 150 cover and a bold one-line name that is
    // cut off with an ellipsis.
    HomeItemList(list) {
        Column(
            modifier = Modifier
                .width(110.dp)
                .padding(start = 0.5.dp, end = 3.dp)
                .clickAction(it.action)
        ) {
            NetImage(
                it.moduleItem?.cover,
                modifier = Modifier
                    .width(110.dp)
                    .height(150.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = it.moduleItem?.name ?: "",
                modifier = Modifier
                    .width(110.dp)
                    .padding(bottom = 15.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
fun HomeItemList(list: List<ComicsModule>?, content: @Composable (ComicsModule) -> Unit) {
    // At most six entries are shown, in two rows of three, and entries past index 5 are ignored.
    // Missing entries are skipped, so a row can be short. A null list still emits two empty rows.
    Row(Modifier.padding(horizontal = 15.5.dp).fillMaxWidth()) {
        list?.getOrNull(0)?.let { content(it) }
        list?.getOrNull(1)?.let { content(it) }
        list?.getOrNull(2)?.let { content(it) }
    }
    Row(Modifier.padding(horizontal = 15.5.dp).fillMaxWidth()) {
        list?.getOrNull(3)?.let { content(it) }
        list?.getOrNull(4)?.let { content(it) }
        list?.getOrNull(5)?.let { content(it) }
    }
}

@Composable
fun HotListIcon(index: Int) {
    // The first three ranks use image badges.
    when (index) {
        0 -> {
            Image(
                modifier = Modifier.width(25.dp),
                painter = painterResource(id = R.drawable.home_paihang_1),
                contentDescription = null
            )
        }

        1 -> {
            Image(
                modifier = Modifier.width(25.dp),
                painter = painterResource(id = R.drawable.home_paihang_2),
                contentDescription = null
            )
        }

        2 -> {
            Image(
                modifier = Modifier.width(25.dp),
                painter = painterResource(id = R.drawable.home_paihang_3),
                contentDescription = null
            )
        }

        else -> {
            // From the fourth rank on, a 1-based number is shown, so index 3 shows "4". It sits in
            // a column 25 dp wide, the same width as the badges.
            Column(
                modifier = Modifier.width(25.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = (index + 1).toString(), color = AppTheme.colors.textPrimary)
            }
        }
    }
}

@Composable
fun HomeItemFourListItem(modifier: Modifier, mod: ComicsModule?) {
    // Passes the entry and the modifier straight to `ComicVertical`.
    ComicVertical(item = mod, modifier = modifier)
}

@Composable
fun HomeItemFourList(list: List<ComicsModule>?) {
    // Each cell has `weight(1f)`, so the two cells in a row split its width equally. A missing
    // entry is passed as null.
    Column {
        Row(Modifier.padding(horizontal = 10.dp).fillMaxWidth()) {
            HomeItemFourListItem(
                Modifier
                    .padding(start = 5.dp, end = 5.dp)
                    .weight(1f), list?.getOrNull(0))
            HomeItemFourListItem(
                Modifier
                    .padding(start = 5.dp, end = 5.dp)
                    .weight(1f), list?.getOrNull(1))
        }
        Row(Modifier.padding(horizontal = 10.dp).fillMaxWidth()) {
            HomeItemFourListItem(
                Modifier
                    .padding(start = 5.dp, end = 5.dp)
                    .weight(1f), list?.getOrNull(2))
            HomeItemFourListItem(
                Modifier
                    .padding(start = 5.dp, end = 5.dp)
                    .weight(1f), list?.getOrNull(3))
        }
    }
}

@Composable
fun HomeItemOneAddThreeList(list: List<ComicsModule>?) {
    Box(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .fillMaxWidth()
    ) {
        Column {
            // The first entry is the only child of its row, so `weight(1f)` gives it the full row
            // width.
            Row(Modifier.padding(horizontal = 5.dp).fillMaxWidth()) {
                ComicVertical(
                    item = list?.getOrNull(0), modifier = Modifier
                        .padding(start = 5.dp, end = 5.dp)
                        .weight(1f)
                )
            }
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            // The width of three cells is the screen width minus 34 dp, divided by 3. On a 360 dp
            // screen, each cell is 326 / 3 ≈ 108.7 dp. With 6 dp of padding on each side, 22 dp
            // remain for `SpaceBetween` to share out as gaps.
            val itemWidth = (screenWidth - 6.dp - 6.dp - 22.dp) / 3
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Every entry after the first goes into the wrapping grid.
                list?.drop(1)?.forEach {
                    Box(modifier = Modifier.width(itemWidth)) {
                        ComicVertical(item = it, modifier = Modifier.width(itemWidth))
                    }
                }
                // Spacers are added according to `(size - 2) % 3`. With 4 entries the remainder is
                // 2, and one spacer is added. With 6 entries the remainder is 1, and two are
                // added. With 5 entries, none are added. Sizes 0 and 1 give the negative
                // remainders -2 and -1, so neither branch runs.
                if ((((list?.size ?: 0) - 2) % 3) == 2) {
                    Spacer(modifier = Modifier.width(itemWidth))
                }
                if ((((list?.size ?: 0) - 2) % 3) == 1) {
                    Spacer(modifier = Modifier.width(itemWidth))
                    Spacer(modifier = Modifier.width(itemWidth))
                }
            }
        }
    }
}

@Composable
fun HomeItemSixList(list: List<ComicsModule>?) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // This uses the same cell formula, but the padding here is 11 dp on each side. On a 360 dp
    // screen that leaves 338 dp inside, and three cells of about 108.7 dp leave 12 dp of gap.
    val itemWidth = (screenWidth - 6.dp - 6.dp - 22.dp) / 3
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 11.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        list?.forEach {
            Box(modifier = Modifier.width(itemWidth)) {
                ComicVertical(item = it, modifier = Modifier.width(itemWidth))
            }
        }
        // Spacers are added according to `(size - 1) % 3`. With 6 entries the remainder is 2, and
        // one spacer is added. With 5 entries it is 1, and two are added. With 4 entries it is 0,
        // and none are added. An empty list gives -1, so nothing is added.
        if ((((list?.size ?: 0) - 1) % 3) == 2) {
            Spacer(modifier = Modifier.width(itemWidth))
        }
        if ((((list?.size ?: 0) - 1) % 3) == 1) {
            Spacer(modifier = Modifier.width(itemWidth))
            Spacer(modifier = Modifier.width(itemWidth))
        }
    }
}

@Composable
fun HomeHotList(list: List<ComicsModule>?) {
    // Every entry is drawn, with no cap on the count. The loop index is the rank passed to
    // `HotListIcon`.
    list?.forEachIndexed { index, comicsModule ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp, vertical = 8.dp
                )
                .clickAction(comicsModule.action),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HotListIcon(index)
            // The clip is applied before the size, so the 6 dp rounded corners follow the final 43
            // by 43 dp square.
            NetImage(
                comicsModule.moduleItem?.cover, modifier = Modifier
                    .padding(start = 7.dp, end = 16.dp)
                    .clip(
                        RoundedCornerShape(
                            6.dp
                        )
                    )
                    .height(43.dp)
                    .width(43.dp)
            )
            Text(
                text = comicsModule.moduleItem?.name ?: "",
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun HomeBanner(list: List<ComicsModule>?) {
    // The function returns before any pager or timer state is remembered when there is nothing to
    // show.
    if (list.isNullOrEmpty()) {
        return
    }
    val listSize = list.size
    // The pager starts at page 0 and reports 10,000 pages. Moving forward therefore wraps through
    // the list many times, but a user cannot swipe backward from the first page.
    val pagerState = rememberPagerState(pageCount = {
        10_000
    })
    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current
    // One timer is created per lifecycle owner and cancelled when the effect is disposed. After a
    // 4 s delay, it fires every 4 s on the timer's own thread. Each tick launches a coroutine in
    // the composition's scope that animates to the next page.
    DisposableEffect(key1 = lifecycle, effect = {
        val timer = Timer()
        // Auto-advance the banner every 4 seconds
        timer.schedule(object : TimerTask() {
            override fun run() {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }, 4000L, 4000L)
        onDispose {
            timer.cancel()
        }
    })
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.2f)
    ) {
        HorizontalPager(state = pagerState) { page ->
            val mod = list[page % listSize]
            NetImage(
                mod.moduleItem?.cover,
                modifier = Modifier
                    .fillMaxSize()
                    .clickAction(mod.action)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp), contentAlignment = Alignment.BottomEnd
        ) {
            // The counter uses the same wrap with a 1-based display, so page 7 of a 3-item list
            // shows "2 / 3".
            Text(
                text = "${pagerState.currentPage % listSize + 1} / ${listSize}", modifier = Modifier
                    .background(
                        color = Color.Black.copy(alpha = 0.3f), shape = RoundedCornerShape(
                            5.dp
                        )
                    ).padding(start = 11.dp, top = 5.dp, end = 11.dp, bottom = 5.dp),
                color = AppTheme.colors.mainColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun HomeTop() {
    // The gradient is drawn first, and the row sits on top of it, pushed below the status bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        HomeTopBg()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The search field takes all the width that the right-hand actions leave over.
            HomeTopSearch(Modifier.weight(1f).padding(start = 5.dp))
            HomeTopRight()
        }
    }
}

@Composable
fun HomeTopBg() {
    // A 71 dp strip fades from opaque black to transparent from top to bottom.
    Spacer(
        modifier = Modifier
            .height(71.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 1f), Color.Transparent
                    )
                )
            )
    )
}

@Composable
fun HomeTopRight() {
    val vm: ComicHomeVM = hiltViewModel()
    // While `isTeenagerOpen` is set, the bar shows an exit label that dispatches
    // `HomeUiState.Empty`. Otherwise it shows the ranking icon.
    if (vm.viewStates.isTeenagerOpen) {
        Text(
            text = stringResource(R.string.exit),
            modifier = Modifier
                .padding(end = 30.dp)
                .click {
                    vm.dispatch(HomeUiState.Empty)
                },
            color = Color.White,
            fontSize = 18.sp
        )
    } else {
        Row(
            modifier = Modifier.height(30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = {
                Launch.ranking()
            }) {
                Icon(
                    modifier = Modifier
                        .size(25.dp)
                        .padding(1.dp, 1.dp, 3.dp, 3.dp),
                    painter = painterResource(id = R.drawable.home_top_list),
                    contentDescription = null,
                    tint = AppTheme.colors.mainColor
                )
            }
        }
    }
}

@Composable
fun HomeTopSearch(modifier: Modifier = Modifier) {
    // The whole pill is clickable and opens search. A 15 dp corner radius on a 30 dp height gives
    // fully round ends.
    Row(
        modifier = modifier
            .padding(horizontal = 13.dp)
            .height(30.dp)
            .background(
                color = ColorPalette.search_bg.copy(alpha = 0.5f),
                shape = RoundedCornerShape(15.dp)
            )
            .click {
                Launch.search()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.padding(start = 13.dp, end = 6.dp),
            painter = painterResource(id = R.drawable.search),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.home_search_hilt),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun TopButtonName(
    buttonName: String?,
    action: Action?
) {
    // A null name draws nothing. Only the text is clickable, not the arrow.
    buttonName?.let {
        Row(
            modifier = Modifier.padding(end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buttonName,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .clickAction(action),
                color = AppTheme.colors.textSecondary,
                fontSize = 12.sp
            )
            Image(painter = painterResource(id = R.drawable.home_more_arrow), null)
        }
    }
}

@Composable
fun TopTitle(title: String?, moduleType: Int?) {
    // An empty or null title hides the whole title, icon included.
    if (!title.isNullOrEmpty()) {
        val moduleTypeIcon = remember(moduleType) {
            // The icon is chosen by module type, and 0 stands for no icon.
            when (moduleType) {
                2, 7, 8 -> {
                    R.drawable.home_like
                }

                3 -> {
                    R.drawable.home_hot_sale
                }

                6 -> {
                    R.drawable.home_history
                }

                else -> {
                    0
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (moduleTypeIcon != 0) {
                Image(
                    painter = painterResource(id = moduleTypeIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .size(15.dp)
                )
            }
            // Without an icon, the text takes the 20 dp start inset itself. With an icon, the icon
            // holds that inset and the text keeps a 12 dp gap from it.
            Text(
                text = title,
                modifier = Modifier.padding(start = if (moduleTypeIcon == 0) 20.dp else 12.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
