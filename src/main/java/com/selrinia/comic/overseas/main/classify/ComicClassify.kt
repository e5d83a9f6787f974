/*
 * Builds the classify screen: a header with a title, a tag grid and a hot/new sort switch sits
 * over a paged comic list, and a separate composable hosts a banner ad inside an Android view. Tag
 * clicks, sort clicks and tags posted under the classify_nav_tag event bus key all reach
 * ComicClassifyVM through dispatch. The UI then reads back its viewStates: tags, label, isSortHot,
 * pageState and list. In ComicClassifyContent, the header's measured height and a nested-scroll
 * offset are shared state: scrolling slides the header up by as much as its full height, and the
 * list is shifted so it stays just below the header. The banner requests its ad on ON_CREATE and,
 * on dispose, releases the ad control that the shelf view model holds.
 */
package com.selrinia.comic.overseas.main.classify

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.widget.DisposableEffectLifecycle
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnCreate
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM
import com.selrinia.comic.overseas.main.ui.ComicsList
import com.selrinia.comic.overseas.main.ui.RefreshWidget
import com.selrinia.comic.overseas.ui.ad.nativeActivity as NativeActivity
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import com.selrinia.comic.base.theme.AppTheme
import unnamed.Palette.home_select_text
import com.selrinia.comic.base.widget.LcePage
import com.selrinia.comic.base.widget.LcePageNoLoading
import unnamed.AdRequest
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import com.selrinia.comic.base.ext.click

/**
 * Renders nothing when NativeActivity.current is null. Otherwise one remembered FrameLayout is
 * both the ad's container and the view embedded by AndroidView, so the ad draws into what is
 * shown.
 */
@Composable
fun BannerClassAd(modifier: Modifier) {
    val activity = NativeActivity.current
    if (activity != null) {
        val vm = hiltViewModel<ComicBookShelfVM>()
        val adView =  remember {  FrameLayout(activity) }
        // Keeps the request built on ON_CREATE so that onDispose can detach its listener.
        var ad: AdRequest.BannerAd? = remember { null }
        DisposableEffect(Unit){
            // Releases the control that ClassifyAdListener stored in vm.adControl once the ad
            // displayed, then drops the listener from the request.
            onDispose {
                vm.adControl?.release()
                ad?.adListener = null

            }
        }
        // The ad is requested only on ON_CREATE, and other lifecycle events do nothing. The
        // activity and container are passed as weak references, and the listener records the ad
        // control in vm once the ad displays.
        DisposableEffectLifecycle { event->
            when(event){
                Lifecycle.Event.ON_CREATE -> {
                    val adInfo = AdRequest.BannerAd(
                        WeakReference(activity),
                        AdPlacements.ClassifyBanner.adsense,
                        WeakReference(adView),
                        adListener = ClassifyAdListener(vm),
                    )
                    ad = adInfo
                    vm.adApi?.show(adInfo)
                }
                else -> {}
            }
        }
        Box(modifier = modifier,contentAlignment = Alignment.TopStart) {
            // Fades the banner out while the shelf view model is in edit mode and fades it back in
            // when edit mode ends.
            AnimatedVisibility(
                visible = !vm.viewStates.isEdit,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                AndroidView(factory = { adView })
            }
        }
    }
}

/**
 * Lays the tags out in a horizontal grid. With 7 or more tags it uses two rows in 72dp, otherwise
 * one row in 36dp, which matches the 36dp height of each cell. For example, 6 tags give one row
 * and 7 give two.
 */
@Composable
fun ClassifyTag() {
    val vm = hiltViewModel<ComicClassifyVM>()
    val tags = vm.viewStates.tags
    LazyHorizontalGrid(rows = GridCells.Fixed(if (tags.size >= 7) 2 else 1),
        modifier = Modifier
            .padding(top = 22.dp)
            .height(if (tags.size < 7) 36.dp else 72.dp)) {
        items(tags.size) { index ->
            val label = tags[index]
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .height(36.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // A tag is selected when it equals vm.viewStates.label. The click action is
                    // remembered per vm and label, so recomposition reuses the same
                    // TagSelectAction.
                    val selected = vm.viewStates.label == label
                    val clickAction = remember(vm, label) {
                        TagSelectAction(vm, label)
                    }
                    Text(text = label,
                        modifier = Modifier.click(clickAction),
                        color = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.info,
                        fontSize = 15.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
                    // The 3dp bar is always laid out, so selecting a tag does not shift its text;
                    // only the selected tag gets the coloured rounded fill.
                    Spacer(
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .height(3.dp)
                            .width(16.dp)
                            .then(
                                if (selected) Modifier.background(
                                    home_select_text,
                                    RoundedCornerShape(1.5.dp)
                                )
                                else Modifier
                            )
                    )
                }
            }
        }
    }
}

/**
 * Feeds tags posted under classify_nav_tag into the view model as UpdateClassify, and wraps the
 * content in LcePage, whose lambda reloads the tags by dispatching LoadTags.
 */
