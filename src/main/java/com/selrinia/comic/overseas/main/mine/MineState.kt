/*
 * UI states for the mine screen, including which task was clicked.
 */
package com.selrinia.comic.overseas.main.mine

sealed class MineState {
    object Loading : MineState()
    object Empty : MineState()
    class TaskClicked(val taskId: Int?) : MineState()
    object Retry : MineState()
}
