/*
 * Actions that SettingVM.dispatch handles: toggling teenager mode, opening a keyed H5 page, and
 * clearing cache.
 */
package com.selrinia.comic.overseas.setting

sealed class SettingAction {
    object TeenagerToggleAction : SettingAction()

    data class OpenH5Action(val key: String?, val title: String?) : SettingAction(){
        override fun toString(): String {
            return "H5(key=$key, title=$title)"
        }
    }

    object ClearCacheAction : SettingAction()
}
