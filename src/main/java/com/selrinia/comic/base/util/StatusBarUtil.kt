/*
 * Sets up the status bar on an Activity's window: draws content under a transparent bar, picks
 * light or dark icons, sets a bar color, and sets whether the content's root view fits system
 * windows. The methods do not depend on each other and keep no state.
 */
package com.selrinia.comic.base.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar set-up for the app's screens.
 */
object StatusBarUtil {
    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only the first child of android.R.id.content is changed. Before setContent or
        // setContentView has run there is no child, and the safe calls make this a no-op.
        content?.getChildAt(0)?.fitsSystemWindows = fitSystemWindows
    }

    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The translucent flag is cleared and the window draws the bar background itself, so the
        // transparent color set below shows the layout under the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark icons on a light bar when dark is true; returns whether the bar could be set.
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
        // Always returns true.
        return true
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
