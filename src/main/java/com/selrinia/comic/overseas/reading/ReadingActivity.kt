/*
 * Builds the comic reading screen with Compose: a zoomable, vertically scrolling list of page
 * images, slide-in top and bottom bars, a vertical position slider, and several ad and unlock
 * dialogs. The activity creates the content in onCreate, and every composable pulls the same
 * screen-scoped ReadingVM through hiltViewModel, reading its viewStates and sending changes back
 * through dispatch. A single LazyListState is created in onCreate and passed to the list, slider,
 * bars and effects, so scroll position, bar visibility, preloading and read-index tracking all
 * follow the same scroll. Ads are shown by building an AdRequest, storing it where needed, and
 * handing it to the view model's adApi.
 */
package com.selrinia.comic.overseas.reading

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.view.ViewCompat
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.overseas.ad.SplashAdManager
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.reading.charge.ChargeDialogState
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM
import com.selrinia.comic.overseas.ui.ad.nativeActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import unnamed.AdRequest
import com.selrinia.comic.base.theme.AppTheme
import unnamed.ComicUnlockDialog
import com.blankj.utilcode.util.StringUtils as ResourceStrings
import android.text.TextUtils as TextUtils2
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.platform.LocalDensity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selrinia.comic.base.widget.DisposableEffectLifecycle
import com.selrinia.comic.overseas.bean.Reading
import com.selrinia.comic.overseas.reading.ReadingEvent.ChangeChapter
import com.selrinia.comic.overseas.reading.ReadingEvent.Close
import com.selrinia.comic.overseas.reading.ReadingEvent.Dismiss
import com.selrinia.comic.overseas.reading.ReadingEvent.InitAd
import com.selrinia.comic.overseas.reading.ReadingEvent.Next
import com.selrinia.comic.overseas.reading.ReadingEvent.Pause
import com.selrinia.comic.overseas.reading.ReadingEvent.PreLoad
import com.selrinia.comic.overseas.reading.ReadingEvent.Previous
import com.selrinia.comic.overseas.reading.ReadingEvent.ReadingLoadEvent
import com.selrinia.comic.overseas.reading.ReadingEvent.UpdateIsScroll
import com.selrinia.comic.overseas.reading.ReadingEvent.UpdateIsShowTopAndBottom
import com.selrinia.comic.overseas.reading.ReadingEvent.UpdateReadIndex
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.base.widget.ShowCollectDialog
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppDimens.h5
import com.selrinia.comic.base.theme.AppDimens.toolBarHeight
import com.selrinia.comic.base.theme.AppDimens.toolBarTitleSize
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl

/**
 * Routed screen that reads the "comicsId" string and "sectionId" int extras and composes the whole
 * reader. Composables that need the activity itself, for ads and loading, are members; the rest
 * are top-level functions below.
 */
@Route(path = "/comics/reading")
class ReadingActivity: Hilt_ReadingActivity() {

    private val logTag = "ReadingActivity"

    @Composable
    fun AnimatedCustomSlider(
        state: LazyListState
    ) {
        // Derived state, so this composable only recomposes when scrolling starts or stops, not on
        // every scroll frame.
        val scrolling by remember {
            derivedStateOf {
                state.isScrollInProgress
            }
        }

        val viewModel = hiltViewModel<ReadingVM>()
        // The slider is visible only while the bars are shown and the list is idle, so any scroll
        // hides it.
        val isVisible = viewModel.viewStates.isShowTopAndBottom && !scrolling

        // The offset lambdas return the full width, so the slider slides in from and out to the
        // right edge; it enters faster (150 ms) than it leaves (250 ms).
        AnimatedVisibility(
            visible = isVisible,
            enter = slideInHorizontally(
                animationSpec = tween(150, easing = LinearOutSlowInEasing)
            ) { a -> a },
            exit = slideOutHorizontally(
                animationSpec = tween(250, easing = FastOutLinearInEasing)
            ) { a -> a }
        ) {
            CustomSlider(state)
        }
    }

