/*
 * Runs the main screen's startup work and bottom-tab state. On creation it starts four kinds of
 * background work: it uploads the FCM token, fetches app init settings, requests red-dot data, and
 * asks the pay module for age signals when that module is present. The init settings go through
 * InitCollector, which sets splash timing on SplashAdManager, runs the AppInitManager callbacks,
 * posts a wish_control event and stores agreement URLs in DataStoreUtils. In this class only
 * dispatch writes viewStates, and requestRed passes its results back through dispatch.
 */
package com.selrinia.comic.overseas

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.ad.SplashAdManager
import com.selrinia.comic.overseas.bean.Init
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import com.netease.moduleadvertiseapi.ad.IAdApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.ComicApi
import unnamed.MainData
import unnamed.NavItem
import unnamed.ToastUtils
import com.blankj.utilcode.util.GsonUtils as JsonUtils

@HiltViewModel
class MainVM @Inject constructor(
    val api: ComicApi,
    val adApi: IAdApi?,
    val payApi: IPayBasicsApi?
) : BaseViewModel<MainData>() {

    private val TAG = "MainVM"

    /**
     * The token callback fires later from a Task, so the init request does not wait for it.
     * requestRed is called outside this coroutine and runs alongside it.
     */
    init {
        viewModelScope.launch {
            // 1. 获取 FCM Token，添加异常处理
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure the error is only logged and no token is uploaded.
                    Log.e(TAG, "Fetching FCM registration token failed=${task.exception}")
                    return@OnCompleteListener
                }
                // 获取Token
                val token = task.result
                Log.e(TAG, "FirebaseToken:$token")
                // The empty success lambda means the upload result is ignored.
                viewModelLoad({
                    api.uploadFirebaseToken(token)
                }, {})
            })

            // 2. 获取应用初始化信息，添加异常处理
            flow {
                // An exception from init() is caught below and shown as a toast, and the collector
                // is then never called. A null data value reaches InitCollector, which does
                // nothing with it.
                val initData = api.init().data
                emit(initData)
            }.catch { error ->
                ToastUtils.showToast(error.message)
            }.collect(InitCollector)
        }

        requestRed()

        // 3. 检查年龄限制，添加异常处理
        payApi?.checkAgeSignals {
            // The age-signal callback is not a suspend context, so a new viewModelScope job wraps
            // the request. The signal object is serialized to JSON with Gson before it is sent.
            viewModelScope.launch {
                flow {
                    val result = api.checkAgeLimit(JsonUtils.toJson(it)).data
                    emit(result)
                }.catch { error ->
                    loge("checkAgeLimit error")
                }.collect(AgeLimitCollector)
            }
        }
    }

    private object InitCollector : FlowCollector<Init?> {
        override suspend fun emit(value: Init?) {
            value?.run {
                // A null delay or cool-down falls back to 0.
                SplashAdManager.splashBackDelaySecond = splashBackDelaySecond ?: 0
                SplashAdManager.splashCoolMin = splashCoolMin ?: 0
                // All registered callbacks run first, and only then is appInit set to true.
                AppInitManager.initCallback.forEach { it() }
                AppInitManager.appInit = true // 标记初始化完成

                // A null wish_control is posted as an empty string, so observers still get an
                // event whenever init data arrives.
                LiveEventBus.get<String>("wish_control")
                    .post(wish_control ?: "")

                DataStoreUtils.putSyncData("AboutUrl", about_us)
                // evaluatePopStatus and email are stored only when present, so an earlier stored
                // value survives a null. The URL fields are written as they come.
                evaluatePopStatus?.let { DataStoreUtils.putSyncData("evaluatePopStatus", it.toInt()) }
                email?.let { DataStoreUtils.putSyncData("Email", it) }
                DataStoreUtils.putSyncData("ChildrenPrivacyAgreementUrl", child_privacy_agreement)
                DataStoreUtils.putSyncData("UserAgreementUrl", user_agreement)
                DataStoreUtils.putSyncData("CloseAnAccountAgreement",logout_account)
                DataStoreUtils.putSyncData("PrivacyAgreementUrl",privacy_agreement)
            }
        }
    }

    /**
     * The age-limit result is not used and is only logged.
     */
    private object AgeLimitCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            loge("checkAgeLimit success")
        }
    }

    fun dispatch(event: UiState) {
        when (event) {
            is UiState.OverlayState -> {
                // The tab order is fixed as Home, Classify, optional Welfare, Bookshelf, Mine,
                // which gives four or five tabs.
                val list = mutableListOf<NavItem>()
                list.add(NavItem.HomeTab)
                list.add(NavItem.ClassifyTab)
                if (event.isShow)
                    list.add(NavItem.WelfareTab)

                list.add(NavItem.BookshelfTab)
                list.add(NavItem.MineTab)
                viewStates = viewStates.copy(bottomNavList = list)
            }
            is UiState.VisibleState -> {
                viewStates = viewStates.copy(isShowMineTask = event.isShow)
            }
            is UiState.RedStateTask -> {
                viewStates = viewStates.copy(homeTaskRed = event.task)
            }
            is UiState.TaskState -> {
                // The tab whose routeName equals task gets 0, and the others keep their current
                // counts. For example, with Classify as the task and home at 3, the new state has
                // home 3 and classify 0. If homeTaskRed is null, the other fields become null.
                val task = event.task
                val redState = RedState()

                redState.home = if (task == NavItem.HomeTab.routeName) {
                    0
                } else {
                    viewStates.homeTaskRed?.home
                }
                redState.classify = if (task == NavItem.ClassifyTab.routeName) {
                    0
                } else {
                    viewStates.homeTaskRed?.classify
                }
                redState.welfare = if (task == NavItem.WelfareTab.routeName) {
                    0
                } else {
                    viewStates.homeTaskRed?.welfare
                }
                redState.book = if (task == NavItem.BookshelfTab.routeName) {
                    0
                } else {
                    viewStates.homeTaskRed?.book
                }
                redState.mine = if (task == NavItem.MineTab.routeName) {
                    0
                } else {
                    viewStates.homeTaskRed?.mine
                }
                viewStates = viewStates.copy(homeTaskRed = redState)
                // The local dot is cleared before the report, so a failed report does not restore
                // it.
                viewModelScope.launch {
                    load({
                        api.reportHomeRed(task)
                    }, {}, {})
                }
            }
        }
    }

    fun requestRed() {
        viewModelScope.launch {
            // Errors are swallowed silently, so nothing is dispatched and the tabs stay as they
            // were.
            flow {
                val red = api.getHomeRed().data
                emit(red)
            }.catch { error ->

            }.collect {
                val redState = it?.redState
                dispatch(UiState.RedStateTask(redState))
                // Welfare is hidden only when isShowWelfare is exactly 0. A null response or a
                // null field sends true, so the tab shows.
                var show = it != null && it.isShowWelfare != null && it.isShowWelfare == 0
                dispatch(UiState.OverlayState(!show))
                // The mine task shows only when isShowMineTask is exactly 1.
                show = it != null && it.isShowMineTask != null && it.isShowMineTask == 1
                dispatch(UiState.VisibleState(show))
            }
        }
    }
}
