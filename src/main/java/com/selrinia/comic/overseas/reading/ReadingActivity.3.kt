package com.selrinia.comic.overseas.reading

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.widget.DisposableEffectLifecycle
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.Reading
import com.selrinia.comic.overseas.reading.ReadingAction.ChangeChapter
import com.selrinia.comic.overseas.reading.ReadingAction.Close
import com.selrinia.comic.overseas.reading.ReadingAction.Dismiss
import com.selrinia.comic.overseas.reading.ReadingAction.InitAd
import com.selrinia.comic.overseas.reading.ReadingAction.Next
import com.selrinia.comic.overseas.reading.ReadingAction.Pause
import com.selrinia.comic.overseas.reading.ReadingAction.PreLoad
import com.selrinia.comic.overseas.reading.ReadingAction.Previous
import com.selrinia.comic.overseas.reading.ReadingAction.ReadingLoadEvent
import com.selrinia.comic.overseas.reading.ReadingAction.UpdateIsScroll
import com.selrinia.comic.overseas.reading.ReadingAction.UpdateIsShowTopAndBottom
import com.selrinia.comic.overseas.reading.ReadingAction.UpdateReadIndex
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import unnamed.AdRequest
import com.selrinia.comic.base.theme.AppTheme
import unnamed.LoadingDialog
import unnamed.LoadingState
import unnamed.ResImage
import unnamed.ShowCollectDialog
import com.selrinia.comic.base.ext.click
import unnamed.h5
import com.selrinia.comic.base.theme.AppDimens.toolBarHeight
import com.selrinia.comic.base.theme.AppDimens.toolBarTitleSize

@Composable
fun AnimatedVisibilityBottom(modifier: Modifier = Modifier, state: LazyListState) {
    // hiltViewModel returns the view model scoped to the current ViewModelStoreOwner, so these
    // composables share one ReadingVM state.
    hiltViewModel<ReadingVM>().run {
        // derivedStateOf recomposes only when scrolling starts or stops, not on every scroll
        // frame.
        val isScrolling by remember {
            derivedStateOf { state.isScrollInProgress }
        }
        // Slides up from below in 150ms and down out of view in 250ms. It stays hidden while the
        // list is scrolling, even if the bars are requested.
        AnimatedVisibility(
            modifier = modifier.fillMaxWidth(),
            visible = viewStates.isShowTopAndBottom && !isScrolling,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 150, easing = LinearOutSlowInEasing
                ),
                initialOffsetY = { fullHeight: Int ->
                    fullHeight
                },
            ),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 250, easing = FastOutLinearInEasing
                ),
                targetOffsetY = { fullHeight: Int ->
                    fullHeight
                },
            ),
        ) {
            Bottom()
        }
    }
}

@Suppress("LongParameterList")
@Composable
fun AnimatedVisibilityTop(state: LazyListState, onBack: (() -> Unit)) {
    hiltViewModel<ReadingVM>().run {
        val isScrolling by remember {
            derivedStateOf { state.isScrollInProgress }
        }
        // Mirror of the bottom bar, with negative offsets so it enters and leaves through the top
        // edge.
        AnimatedVisibility(
            visible = viewStates.isShowTopAndBottom && !isScrolling,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 150, easing = LinearOutSlowInEasing
                ),
                initialOffsetY = { fullHeight: Int ->
                    -fullHeight
                },
            ),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 250, easing = FastOutLinearInEasing
                ),
                targetOffsetY = { fullHeight: Int ->
                    -fullHeight
                },
            ),
        ) {
            // An empty title is shown while comics is null.
            Title(viewStates.comics?.chapterName ?: "") {
                // Matches the BackHandler rule: while enabled, the view model handles closing;
                // otherwise the caller's onBack runs.
                if (viewStates.enabled) {
                    dispatch(Close)
                } else {
                    onBack.invoke()
                }
            }
        }
    }
}

