/*
 * Builds the Compose UI of a comic details screen: a header with cover, tags, description, ad and
 * sort toggle, a chapter list in one of three layouts, a toolbar with a scroll-driven background,
 * and a bottom bar with collect and read buttons. Each top-level composable fetches DetailsVM
 * through hiltViewModel, which returns the instance scoped to the current ViewModelStoreOwner, so
 * all of them read the same viewStates and send actions through dispatch. User input goes out as
 * DetailsViewAction values (CollectAction, SortAction, ReloadAction). Navigation runs through
 * Launch, and each chapter open is gated by chackEighteenProhibitionsDialog. The caller owns the
 * grid and list scroll states and must pass the same ones to DetailsChapterList and DetailsTopBg,
 * so the toolbar fade tracks the list that is shown.
 */
package com.selrinia.comic.overseas.details

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.base.ext.loge
import com.mg.overseas.moduleres.R
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.ChapterListBean
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.ranking.RankingActivity
import com.selrinia.comic.overseas.recommend.RecommendActivity
import com.selrinia.comic.overseas.ui.ad.NativeSmallAd
import com.blankj.utilcode.util.ActivityUtils
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.theme.AppDimens as AppTokens
import unnamed.Palette as ColorPalette
import com.selrinia.comic.overseas.details.DetailsViewStates
import unnamed.ExpandableText
import com.selrinia.comic.base.widget.NetImage
import unnamed.PrimaryButton
import com.selrinia.comic.base.ext.click

/**
 * Bottom bar with a 0.5dp divider over a 64dp row; both buttons appear only once viewStates.comics
 * is non-null, and navigationBarsPadding keeps the row above the system navigation bar.
 */
@Composable
fun DetailsBottom(modifier: Modifier) {
    val vm = hiltViewModel<DetailsVM>()
    Column(modifier
        .navigationBarsPadding(), ) {

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(0.5.dp)
        .background(color = AppTheme.colors.divider))
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(AppTheme.colors.background)) {

        // Modifier order matters here: padding(start = 20.dp) comes before click, so that 20dp gap
        // is outside the clickable area, while the background and the inner 21dp padding come
        // after click and are inside it.
        if(vm.viewStates.comics != null) {
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 20.dp)
                .height(AppTokens.buttonHeight)
                .click {
                    vm.dispatch(DetailsViewAction.CollectAction)
                }
                .background(color = AppTheme.colors.primaryBtnBg, shape = RoundedCornerShape(18.dp))
                .padding(start = 21.dp, end = 21.dp)) {
                // Icon and label both flip on isCollect, and the click only dispatches
                // CollectAction, so the shown state changes only after the ViewModel updates
                // viewStates.
                Image(painter = painterResource(if(vm.viewStates.isCollect) R.drawable.icon_like else R.drawable.icon_unlike), null)
                Text(text = stringResource(if(vm.viewStates.isCollect)R.string.collected else R.string.collect),
                    color = AppTheme.colors.btText, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 8.dp))
            }
        }

        val comics = vm.viewStates.comics
        comics?.let {
            // A progressId of exactly 0 gives the plain "read" label. Any other value, null
            // included since null != 0, gives read_count filled with showProgressId, e.g.
            // showProgressId 12 gives the string with "12".
            val index = it.progressId
            val text = if(index == 0) {
                stringResource(R.string.read)
            }else {
                stringResource(R.string.read_count, it.showProgressId.toString())
            }

            PrimaryButton(text =text, modifier = Modifier.padding(start = 16.dp, end = 20.dp)) {
                // Reading opens only when chackEighteenProhibitionsDialog returns true. A null
                // progressId is passed as chapter 0 to both the check and Launch.reading.
                if(vm.chackEighteenProhibitionsDialog(it.progressId ?: 0)) {
                    Launch.reading(
                        vm.viewStates.comicId,
                        it.progressId ?: 0
                    )
                }
            }
        }

    }

    }
}

