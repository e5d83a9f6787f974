/*
 * Wraps each wallet API call in a cold flow that runs the request through the shared load helper
 * only when collected. The helper's success or error callback turns the outcome into an emitted
 * value for the caller.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import com.selrinia.comic.base.ext.load
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayService as WalletApi
import com.selrinia.comic.modulepaybasicsgoogle.WalletRepo

class WalletRepoImpl(
    val api: WalletApi
) : WalletRepo {

    /**
     * Emits the value load hands to onSuccess, or null on error.
     */
    override fun buildOrder(productId: String?): Flow<String?> = flow {
        load(
            onSuccess = { emit(it) },
            onError = { emit(null as String?) },
            loadApi = { api.buildOrder(productId) }
        )
    }

    override fun googlePay(
        packageName: String,
        productId: String,
        token: String,
        orderId: String
    ): Flow<Boolean> = flow {
        // The API result is ignored; collectors only see true on success or false on error.
        load(
            onSuccess = { emit(true) },
            onError = { emit(false) },
            loadApi = { api.googlePay(packageName, productId, token, orderId) }
        )
    }

    override fun vipOrderHandle(
        period: String,
        googleOrderId: String?,
        purchaseToken: String,
        orderId: String,
        isVIP: Boolean
    ): Flow<Boolean> = flow {
        // The API takes orderId first and period fourth, unlike this method's parameter order, and
        // isVIP is sent as 1 or 0.
        load(
            onSuccess = { emit(true) },
            onError = { emit(false) },
            loadApi = { api.vipOrderHandle(orderId, googleOrderId, purchaseToken, period, if (isVIP) 1 else 0) }
        )
    }
}
