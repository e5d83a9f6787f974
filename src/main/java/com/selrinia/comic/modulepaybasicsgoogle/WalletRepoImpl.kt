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
     * On failure the flow emits null, so collectors must treat null as no order.
     */
    override fun buildOrder(productId: String?): Flow<String?> = flow {
        load(
            success = { emit(it) },
            failed = { emit(null as String?) },
            block = { api.buildOrder(productId) }
        )
    }

    override fun googlePay(
        packageName: String,
        productId: String,
        token: String,
        orderId: String
    ): Flow<Boolean> = flow {
        load(
            success = { emit(true) },
            failed = { emit(false) },
            block = { api.googlePay(packageName, productId, token, orderId) }
        )
    }

    override fun vipOrderHandle(
        period: String,
        googleOrderId: String?,
        purchaseToken: String,
        orderId: String,
        isVIP: Boolean
    ): Flow<Boolean> = flow {
        // The api takes orderId first and period last, unlike this method's parameter order, and
        // isVIP is sent as 1 or 0.
        load(
            success = { emit(true) },
            failed = { emit(false) },
            block = { api.vipOrderHandle(orderId, googleOrderId, purchaseToken, period, if (isVIP) 1 else 0) }
        )
    }
}