@Composable
fun Bottom(modifier: Modifier = Modifier) {
    hiltViewModel<ReadingVM>().run {
        // Local to this composable; it is cleared both on dismiss and before a chapter change is
        // dispatched.
        var showChapterSheet by remember { mutableStateOf(false) }
        if (showChapterSheet) {
            ChapterSelectionBottomSheet(
                this,
                onDismiss = { showChapterSheet = false },
                onChapterSelected = { chapterId ->
                    showChapterSheet = false
                    // 处理章节选择事件
                    dispatch(ChangeChapter(chapterId))
                },
            )
        }

        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFF333333))
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                    )
                    .height(toolBarHeight),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 定义左按钮和右按钮的宽度，以便整体布局居中
                val buttonWidth = 1f
                // While comics is null, null == -1 is false, so the previous button still shows.
                val isFirstChapter = viewStates.comics?.frontId == -1
                if (isFirstChapter) {
                    // Empty weighted placeholder, so the middle button stays centered when there
                    // is no previous chapter.
                    Row(
                        modifier = Modifier
                            .weight(buttonWidth),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .weight(buttonWidth)
                            .fillMaxHeight()
                            .click { dispatch(Previous) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_before),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(R.string.read_previous_chapter),
                            modifier = Modifier.padding(start = 12.dp),
                            color = Color(0xFFFEFEFE),
                            fontSize = 16.sp,
                        )
                    }
                }

                // 中间的"选集"按钮
                Box(
                    modifier = Modifier
                        .weight(buttonWidth)
                        .click {
                            showChapterSheet = true
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    ResImage(R.drawable.reading_comic_list)
                }
                val isLastChapter = viewStates.comics?.nextId == -1
                if (isLastChapter) {
                    // Same placeholder on the right for the last chapter, which keeps the three
                    // weighted slots equal.
                    Row(
                        modifier = Modifier
                            .weight(buttonWidth)
                            .click { },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .weight(buttonWidth)
                            .fillMaxHeight()
                            .click { dispatch(Next) },
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.read_next_chapter),
                            modifier = Modifier.padding(end = 12.dp),
                            color = Color(0xFFFEFEFE),
                            fontSize = 16.sp,
                        )
                        Image(
                            painter = painterResource(R.drawable.icon_after),
                            contentDescription = null,
                        )
                    }
                }
            }
            // Fills the navigation bar inset with the bar color so the controls sit above the
            // system buttons.
            Spacer(
                Modifier
                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
                    .fillMaxWidth()
                    .background(color = Color(0xFF333333)),
            )
        }
    }
}

@Composable
fun CollectDialog(onBack: () -> Unit) {
    hiltViewModel<ReadingVM>().run {
        // Starts as Loading until viewEvents emits, so the dialog appears loading on first
        // composition.
        val loadingState by viewEvents.collectAsState(LoadingState.Loading())
        LoadingDialog(loadingState)
        if (viewStates.showDialog) {
            ShowCollectDialog(
                positive = {
                    dispatch(Dismiss(true, onBack))
                },
                nagetive = {
                    dispatch(Dismiss(false, onBack))
                },
            )
        }
    }
}

@Composable
fun CustomSlider(state: LazyListState) {
    hiltViewModel<ReadingVM>().run {
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        // Four toolbar heights are subtracted from the screen height. With an 800dp screen and a
        // 56dp toolbar, the track is 576dp long.
        val sliderHeight =
            LocalConfiguration.current.screenHeightDp.dp - (toolBarHeight * 4)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Rotated 90° clockwise, so value 0 sits at the top and dragging down moves forward.
            // Transparent tracks leave only the thumb visible.
            Slider(
                value = viewStates.readIndex?.toFloat() ?: 0f,
                onValueChange = {
                    scope.launch {
                        // The float is truncated, so 3.7 selects item 3. The read index is
                        // dispatched before the suspend scroll starts.
                        val index = it.toInt()
                        dispatch(UpdateReadIndex(index))
                        state.scrollToItem(index, 0)
                    }
                },
                colors = SliderDefaults.colors(
                    activeTrackColor = Color.Transparent,
                    inactiveTrackColor = Color.Transparent,
                    disabledActiveTrackColor = Color.Transparent,
                    disabledInactiveTrackColor = Color.Transparent,
                ),
                modifier = Modifier
                    .rotate(90f)
                    .requiredWidth(50.dp)
                    .requiredWidth(sliderHeight)
                    .align(Alignment.CenterEnd),
                thumb = {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(Color.White, CircleShape),
                    )
                },
                valueRange = 0f..(viewStates.comics?.imgList?.size ?: 0).toFloat(),
            )
        }
    }
}

