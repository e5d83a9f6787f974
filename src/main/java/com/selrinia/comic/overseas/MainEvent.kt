/*
 * Main screen events: setting the task tab's red mark, or clicking it.
 */
package com.selrinia.comic.overseas

internal sealed class MainEvent {
    class TaskTabRedAction(val isShow: Boolean) : MainEvent()
    object TaskTabRedClick : MainEvent()
}