/**
 * Renders the header and the chapters as one scrolling list whose layout depends on
 * viewStates.showType: 1 and any unknown value give a 5-column grid of numbered cells, 2 gives a
 * 3-column grid of cover cards, and 3 gives a single-column list of rows. Grid layouts scroll with
 * state and the list layout with listStates.
 */
@Composable
fun DetailsChapterList(
    comicId: String?,
    state: LazyGridState,
    listStates: LazyListState,
) {
    val vm = hiltViewModel<DetailsVM>()
    val chapterList = (vm.viewStates as DetailsViewStates).chapterList
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is keyed on lifecycleOwner and removed in onDispose, so leaving composition or
    // changing owner does not leave an extra observer on the "history" channel that would dispatch
    // reloads twice.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Int> {
            // A posted value equal to the current progressId is ignored. Any other value, or any
            // value while comics is null, triggers ReloadAction. For example, with progressId 7,
            // posting 7 does nothing and posting 9 reloads.
            if(it != vm.viewStates.comics?.progressId) {
                vm.dispatch(DetailsViewAction.ReloadAction)
            }
        }
        LiveEventBus.get("history", Int::class.java).observe(lifecycleOwner, observer)
        onDispose {
            LiveEventBus.get("history", Int::class.java).removeObserver(observer)
        }
    }

    when (vm.viewStates.showType) {
        1 -> {
            // The header and the 20dp spacer span all 5 columns so they take full width before the
            // chapter cells start.
            LazyVerticalGrid(
                state = state,
                columns = GridCells.Fixed(5),
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(bottom = 69.dp)
            )
            {
                item(span = { GridItemSpan(5) }) { DetailsTop() }
                item(span = { GridItemSpan(5) }) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Keys come from ChapterListBean.index. Lazy grids throw on duplicate keys, so
                // every chapter in chapterList needs a distinct index.
                items(chapterList, key = { it.index }) { bean ->
                    DetailsItem(bean) { chapterId ->
                        if(vm.chackEighteenProhibitionsDialog(chapterId)) {
                            Launch.reading(comicId, chapterId)
                        }
                    }
                }
            }
        }

        2 -> {
            LazyVerticalGrid(
                state = state,
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(bottom = 69.dp)
            )
            {
                item(span = { GridItemSpan(3) }) { DetailsTop() }
                item(span = { GridItemSpan(3) }) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // The position from chapterList.indexOf(bean) lets DetailsItemChapterImage tell
                // which of the 3 columns the card sits in and pad the outer edges.
                items(chapterList, key = { it.index }) { bean ->
                    DetailsItemChapterImage(bean, chapterList.indexOf(bean)) { chapterId ->
                        if(vm.chackEighteenProhibitionsDialog(chapterId)) {
                            Launch.reading(comicId, chapterId)
                        }
                    }
                }
            }
        }

        3 -> {
            LazyColumn(
                state = listStates,
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(bottom = 69.dp)
            ) {
                item { DetailsTop() }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // This branch uses item positions, not index keys, so scroll position is tracked
                // by position if chapters are reordered.
                items(chapterList.size) {
                    DetailsItem2(chapterList[it]) { chapterId ->
                        if(vm.chackEighteenProhibitionsDialog(chapterId)) {
                            Launch.reading(comicId, chapterId)
                        }
                    }
                }
            }
        }

        else -> {
            LazyVerticalGrid(
                state = state,
                columns = GridCells.Fixed(5),
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(bottom = 69.dp)
            )
            {
                item(span = { GridItemSpan(5) }) { DetailsTop() }
                item(span = { GridItemSpan(5) }) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                items(chapterList, key = { it.index }) { bean ->
                    DetailsItem(bean) { chapterId ->
                        if(vm.chackEighteenProhibitionsDialog(chapterId)) {
                            Launch.reading(comicId, chapterId)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A 61.2dp numbered chapter cell for the 5-column grid. The tinted 37dp box gets the click and the
 * badge, and the centered ItemText is drawn last so it sits on top of the box.
 */
@Composable
fun DetailsItem(bean: ChapterListBean?, itemClick: (index: Int) -> Unit) {
    Box(
        Modifier
            .width(61.2.dp)
            .padding(bottom = 10.dp),

        ) {
        Box(
            Modifier
                .height(37.dp)
                .align(Alignment.Center)
                .width(61.2.dp)
                .click {
                    // A null bean or a null chapterId reports chapter 0 to the caller.
                    itemClick(bean?.chapterId ?: 0)
                }
                .background(
                    color = if (bean?.isChecked == 1) ColorPalette.home_select_text else Color(
                        0xFFF2F2F2
                    ), shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The "New" badge wins over "VIP". A chapter flagged both ways shows only "New", since
            // both badges would take the same top-end corner.
            if (bean?.isNewChapter == 1) {
                Text(
                    text = "New",
                    fontSize = 5.sp,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 5.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 4.dp
                            )
                        )
                        .background(ColorPalette.comic_tag)
                        .padding(horizontal = 3.dp, vertical = 1.dp)
                )
            }else if(bean?.showVipIcon == true) {
                Text(
                    text = "VIP",
                    fontSize = 7.sp,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 5.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 4.dp
                            )
                        )
                        .background(ColorPalette.comic_tag)
                        .padding(horizontal = 3.dp, vertical = 1.dp)
                )
            }
        }
        ItemText(modifier = Modifier.align(Alignment.Center), bean = bean)
    }
}

/**
 * A full-width chapter row for showType 3: name, optional check icon and VIP tag on the left,
 * createTime on the right, and a 0.5dp divider under it. The whole column, padding included, is
 * clickable.
 */
@Composable
fun DetailsItem2(bean: ChapterListBean?, itemClick: (index: Int) -> Unit) {
    Column (modifier = Modifier
        .padding(horizontal = 20.dp)
        .fillMaxWidth()
        .click {
            itemClick(bean?.chapterId ?: 0)
        }) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text =  bean?.chapterName.toString(),
                    color = if(bean?.isChecked == 1) ColorPalette.themeColor else AppTheme.colors.textPrimary,
                    fontSize = 13.sp
                )

                if (bean?.isChecked == 1) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_detail_check),
                        null,
                        modifier = Modifier.padding(start = 5.dp)
                    )
                }

                // The 10dp spacer is emitted only with the tag, so rows without VIP have no
                // trailing gap.
                if (bean?.showVipIcon == true) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "VIP",
                        fontSize = 9.sp,
                        color = Color.White,
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .background(ColorPalette.comic_tag)
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }
            }

            Text(
                text = bean?.createTime.toString(),
                color = AppTheme.colors.textSecondary,
                fontSize = 13.sp,
            )
        }

        Spacer(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.divider).height(0.5.dp))
    }

}

