/*
 * Extension helpers that build an explicit Intent for the reified activity class T from a
 * Fragment, Context, View or Activity, optionally add one flag and extras, then start it with or
 * without a result request. The status bar helpers call StatusBarUtil in a fixed order: fit system
 * windows, then translucent status, then dark icons with a black-colour fallback. getVM fetches an
 * activity-scoped ViewModel.
 */
package com.selrinia.comic.base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.selrinia.comic.base.util.StatusBarUtil

inline fun <reified T : Any> Fragment.start(
    flag: Int = -1,
    bundle: Array<Pair<String, Any>>? = null
) {
    val intent = Intent(activity, T::class.java)
    // A flag of -1 is the sentinel for none; any other value, including 0, is passed to addFlags.
    run { if (flag != -1) intent.addFlags(flag) }
    bundle?.let {
        val bundle = it.toBundle()
        // The pair array is turned into a Bundle by toBundle, and the !! throws
        // NullPointerException if that returns null.
        intent.putExtras(bundle!!)
    }
    startActivity(intent)
}

inline fun <reified T : Any> Context.startActivity(
    flag: Int = -1,
    bundle: Array<Pair<String, Any>>? = null
) {
    val intent = Intent(this, T::class.java)
    run { if (flag != -1) intent.addFlags(flag) }
    // 非 Activity 的 Context 启动需要新任务栈
    run { if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    bundle?.let {
        val bundle = it.toBundle()
        intent.putExtras(bundle!!)
    }
    startActivity(intent)
}

inline fun <reified T : Any> Fragment.startForResult(
    flag: Int = -1,
    bundle: Array<Pair<String, Any>>? = null,
    requestCode: Int = -1
) {
    val intent = Intent(activity, T::class.java)
    run { if (flag != -1) intent.addFlags(flag) }
    bundle?.let {
        val bundle = it.toBundle()
        intent.putExtras(bundle!!)
    }
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : Any> View.startForResult(
    flag: Int = -1,
    bundle: Array<Pair<String, Any>>? = null,
    requestCode: Int = -1
) {
    context.apply {
        // Precondition: the view's context must itself be an Activity, otherwise this cast throws
        // ClassCastException.
        val intent = Intent(this as Activity, T::class.java)
        run { if (flag != -1) intent.addFlags(flag) }
        bundle?.let {
            val bundle = it.toBundle()
            intent.putExtras(bundle!!)
        }
        startActivityForResult(intent, requestCode)
    }
}

inline fun <reified T : Any> View.startActivity(
    flag: Int = -1,
    bundle: Array<Pair<String, Any>>? = null
) {
    context.apply {
        val intent = Intent(this, T::class.java)
        run { if (flag != -1) intent.addFlags(flag) }
        // Inside apply, this is the view's context, so a non-Activity context gets a new task
        // flag, as in Context.startActivity.
        run { if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        bundle?.let {
            val bundle = it.toBundle()
            intent.putExtras(bundle!!)
        }
        startActivity(intent)
    }
}

inline fun <reified T : Any> Activity.startForResult(
    flag: Int = -1,
    bundle: Array<Pair<String, Any>>? = null,
    requestCode: Int = -1
) {
    val intent = Intent(this, T::class.java)
    run { if (flag != -1) intent.addFlags(flag) }
    bundle?.let {
        val bundle = it.toBundle()
        intent.putExtras(bundle!!)
    }
    // Activity.startActivityForResult treats a negative requestCode, such as the default -1, as a
    // plain start with no result delivered.
    startActivityForResult(intent, requestCode)
}

/**
 * ViewModelProviders scopes the instance to this activity, so repeated calls with the same class
 * return the same ViewModel.
 */
fun <T : ViewModel> FragmentActivity.getVM(clazz: Class<T>): T =
    ViewModelProviders.of(this)[clazz]

fun Activity.setAppStatusBar(
    fitSystemWindows: Boolean = true,
    isBarDarkTheme: Boolean = true
) {
    StatusBarUtil.setRootViewFitsSystemWindows(this, fitSystemWindows)
    StatusBarUtil.setTranslucentStatus(this)
    // With isBarDarkTheme false, the icon mode and bar colour are not touched here.
    if (isBarDarkTheme) {
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) { //如果调整黑色模式失败
            StatusBarUtil.setStatusBarColor(
                this,
                Color.BLACK
            )
        }
    }
}

fun Activity.setAppStatusBarFull() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    // The assignment replaces any visibility flags set before, and IMMERSIVE_STICKY lets the
    // hidden bars reappear briefly on a swipe.
    window.decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    StatusBarUtil.setRootViewFitsSystemWindows(this, true)
    StatusBarUtil.setTranslucentStatus(this)
    if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) { //如果调整黑色模式失败
        StatusBarUtil.setStatusBarColor(this, Color.BLACK)
    }
}
