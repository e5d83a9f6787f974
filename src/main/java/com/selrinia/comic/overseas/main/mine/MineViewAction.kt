/*
 * Intents sent from the mine screen; only the task reward carries data, a nullable task id.
 */
package com.selrinia.comic.overseas.main.mine

sealed class MineViewAction {

    class TaskRewardAction(val taskId: Int?) : MineViewAction()

    object AssetGetAction : MineViewAction()

    object RefreshTaskListAction : MineViewAction()

    object TeenagerAction : MineViewAction()

}
