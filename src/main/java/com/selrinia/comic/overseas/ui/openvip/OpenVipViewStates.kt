package com.selrinia.comic.overseas.ui.openvip

import com.selrinia.comic.overseas.bean.RechargeItem

/**
 * selectIndex defaults to 0 even while list is still null.
 */
data class OpenVipViewStates(
        val list: List<RechargeItem>? = null,
        val selectIndex: Int = 0,
        // the Play subscription offers of the plans whose googlePayId holds "sub-"; a negative selectIndex picks one
        val subscriptionOffers: List<RechargeItem>? = null
)
