/*
 * View model that turns wallet actions into API calls: Load runs assetGet through viewModelLoad
 * and stores the result handed to its callback in the view state.
 */
package com.selrinia.comic.overseas.ui.wallet

import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.ComicApi
import com.selrinia.comic.overseas.ui.wallet.WalletViewStates as WalletStates
import javax.inject.Inject

@HiltViewModel
class WalletVM @Inject constructor(
    val api: ComicApi
) : BaseViewModel<WalletStates>() {
    fun dispatch(action: WalletAction) {
        when (action) {
            is WalletAction.Load -> viewModelLoad({ api.assetGet() }) {
                // Copying keeps the other state fields, and each Load replaces the previous
                // assetGet value.
                viewStates = viewStates.copy(assetGet = it)
            }
        }
    }
}
