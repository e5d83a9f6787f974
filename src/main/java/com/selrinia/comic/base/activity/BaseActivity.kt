/*
 * Base FragmentActivity that installs the splash screen before super.onCreate, reports lifecycle
 * steps as events through the IBaseApi service found with ARouter, and forwards start and stop to
 * the shared activityLifecycleCallback. Subclasses steer the splash through
 * isKeepOnScreenCondition and isSplashScreen. resumeTimeMillis links onResume to the duration
 * logged in onPause, and the lazy XPopup loading dialog backs showLoading and dismissLoading.
 */
package com.selrinia.comic.base.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.api.IBaseApi
import java.lang.ref.WeakReference
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.activityLifecycleCallback
import unnamed.NetworkUtils as NetworkChecker
import com.lxj.xpopup.XPopup as PopupKit
import com.selrinia.comic.base.ext.setAppStatusBar

@StabilityInferred(parameters = 0)
open class BaseActivity : FragmentActivity() {

    /**
     * 基础API服务，提供日志记录等基础功能
     */
    private val baseApi: IBaseApi by lazy {
        // Resolved on first use, which is the logging in onCreate; ARouter must be initialized by
        // then, as BaseApp does in its own onCreate.
        ARouterNavigator.getInstance().navigation(IBaseApi::class.java)
    }

    /**
     * 加载弹窗视图，用于显示加载状态
     */
    private val loadingPopup: LoadingPopupView by lazy {
        // Built once per activity on the first showLoading or dismissLoading; the cast relies on
        // asLoading returning a LoadingPopupView.
        PopupKit.Builder(this)
            .asLoading(getString(R.string.loading_title)) as LoadingPopupView
    }

    /**
     * 记录Activity恢复时的时间戳
     * 用于计算页面停留时长
     */
    private var resumeTimeMillis = 0L

    /**
     * 是否需要保持启动屏显示
     * 子类可重写此属性来控制启动屏的显示时机
     */
    open fun isKeepOnScreenCondition(): Boolean = false
    
    /**
     * 是否是启动屏
     */
    open fun isSplashScreen(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // 安装启动屏并设置保持屏幕显示的条件
            val splashScreen = installSplashScreen()
            // The splash screen checks this lambda before drawing and stays up while it returns
            // true, so a subclass can hold it until its content is ready.
            splashScreen.setKeepOnScreenCondition { isKeepOnScreenCondition() }
            // 设置窗口装饰适配
            if(isSplashScreen()){
                // With the default isSplashScreen this branch runs only on API level 30 (R) and
                // above.
                WindowCompat.setDecorFitsSystemWindows(window, true)
                // 设置窗口标志，允许窗口布局超出屏幕限制
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            // installSplashScreen has to precede super.onCreate, which is why both sit in the same
            // try.
            super.onCreate(savedInstanceState)
        } catch (e: IllegalStateException) {
            // 检查是否是Hilt相关的错误
            val errorMessage = e.message
            // Only an IllegalStateException whose message mentions @HiltAndroidApp leads to a
            // restart; the return skips the status bar setup and logging below, and any other
            // exception is rethrown.
            if (errorMessage != null && errorMessage.contains("@HiltAndroidApp")) {
                // 如果是Hilt错误，重启应用
                restartApp()
                return
            }
            // 其他错误则继续抛出
            throw e
        }

        // 设置应用状态栏
        setAppStatusBar()
        
        // When a VPN is reported, an hasVPN event is logged and every activity is finished, yet
        // execution goes on, so the onCreate event below is still logged.
        if (NetworkChecker.hasVPN()) {
            baseApi.logEvent("hasVPN", {
                put("error_msg", "该用户开启了VPN")
            })
            ActivityUtils.finishAllActivities()
        }


        // 记录onCreate生命周期事件
        baseApi.logEvent("activity_lifecycle", {
            put("lifecycleType", "onCreate")
            // simpleName of the runtime class, so each subclass reports its own name.
            put("pagerName", this@BaseActivity.javaClass.simpleName)
        })
    }

    override fun onPause() {
        super.onPause()
        // 记录页面停留时长
        if (isFinishing) {
            // Logged only when the activity is finishing: resumed at 10,000 ms and finishing at
            // 13,500 ms gives a duration of 3,500.
            baseApi.logEvent("activity_lifecycle", {
                put("lifecycleType", "onPause")
                put("duration", System.currentTimeMillis() - resumeTimeMillis)
                put("pagerName", this@BaseActivity.javaClass.simpleName)
            })
        }
    }

    override fun onResume() {
        // The timestamp is reset on each resume, so the logged duration covers only the latest
        // foreground period.
        super.onResume()
        // 记录Activity恢复时的时间戳
        resumeTimeMillis = System.currentTimeMillis()
        // 记录onResume生命周期事件
        baseApi.logEvent("activity_lifecycle", {
            put("lifecycleType", "onResume")
            put("pagerName", this@BaseActivity.javaClass.simpleName)
        })
    }

    override fun onStart() {
        // A new WeakReference on each call keeps the callback's holder from keeping the activity
        // alive; if no callback is set, nothing is invoked.
        super.onStart()
        // 通知Activity生命周期回调
        activityLifecycleCallback?.invoke(
            WeakReference(this),
            ActivityState.Started, javaClass.simpleName
        )
        // 记录onStart生命周期事件
        baseApi.logEvent("activity_lifecycle", {
            put("lifecycleType", "onStart")
            put("pagerName", this@BaseActivity.javaClass.simpleName)
        })
    }

    override fun onStop() {
        // Mirrors onStart with Stopped, so a callback sees a Started and a Stopped for each
        // visible period.
        super.onStop()
        // 通知Activity生命周期回调
        activityLifecycleCallback?.invoke(
            WeakReference(this),
            ActivityState.Stopped, javaClass.simpleName
        )
        // 记录onStop生命周期事件
        baseApi.logEvent("activity_lifecycle", {
            put("lifecycleType", "onStop")
            put("pagerName", this@BaseActivity.javaClass.simpleName)
        })
    }

    /**
     * 显示加载弹窗
     * @param loadingMessage 加载提示信息，默认为 loading_title 字符串资源
     */
    fun showLoading(loadingMessage: String = getString(R.string.loading_title)) {
        // 设置加载提示文本
        loadingPopup.setTitle(loadingMessage)
        // 显示加载弹窗
        loadingPopup.show()
    }

    /**
     * 隐藏加载弹窗
     */
    fun dismissLoading() {
        // If the popup was never shown, this first builds it through lazy and then dismisses it.
        loadingPopup.dismiss()
    }
    
    /**
     * 重启应用
     * 用于处理Hilt依赖注入的特殊情况
     */
    private fun restartApp() {
        // 获取启动Intent
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // CLEAR_TASK with NEW_TASK starts the launch activity in a fresh task, with the old
        // activities cleared.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // 结束当前进程
        finish()
        // The current process is killed after startActivity, so the relaunched activity begins in
        // a new process.
        Process.killProcess(Process.myPid())
    }
}
