package com.selrinia.comic.overseas

/**
 * Each subclass carries one payload; RedStateTask's may be null.
 */
sealed class UiState2 {
    class VisibleState(val isShow: Boolean) : UiState2()

    class TaskState(val task: String) : UiState2()

    class OverlayState(val isShow: Boolean) : UiState2()

    class RedStateTask(val task: RedState?) : UiState2()
}
