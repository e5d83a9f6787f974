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

@Route(path = "/comics/reading")
class ReadingActivity: Hilt_ReadingActivity() {

    private val logTag = "ReadingActivity"

    @Composable
    fun AnimatedCustomSlider(
        state: LazyListState
    ) {
        // isScrollInProgress is read through derivedStateOf, so the slider only recomposes when
        // scrolling starts or stops, not on every scroll frame.
        val scrolling by remember {
            derivedStateOf {
                state.isScrollInProgress
            }
        }

        // Inside setContent, hiltViewModel resolves against the activity, so every composable here
        // gets the same ReadingVM instance.
        val viewModel = hiltViewModel<ReadingVM>()
        // The slider is shown only while the top and bottom bars are visible and the list is at
        // rest, so any scroll hides it.
        val isVisible = viewModel.viewStates.isShowTopAndBottom && !scrolling

        // Returning the full width from the offset lambdas makes the slider enter from, and leave
        // toward, the right edge, fully off screen. It enters in 150 ms and exits in 250 ms.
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
        val viewModel = hiltViewModel<ReadingVM>()

        val configuration = LocalConfiguration.current
        val width = configuration.screenWidthDp.toFloat()
        val height = configuration.screenHeightDp.toFloat()
        // The start position is in dp, measured from the screen size. On a 360x800 dp screen it is
        // (274, 600). With no keys, remember keeps a dragged position across recompositions.
        var offset by remember {
            mutableStateOf(
                Offset(width - 86, height - 200)
            )
        }

        // When the ad-ignore state is already active, the bars are hidden, or no icon URL is set,
        // nothing is drawn. The remember above still runs first, so the slot order stays the same
        // whichever way this goes.
        if (SplashAdManager.isCurrentReadingAdIgnore()
            || !viewModel.viewStates.isShowTopAndBottom
            || TextUtils2.isEmpty(viewModel.viewStates.readingAdControl?.adIgnoreIcon)
        ) return

        // These non-null assertions depend on the emptiness check above having returned for a
        // missing control or icon.
        val icon = viewModel.viewStates.readingAdControl!!.adIgnoreIcon!!
        var rewardAd: AdRequest? = null
        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier
                .size(width = 66.dp, height = 86.dp)
                .offset(offset.x.dp, offset.y.dp)
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        offset += dragAmount // 更新偏移量
                    }
                }) {
                AsyncImage(
                    model = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .width(66.dp)
                        .height(86.dp)
                        .pointerInput(Unit) {
                            // Loading text is shown before either branch. With no adIgnoreBut
                            // configured a rewarded ad is requested, otherwise the VIP page opens
                            // instead.
                            detectTapGestures {
                                logi("ad icon click", "readingActivity")
                                showLoading(ResourceStrings.getString(R.string.ad_loading))
                                val but = viewModel.viewStates.readingAdControl?.adIgnoreBut

                                if (TextUtils2.isEmpty(but)) {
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
        // A missing control counts as 0, which leaves system back handling alone. Any other value
        // routes back presses through onBack.
        val exitReadStatus = viewModel.viewStates.readingAdControl?.exitReadStatus ?: 0
        if (exitReadStatus != 0) {
            BackHandler { onBack() }
        }
    }

    @Composable
    fun ReadList(state: LazyListState) {
        val viewModel = hiltViewModel<ReadingVM>()

        var scale by remember { mutableStateOf(1f) }
        var translateX by remember { mutableStateOf(0f) }
        var translateY by remember { mutableStateOf(0f) }
        var dialogSize by remember { mutableStateOf(IntSize.Zero) }
        var isDismissed by remember { mutableStateOf(false) }

        LaunchedEffect(state) {
        }

        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates: LayoutCoordinates ->
                        dialogSize = coordinates.size
                    }
                    .pointerInput(Unit) {
                    }
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = translateX,
                        translationY = translateY
                    ),
                state = state,
            ) {
                viewModel.viewStates.imageList?.let {
                    // The key combines url and height, so one URL at two heights gives two items.
                    // A repeated url+height pair is a duplicate key, which LazyColumn rejects with
                    // an exception.
                    items(
                        it,
                        key = { item -> "${item.url}_${item.height}" }
                    ) { item ->
                        ReadingPageItem(item)
                    }
                }

                // show next chapter layout
                item {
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

            AnimatedCustomSlider(state)
        }
    }

    @Composable
    fun ShowIgnoreDialog() {
        val viewModel = hiltViewModel<ReadingVM>()
        val scope = rememberCoroutineScope()
        val adControl = viewModel.viewStates.readingAdControl
        // A missing control defaults to option 1, the message that states a duration.
        val seeAdIgnoreOption = adControl?.seeAdIgnoreOption ?: 1
        LaunchedEffect(seeAdIgnoreOption) {
        }

        // Each decrement changes the effect key, which restarts it, so the value ticks 10 to 0
        // once per second and stops at 0. The button dismisses at any count; the number is only
        // shown in its label.
        var countdownTime by remember { mutableIntStateOf(10) }
        LaunchedEffect(countdownTime) {
            if (countdownTime > 0) {
                delay(1000L)
                countdownTime--
            }
        }

        val content: String = if (seeAdIgnoreOption == 1) {
            // The value is split into whole units of 60 and a remainder: 1440 gives "24小時0", 90
            // gives "1小時30", and 45 gives just "45".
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

        // Back or outside-tap dismissal and the button both send the same event, so the dialog
        // closes the same way either way.
        fun onDismiss() {
            viewModel.dispatch(ReadingEvent.IgnoreAdDialogState(false))
        }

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
                    TextButton(onClick = {
                        logi("$seeAdIgnoreOption btn onDismiss", "ShowIgnoreDialog")
                        onDismiss()
                    }) {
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
        var lastKeyTime by remember { mutableStateOf(0L) }

        // Keyed on the view, the listener is re-registered if the view changes, and it is removed
        // on dispose so it can't outlive the composition.
        DisposableEffect(view) {
            val listener = ViewCompat.OnUnhandledKeyEventListenerCompat { _, event ->
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return@OnUnhandledKeyEventListenerCompat false
                }
                val now = System.currentTimeMillis()
                // ignore key events arriving within 100 ms of the last handled one
                if (now - lastKeyTime < 100L) {
                    return@OnUnhandledKeyEventListenerCompat false
                }
                // The timestamp is updated for any key-down that passes the 100 ms check, volume
                // or not. So a different key pressed just before a volume key also suppresses that
                // volume key.
                lastKeyTime = now
                // Returning true consumes the volume key, so it scrolls the list instead of
                // changing the system volume.
                when (event.keyCode) {
                    KeyEvent.KEYCODE_VOLUME_UP -> {
                        onVolumeUp()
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
        // comicId may be null, and sectionId falls back to 0 when the extra is absent.
        val comicId = intent.getStringExtra("comicsId")
        val sectionId = intent.getIntExtra("sectionId", 0)

        setContent {
            val viewModel = hiltViewModel<ReadingVM>()
            val chargeViewModel = hiltViewModel<ReadingChargeVM>()
            // One FrameLayout is kept per composition and handed to the charge ad as its
            // container.
            val layout = remember { FrameLayout(this@ReadingActivity) }
            val onAdBack: () -> Unit = {
                if (viewModel.checkShowBackInterAd()) {
                    viewModel.interModel?.setAdListener(null)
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

            if (chargeViewModel.viewStates.isShowChargeDialog) {
                // Missing charge settings show both ad-free counts as 0.
                ComicUnlockDialog(
                    chargeViewModel.viewStates.chargeSetting?.dailyAdFreeLimit ?: 0,
                    chargeViewModel.viewStates.chargeSetting?.remainingAdFreeCount ?: 0,
                    viewModel.viewStates.comics?.chapterName,
                    onWatchAd = {
                        chargeViewModel.showAd(layout) { isReward: Boolean ->
                            if (isReward) {
                                // Success is reported only when the ad granted the reward.
                                chargeViewModel.reportAdSuccess()
                            }
                        }
                    },
                    onJoinVip = {
                        chargeViewModel.openVip()
                    },
                    onUnlock = {
                        chargeViewModel.dispatch(ChargeDialogState.ShowState(false))
                    },
                    { onAdBack() }
                )
            }

            val isRewarded = chargeViewModel.viewStates.watchAdSuccess
            LaunchedEffect(isRewarded) {
            }

            LaunchedEffect(null) {
            }

            val scope = rememberCoroutineScope()
            val scrollToUp = rememberLazyListState()
            VolumeButtonInterceptor(
                onVolumeUp = {
                    scope.launch {
                        // Volume-up moves to the previous item, clamped at index 0. Volume-down
                        // moves to the next item.
                        scrollToUp.animateScrollToItem((scrollToUp.firstVisibleItemIndex - 1).coerceAtLeast(0))
                    }
                },
                onVolumeDown = {
                    scope.launch {
                        scrollToUp.animateScrollToItem(scrollToUp.firstVisibleItemIndex + 1)
                    }
                }
            )

            // Children of this Box are drawn in order, so the list sits underneath and the later
            // bars, icon and dialog draw over it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .pointerInput(this@ReadingActivity) {
                    },
                contentAlignment = Alignment.TopStart
            ) {
                ReadLaunchedEffect(this@ReadingActivity, scrollToUp, comicId, sectionId)
                ReadInterAdEffect(onAdBack)
                CollectDialog { onAdBack() }

                // nativeActivity is supplied only to the list subtree.
                CompositionLocalProvider(nativeActivity provides this@ReadingActivity) {
                    ReadList(scrollToUp)
                }

                PreviousTipText(scrollToUp)
                AnimatedVisibilityTop(scrollToUp) { onAdBack() }
                AnimatedVisibilityBottom(Modifier.align(Alignment.BottomStart), scrollToUp)

                // show remove ad ignore icon
                DraggableAdIgnoreIcon()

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
