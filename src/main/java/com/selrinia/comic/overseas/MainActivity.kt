/*
 * Hosts the app's Compose UI and wires start-up work around it: a splash screen on fresh launches,
 * a background advertising-id lookup, deep-link and notification-click handling, and a
 * notification permission prompt. Lifecycle callbacks share state. onPause stamps a time that
 * onResume uses to throttle red-dot refreshes through the view model set during composition.
 * onResume also compares the account's VIP flag with the subscription status and refreshes user
 * info when they differ. SubscriptionManager is initialised in onCreate, before any onResume
 * check.
 */
package com.selrinia.comic.overseas

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.overseas.ad.SplashActivity
import com.selrinia.comic.overseas.ui.ad.nativeActivity
import com.selrinia.comic.overseas.util.AppForegroundTracker
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import com.selrinia.comic.base.theme.AppTheme
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.Main
import unnamed.NotificationHelper
import unnamed.SubscriptionManager

/**
 * Main activity for the comic application.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned inside the composition when hiltViewModel runs, so it stays null until the first
     * composition; onResume therefore calls it with a safe call.
     */
    var vm: MainVM? = null
    
    // 红点刷新时间戳
    var refreshRedTime = System.currentTimeMillis()

    /**
     * The ARouter lookup is deferred until first access; iPayBasicsApi is first read in onCreate
     * when passed to SubscriptionManager.
     */
    private val payBasicsApiHolder = lazy {
        ARouterNavigator.getInstance().navigation(IPayBasicsApi::class.java)
    }

    private val accountApiHolder = lazy {
        ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        // The result is not handled.
    }


    /**
     * Lazy access to [IPayBasicsApi] through ARouter framework.
     */
    private val iPayBasicsApi: IPayBasicsApi by payBasicsApiHolder

    private val iAccountApi: IAccountApi by accountApiHolder

    /**
     * Prompts only on API 33 and above when the permission is not yet granted, and only when the
     * system reports no rationale should be shown; when a rationale is due, nothing is requested.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Passes the intent extras to NotificationHelper, then asks Firebase Dynamic Links to resolve
     * a link; both listeners are bound to this activity, so they are dropped once it stops.
     */
    private fun getScheme(intent: Intent?) {
        if (intent == null) return
        NotificationHelper.notificationClick(this, intent.extras)

        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found).
                var deepLink: Uri? = null
                // The resolved data is null when the intent carries no dynamic link; the user_id
                // and playlet_id query values are only logged.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                    val userId = deepLink?.getQueryParameter("user_id")
                    val playletId = deepLink?.getQueryParameter("playlet_id")
                    Log.e("DeepLink", "deepLink=$deepLink")
                    Log.e("DeepLink", "userId=$userId")
                    Log.e("DeepLink", "playletId=$playletId")
                }
            }
            .addOnFailureListener(this) { e ->
                Log.e("DeepLink", "getDynamicLink:onFailure", e)
            }
    }

    /**
     * Kept so onDestroy can cancel the lookup if the activity dies first.
     */
    private var oaidJob: Job? = null

    /**
     * The launched block already catches Exception, so only throwables outside that, such as
     * Errors, reach this handler.
     */
    private class OaidExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            android.util.Log.e("OAID", "Unhandled coroutine error: ${exception.message}")
        }
    }

    /**
     * Runs on Dispatchers.IO because the advertising-id call blocks; the id is fetched and stored
     * only while the stored "oaid" value is empty, so later launches reuse it.
     */
    fun initOaid() {
        val customHandler = OaidExceptionHandler(CoroutineExceptionHandler)
        oaidJob = CoroutineScope(Dispatchers.IO + customHandler).launch {
            try {
                val oaid = DataStoreUtils.getSyncData("oaid", "")
                if (oaid == "") {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseApp.instance)
                    logi("oaid init success：${adInfo.id}", "MainActivity")
                    DataStoreUtils.putData("oaid", adInfo.id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SubscriptionManager.init(iPayBasicsApi)

        // A null bundle means a fresh launch, so the splash is not shown again on recreation after
        // a configuration change or process restore.
        if (savedInstanceState == null) startActivity(Intent(this, SplashActivity::class.java))
        setContent {
            CompositionLocalProvider(nativeActivity provides this) {
                AppTheme {
                    vm = hiltViewModel<MainVM>()
                    Main()
                }
            }
        }

        initOaid()
        AnalyticsHelper.logEvent("start_up") {
            put("pagerName", "MainActivity")
        }
        getScheme(intent)
        
        // Request notification permission for Android 13+ devices
        askNotificationPermission()
        AppForegroundTracker().init()
        // Configures the shared default toast maker, so the centred style applies to every
        // ToastUtils toast in the app.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 20)
        ToastUtils.getDefaultMaker().setBgColor(Color.parseColor("#222222"))
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE)
    }

    override fun onDestroy() {
        oaidJob?.cancel()
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getScheme(intent)
    }

    override fun onPause() {
        super.onPause()
        refreshRedTime = System.currentTimeMillis()
    }

    /**
     * Integer-second debounce: paused at 0 ms and resumed at 61 000 ms gives 61 > 60 and
     * refreshes, while 60 900 ms gives 60 and skips.
     */
    override fun onResume() {
        super.onResume()
        //防抖
        if ((System.currentTimeMillis() - refreshRedTime) / 1000 > 60) {
            refreshRedTime = System.currentTimeMillis()
            vm?.requestRed()
        }
        // The subscription check only runs for logged-in users.
        if (!iAccountApi.isLogin()) return
        
        // User info is refreshed only when the local flag and the subscription status disagree,
        // for example isVip 1 but not subscribed; missing user info counts as not VIP.
        SubscriptionManager.checkSubscriptionStatus { isSubscribed ->
            val isVip = iAccountApi.getUserInfo()?.isVip == 1
            if (isVip) {
                if (!isSubscribed) {
                    iAccountApi.refreshUserInfo()
                }
            } else {
                if (isSubscribed) {
                    iAccountApi.refreshUserInfo()
                }
            }
        }
    }

}
