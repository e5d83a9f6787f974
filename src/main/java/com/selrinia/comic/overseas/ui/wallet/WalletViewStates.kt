/*
 * Immutable state carrying one nullable AssetGet, null until a copy supplies it.
 */
package com.selrinia.comic.overseas.ui.wallet

import com.selrinia.comic.overseas.bean.AssetGet

data class WalletViewStates(
        val assetGet: AssetGet? = null
)