@Composable
fun ComicClassify() {
    val vm = hiltViewModel<ComicClassifyVM>()
    // The observer is remembered per vm, so the instance registered below is the same one removed
    // on dispose.
    val tagObserver = remember(vm) {
        Observer<String> { vm.dispatch(ClassifyAction.UpdateClassify(it)) }
    }
    DisposableEffectLifecycleOnCreate {
         // Sticky observation delivers the last posted tag even if it was posted before this
         // screen subscribed. observeForever is not bound to a lifecycle, which is why the
         // observer is removed by hand.
         LiveEventBus.get("classify_nav_tag",String::class.java)
             .observeStickyForever(tagObserver)
    }
    // Without this removal the observer would keep dispatching into the view model after the
    // screen leaves composition.
    DisposableEffect(tagObserver) {
        onDispose {
            LiveEventBus.get("classify_nav_tag", String::class.java)
                .removeObserver(tagObserver)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LcePage(
            vm.viewStates.pageState,
            {
                vm.dispatch(ClassifyAction.LoadTags)
            },
        ) {
            ComicClassifyContent()
        }
    }
}

/**
 * Stacks the paged list and the header in one Box, with the header drawn last so it covers the
 * list. rect2 and height hold the header's measured bounds, and offsetY2 holds its scroll offset
 * in pixels. The nested-scroll connection on the Box moves the header before the list scrolls.
 */
@Composable
fun ComicClassifyContent(vm: ComicClassifyVM = hiltViewModel()) {
    val rect2 = remember { mutableStateOf(Rect.Zero) }
    // Starts at 0 because rect2 starts as Rect.Zero; the real value arrives from
    // onGloballyPositioned.
    val height = remember { mutableFloatStateOf(rect2.value.bottom - rect2.value.top) }
    val offsetY2 = remember { mutableFloatStateOf(0f) }
    val nestedScrollConnection2 = remember {
        object : NestedScrollConnection {
            // Moves the header with the scroll, kept within [-header height, 0]
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Example: with height 300 and offset 0, a drag delta of -50 gives -50. A further
                // -400 clamps to -300, and a later +100 gives -200.
                val toFloat = (offsetY2.floatValue + available.y).coerceIn(
                    -height.floatValue, 0f
                )
                if (toFloat != offsetY2.floatValue) {
                    offsetY2.floatValue = toFloat
                }
                // Returns Offset.Zero, so nothing is consumed: the list still receives the whole
                // scroll while the header moves alongside it.
                return Offset.Zero
            }
        }
    }
    val list = vm.viewStates.list.collectAsLazyPagingItems()
    // Adds 240dp bottom padding only for an empty result, meaning the refresh has finished
    // (NotLoading) with 0 items. While loading, on error, or when items exist, the padding is 0.
    val bottomPadding = if (list.loadState.refresh !is LoadState.NotLoading || list.itemCount > 0) 0 else 240
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding.dp)
            .nestedScroll(nestedScrollConnection2), contentAlignment = Alignment.TopStart
    ) {
        // The list's top offset is the header height plus the header offset, so the list stays
        // just under the header. Height 300 with offset -50 puts it at 250, and a fully hidden
        // header puts it at 0. Reading the value inside the offset lambda defers that read to
        // placement.
        val offsetYInt = remember { derivedStateOf { (height.floatValue + offsetY2.floatValue).roundToInt() } }
        RefreshWidget(
            Modifier
                .fillMaxSize()
                .offset { IntOffset(0, offsetYInt.value) },
            list.loadState.refresh is LoadState.Loading,
            {
                // Pull-to-refresh reloads the paging data, and the refresh indicator follows
                // whether refresh is Loading.
                list.refresh()
            }
        ) {
            LcePageNoLoading(list) {
                ComicsList(list)
            }
        }
        // The header height is the bottom minus the top of its bounds. A pure translation does not
        // change that difference, so the offset applied after this modifier leaves the measured
        // height unchanged.
        ComicClassifyAnimatedVisibilityTop(
            Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    rect2.value = layoutCoordinates.boundsInParent()
                    height.floatValue = rect2.value.bottom - rect2.value.top
                }
                .offset { IntOffset(0, offsetY2.floatValue.roundToInt()) }
        )
    }
}


/**
 * Header column holding the title, the tag grid and the sort row. Its background fill keeps the
 * list beneath from showing through, and statusBarsPadding keeps the title below the status bar.
 */
@Composable
fun ComicClassifyAnimatedVisibilityTop(
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.classify),
                color = AppTheme.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
        ClassifyTag()
        ComicClassifySort()
    }
}

/**
 * Two-way sort switch driven by vm.viewStates.isSortHot. When it is true the hot label is bold and
 * underlined; when false the new label is. Each label dispatches UpdateSortHot with its own value,
 * so tapping the active label dispatches the value it already has.
 */
@Composable
fun ComicClassifySort(
    vm: ComicClassifyVM = hiltViewModel()
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .height(40.dp)
            .background(AppTheme.colors.warn),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.comic_classify_hot),
                modifier = Modifier.click {
                    vm.dispatch(ClassifyAction.UpdateSortHot(true))
                },
                color = AppTheme.colors.textPrimary,
                fontWeight = if (vm.viewStates.isSortHot) FontWeight.Bold else FontWeight.Medium
            )
            Spacer(
                modifier = Modifier
                    .padding(top = 3.dp)
                    .height(3.dp)
                    .width(16.dp)
                    .then(
                        if (vm.viewStates.isSortHot) Modifier.background(
                            home_select_text,
                            RoundedCornerShape(1.5.dp)
                        )
                        else Modifier
                    )
            )
        }
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.comic_classify_new),
                modifier = Modifier.click {
                    vm.dispatch(ClassifyAction.UpdateSortHot(false))
                },
                color = AppTheme.colors.textPrimary,
                fontWeight = if (vm.viewStates.isSortHot) FontWeight.Medium else FontWeight.Bold
            )
            Spacer(
                modifier = Modifier
                    .padding(top = 3.dp)
                    .height(3.dp)
                    .width(16.dp)
                    .then(
                        if (!vm.viewStates.isSortHot) Modifier.background(
                            home_select_text,
                            RoundedCornerShape(1.5.dp)
                        )
                        else Modifier
                    )
            )
        }
    }
}
