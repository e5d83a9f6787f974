/*
 * Implements the pay-basics API on top of Google Play Billing and the Play Age Signals API, and is
 * registered as an ARouter route so callers reach it through IPayBasicsApi. Each public billing
 * query (prices, subscription state, offers, restore) builds its own short-lived BillingClient,
 * connects, runs one product-details or purchases query, answers through the caller's callback and
 * then ends that connection, so no connection is shared between calls. Subscription answers are
 * also posted to subscriptionData, and checkAndVerifySubscription passes the local purchase to the
 * server through WalletRepoImpl on an IO coroutine scope. Purchases themselves are handed to
 * GooglePayTransferActivity, and the cached age result backs isAccessDenied.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.common.collect.ImmutableList
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.livedata.StateLiveData
import com.selrinia.comic.paybasicsapi.AgeVerificationStatus
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AgeVerificationResult
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayService
import unnamed.SubscriptionOfferInfo

/**
 * @description: 谷歌支付实现类
 */
@Route(path = "/pay_basics/google_impl")
class GooglePayImpl : DefaultLifecycleObserver, IPayBasicsApi {

    /**
     * Helpers that decide the Play product type from the id alone, so callers never need to look a
     * product up before querying it.
     */
    companion object {
        /** 根据 productId 判断产品类型：sub_ 开头为订阅，其他为内购 */
        fun isSubscriptionProduct(productId: String): Boolean {
            // The prefix test is case-sensitive: "sub_monthly" is a subscription, while
            // "Sub_monthly" and "coins_100" are treated as in-app products.
            return productId.startsWith("sub_")
        }

        /** 获取产品类型 */
        fun getProductType(productId: String): String {
            // Turns the prefix rule into the product type string Play expects in
            // QueryProductDetailsParams.Product, so a subscription id queried under the in-app
            // type would come back with no details.
            return if (isSubscriptionProduct(productId)) {
                BillingClient.ProductType.SUBS
            } else {
                BillingClient.ProductType.INAPP
            }
        }
    }

    /**
     * Tag attached to every message written through logV.
     */
    val TAG: String = "GooglePayUtil"

    /* 订阅状态 */
    override val googlePayData = StateLiveData<Boolean>()

    /**
     * 当订单完成/失败/验证等信息
     */
    val subscriptionData = StateLiveData<Boolean>()

    /** 协程作用域 */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Google Play 支付服务 - 懒加载获取 Hilt 注入实例 */
    private val googlePayService: GooglePayService by lazy {
        // Resolved from the Hilt singleton component on first access only, so BaseApp.instance
        // must already be set before the first server verification in checkAndVerifySubscription.
        EntryPointAccessors.fromApplication(
            BaseApp.instance,
            GooglePayServiceEntryPoint::class.java
        ).googlePayService()
    }

    /** Hilt EntryPoint，用于非 @AndroidEntryPoint 的类获取 Hilt 依赖 */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GooglePayServiceEntryPoint {
        /**
         * Hilt generates the implementation of this accessor, so GooglePayService must be bound in
         * SingletonComponent or the lazy lookup fails at runtime.
         */
        fun googlePayService(): GooglePayService
    }

    /** 年龄验证结果 */
    private var ageSignalsResult: AgeVerificationResult? = null

    /** Google Play Billing Client */
    private var billingClient: BillingClient? = null

    /** 防止重复调用 restoreSubscription 的标志 */
    private var isRestoring = false

    /** 防止重复调用 checkAndVerifySubscription 的标志 */
    private var isChecking = false

