/*
 * Extension helpers that fetch a ViewModel, set up the status bar through StatusBarHelper, and
 * launch an activity of a reified type T from a Context, Activity, Fragment or View. Each launcher
 * builds an Intent for T and adds the caller's flag unless it is the -1 sentinel. It then copies
 * the key/value pairs into extras through toBundle and starts the activity. The Context and View
 * launchers also add FLAG_ACTIVITY_NEW_TASK, and the startForResult launchers pass requestCode
 * through.
 */
package unnamed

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
import com.selrinia.comic.base.ext.toBundle

/**
 * 方便通过 ViewModelProviders 获取 ViewModel
 */
public fun <T : ViewModel> FragmentActivity.getVM(clazz: Class<T>) =
    ViewModelProviders.of(this).get(clazz)

/**
 * 设置状态栏
 */
fun Activity.setAppStatusBar(fitSystemWindows: Boolean = true, isBarDarkTheme: Boolean = true) {
    StatusBarHelper.setRootViewFitsSystemWindows(this, fitSystemWindows)
    StatusBarHelper.setTranslucentStatus(this)
    //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
    //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
    if (isBarDarkTheme && !StatusBarHelper.setStatusBarDarkTheme(this, true)) {
        StatusBarHelper.setStatusBarColor(this, Color.BLACK)
    }
}

fun Activity.setAppStatusBarFull() {
    // FLAG_FULLSCREEN plus the immersive-sticky flags hide both the status and navigation bars,
    // which reappear only briefly on a swipe; the layout flags let content draw where the bars
    // were.
    window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.getDecorView().systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    StatusBarHelper.setRootViewFitsSystemWindows(this, true)
    StatusBarHelper.setTranslucentStatus(this)
    //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
    //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
    if (!StatusBarHelper.setStatusBarDarkTheme(this, true)) {
        StatusBarHelper.setStatusBarColor(this, Color.BLACK)
    }
}

//拓展参数 可以在调用的时候选择传或者不传参数
inline fun <reified T> Context.startActivity(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any>>? = null
) {
    val intent = Intent(this, T::class.java)
    // -1 means no caller flag; any other value is added as given.
    if (flag != -1) {
        intent.addFlags(flag)
    }
    // NEW_TASK is always added because the receiver may be a Context that is not an Activity,
    // where starting an activity without it can throw.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (bundle != null) {
        // The !! throws NullPointerException if toBundle yields null.
        intent.putExtras(bundle.toBundle()!!)
    }
    startActivity(intent)
}

/**
 * startActivityForResult 获取通过intent通过bundle传过来的数据
 */
inline fun <reified T> Activity.startForResult(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any>>? = null,
    requestCode: Int = -1
) {
    val intent = Intent(this, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }
    if (bundle != null) {
        intent.putExtras(bundle.toBundle()!!)
    }
    // With the default requestCode of -1, Android treats this as a plain start and delivers no
    // onActivityResult.
    startActivityForResult(intent, requestCode)
}

/**
 * startActivityForResult 获取通过intent通过bundle传过来的数据
 */
inline fun <reified T> Fragment.startForResult(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any>>? = null,
    requestCode: Int = -1
) {
    val intent = Intent(activity, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }
    if (bundle != null) {
        intent.putExtras(bundle.toBundle()!!)
    }
    startActivityForResult(intent, requestCode)
}

/**
 * startActivityForResult 获取通过intent通过bundle传过来的数据
 */
inline fun <reified T> View.startForResult(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any>>? = null,
    requestCode: Int = -1
) {
    // The cast throws ClassCastException when the view's context is not itself an Activity, such
    // as a wrapped context.
    val activity = this.context as Activity
    val intent = Intent(activity, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }
    if (bundle != null) {
        intent.putExtras(bundle.toBundle()!!)
    }
    activity.startActivityForResult(intent, requestCode)
}

/**
 * startActivity无返回值 并且携带参数 通知用户不需要返回
 */
inline fun <reified T> Fragment.start(flag: Int = -1, bundle: Array<out Pair<String, Any>>? = null) {
    val intent = Intent(activity, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }
    if (bundle != null) {
        intent.putExtras(bundle.toBundle()!!)
    }
    startActivity(intent)
}

/**
 * startActivity无返回值 并且携带参数 通知用户不需要返回
 */
inline fun <reified T> View.startActivity(flag: Int = -1, bundle: Array<out Pair<String, Any>>? = null) {
    val intent = Intent(context, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }
    // NEW_TASK is added here for the same reason as in Context.startActivity: a view's context
    // need not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (bundle != null) {
        intent.putExtras(bundle.toBundle()!!)
    }
    context.startActivity(intent)
}
