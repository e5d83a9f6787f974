package com.selrinia.comic.overseas.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Controller of the page's WebView (WebViewPage): [root] holds the WebView and its progress bar; [initSettings] sets
 * the WebView up and loads [url]; [onPageFinished] gets false when a page starts loading and true when it has
 * loaded; a full-screen video is shown in [videoView] over the page, and [onFull] reports entering and leaving it.
 */
class WebViewCtrl(
    private val root: FrameLayout,
    private val videoView: FrameLayout,
    private val url: String,
    private val onPageFinished: (Boolean) -> Unit,
    private val onFull: (Boolean) -> Unit
) {
    private val webView: WebView = root.getChildAt(0) as WebView
    private val progressBar: ProgressBar = root.getChildAt(1) as ProgressBar
    private var customView: View? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings() {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
                onPageFinished(false)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
                onPageFinished(true)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                if (view == null) return
                customView = view
                videoView.addView(view)
                root.addView(videoView)
                onFull(true)
            }

            override fun onHideCustomView() {
                if (customView == null) return
                videoView.removeAllViews()
                root.removeView(videoView)
                customView = null
                onFull(false)
            }
        }
        webView.loadUrl(url)
    }

    fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.destroy()
    }
}