    @Composable
    fun DraggableAdIgnoreIcon() {
        // The icon's drag position is kept in dp, in state local to this composable.
        val viewModel = hiltViewModel<ReadingVM>()

        val configuration = LocalConfiguration.current
        val width = configuration.screenWidthDp.toFloat()
        val height = configuration.screenHeightDp.toFloat()
        // Remembered without keys, so the start position is worked out once from the screen size
        // in dp, placing the 66x86 dp icon near the bottom-right corner (for a 360x800 dp screen,
        // at 274, 600).
        var offset by remember {
            mutableStateOf(
                Offset(width - 86, height - 200)
            )
        }

        // Nothing is drawn when the reading ad ignore is already active, when the bars are hidden,
        // or when the icon URL is null or empty.
        if (SplashAdManager.isCurrentReadingAdIgnore
            || !viewModel.viewStates.isShowTopAndBottom
            || TextUtils2.isEmpty(viewModel.viewStates.readingAdControl?.adIgnoreIcon)
        ) return

        // The early return above covers a null control and a null or empty icon, so these non-null
        // assertions hold here.
        val icon = viewModel.viewStates.readingAdControl!!.adIgnoreIcon!!
        var rewardAd: AdRequest? = null
        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier
                .size(width = 66.dp, height = 86.dp)
                .offset(offset.x.dp, offset.y.dp)
                .pointerInput(Unit) {
                    // dragAmount arrives in pixels; dividing by density turns it into dp so it
                    // matches the units of the offset modifier.
                    detectDragGestures { change, dragAmount ->
                        offset += dragAmount / density // 更新偏移量
                    }
                }) {
                AsyncImage(
                    model = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .width(66.dp)
                        .height(86.dp)
                        .pointerInput(Unit) {
                            detectTapGestures {
                                logi("ad icon click", "readingActivity")
                                // The loading message is shown before the branch, so it appears
                                // both for the rewarded ad and for the VIP route.
                                showLoading(ResourceStrings.getString(R.string.ad_loading))
                                val but = viewModel.viewStates.readingAdControl?.adIgnoreBut

                                // An empty or null adIgnoreBut selects the rewarded ad path; any
                                // other value opens the VIP screen instead.
                                if (TextUtils2.isEmpty(but)) {
                                    // The activity is passed through a WeakReference, and the
                                    // callback receives both the activity and the view model to
                                    // act on the ad result.
                                    rewardAd = AdRequest.RewardedAd(
                                        WeakReference<Activity>(this@ReadingActivity),
                                        AdPlacements.AdIgnoreReward.adsense,
                                        RewardAdCallback(this@ReadingActivity, viewModel)
                                    )
                                    viewModel.adApi?.show(rewardAd!!)
                                } else {
                                    Launch.openVip()
                                }
                            }
                        },
                    placeholder = ColorPainter(Color.Transparent),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }

    @Composable
    fun ReadInterAdEffect(onBack: () -> Unit) {
        val viewModel = hiltViewModel<ReadingVM>()
        // A missing ad control or a missing status counts as 0, which leaves system back handling
        // untouched.
        val exitReadStatus = viewModel.viewStates.readingAdControl?.exitReadStatus ?: 0
        if (exitReadStatus != 0) {
            // Registered only when the status is non-zero, so system back runs the ad-or-finish
            // path in onAdBack.
            BackHandler { onBack() }
        }
    }

    @Composable
    fun ReadList(state: LazyListState) {
        val viewModel = hiltViewModel<ReadingVM>()

        // Zoom and pan live in local state and are applied as a graphics layer over the whole
        // list, not per image.
        var scale by remember { mutableStateOf(1f) }
        var translateX by remember { mutableStateOf(0f) }
        var translateY by remember { mutableStateOf(0f) }
        // The measured list size in pixels; the pan limits below are derived from it.
        var dialogSize by remember { mutableStateOf(IntSize.Zero) }
        var isDismissed by remember { mutableStateOf(false) }

        // Keyed on the list state, so the collector starts once for this state and is cancelled
        // when the list leaves composition.
        LaunchedEffect(state) {
            collectFirstVisibleIndex(state, viewModel)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates: LayoutCoordinates ->
                        dialogSize = coordinates.size
                    }
                    .pointerInput(Unit) {
                        // Zoom stays within 1x to 2x; the pan is scaled by the zoom and clamped to
                        // half the extra size the zoom adds.
                        detectTransformGestures(panZoomLock = false) { _, pan, gestureZoom, _ ->
                            scale = (scale * gestureZoom).coerceIn(1f, 2f)
                            // Worked example: a 1080 px wide list at scale 1.5 gives maxX = 1080 *
                            // 0.5 / 2 = 270, so translateX stays within -270..270; at scale 1 both
                            // limits are 0 and panning is blocked.
                            val maxX = dialogSize.width * (scale - 1f) / 2f
                            val maxY = dialogSize.height * (scale - 1f) / 2f
                            translateX = (translateX + pan.x * scale).coerceIn(-maxX, maxX)
                            translateY = (translateY + pan.y * scale).coerceIn(-maxY, maxY)
                        }
                    }
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = translateX,
                        translationY = translateY
                    ),
                state = state,
            ) {
                // A null image list shows only the footer item below.
                viewModel.viewStates.imageList?.let {
                    // Keys join url and height; LazyColumn requires keys to be unique, so two
                    // items with the same url and height would clash.
                    items(
                        it,
                        key = { item -> "${item.url}_${item.height}" }
                    ) { item ->
                        ReadingPageItem(item)
                    }
                }

                // show next chapter layout
                item {
                    // The footer's text depends on nextId: -1 selects the no-next-chapter message,
                    // any other value, or a null comic, selects the next-chapter message.
                    if (!isDismissed) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .background(AppTheme.colors.background),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(if (viewModel.viewStates.comics?.nextId == -1) R.string.reading_next_chapter_no else R.string.reading_next_chapter),
                                color = AppTheme.colors.textPrimary,
                                fontSize = 18.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // Drawn after the list inside the same Box, so the slider sits above the pages.
            AnimatedCustomSlider(state)
        }
    }