    /**
     * Nothing is set up here; billing connections are opened per call instead.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    /**
     * 使用物品 id 获取物品的价格
     * @param productId 物品id
     * @param result 回调函数，接受 map，其中键为productId，值为product对应的价格
     */
    override fun productIdToMoney(productId: List<String>, result: (Map<String, String>) -> Unit) {
        // 区分内购和订阅
        val inAppProducts = productId.filter { !isSubscriptionProduct(it) }
        // The split is needed because one product-details request carries a single product type
        // per id, and prices are read differently for the two types.
        val subsProducts = productId.filter { isSubscriptionProduct(it) }
        
        // Collects prices from both queries; it is only handed to the caller once every started
        // query has reported back.
        val allResults = mutableMapOf<String, String>()
        var completedQueries = 0
        // Number of queries that will run: 0, 1 or 2. For ["sub_month", "coins_100"] it is 2; for
        // ["coins_100", "coins_500"] it is 1.
        val totalQueries = (if (inAppProducts.isNotEmpty()) 1 else 0) + 
                          (if (subsProducts.isNotEmpty()) 1 else 0)
        
        // Called once per finished query; with totalQueries = 2 the first call raises the count to
        // 1 and does nothing, the second raises it to 2 and delivers the merged map.
        val checkComplete = {
            completedQueries++
            if (completedQueries >= totalQueries) {
                result(allResults)
            }
        }
        
        // 查询内购产品
        if (inAppProducts.isNotEmpty()) {
            // Both queries are started without waiting for each other, so their callbacks may
            // finish in either order.
            queryProductDetails(inAppProducts, BillingClient.ProductType.INAPP) { inAppResults ->
                synchronized(allResults) {
                    // The merge is done under a lock on the map itself, since the two query
                    // callbacks write to the same map.
                    allResults.putAll(inAppResults)
                }
                // Counted even when the query failed, because queryProductDetails answers with an
                // empty map on failure; the caller still gets a map, just without those ids.
                checkComplete()
            }
        }
        
        // 查询订阅产品
        if (subsProducts.isNotEmpty()) {
            queryProductDetails(subsProducts, BillingClient.ProductType.SUBS) { subsResults ->
                synchronized(allResults) {
                    allResults.putAll(subsResults)
                }
                checkComplete()
            }
        }
        
        // 如果没有产品需要查询，直接返回空结果
        if (totalQueries == 0) {
            // With an empty input neither query starts, so checkComplete never runs and this is
            // the only place the caller is answered, synchronously and before return.
            result(emptyMap())
        }
    }

    /**
     * 查询产品详情
     * @param productIds 产品ID列表
     * @param productType 产品类型（INAPP 或 SUBS）
     * @param callback 回调函数
     */
    private fun queryProductDetails(
        productIds: List<String>,
        productType: String,
        callback: (Map<String, String>) -> Unit
    ) {
        // A fresh client for this one query; the purchases listener does nothing because this
        // client only reads product details and never starts a purchase.
        val tempBillingClient = BillingClient.newBuilder(BaseApp.instance)
            .setListener { _, _ -> /* no-op */ }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enablePrepaidPlans()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()
        // The connection completes asynchronously; each listener path below answers through
        // callback and then ends the connection.
        tempBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any setup result other than OK, such as Play being unavailable, ends the query
                // here.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logV("queryProductDetails($productType) billing setup failed: ${billingResult.debugMessage}")
                    // An empty map rather than no answer, so productIdToMoney's completion counter
                    // still advances.
                    callback(emptyMap())
                    tempBillingClient.endConnection()
                    return
                }

