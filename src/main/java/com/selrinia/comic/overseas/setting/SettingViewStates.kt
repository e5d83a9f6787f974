/*
 * Immutable settings-screen state: a teenager-mode flag and the cache size as display text, empty
 * until set.
 */
package com.selrinia.comic.overseas.setting

data class SettingViewStates(
    val isOpenTeenager: Boolean = false,
    val cacheSize: String = "",
)
