/*
 * Shows a web page in Compose, with an optional toolbar above an AndroidView whose factory builds
 * a FrameLayout holding a WebView and a thin progress bar. The factory passes these views, a
 * separate full-size FrameLayout for video and the page URL to a WebViewCtrl, then stores the
 * controller in remembered state and calls initSettings on it. The video layout is not added to
 * the root and is reached only through the controller. The toolbar's back action reads the stored
 * controller to destroy it before calling onBack. The controller's two callbacks feed the refresh
 * flag and the caller's onFull.
 */
package com.selrinia.comic.overseas.webview

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.comicbook.R

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun WebViewPage(
    webData: WebData,
    onBack: () -> Unit,
    onFull: (Boolean) -> Unit
) {
    // Stays null until the AndroidView factory first runs, which is why the back handler reaches
    // the controller through a safe call.
    val ctrlState = remember { mutableStateOf<WebViewCtrl?>(null) }
    val refresh = remember { mutableStateOf(false) } //刷新

    Column(
        modifier = Modifier
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (webData.showTitle) {
            AppToolsBar(title = webData.title ?: stringResource(R.string.title), onBack = {
                ctrlState.value?.onDestroy()
                onBack.invoke()
            })
        }
            // factory runs when the view is first created, so the views and controller are built
            // then. update is empty, so later changes to webData do not reach the WebView.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    val root = FrameLayout(context).also {
                        it.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                    val progressBar = ProgressBar(context).also {
                        // ViewGroup.LayoutParams sizes are raw pixels, so a height of 2 makes the
                        // bar a thin line across the top of the frame.
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            2
                        )
                        it.progressDrawable =
                            context.resources.getDrawable(R.drawable.horizontal_progressbar)
                        it.indeterminateTintList =
                            ColorStateList.valueOf(Color.parseColor("#FF03DAC5"))
                    }
                    val webView = WebView(context).also {
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    val videoView = FrameLayout(context).also {
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    root.addView(webView)
                    root.addView(progressBar)
                    //获取控制器（用于操作webView）
                    ctrlState.value = WebViewCtrl(root, videoView, webData.url, {
                        refresh.value = !it
                    }, {
                        onFull(it)
                    })
                    ctrlState.value?.initSettings()
                    root
                },
                update = {

                },
            )
    }
}