                // Every id in the list is sent with the same productType, which is why
                // productIdToMoney has to split ids first.
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            productIds.map { productId ->
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(productType)
                                    .build()
                            }
                        ).build()

                // The response code of the query is only logged; prices are read from whatever
                // details list comes back.
                tempBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                    logV("queryProductDetails($productType) ${billingResult.responseCode}||${billingResult.debugMessage}")
                    val result = mutableMapOf<String, String>()
                    // Ids that Play does not know return no details, so they simply have no key in
                    // the resulting map.
                    productDetailsList.productDetailsList.forEach { productDetails ->
                        if (productType == BillingClient.ProductType.SUBS) {
                            // 对于订阅产品，使用订阅优惠信息
                            val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
                            // The subscription price is the formatted price of the first pricing
                            // phase of the first offer; details without offers or phases add no
                            // entry.
                            subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let { pricingPhase ->
                                pricingPhase.formattedPrice?.let { formattedPrice ->
                                    result[productDetails.productId] = formattedPrice
                                }
                            }
                        } else {
                            // 对于内购产品，使用一次性购买信息
                            productDetails.oneTimePurchaseOfferDetails?.let { offerDetails ->
                                offerDetails.formattedPrice?.let { price ->
                                    result[productDetails.productId] = price
                                }
                            }
                        }
                    }
                    // The caller is answered before the connection is closed.
                    callback(result)
                    tempBillingClient.endConnection()
                }
            }

            // A dropped connection before the query answers is reported as an empty map, the same
            // as a failed setup.
            override fun onBillingServiceDisconnected() {
                logV("queryProductDetails($productType) billing service disconnected")
                callback(emptyMap())
                tempBillingClient.endConnection()
            }
        })
    }

    private fun connectToPlayBillingService(
        skuList: List<String>,
        callback: (Map<String, String>) -> Unit
    ) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        logV("onBillingSetupFinished successfully")
                        querySkuDetails(skuList, callback)
                    }

                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        logV("connectToPlayBillingService1${billingResult.debugMessage}")
                    }

                    else -> {
                        logV("connectToPlayBillingService2${billingResult.debugMessage}")
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun querySkuDetails(skuList: List<String>, callback: (Map<String, String>) -> Unit) {
        val tempBillingClient = billingClient
        if (tempBillingClient?.isReady == true) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        skuList.map { productId ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(getProductType(productId))
                                .build()
                        }
                    ).build()

            tempBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                logV("querySkuDetails ${billingResult.responseCode}||${billingResult.debugMessage}")
                logV("skuDetailsList $productDetailsList")
                val result = mutableMapOf<String, String>()
                productDetailsList.productDetailsList.forEach { productDetails ->
                    val productId = productDetails.productId
                    if (isSubscriptionProduct(productId)) {
                        // 对于订阅产品，使用订阅优惠信息
                        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
                        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let { pricingPhase ->
                            pricingPhase.formattedPrice?.let { formattedPrice ->
                                result[productDetails.productId] = formattedPrice
                            }
                        }
                    } else {
                        // 对于内购产品，使用一次性购买信息
                        productDetails.oneTimePurchaseOfferDetails?.let { offerDetails ->
                            offerDetails.formattedPrice?.let { price ->
                                result[productDetails.productId] = price
                            }
                        }
                    }
                    val description = productDetails.description
                    logV("sku $description")
                }
                callback(result)
            }
        } else {
            logV("google pay service error")
        }
    }

    /**
     * 通过 Google Play Age Signals API 检查用户年龄验证状态
     */
    override fun checkAgeSignals(callback: (AgeVerificationResult?) -> Unit) {
        // A new manager is created per call; the result arrives on the Task success or failure
        // listener.
        val ageSignalsManager = AgeSignalsManagerFactory.create(BaseApp.instance)
        ageSignalsManager.checkAgeSignals(AgeSignalsRequest.builder().build())
            .addOnSuccessListener { ageSignalsResult ->
                val result = mapAgeSignalsResult(ageSignalsResult)
                // Cached for isAccessDenied; a failed check leaves any earlier cached result in
                // place.
                this.ageSignalsResult = result
                logV("checkAgeSignals: status=${result.status}, ageLower=${result.ageLower}, ageUpper=${result.ageUpper}")
                callback(result)
            }
            .addOnFailureListener { exception ->
                logV("checkAgeSignals failed: ${exception.message}")
                // Null tells the caller the check failed, which differs from a result whose status
                // is UNKNOWN.
                callback(null)
            }
    }

    /**
     * 将 Google Play 的 AgeSignalsResult 映射为业务层结果
     */
    private fun mapAgeSignalsResult(result: AgeSignalsResult): AgeVerificationResult {
        // userStatus 为 Age Signals 返回的验证状态码
        val status = when (result.userStatus()) {
            // Each userStatus code from 0 to 5 maps to one named status; any other value becomes
            // NOT_APPLICABLE.
            0 -> AgeVerificationStatus.VERIFIED
            1 -> AgeVerificationStatus.SUPERVISED
            2 -> AgeVerificationStatus.SUPERVISED_APPROVAL_PENDING
            3 -> AgeVerificationStatus.SUPERVISED_APPROVAL_DENIED
            4 -> AgeVerificationStatus.UNKNOWN
            5 -> AgeVerificationStatus.DECLARED
            else -> AgeVerificationStatus.NOT_APPLICABLE
        }
        // The age bounds and install id are copied through unchanged.
        return AgeVerificationResult(
            status = status,
            ageLower = result.ageLower(),
            ageUpper = result.ageUpper(),
            installId = result.installId()
        )
    }

    /**
     * 检查用户是否已被父母拒绝访问（SUPERVISED_APPROVAL_DENIED）
     */
    override fun isAccessDenied(): Boolean {
        // False until checkAgeSignals has succeeded at least once; true only for the denied
        // status, so a pending approval still returns false.
        return ageSignalsResult?.status == AgeVerificationStatus.SUPERVISED_APPROVAL_DENIED
    }

    /**
     * Checks only subscription purchases; a purchase counts only in the PURCHASED state, so
     * pending ones give false.
     */
    override fun isSubscribed(callback: (Boolean) -> Unit) {
        val tempBillingClient = BillingClient.newBuilder(BaseApp.instance)
            .setListener { _, _ -> /* no-op */ }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enablePrepaidPlans()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()

        tempBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On setup failure the caller gets false but subscriptionData is not updated,
                // unlike checkAndVerifySubscription and restoreSubscription.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logV("isSubscribed billing setup failed: ${billingResult.debugMessage}")
                    callback(false)
                    tempBillingClient.endConnection()
                    return
                }

                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                // The query's result code is ignored; the answer rests only on the purchases list
                // returned.
                tempBillingClient.queryPurchasesAsync(queryParams) { _, purchases ->
                    val isSubscribed = purchases.any {
                        // For purchases [PENDING, PURCHASED] any returns true; for [PENDING] alone
                        // it returns false.
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    logV("isSubscribed result: $isSubscribed, purchases count: ${purchases.size}")
                    // Observers of subscriptionData are updated before the caller's callback runs.
                    subscriptionData.postValueAndSuccess(isSubscribed)
                    callback(isSubscribed)
                    tempBillingClient.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                logV("isSubscribed billing service disconnected")
                callback(false)
                tempBillingClient.endConnection()
            }
        })
    }

    /**
     * The purchase flow itself runs inside GooglePayTransferActivity, after the interface's
     * default handling.
     */
    override fun launchPay(productId: String) {
        super.launchPay(productId)
        GooglePayTransferActivity.launchPay(productId)
    }

    /**
     * The offerToken selects which offer of the subscription is bought, as returned in
     * SubscriptionOfferInfo by querySubscriptionOffers.
     */
    override fun launchSubscriptionPay(
        productId: String,
        googlePayId: String,
        offerToken: String,
        period: String
    ) {
        super.launchSubscriptionPay(productId, googlePayId, offerToken, period)
        GooglePayTransferActivity.launchPay(
            productId =  productId,
            offerToken = offerToken,
            googlePayId = googlePayId,
            period = period
        )
    }

    /**
     * 检查并校验订阅状态
     * 检查本地Google Pay中的订阅信息并与服务器数据比对
     * @param callback 可选回调，返回是否已订阅
     */
    override fun checkAndVerifySubscription(callback: ((Boolean) -> Unit)?) {
        // 检查是否已经有检查在进行中
        if (isChecking) {
            // A second call while a check is running returns without ever invoking its callback.
            logV("checkAndVerifySubscription already in progress, skipping")
            return
        }
        // Set before connecting; each listener path below clears it again.
        isChecking = true

        val tempBillingClient = BillingClient.newBuilder(BaseApp.instance)
            .setListener { _, _ -> /* no-op */ }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enablePrepaidPlans()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()

        tempBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logV("checkAndVerifySubscription billing setup failed: ${billingResult.debugMessage}")
                    // A setup failure is published as not subscribed, both to subscriptionData and
                    // to the caller.
                    subscriptionData.postValueAndSuccess(false)
                    callback?.invoke(false)
                    tempBillingClient.endConnection()
                    isChecking = false
                    return
                }

                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                tempBillingClient.queryPurchasesAsync(queryParams) { _, purchases ->
                    // 查找已购买的订阅
                    val subscribedPurchase = purchases.firstOrNull {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    val isSubscribed = subscribedPurchase != null
                    logV("checkAndVerifySubscription result: isSubscribed=$isSubscribed")
                    // The local Play result is published at once, before the server has answered.
                    subscriptionData.postValueAndSuccess(isSubscribed)
                    
                    // Both branches report to the server; they differ only in whether the Play
                    // order id and token are passed and in isVIP.
                    if (subscribedPurchase != null) {
                        // 使用本地Google Pay中的token和orderId进行服务器校验
                        val orderId = subscribedPurchase.orderId
                        // Read here on the billing callback so the coroutine below works with
                        // plain values.
                        val purchaseToken = subscribedPurchase.purchaseToken
                        // Runs on the IO scope; its SupervisorJob keeps one failed launch from
                        // cancelling later ones.
                        scope.launch {
                            try {
                                // 调用服务器校验接口，对比本地Google Pay数据与服务器数据
                                WalletRepoImpl(googlePayService)
                                    .vipOrderHandle(
                                        orderId = "",
                                        googleOrderId = orderId,
                                        purchaseToken = purchaseToken,
                                        period = "",
                                        isVIP = true
                                    )
                                    .collect {
                                        // The callback is invoked for each value the flow emits,
                                        // always with the local Play answer rather than the
                                        // server's reply.
                                        logV("checkAndVerifySubscription vipOrderHandle result: $it")
                                        callback?.invoke(isSubscribed)
                                    }
                            } catch (e: Exception) {
                                logV("checkAndVerifySubscription vipOrderHandle error: ${e.message}")
                                // Server errors are logged and the caller still receives the local
                                // Play answer.
                                callback?.invoke(isSubscribed)
                            }
                        }
                    } else {
                        // 未订阅状态，通知服务器状态
                        scope.launch {
                            try {
                                // With no purchase found, the server is told isVIP false and no
                                // order id, Play order id or token is sent.
                                WalletRepoImpl(googlePayService)
                                    .vipOrderHandle(
                                        orderId = "",
                                        googleOrderId = "",
                                        purchaseToken = "",
                                        period = "",
                                        isVIP = false
                                    )
                                    .collect {
                                        logV("checkAndVerifySubscription vipOrderHandle result: $it")
                                        // As in the subscribed branch, the callback fires per
                                        // emitted value with the local answer.
                                        callback?.invoke(isSubscribed)
                                    }
                            } catch (e: Exception) {
                                logV("checkAndVerifySubscription vipOrderHandle error: ${e.message}")
                                callback?.invoke(isSubscribed)
                            }
                        }
                    }
                    
                    // Runs right after the coroutine is launched, so the connection closes and the
                    // guard clears while the server call may still be running.
                    tempBillingClient.endConnection()
                    isChecking = false
                }
            }

            override fun onBillingServiceDisconnected() {
                logV("checkAndVerifySubscription billing service disconnected")
                // A dropped connection reports false to the caller but, unlike a setup failure,
                // does not post to subscriptionData.
                callback?.invoke(false)
                tempBillingClient.endConnection()
                isChecking = false
            }
        })
    }

    /**
     * Builds the purchasable offer list for one subscription id, using the same one-shot client
     * pattern as the other queries.
     */
    override fun querySubscriptionOffers(
        productId: String,
        callback: (List<SubscriptionOfferInfo>) -> Unit
    ) {
        val tempBillingClient = BillingClient.newBuilder(BaseApp.instance)
            .setListener { _, _ -> /* no-op */ }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .enablePrepaidPlans()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()

        tempBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logV("querySubscriptionOffers billing setup failed: code=${billingResult.responseCode}, msg=${billingResult.debugMessage}")
                    // Setup failure yields an empty list, which is also what callers see when the
                    // product has no usable offers.
                    callback(emptyList())
                    tempBillingClient.endConnection()
                    return
                }

                logV("querySubscriptionOffers billing setup OK, querying productId=$productId as SUBS")
                // Only this one id is queried, always as a subscription.
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                            )
                        ).build()

                tempBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                    logV("querySubscriptionOffers[SUBS] productId=$productId responseCode=${billingResult.responseCode}, debugMessage=${billingResult.debugMessage}, count=${productDetailsList.productDetailsList.size}")
                    
                    // When the subscription query fails or returns nothing, the id is queried
                    // again as an in-app product purely to log a type mismatch; this branch always
                    // answers with an empty list.
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetailsList.productDetailsList.isEmpty()) {
                        // 订阅查询失败或为空，尝试查询 INAPP
                        val inAppParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                )
                            ).build()
                        
                        tempBillingClient.queryProductDetailsAsync(inAppParams) { inAppBillingResult, inAppProductDetailsList ->
                            logV("querySubscriptionOffers[INAPP] productId=$productId responseCode=${inAppBillingResult.responseCode}, debugMessage=${inAppBillingResult.debugMessage}, count=${inAppProductDetailsList.productDetailsList.size}")
                            
                            // Finding the id as an in-app product only adds a log line; it does
                            // not change the answer.
                            if (inAppProductDetailsList.productDetailsList.isNotEmpty()) {
                                logV("querySubscriptionOffers: 商品 $productId 在 Google Play 中是 INAPP 类型，不是 SUBS！")
                            }
                            
                            callback(emptyList())
                            tempBillingClient.endConnection()
                        }
                        // Leaves the outer query callback; the connection is closed later in the
                        // in-app callback, not here.
                        return@queryProductDetailsAsync
                    }

                    val offers = mutableListOf<SubscriptionOfferInfo>()
                    productDetailsList.productDetailsList.forEach { productDetails ->
                        val productName = productDetails.name
                        val pId = productDetails.productId
                        logV("querySubscriptionOffers: productId=${pId}, productName=${productName}, subscriptionOfferDetails count=${productDetails.subscriptionOfferDetails?.size}")
                        productDetails.subscriptionOfferDetails?.forEach { offerDetails ->
                            // 过滤掉非激活的 offer（offerToken 为空的 basePlan 不可购买）
                            if (offerDetails.offerToken.isNullOrEmpty()) {
                                logV("querySubscriptionOffers: skipping inactive basePlanId=${offerDetails.basePlanId}, offerId=${offerDetails.offerId}")
                                return@forEach
                            }
                            // Phases are in Play's order; the first is what the user pays first
                            // and the last is the price after all introductory phases.
                            val phases = offerDetails.pricingPhases.pricingPhaseList
                            val firstPhase = phases.firstOrNull()  // 首期优惠价（如试用期）
                            val lastPhase = phases.lastOrNull()    // 最终长期价格（如月付/年付）

                            // Any offer with more than one phase is marked discounted. Example:
                            // [free trial, monthly at a price] gives size 2, so formattedPrice is
                            // the trial's, originalPrice is the monthly one and hasDiscount is
                            // true; a single monthly phase gives originalPrice null and
                            // hasDiscount false.
                            val hasFreeTrial = phases.size > 1
                            val originalPrice = if (hasFreeTrial) lastPhase?.formattedPrice else null

                            // Taken from the last phase, else the first, and only falls back to 2
                            // when neither exists.
                            val recurrenceMode = lastPhase?.recurrenceMode
                                ?: firstPhase?.recurrenceMode
                                ?: 2 // 无定价阶段时的默认值

                            logV("querySubscriptionOffers: basePlanId=${offerDetails.basePlanId}, offerId=${offerDetails.offerId}, price=${firstPhase?.formattedPrice}, originalPrice=$originalPrice, period=${firstPhase?.billingPeriod}, recurrenceMode=$recurrenceMode, phases=${phases.size}")
                            // With no phases the price and billing period are passed as empty
                            // strings.
                            offers.add(
                                SubscriptionOfferInfo(
                                    basePlanId = offerDetails.basePlanId,
                                    offerId = offerDetails.offerId,
                                    offerToken = offerDetails.offerToken,
                                    formattedPrice = firstPhase?.formattedPrice ?: "",
                                    originalPrice = originalPrice,
                                    hasDiscount = hasFreeTrial,
                                    billingPeriod = firstPhase?.billingPeriod ?: "",
                                    recurrenceMode = recurrenceMode,
                                    productName = productName
                                )
                            )
                        }
                    }
                    // The count may be zero if every offer lacked a token.
                    logV("querySubscriptionOffers found ${offers.size} offers")
                    callback(offers)
                    tempBillingClient.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                logV("querySubscriptionOffers billing service disconnected")
                callback(emptyList())
                tempBillingClient.endConnection()
            }
        })
    }

    /**
     * Starts the transfer activity in refresh mode with no product id, after the interface's
     * default handling.
     */
    override fun refreshPay() {
        super.refreshPay()
        GooglePayTransferActivity.launchPay(isRefresh = true)
    }

    /**
     * 恢复订阅
     * 通过重新查询购买记录来刷新订阅状态。
     * @param callback 可选回调，返回是否已恢复订阅
     */
    override fun restoreSubscription(callback: ((Boolean) -> Unit)?) {
        // 检查是否已经有恢复操作在进行中
        if (isRestoring) {
            // A second call while a restore is running returns without invoking its callback.
            logV("restoreSubscription already in progress, skipping")
            return
        }
        // Set before connecting; cleared on setup failure, after the purchases answer, and on
        // disconnect.
        isRestoring = true

        val tempBillingClient = BillingClient.newBuilder(BaseApp.instance)
            .setListener { _, _ -> /* no-op */ }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enablePrepaidPlans()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()

        tempBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logV("restoreSubscription billing setup failed: ${billingResult.debugMessage}")
                    // Failure is published as not subscribed, the same as
                    // checkAndVerifySubscription does.
                    subscriptionData.postValueAndSuccess(false)
                    callback?.invoke(false)
                    tempBillingClient.endConnection()
                    isRestoring = false
                    return
                }

                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                // Same test as isSubscribed: any purchase in the PURCHASED state counts, and the
                // query's result code is ignored.
                tempBillingClient.queryPurchasesAsync(queryParams) { _, purchases ->
                    val isSubscribed = purchases.any {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    logV("restoreSubscription result: isSubscribed=$isSubscribed")
                    // Observers are updated before the caller's callback, and the connection and
                    // guard are released afterwards.
                    subscriptionData.postValueAndSuccess(isSubscribed)
                    callback?.invoke(isSubscribed)
                    tempBillingClient.endConnection()
                    isRestoring = false
                }
            }

            override fun onBillingServiceDisconnected() {
                logV("restoreSubscription billing service disconnected")
                // A disconnect reports false to the caller without posting to subscriptionData.
                callback?.invoke(false)
                tempBillingClient.endConnection()
                isRestoring = false
            }
        })
    }

    /**
     * These lifecycle callbacks only forward to the default implementations; no billing state is
     * tied to the lifecycle.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Every log line in the class goes through loge with TAG, so TAG controls how these messages
     * can be filtered.
     */
    private fun logV(info: String) {
        loge(info, TAG)
    }
}