/**
 * A cover card for the 3-column grid. It shows the chapter cover with a border when checked, the
 * chapter name on one line with ellipsis, and createTime with check and VIP markers.
 */
@Composable
fun DetailsItemChapterImage(bean: ChapterListBean?, index: Int, itemClick: (index:Int) -> Unit) {
    val configuration = LocalConfiguration.current
    // Card width splits what is left of the screen after 30dp and four 10dp gaps into three parts.
    // On a 360dp screen, (360 - 30 - 40) / 3 is about 96.7dp.
    val width = (configuration.screenWidthDp.dp - 30.dp - 10.dp * 4) / 3
    // Column position from the list index: 0 adds 20dp on the start, 2 adds 20dp on the end, 1
    // adds neither. For example, index 7 gives 7 % 3 = 1, a middle card with no extra padding.
    val bm = index % 3
    Box (modifier = Modifier.padding(
        start = if(bm == 0)20.dp else 0.dp,
        end = if(bm == 2)20.dp else 0.dp)) {
        Column(
            Modifier
                .align(Alignment.Center)
                .width(width)
                .click { itemClick(bean?.chapterId ?: 0) }
            ) {
            Spacer(modifier = Modifier.height(20.dp))
            val isCheck = bean?.isChecked == 1

            NetImage(
                bean?.chapterCover, modifier = Modifier
                    .height(62.dp)
                    .width(width)
                    .border(
                        if (isCheck) 1.dp else 0.dp,
                        if (isCheck) ColorPalette.themeColor else Color.Transparent,
                        RoundedCornerShape(5.dp)
                    )
                    .clip(RoundedCornerShape(5.dp) ))

            Text(
                text = bean?.chapterName.toString(),
                color = if(isCheck) ColorPalette.themeColor else AppTheme.colors.textPrimary,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 8.dp),
                maxLines = 1,
            )

            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()

            ) {
                Text(
                    text = bean?.createTime.toString(),
                    color = if(isCheck) ColorPalette.themeColor else AppTheme.colors.textSecondary,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(top = 3.dp),
                )

                if (isCheck) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_detail_check),
                        null,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .width(6.5.dp)
                            .height(9.5.dp)
                    )
                }

                if (bean?.showVipIcon == true) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "VIP",
                        fontSize = 9.sp,
                        color = Color.White,
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .background(ColorPalette.comic_tag)
                            .padding(horizontal = 8.dp, vertical = 3.dp),
                    )
                }
            }
        }
    }

}

