/*
 * Sealed UI states: two show/hide flags, a task string, and a nullable RedState.
 */
package com.selrinia.comic.overseas

sealed class UiState {
    class VisibleState(val isShow: Boolean) : UiState()

    class TaskState(val task: String) : UiState()

    class OverlayState(val isShow: Boolean) : UiState()

    class RedStateTask(val task: RedState?) : UiState()
}
