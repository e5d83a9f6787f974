/*
 * Shows a Compose web page, routed at "/web/activity", using the url and optional title from the
 * intent extras. The title bar shows only for a non-empty title, and the page's first callback
 * closes the activity.
 */
package com.selrinia.comic.overseas.webview

import android.os.Bundle
import androidx.activity.compose.setContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.overseas.webview.WebViewPage

@Route(path = "/web/activity")
class WebAct : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing url becomes an empty string because WebData.url is non-null.
        val url = this.intent.getStringExtra("url") ?: ""
        val title = this.intent.getStringExtra("title")

        setContent {
            AppTheme {
                // showTitle example: a null title or "" gives false, and "Help" gives true.
                val webViewData = WebData(title, url, title?.isNotEmpty() == true)
                WebViewPage(
                    webViewData, {
                        finish()
                    }, {

                    }
                )
            }
        }
    }

}
