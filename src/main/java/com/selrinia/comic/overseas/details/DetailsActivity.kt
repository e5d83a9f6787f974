/*
 * Shows a comic's details screen, opened by router path, and builds all of its UI in Compose. It
 * reads a comics id from the launching intent, gets a Hilt view model, and dispatches a load
 * action for that id inside a lifecycle-bound effect. A loading dialog follows the view model's
 * page-state stream. Under the theme, an age-restriction dialog appears while the view model's
 * status is non-zero. The chapter list, top background and toolbar are stacked together, with the
 * list and background sharing scroll states, and a bottom bar is placed last.
 */
package com.selrinia.comic.overseas.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnCreate
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.ui.ad.nativeActivity
import dagger.hilt.android.AndroidEntryPoint
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.LoadingDialog
import unnamed.EighteenProhibitionsDialog
import androidx.annotation.Keep
import com.selrinia.comic.base.di.result.PageState

@Keep
@AndroidEntryPoint
@Route(path = "/comics/details")
class DetailsActivity : Hilt_DetailsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing; it is still passed to the load action and the chapter
        // list, and only the reading launch skips a null id.
        val comicsId = this.intent.getStringExtra("comicsId")
        setContent {
            val detailsVM = hiltViewModel<DetailsVM>()
            // Starts from PageState.Loading(), so the dialog treats the page as loading until the
            // first event is emitted.
            LoadingDialog(pageState = detailsVM.viewEvents.collectAsState(PageState.Loading()).value)
            DisposableEffectLifecycleOnCreate {
                detailsVM.dispatch(DetailsViewAction.DetailsLoadViewAction(comicsId))
            }
            AppTheme {
                if (detailsVM.viewStates.eighteenPopStatus != 0) {
                    // Dismissing closes the dialog with false; confirming passes true plus a
                    // callback that opens reading with the returned unlock flag.
                    EighteenProhibitionsDialog({ detailsVM.closeEighteenProhibitionsDialog(false) }) {
                        detailsVM.closeEighteenProhibitionsDialog(isConfirm = true) {  isUnlocked->
                            comicsId?.let { Launch.reading(it,isUnlocked) }
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background)
                ) {
                    // Both scroll states are created here so the chapter list and the top
                    // background read the same positions.
                    val lazyGridState = rememberLazyGridState()
                    val lazyListState = rememberLazyListState()
                    CompositionLocalProvider(nativeActivity provides this@DetailsActivity) {
                        DetailsChapterList(comicsId, lazyGridState, lazyListState)
                    }
                    // Converts the status bar's top inset from pixels to dp, which the background
                    // and toolbar use as top padding.
                    val topPadding = with(LocalDensity.current) {
                        WindowInsets.statusBars.getTop(this).toDp()
                    }

                    Box(modifier = Modifier) {
                        DetailsTopBg(lazyGridState, lazyListState, topPadding)
                        DetailsToolsBar(
                            (detailsVM.viewStates.comics?.name ?: ""),
                            topPadding
                        ) {
                            finish()
                        }
                    }
                    // Declared last in the Box, so it draws on top of the list at the bottom edge.
                    DetailsBottom(Modifier.align(Alignment.BottomStart))
                }
            }
        }
    }
}
