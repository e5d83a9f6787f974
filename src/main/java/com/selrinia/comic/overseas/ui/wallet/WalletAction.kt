/*
 * Sealed intent type with a single Load action, consumed by WalletVM.dispatch.
 */
package com.selrinia.comic.overseas.ui.wallet

sealed class WalletAction {
    object Load : WalletAction()
}