/**
 * A toolbar column whose height is the toolbar height plus the status bar height passed in, so its
 * content starts below the status bar.
 */
@Composable
fun DetailsToolsBar(title: String, statusBarHeight: Dp, onBackClick: (() -> Unit)? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTokens.toolBarHeight + statusBarHeight)
    ) {
        DetailsToolsBarContent(statusBarHeight, title, onBackClick)
    }
}

/**
 * Emits a spacer and a box with no container of its own. It relies on the caller's Column, as in
 * DetailsToolsBar, to stack the status-bar spacer above the toolbar box.
 */
@Composable
fun DetailsToolsBarContent( statusBarHeight: Dp,title: String, onBackClick: (() -> Unit)? = null) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(statusBarHeight)
    )

    Box(
        modifier = Modifier
            .height(AppTokens.toolBarHeight)
    ) {
        Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxSize()) {
            // The back arrow is drawn only when a handler is given. The title is centered in the
            // Box, not the Row, so it stays at the true center whether or not the arrow is there.
            if (onBackClick != null) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, null,
                    modifier = Modifier
                        .click(onBackClick)
                        .align(Alignment.CenterVertically)
                        .padding(12.dp),
                    tint = Color.White,
                )
            }

            Spacer(modifier = Modifier.weight(1f))
        }

        Text(
            title,
            textAlign = TextAlign.Center,
            fontSize = AppTokens.toolBarTitleSize,
            color = Color.White,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 40.dp),
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

/**
 * Header placed as the first item of every chapter layout. It has a dimmed full-width cover
 * backdrop, a rounded foreground cover, tag chips, an expandable description, a native ad, and a
 * row with trace text, update time and the sort toggle. loge runs on every recomposition of this
 * function.
 */
