/*
 * Holds the state for the mine screen. At construction it collects the account user-info flow and
 * the teenager-mode flow through collector objects, which write into viewStates. It loads VIP
 * recharge, the feedback red dot and the task list into viewStates, and dispatch routes the
 * screen's actions. A map from task id to remaining seconds is filled by addTimer and counted down
 * once per second by startCountdown. Boolean events on the "refresh_userInfo" bus are observed
 * from init until onCleared.
 */
package com.selrinia.comic.overseas.main.mine

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.vm.BaseViewModel
import com.netease.moduleadvertiseapi.ad.IAdApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ComicApi
import unnamed.ComicMineViewStates
import com.selrinia.AnalyzeUtils as EventTracker

@HiltViewModel
class ComicMineVM @Inject constructor(
    private val accountApi: IAccountApi?,
    private var teenagerApi: ITeenagerApi?,
    private var api: ComicApi,
    var adApi: IAdApi?,
) : BaseViewModel<ComicMineViewStates>() {

    /**
     * Maps task id to remaining seconds. After each tick every value is at least zero, because
     * entries that are zero or negative become 0.
     */
    private val _timers = MutableStateFlow<Map<Int, Int>>(emptyMap())
    val timers = _timers.asStateFlow()

    /**
     * Keeps the only running countdown coroutine, so a restart or onCleared can cancel it.
     */
    private var countdownJob: Job? = null

    /**
     * Only a true event triggers a refresh; a false event is ignored.
     */
    private val refreshUserInfoObserver = Observer<Boolean> {
        if (it) {
            refreshUserInfo()
        }
    }

    /**
     * UserInfoCollector dispatches AssetGetAction on every emission, so the asset requests can run
     * more than once at startup.
     */
    init {
        viewModelScope.launch {
            accountApi?.userInfo()?.collect(UserInfoCollector(this@ComicMineVM))
        }
        dispatch(MineViewAction.AssetGetAction)
        // An observeForever observer is not tied to a lifecycle, so onCleared has to remove this
        // same instance.
        LiveEventBus.get<Boolean>("refresh_userInfo")
            .observeForever(refreshUserInfoObserver)


        viewModelScope.launch {
            teenagerApi?.isOpenFlow()?.collect(TeenagerModeCollector(this@ComicMineVM))
        }
    }

    override fun onCleared() {
        countdownJob?.cancel()
        LiveEventBus.get<Boolean>("refresh_userInfo").removeObserver(refreshUserInfoObserver)
    }


    fun requestTaskList() {
        viewModelLoad(
            request = { api.taskList() },
            onSuccess = { data -> viewStates = viewStates.copy(taskList = data) },
            isLoading = false,
            onError = {}
        )
    }

    /**
     * 开始倒计时
     */
    fun startCountdown() {
        // Cancel first so two loops never decrement the map at once; otherwise a second call would
        // make the timers tick twice per second.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // 开始倒计时
            if (!isActive) return@launch
            delay(1000)
            // Example: {7: 2} becomes {7: 1}, then {7: 0}, and stays {7: 0} on later ticks.
            _timers.update { m -> m.mapValues { (k, v) -> if (v > 0) v - 1 else 0 } }

            // 持续倒计时
            while (true) {
                // The loop has no other exit. It stops on cancellation, because delay is
                // cancellable and throws when the job is cancelled.
                if (!isActive) break
                delay(1000)
                _timers.update { m -> m.mapValues { (k, v) -> if (v > 0) v - 1 else 0 } }
            }
        }
    }


    /**
     * 将倒计时录入存储集合
     */
    fun addTimer(item: TaskItem) {
        _timers.update {// 使用update确保原子更新
            it.toMutableMap().apply {
                // A null task id is stored under key 0 and null seconds as 0. Adding an id that is
                // already present replaces its remaining time.
                put(item.taskId ?: 0, item.videoSeconds ?: 0)
            }
        }
    }

    /**
     * 清空倒计时记录
     */
    fun clearTimers() {
        _timers.value = emptyMap()
    }

    fun dispatch(action: MineViewAction) {
        when (action) {
            // 已开启则退出青少年模式，否则进入青少年模式
            is MineViewAction.TeenagerAction -> {
                // The choice reads the api's current isOpen() value, not
                // viewStates.isOpenTeenager.
                if (teenagerApi?.isOpen() == true) {
                    teenagerApi?.launchInitiativeExitTeenager()
                } else {
                    teenagerApi?.launchStartTeenager()
                }
            }

            is MineViewAction.AssetGetAction -> {
                // 刷新vip充值信息
                feedbackView()
                // The error handler is empty, so on failure vipRecharge keeps its previous value.
                viewModelLoad(request = { api.vipRecharge() },
                    onSuccess = { data -> viewStates = viewStates.copy(vipRecharge = data) },
                    isLoading = false,
                    onError = {})
                // 已登录时刷新用户信息
                if (accountApi?.isLogin() == true) {
                    refreshUserInfo()
                }
            }

            is MineViewAction.RefreshTaskListAction -> {
                // 刷新任务列表
                requestTaskList()
            }

            is MineViewAction.TaskRewardAction -> {
                // This is logged before the request, so it counts every attempt whatever the
                // outcome.
                EventTracker.logEvent("task_reward_vm")
                logi("task_reward_vm", "taskEvent")
                // On success the task list is requested again, so the rewarded task's state is
                // reloaded.
                viewModelLoad(
                    request = { api.taskReward(action.taskId) },
                    onSuccess = {
                        logi("task_reward_vm_success", "taskEvent")
                        EventTracker.logEvent("task_reward_request_success")
                        requestTaskList()
                    },
                    isLoading = false,
                    onError = {
                        logi("task_reward_vm_error", "taskEvent")
                        EventTracker.logEvent("task_reward_request_error") {
                            // A null error message is sent as an empty string.
                            put("error_msg", it.orEmpty())
                        }
                    }
                )
            }
        }
    }

    fun feedbackView() {
        // A null result is stored as false, which hides the red dot.
        viewModelLoad(
            request = { api.feedbackView() },
            onSuccess = { data -> viewStates = viewStates.copy(isShowRed = (data ?: false)) },
            isLoading = false,
            onError = {}
        )
    }

    /**
     * 获取用户信息，刷新本地用户信息
     */
    fun refreshUserInfo() {
        // Nothing is awaited here. In this code viewStates receives user info only through the
        // userInfo flow collected in init.
        accountApi?.refreshUserInfo()
    }
}