@Composable
fun PreviousTipText(state: LazyListState) {
    hiltViewModel<ReadingVM>().run {
        // Shown only when the list is at its top and a previous chapter exists.
        if (!state.canScrollBackward) {
            val isFirstChapter = viewStates.comics?.frontId == -1
            if (!isFirstChapter) {
                Text(
                    text = stringResource(R.string.reading_previous_chapter),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(toolBarHeight)
                        .background(AppTheme.colors.background),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
fun ReadLaunchedEffect(
    activity: Activity,
    state: LazyListState,
    title: String?,
    isType: Int?,
) {
    hiltViewModel<ReadingVM>().run {
        val scrollState by remember {
            derivedStateOf { state.isScrollInProgress }
        }
        // Back is intercepted only while enabled is true; otherwise the system handles it.
        BackHandler(viewStates.enabled) {
            dispatch(Close)
        }

        // Keys the tracking effect below. firstOffset2 is read inside that effect but is not a
        // key, so changing it alone does not rerun the effect.
        val firstOffset by remember {
            derivedStateOf { state.firstVisibleItemIndex }
        }
        val firstOffset2 by remember {
            derivedStateOf { state.firstVisibleItemScrollOffset }
        }
        // Keyed on isScroll, so it runs on first composition and on every change of the flag. It
        // jumps to viewStates.index, or 0 when that is null. Resetting the flag afterwards changes
        // the key again, so it runs once more with the same index.
        LaunchedEffect(viewStates.isScroll) {
            state.scrollToItem(viewStates.index ?: 0, 0)
            dispatch(UpdateIsScroll(false))
        }
        // Starts at first composition and limits InitAd refreshes to one per interval, measured
        // from the last refresh.
        var lastRequestTime by remember { mutableLongStateOf(System.currentTimeMillis()) }

        // Load interstitial ad on chapter change
        var isLoading by remember { mutableStateOf(false) }
        LaunchedEffect(viewStates.shouldShowInterAd) {
            if (viewStates.shouldShowInterAd && !isLoading) {
                logi(
                    "loading inter ad on chapter change",
                    "ReadingActivity",
                )
                // The flag is cleared before the request is built, so the rerun this key change
                // triggers finds it false and does nothing.
                viewStates = viewStates.copy(
                    shouldShowInterAd = false,
                )
                // The previous request's listener is detached before interModel is replaced by the
                // new builder.
                interModel?.setAdListener(null)
                // This blocks overlapping interstitial requests. Only the builder callback clears
                // it, so if that callback never runs, later chapter-change triggers are skipped.
                isLoading = true
                // The activity is held weakly, so a pending request does not keep it reachable
                // after it finishes.
                val builder = AdRequest.Builder(WeakReference(activity), AdPlacements.Interstitial.adsense) {
                    isLoading = false
                }
                interModel = builder
                adApi?.show(builder)
            }
        }

        // Track read position and refresh ad settings
        LaunchedEffect(firstOffset) {
            // The index is recorded only while the first item is partly scrolled. Landing exactly
            // on an item edge, as scrollToItem(index, 0) does, leaves the read index unchanged.
            if (firstOffset2 != 0) {
                logi(
                    "firstVisibleItemScrollOffset change",
                    "ReadingActivity",
                )
                dispatch(UpdateReadIndex(firstOffset))
                val curTime = System.currentTimeMillis()
                // Whole minutes by integer division: 359999 ms gives 5 and does not refresh, while
                // 360000 ms gives 6 and does. So InitAd needs at least six full minutes since the
                // last refresh.
                val cha = (curTime - lastRequestTime) / 1000 / 60
                if (cha > 5L) {
                    logi("update ad setting", "ReadingActivity")
                    lastRequestTime = curTime
                    dispatch(InitAd(activity))
                }
            }
        }
        // Keyed on scroll start and stop. At the top it preloads the previous chapter (false) and
        // at the bottom the next one (true). A list that fits on screen triggers both.
        LaunchedEffect(scrollState) {
            if (!state.canScrollBackward) {
                dispatch(PreLoad(false))
            }
            if (!state.canScrollForward) {
                dispatch(PreLoad(true))
            }
            // Bars are hidden when a scroll starts but never re-shown here.
            if (viewStates.isShowTopAndBottom) {
                if (scrollState) {
                    dispatch(UpdateIsShowTopAndBottom(false))
                }
            }
        }

        val systemUiController = rememberSystemUiController()
        // ON_CREATE loads the chapter and switches to light bar icons for the dark bars. ON_PAUSE
        // dispatches Pause.
        DisposableEffectLifecycle { event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    dispatch(ReadingLoadEvent(title, isType))
                    systemUiController.setSystemBarsDarkContentEnabled(false)
                    systemUiController.setStatusBarDarkContentEnabled(false)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    dispatch(Pause)
                }

                else -> {
                }
            }
        }
    }
}

@Composable
fun Title(title: String, onBack: (() -> Unit)? = null) {
    hiltViewModel<ReadingVM>().run {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF333333)),
        ) {
            Spacer(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(toolBarHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The back icon is drawn only when a handler is given.
                    onBack?.let {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                            contentDescription = null,
                            modifier = Modifier
                                .click(it)
                                .align(Alignment.CenterVertically)
                                .padding(12.dp),
                            tint = Color.White,
                        )
                    }
                    Spacer(
                        Modifier.weight(1f),
                    )
                    Icon(
                        painter = painterResource(R.drawable.icon_reading_info),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .click {
                                // The report carries the current comic, chapter and read index.
                                // Any of these may be null.
                                Launch.contentReport(
                                    viewStates.comicId,
                                    viewStates.comics?.chapterId,
                                    viewStates.comics?.chapterName,
                                    viewStates.index,
                                )
                            }
                            .padding(12.dp),
                        tint = Color.White,
                    )
                }
                // Titles over 14 characters use the h5 size instead, so a 15-character title drops
                // to h5.
                val fontSize = if (title.length > 14) h5 else toolBarTitleSize
                // 40dp of horizontal padding keeps the centered single-line title clear of the
                // icons on both sides.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 40.dp),
                    text = title,
                    color = Color.White,
                    fontSize = fontSize,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}
