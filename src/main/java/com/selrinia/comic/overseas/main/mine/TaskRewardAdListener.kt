/*
 * Receives rewarded-ad events for one task item. Display success and load failure both reset the
 * shared loading state, and a failure also shows an error toast. The reward event logs analytics,
 * then dispatches the task's reward action.
 */
package com.selrinia.comic.overseas.main.mine

import androidx.compose.runtime.MutableState
import com.blankj.utilcode.util.ToastUtils
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.logi
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo
import com.selrinia.AnalyzeUtils as AnalyticsHelper

class TaskRewardAdListener(
    private val vm: ComicMineVM,
    private val item: TaskItem,
    private val state: MutableState<Boolean>,
) : AdCallback() {
    override fun onDisplaySuccess(ad: AdInfo) {
        super.onDisplaySuccess(ad)
        state.value = false
    }

    override fun onLoadFail() {
        super.onLoadFail()
        state.value = false
        ToastUtils.showLong(R.string.ad_loading_fail)
    }

    override fun onReward() {
        super.onReward()
        "task_reward_view".logi("taskEvent")
        AnalyticsHelper.logEvent("task_reward_view")
        // Only onReward dispatches, so an ad that is displayed but not rewarded dispatches
        // nothing.
        vm.dispatch(MineViewAction.TaskRewardAction(item.taskId))
    }
}
