/*
 * Activity reached through the router path /comics/welfare_center that renders WelfareCenterScreen
 * with Compose, taking Hilt injection from the generated Hilt_WelfareCenterActivity base.
 */
package com.selrinia.comic.overseas.ui.welfarecenter

import android.os.Bundle
import androidx.activity.compose.setContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/comics/welfare_center")
class WelfareCenterActivity : Hilt_WelfareCenterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The super call runs first so the Hilt base is set up before the Compose content is
        // built.
        setContent {
            WelfareCenterScreen()
        }
    }
}