@Composable
fun DetailsTop(modifier: Modifier = Modifier) {
    loge("DetailsTop")
    val vm = hiltViewModel<DetailsVM>()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Box() {
                NetImage(model = vm.viewStates.comics?.cover, modifier = Modifier
                    .fillMaxWidth()
                    .height(314.dp))

                // A same-height overlay at 0.7 alpha is drawn over the backdrop cover to dim it.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(314.dp)
                        .background(ColorPalette.textThirdly.copy(alpha = 0.7f))
                )
            }

            val density = LocalDensity.current
            // The status bar inset is read in pixels and turned into dp, so the foreground cover
            // clears the status bar, the toolbar and a further 49dp.
            val statusBarDp = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
            NetImage(model = vm.viewStates.comics?.cover, modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 49.dp + AppTokens.toolBarHeight + statusBarDp)
                .width(171.dp)
                .height(243.dp)
                .clip(RoundedCornerShape(20.dp)))
        }

        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top, modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)) {
            // The cast gives null when the context is not an Activity, and then the finish() call
            // in the tag click is skipped.
            val context = LocalContext.current as? Activity
            vm.viewStates.comics?.tags?.forEachIndexed { index, s ->
                Text(text = s, fontSize = 14.sp, color = ColorPalette.gray_text,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    modifier = Modifier
                        .padding(start = if (index == 0) 0.dp else 14.dp)
                        .border(
                            0.5.dp, ColorPalette.gray_text, RoundedCornerShape(10.dp)
                        )
                        .click {
                            // A tag click opens the classify screen for that tag, then finishes
                            // any open RecommendActivity and RankingActivity and this activity, in
                            // that order.
                            Launch.classify(s)
                            ActivityUtils.finishActivity(RecommendActivity::class.java)
                            ActivityUtils.finishActivity(RankingActivity::class.java)
                            context?.finish()
                        }
                        .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp), maxLines = 1)
            }
        }

        // The description block is left out entirely when desc is null. collapseStateText is
        // passed through to ExpandableText as given.
        vm.viewStates.comics?.desc?.let {
            ExpandableText(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, top = 25.dp)
                    .fillMaxWidth(),
                text = it,
                expandStateText = "MORE ",
                textStyle = TextStyle(
                    color = AppTheme.colors.info,
                    fontSize = 15.sp,
                    lineHeight = 25.sp
                ),
                collapseStateText = " 收起"
            )
        }

        Spacer(modifier = Modifier.height(20.dp) )

        NativeSmallAd("1",AdPlacements.NativeSmall.adsense)

        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 24.dp, end = 20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Null trace or update time shows as an empty string, so the row keeps its layout
                // while data loads.
                Text(text = vm.viewStates.comics?.trace ?: "", color = AppTheme.colors.textThirdly, fontSize = 13.sp)
                Text(text = vm.viewStates.comics?.comicUpdateTime?: "", color = AppTheme.colors.textThirdly,
                    fontSize = 13.sp, modifier = Modifier.padding(start = 14.dp) )
            }

            // The icon only mirrors isDown. Changing the order is left to the ViewModel through
            // SortAction.
            Image(painter = painterResource(id = if(vm.viewStates.isDown) R.drawable.icon_down else R.drawable.icon_up), null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .click {
                        vm.dispatch(DetailsViewAction.SortAction)
                    }
            )
        }

    }

}
/**
 * A toolbar-sized background whose opacity follows scrolling of whichever list matches showType.
 * It uses the grid state for types 1 and 2 and the list state for anything else, the same split as
 * DetailsChapterList.
 */
@Composable
fun DetailsTopBg(gridStates: LazyGridState,listStates: LazyListState, statusBarHeight: Dp) {
    val vm = hiltViewModel<DetailsVM>()
    // Toolbar background fades in over the first 500px of scrolling.
    val alpha by remember {
        // derivedStateOf reads snapshot state, so it recomputes on each scroll change but only
        // passes a new value on when the alpha itself changes.
        derivedStateOf{
            when(vm.viewStates.showType) {
                1, 2->{
                    // Once the header is off screen (first visible index not 0), alpha stays at 1.
                    // Otherwise offset / 500 is capped at 1: 250px gives 0.5 and 800px gives 1.
                    if(gridStates.firstVisibleItemIndex != 0) 1f else (gridStates.firstVisibleItemScrollOffset / 500f).let { if(it > 1f) 1f else it }
                } else ->{
                    if(listStates.firstVisibleItemIndex != 0) 1f else (listStates.firstVisibleItemScrollOffset / 500f).let { if(it > 1f) 1f else it }
                }
            }
        }
    }

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(AppTokens.toolBarHeight + statusBarHeight)
        .background(ColorPalette.textThirdly.copy(alpha = alpha)))
}

/**
 * The chapter number label for DetailsItem. A null bean or index prints "null". Checked chapters
 * use textThirdly and the rest use gray_text.
 */
@Composable
fun ItemText(modifier: Modifier, bean: ChapterListBean?) {
    Text(
        text = bean?.index.toString(),
        color = if (bean?.isChecked == 1) ColorPalette.textThirdly else ColorPalette.gray_text,
        fontSize = 14.sp,
        modifier = modifier
    )
}
