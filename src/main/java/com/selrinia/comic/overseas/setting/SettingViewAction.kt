/*
 * Closed set of settings-screen actions: open a web page by key and title, clear the cache, or the
 * teenager action.
 */
package com.selrinia.comic.overseas.setting

sealed class SettingViewAction {
    data class H5(
        val key: String?,
        val title: String?,
    ) : SettingViewAction()

    object ClearCache : SettingViewAction()

    object TeenagerAction : SettingViewAction()
}
