/*
 * Repository contract over the payment endpoints: purchase verification and subscription handling
 * emit success flags as Flows, and buildOrder emits a nullable string.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import kotlinx.coroutines.flow.Flow

interface WalletRepo {

    fun googlePay(
        packageName:String,
        productId:String,
        token:String,
        orderId:String
    ): Flow<Boolean>


    fun buildOrder(productId: String?):Flow<String?>

    fun vipOrderHandle(
        period: String,
        googleOrderId: String?,
        purchaseToken: String,
        orderId: String,
        isVIP: Boolean
    ): Flow<Boolean>

}
