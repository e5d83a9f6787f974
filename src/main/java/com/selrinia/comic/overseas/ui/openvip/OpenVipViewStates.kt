package com.selrinia.comic.overseas.ui.openvip

import com.selrinia.comic.overseas.bean.RechargeItem

/**
 * selectIndex defaults to 0 even while list is still null.
 */
data class OpenVipViewStates(
        val list: List<RechargeItem>? = null,
        val selectIndex: Int = 0
)
