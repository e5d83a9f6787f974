/*
 * Sealed set of screen intents: load with an optional target id, change the selected index, retry,
 * submit and go back.
 */
package com.selrinia.comic.overseas.ui.openvip

sealed class OpenVipAction {
    data class LoadData(val targetId: String?) : OpenVipAction()

    data class UpdateSelectIndex(val selectIndex: Int) : OpenVipAction()

    object Retry : OpenVipAction()

    object Submit : OpenVipAction()

    object Back : OpenVipAction()
}