    @Composable
    fun ShowIgnoreDialog() {
        val viewModel = hiltViewModel<ReadingVM>()
        val scope = rememberCoroutineScope()
        val adControl = viewModel.viewStates.readingAdControl
        // Option 1 is the default when there is no ad control, and it selects the timed message
        // below.
        val seeAdIgnoreOption = adControl?.seeAdIgnoreOption ?: 1
        LaunchedEffect(seeAdIgnoreOption) {
        }

        var countdownTime by remember { mutableIntStateOf(10) }
        // Keyed on the counter, so each decrement restarts the effect; starting from 10 it ticks
        // once a second down to 0 and then stops.
        LaunchedEffect(countdownTime) {
            if (countdownTime > 0) {
                delay(1000L)
                countdownTime--
            }
        }

        val content: String = if (seeAdIgnoreOption == 1) {
            // The ignore time is split into hours and minutes by 60: 1440 gives "24", the unit
            // label and "0"; 45 gives just "45".
            val ignoreTime = adControl?.seeAdIgnoreTime ?: 1440L
            val timeStr = if (ignoreTime / 60 >= 1) {
                "${ignoreTime / 60}小時${ignoreTime % 60}"
            } else {
                (ignoreTime % 60).toString()
            }
            ResourceStrings.format(ResourceStrings.getString(R.string.ignore_ad_net_content, timeStr))
        } else {
            ResourceStrings.getString(R.string.ignore_ad_local_content)
        }

        // Every way of closing the dialog goes through this single dispatch that clears the dialog
        // flag.
        fun onDismiss() {
            viewModel.dispatch(ReadingEvent.IgnoreAdDialogState(false))
        }

        // The first lambda runs on back press or outside tap, so those close the dialog the same
        // way as the button.
        Dialog({
            logi("$seeAdIgnoreOption back onDismiss", "ShowIgnoreDialog")
            onDismiss()
        }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(20.dp, 10.dp)
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        stringResource(R.string.ignore_ad_title),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 10.dp, bottom = 16.dp)
                    )
                    Text(
                        content,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                    // The button closes the dialog at once; the countdown only changes its label.
                    TextButton(onClick = {
                        logi("$seeAdIgnoreOption btn onDismiss", "ShowIgnoreDialog")
                        onDismiss()
                    }) {
                        // The current countdown value is formatted into the button text, so the
                        // label changes every second until it reaches 0.
                        val btnTxt = ResourceStrings.format(ResourceStrings.getString(R.string.ignore_ad_btn), countdownTime)
                        Text(
                            btnTxt,
                            color = Color.Blue,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun VolumeButtonInterceptor(onVolumeUp: () -> Unit, onVolumeDown: () -> Unit) {
        val view = LocalView.current
        // Time of the last key-down that got past the debounce check; any key, not only volume
        // keys, updates it.
        var lastKeyTime by remember { mutableStateOf(0L) }

        // Keyed on the view, so the listener is re-registered if the hosting view changes and is
        // removed on dispose.
        DisposableEffect(view) {
            val listener = ViewCompat.OnUnhandledKeyEventListenerCompat { _, event ->
                if (event.action != KeyEvent.ACTION_DOWN) {
                    // Key-up and repeat-style actions other than ACTION_DOWN are passed on, so
                    // each press is handled only once.
                    return@OnUnhandledKeyEventListenerCompat false
                }
                val now = System.currentTimeMillis()
                // ignore key events arriving within 100 ms of the last handled one
                if (now - lastKeyTime < 100L) {
                    return@OnUnhandledKeyEventListenerCompat false
                }
                lastKeyTime = now
                when (event.keyCode) {
                    KeyEvent.KEYCODE_VOLUME_UP -> {
                        onVolumeUp()
                        // Returning true consumes the key, so the system does not change the
                        // volume while this listener is attached.
                        true
                    }
                    KeyEvent.KEYCODE_VOLUME_DOWN -> {
                        onVolumeDown()
                        true
                    }
                    else -> false
                }
            }
            ViewCompat.addOnUnhandledKeyEventListener(view, listener)
            onDispose {
                ViewCompat.removeOnUnhandledKeyEventListener(view, listener)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing comic id leaves the screen composed, but the load in the effect below is
        // skipped.
        val comicId = intent.getStringExtra("comicsId")
        val sectionId = intent.getIntExtra("sectionId", 0)

        setContent {
            val viewModel = hiltViewModel<ReadingVM>()
            val chargeViewModel = hiltViewModel<ReadingChargeVM>()
            // One FrameLayout is kept across recompositions and given to the charge view model
            // when it shows its ad.
            val layout = remember { FrameLayout(this@ReadingActivity) }
            // Shared exit path for the back arrow, system back and the collect dialog: when the
            // view model allows it, an exit interstitial is shown, otherwise the activity finishes
            // at once.
            val onAdBack: () -> Unit = {
                if (viewModel.checkShowBackInterAd()) {
                    // Clears the listener on any earlier interstitial before it is replaced, so an
                    // old request no longer reacts to callbacks.
                    viewModel.interModel?.adListener = null
                    val interAd = AdRequest.InterstitialAd(
                        WeakReference<Activity>(this@ReadingActivity),
                        AdPlacements.ReadExitInterstitial.adsense,
                        FinishAdCallback(this@ReadingActivity, viewModel)
                    )
                    viewModel.interModel = interAd
                    viewModel.adApi?.show(interAd, true)
                } else {
                    finish()
                }
            }

            // The unlock dialog is drawn only while the charge view model flags it; counts default
            // to 0 when there is no charge setting.
            if (chargeViewModel.viewStates.isShowChargeDialog) {
                ComicUnlockDialog(
                    chargeViewModel.viewStates.chargeSetting?.dailyAdFreeLimit ?: 0,
                    chargeViewModel.viewStates.chargeSetting?.remainingAdFreeCount ?: 0,
                    viewModel.viewStates.comics?.chapterName,
                    onWatchAdsClicked = {
                        chargeViewModel.showAd(layout) { isReward: Boolean ->
                            if (isReward) {
                                // A success is reported only when the ad callback passes true.
                                chargeViewModel.reportAdSuccess()
                            }
                        }
                    },
                    onVipClicked = {
                        chargeViewModel.openVip()
                    },
                    onDismiss = {
                        chargeViewModel.dispatch(ChargeDialogState.ShowState(false))
                    },
                    { onAdBack() }
                )
            }

            val isRewarded = chargeViewModel.viewStates.isRewarded
            // Runs on first composition and again each time isRewarded changes.
            LaunchedEffect(isRewarded) {
                initAdOnWatchSuccess(chargeViewModel, viewModel, this@ReadingActivity)
            }

            // A constant key makes this run once for the life of the composition.
            LaunchedEffect(null) {
                comicId?.let { initReadingOnLoad(viewModel, this@ReadingActivity, chargeViewModel, it, sectionId) }
            }

            val scope = rememberCoroutineScope()
            // The one list state shared by the list, slider, bars, volume keys and effects.
            val scrollToUp = rememberLazyListState()
            VolumeButtonInterceptor(
                onVolumeUp = {
                    scope.launch {
                        // Volume up moves one item back from the first visible item, clamped at
                        // index 0.
                        scrollToUp.animateScrollToItem((scrollToUp.firstVisibleItemIndex - 1).coerceAtLeast(0))
                    }
                },
                onVolumeDown = {
                    scope.launch {
                        // Volume down moves one item forward from the first visible item.
                        scrollToUp.animateScrollToItem(scrollToUp.firstVisibleItemIndex + 1)
                    }
                }
            )

            // A tap anywhere on the screen that child handlers do not consume toggles the bars;
            // the pointerInput key is the activity, so the detector is not restarted on
            // recomposition.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .pointerInput(this@ReadingActivity) {
                        detectTapGestures(onTap = {
                            viewModel.dispatch(UpdateIsShowTopAndBottom(!viewModel.viewStates.isShowTopAndBottom))
                        })
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Effects are placed first; later children in this Box draw above earlier ones, so
                // the dialogs at the end sit on top of the list and bars.
                ReadLaunchedEffect(this@ReadingActivity, scrollToUp, comicId, sectionId)
                ReadInterAdEffect(onAdBack)
                CollectDialog { onAdBack() }

                // Provides this activity to native ad content inside the page items.
                CompositionLocalProvider(nativeActivity provides this@ReadingActivity) {
                    ReadList(scrollToUp)
                }

                PreviousTipText(scrollToUp)
                AnimatedVisibilityTop(scrollToUp) { onAdBack() }
                AnimatedVisibilityBottom(Modifier.align(Alignment.BottomStart), scrollToUp)

                // show remove ad ignore icon
                DraggableAdIgnoreIcon()

                // The ignore dialog is composed only while the flag is set; its countdown restarts
                // from 10 each time it reappears.
                if (viewModel.viewStates.isShowADIgnoreHint) {
                    ShowIgnoreDialog()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logi("onDestroy", logTag)
    }
}

// Scrolls to the slider position, counted from the first image of the current chapter when it is found.
private suspend fun scrollToChapter(vm: ReadingVM, value: Float, state: LazyListState) {
    // The read index is dispatched before either scroll so the slider position follows the drag
    // even while the scroll is still pending.
    vm.dispatch(ReadingEvent.UpdateReadIndex(value.toInt(), false))
    // Matches the loaded chapter by chapterId; if no comic is loaded or no chapter matches, the
    // raw slider value is used as a list index.
    val reading = vm.chapterList.firstOrNull { vm.viewStates.comics != null && it.chapterId == vm.viewStates.comics!!.chapterId }
    if (reading != null) {
        var topIndex = 0
        // The loop keeps the last list index whose url equals the chapter's first image url; a
        // chapter with no images leaves the offset at 0.
        vm.viewStates.imageList?.forEachIndexed { index, imageBean ->
            if (reading.imgList.isNotEmpty() && reading.imgList.first().url == imageBean.url) {
                topIndex = index
            }
        }
        // Worked example: with the chapter's first image at list index 12 and a slider value of
        // 3.7, this scrolls to item 15.
        state.scrollToItem(topIndex + value.toInt())
    } else {
        state.scrollToItem(value.toInt())
    }
}

@Composable
fun AnimatedVisibilityBottom(modifier: Modifier = Modifier, state: LazyListState) {
    hiltViewModel<ReadingVM>().run {
        val isScrolling by remember {
            derivedStateOf { state.isScrollInProgress }
        }
        // Shown under the same rule as the slider: bars on and list idle.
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
        // Mirrors the bottom bar but with negative offsets, so the title bar slides in from above.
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
            Title(viewStates.comics?.chapterName ?: "") {
                // Follows the system back rule in ReadLaunchedEffect: when enabled, Close is
                // dispatched; otherwise the ad-or-finish callback runs.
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
        // The chapter sheet's visibility is local to this bar, so it is lost when the bar leaves
        // composition.
        var showChapterSheet by remember { mutableStateOf(false) }
        if (showChapterSheet) {
            // Choosing a chapter closes the sheet before dispatching the change.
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
                // A null comic gives false here, so the previous button is shown until chapter
                // data arrives.
                val isFirstChapter = viewStates.comics?.frontId == -1
                // The empty weighted Row holds the left slot so the middle list button stays
                // centered.
                if (isFirstChapter) {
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
                            // Opens the chapter sheet composed at the top of this function.
                            showChapterSheet = true
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    ResImage(R.drawable.reading_comic_list)
                }
                // As with the first chapter, a null comic counts as not last, so the next button
                // appears.
                val isLastChapter = viewStates.comics?.nextId == -1
                if (isLastChapter) {
                    // An empty weighted slot keeps the layout balanced on the last chapter.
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
            // Extends the bar's color under the navigation bar inset so the bottom bar reaches the
            // screen edge.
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
        // The event flow is collected with Loading as its start value, so LoadingDialog first
        // receives the loading state until the flow emits.
        val loadingState by viewEvents.collectAsState(LoadingState.Loading())
        LoadingDialog(loadingState)
        if (viewStates.showDialog) {
            // Confirm and dismiss both pass the back callback; they differ only in the boolean
            // given to Dismiss.
            ShowCollectDialog(
                onConfirmClick = {
                    dispatch(Dismiss(true, onBack))
                },
                onDismiss = {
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
        // The slider length is the screen height minus four toolbar heights.
        val sliderHeight =
            LocalConfiguration.current.screenHeightDp.dp - (toolBarHeight * 4)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The slider is laid out horizontally and rotated 90 degrees clockwise, so it runs
            // down the right edge with value 0 at the top; transparent tracks leave only the thumb
            // visible.
            Slider(
                value = viewStates.readIndex?.toFloat() ?: 0f,
                onValueChange = {
                    scope.launch {
                        // The float is truncated, so 3.7 selects the chapter's item 3. The read
                        // index is dispatched before the suspend scroll starts.
                        scrollToChapter(this@run, it, state)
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
        // Shown only when the list is at its very top and cannot scroll back.
        if (!state.canScrollBackward) {
            // A null comic does not count as the first chapter, so the tip is shown then as well.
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
        // System back dispatches Close only while enabled is true; otherwise other handlers, such
        // as ReadInterAdEffect's, take the press.
        BackHandler(viewStates.enabled) {
            dispatch(Close)
        }

        // Both derived values are read inside the index effect; only the index is used as its key.
        val firstOffset by remember {
            derivedStateOf { state.firstVisibleItemIndex }
        }
        val firstOffset2 by remember {
            derivedStateOf { state.firstVisibleItemScrollOffset }
        }
        // Runs on first composition and each time isScroll changes, scrolling to the stored index
        // (0 when null) and then clearing the flag.
        LaunchedEffect(viewStates.isScroll) {
            state.scrollToItem(viewStates.index ?: 0, 0)
            dispatch(UpdateIsScroll(false))
        }
        // Start time of the ad settings refresh window; it begins when this composable is first
        // composed.
        var lastRequestTime by remember { mutableLongStateOf(System.currentTimeMillis()) }

        // Load interstitial ad on chapter change
        var isLoading by remember { mutableStateOf(false) }
        LaunchedEffect(viewStates.shouldShowInterAd) {
            // The trigger flag is cleared by copying the state before the ad is built, so the same
            // request is not repeated.
            if (viewStates.shouldShowInterAd && !isLoading) {
                logi(
                    "loading inter ad on chapter change",
                    "ReadingActivity",
                )
                viewStates = viewStates.copy(
                    shouldShowInterAd = false,
                )
                interModel?.adListener = null
                isLoading = true
                // isLoading resets only on load failure, display failure or when the ad is hidden,
                // so it stays true while a shown ad is open.
                val builder = AdRequest.InterstitialAd(WeakReference(activity), AdPlacements.Interstitial.adsense, object : AdCallback() {
                    override fun onLoadFail() { isLoading = false }
                    override fun onDisplayFail(ad: IAdControl?) { isLoading = false }
                    override fun onAdHidden() { isLoading = false }
                })
                interModel = builder
                adApi?.show(builder)
            }
        }

        // Track read position and refresh ad settings
        LaunchedEffect(firstOffset) {
            // Skips the update when the first visible item sits exactly at offset 0.
            if (firstOffset2 != 0) {
                logi(
                    "firstVisibleItemScrollOffset change",
                    "ReadingActivity",
                )
                dispatch(UpdateReadIndex(firstOffset))
                val curTime = System.currentTimeMillis()
                // Elapsed whole minutes by integer division: 6 min 59 s gives 6, which is over 5
                // and refreshes the settings; 5 min 59 s gives 5 and does not.
                val cha = (curTime - lastRequestTime) / 1000 / 60
                if (cha > 5L) {
                    logi("update ad setting", "ReadingActivity")
                    lastRequestTime = curTime
                    dispatch(InitAd(activity))
                }
            }
        }
        // Runs when scrolling starts and when it stops.
        LaunchedEffect(scrollState) {
            // At the top, PreLoad(false) is sent; at the bottom, PreLoad(true). When the whole
            // list fits on screen both are sent.
            if (!state.canScrollBackward) {
                dispatch(PreLoad(false))
            }
            if (!state.canScrollForward) {
                dispatch(PreLoad(true))
            }
            // The bars are hidden as soon as a scroll starts; stopping a scroll does not bring
            // them back.
            if (viewStates.isShowTopAndBottom) {
                if (scrollState) {
                    dispatch(UpdateIsShowTopAndBottom(false))
                }
            }
        }

        val systemUiController = rememberSystemUiController()
        // ON_CREATE starts loading and switches the system bars to light content on the dark
        // reader; ON_PAUSE dispatches Pause; other events are ignored.
        DisposableEffectLifecycle { event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    dispatch(ReadingLoadEvent(title, isType))
                    systemUiController.systemBarsDarkContentEnabled = false
                    systemUiController.statusBarDarkContentEnabled = false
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
            // Pads under the status bar so the toolbar row starts below it.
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
                    // The back arrow is drawn only when a callback is passed.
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
                                // The report gets the comic id, chapter id, chapter name and read
                                // index; the chapter fields are null when no comic is loaded.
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
                // Titles longer than 14 characters use the smaller h5 size; a title of exactly 14
                // keeps the toolbar size.
                val fontSize = if (title.length > 14) h5 else toolBarTitleSize
                // The title is centered over the icon row in the same Box; its 40 dp side padding
                // keeps it clear of the icons, and it is cut to one line.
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
