/*
 * Declares the Retrofit endpoints of the payment server: registering an order for a Play product,
 * verifying a one-time purchase and handling a subscription order. Each call is a suspending
 * form-encoded POST that returns the server's BasicBean wrapper.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import com.selrinia.comic.base.di.result.BasicBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GooglePayService {

    /**
     * Sends the Play purchase details for checking on the server; Retrofit leaves any null field
     * out of the form body.
     */
    @FormUrlEncoded
    @POST("comic/pay_verify")
    suspend fun googlePay(
        @Field("package_name") packageName:String?,
        @Field("product_Id") productId: String?,
        @Field("purchase_token") token:String?,
        @Field("order_Id") orderId:String?
    ):BasicBean<Any>

    /**
     * Registers an order for a Play product id, and the reply carries a String payload.
     */
    @FormUrlEncoded
    @POST("comic/build_order")
    suspend fun buildOrder(
        @Field ("google_play_id")productId: String?
    ):BasicBean<String>

    /**
     * Hands a subscription purchase to the server (is_vip 1), or reports that Play holds none (is_vip 0).
     */
    @FormUrlEncoded
    @POST("comic/vip_order_handle")
    suspend fun vipOrderHandle(
        @Field("order_Id") orderId: String?,
        @Field("google_order_Id") googleOrderId: String?,
        @Field("purchase_token") purchaseToken: String?,
        @Field("period") period: String?,
        @Field("is_vip") isVip: Int
    ):BasicBean<Any>
}
