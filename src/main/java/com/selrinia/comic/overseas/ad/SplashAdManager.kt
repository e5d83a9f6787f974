/*
 * Decides whether to reopen the splash ad when the app comes back from the background. A lifecycle
 * callback installed in init handles two kinds of event. On non-start events it checks on an IO
 * coroutine whether the process has left the foreground, then applies the result on Main. On the
 * next activity start it compares the time spent in the background with splashBackDelaySecond and
 * the stored last-show time with splashCoolMin. Only if both allow it does it ask IAdApi and
 * launch SplashActivity. startedGeneration links each background check to the number of starts
 * seen, so a late result is thrown away.
 */
package com.selrinia.comic.overseas.ad

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.activity.ActivityState
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.util.DataStoreUtils
import com.netease.moduleadvertiseapi.ad.IAdApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.activityLifecycleCallback
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator

object SplashAdManager {
    const val logTag = "SplashActivity"
    const val lastDisplayKey = " last_display_splash_ad"
    /**
     * Set true only after a confirmed background check and cleared on every activity start, so it
     * holds only until the first start after leaving the foreground.
     */
    private var appInBackground = false
    /**
     * In minutes; zero or less means no cooldown, which is the default.
     */
    var splashCoolMin = 0
    /**
     * With the default 0, any measurable time spent in the background is enough.
     */
    var splashBackDelaySecond = 0

    /**
     * When a return shows the splash, this flag is cleared and true is posted once on
     * "reading_native_show".
     */
    var isCurrentReadingAdIgnore = false

    private var lastBackgroundTime = System.currentTimeMillis()

    private var startedGeneration = 0

    init {
        updateTime()
        activityLifecycleCallback = { ref, type, name ->
            if (type == ActivityState.Started) {
                logi("SplashShowManager $name onStart", SplashActivity.logTag)
                if (ref.get() !is SplashActivity) {
                    // Example: with splashBackDelaySecond = 30 and 45 s in the background, 45000 >
                    // 30000, so the cooldown check runs; at 20 s nothing opens, but the flag is
                    // still cleared below.
                    if (appInBackground && (System.currentTimeMillis() - lastBackgroundTime) > splashBackDelaySecond * 1000L) {
                        if (!isInAdCooldown()) {
                            logi("SplashShowManager  start splashActivity", SplashActivity.logTag)
                            appInBackground = false
                            if (isCurrentReadingAdIgnore) {
                                isCurrentReadingAdIgnore = false
                                LiveEventBus.get<Boolean>("reading_native_show").post(true)
                            }
                            updateTime()
                            // The splash opens only inside the callback given to checkAdEnable; if
                            // navigation finds no IAdApi, nothing opens.
                            ARouterNavigator.getInstance().navigation(IAdApi::class.java)?.checkAdEnable(
                                AdPlacements.SplashAdSenseConfig.adsense
                            ) {
                                // ref may already be empty by the time the callback runs, in which
                                // case the intent is skipped.
                                ref.get()?.let {
                                    val intent = Intent(it, SplashActivity::class.java)
                                    intent.putExtra("isStartApp", false)
                                    // The new-task flag lets the activity start from a context
                                    // obtained through the reference.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                }
                appInBackground = false
                // Each start bumps the counter, so a background check launched before this start
                // no longer matches and is dropped.
                startedGeneration++
            } else {
                logi("SplashShowManager $name pause", SplashActivity.logTag)
                checkAppBackground()
            }
        }
    }

    private fun checkAppBackground() {
        // The check runs off the main thread; its result is applied on the main thread and is
        // dropped if an activity started in the meantime.
        val generation = startedGeneration
        CoroutineScope(Dispatchers.IO).launch {
            val isBackground = !isAppOnForeground()
            withContext(Dispatchers.Main) {
                if (isBackground && generation == startedGeneration) {
                    updateTime()
                    appInBackground = true
                }
                logi("SplashShowManager app isBackground:$appInBackground", logTag)
            }
        }
    }

    /**
     * Returns true only if a running process with this package name reports IMPORTANCE_FOREGROUND;
     * a missing service or process list yields false, which checkAppBackground treats as
     * background.
     */
    fun isAppOnForeground(): Boolean {
        val activityManager =
            BaseApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager != null) {
            activityManager.runningAppProcesses?.forEach { processInfo ->
                if (processInfo.processName == BaseApp.instance.packageName &&
                    processInfo.importance == ActivityManager.RunningAppProcessInfo
                        .IMPORTANCE_FOREGROUND
                ) {
                    return true
                }
            }
        }
        return false
    }

    // 记录应用进入后台时间
    fun updateTime() {
        lastBackgroundTime = System.currentTimeMillis()
    }

    fun getLastDisplaySplashAd(): Long {
        return DataStoreUtils.getSyncData(lastDisplayKey, 0L)
    }

    /**
     * 检查广告是否在冷却期
     * @param cooldownMinutes 冷却时间(分钟)
     */
    fun isInAdCooldown(cooldownMinutes: Int = splashCoolMin): Boolean {
        if (cooldownMinutes <= 0) {
            loge("冷却时间小于等于0，无冷却限制，直接放行", logTag)
            return false
        }
        val lastShowTime = getLastDisplaySplashAd()
        if (lastShowTime <= 0) { // 从未展示过广告
            loge("从未展示过广告，无冷却限制，直接放行", logTag)
            return false
        }
        // Example: splashCoolMin = 30 gives 1800000 ms; an ad shown 10 minutes (600000 ms) ago is
        // still in cooldown, so no splash opens.
        val cooldownMillis = cooldownMinutes * 60 * 1000L
        val noInCool = System.currentTimeMillis() - lastShowTime < cooldownMillis
        loge("System.currentTimeMillis() - lastShowTime < cooldownMillis=$noInCool", logTag)

        return System.currentTimeMillis() - lastShowTime < cooldownMillis
    }

    /**
     * 保存广告展示时间
     */
    fun saveLastDisplaySplashAd() {
        DataStoreUtils.putSyncData(lastDisplayKey, System.currentTimeMillis())
    }

}
