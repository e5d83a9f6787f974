/*
 * Runs one Google Play purchase as a short-lived screen. It asks the backend for an order id,
 * connects the BillingClient, and settles any purchases the user already holds. If there are none,
 * it queries the product, launches the billing flow, then consumes or acknowledges the result and
 * sends it to the server for verification. Purchase data passes through companion fields and is
 * copied into DataStoreUtils by saveData; onPaySuccess reads it back from that store, so a run
 * started with isRefresh can verify data left by an earlier run. The outcome methods onPaySuccess
 * and onPayError post the result to GooglePayImpl.googlePayData and finish the activity, and both
 * check isActive, which onDestroy clears first.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ToastUtils
import com.google.common.collect.ImmutableList
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.api.IBaseApi
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import kotlin.jvm.JvmField
import com.selrinia.comic.modulepaybasicsgoogle.WalletRepo as PayOrderApi

/**
 * Hilt entry point and ARouter destination at routePath; launchPay in the companion opens it.
 */
@AndroidEntryPoint
@Route(path = GooglePayTransferActivity.routePath)
class GooglePayTransferActivity : Hilt_GooglePayTransferActivity() {

    /**
     * Built in onCreate and set back to null by endConnect; every use goes through ?. so calls
     * after onDestroy do nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * True when launched with isRefresh; then no order or purchase is started and onCreate goes
     * straight to verifying stored data.
     */
    private var isRefresh = false

    /**
     * Resolves the IPayBasicsApi service through ARouter on first use; the safe cast yields null
     * if the provided implementation is not GooglePayImpl, and the result posts are then skipped.
     */
    private val googlePayImplLazy = lazy {
        ARouterNavigator.getInstance().navigation(
            IPayBasicsApi::class.java
        ) as? GooglePayImpl
    }

    /**
     * Main-dispatcher scope for backend calls and UI work; SupervisorJob keeps one failed child
     * from cancelling the others, and onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Cleared at the start of onDestroy; the billing callbacks and outcome methods check it so
     * nothing runs against a finishing activity.
     */
    private var isActive = true

    /**
     * Receives the outcome of launchBillingFlow. Any non-OK code, including user cancellation, or
     * an OK with no purchases, ends in onPayError.
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->

        if (!isActive) {
            return@PurchasesUpdatedListener
        }

        logV(
            logTag,
            "purchasesUpdatedListener:${billingResult.responseCode} ||  ${purchases?.size.toString()} "
        )

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && (purchases?.size
                ?: 0) > 0
        ) {

            purchases?.forEach { purchase ->
                logV(
                    logTag,
                    "purchasesUpdatedListenerPur:${purchase.orderId}-${purchase.purchaseToken}-${purchase.packageName}-${purchase.products}-${purchase.purchaseState}"
                )

                // With several purchases each one overwrites these companion fields, so the last
                // purchase's values are the ones saved and later verified.
                mPackageName = purchase.packageName
                mPurchaseToken = purchase.purchaseToken
                mGoogleOrderId = purchase.orderId

                // Saved before the state check, so a purchase that is still PENDING has its token
                // stored without being consumed or acknowledged here.
                saveData()

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handlerPurchase(purchase)
                }

            }
        } else {
            onPayError()
        }


    }

    /**
     * Opens the Play purchase dialog for the queried products; the outcome arrives in
     * purchasesListener, and the returned result is only logged.
     */
    private fun buy(productDetails: List<ProductDetails>, productType: String?) {

        // Empty when Play returns no product for the queried id and type.
        if (productDetails.isEmpty()) {
            logV(logTag, "productDetails.isEmpty()")
            onPayError()
            return
        }

        logV(logTag, "start buy productType=$productType")

        val productDetailsParamsList: MutableList<ProductDetailsParams> = mutableListOf()

        productDetails.forEach {

            // Only subscriptions get an offer token: the one passed in the intent wins, otherwise
            // the product's first subscription offer is used.
            var offerToken: String? = null
            //如果offerToken为空  再去查product中的offerToken
            if (productType == BillingClient.ProductType.SUBS) {
                (mOfferToken
                    ?: it.subscriptionOfferDetails?.firstOrNull()?.offerToken)?.let { it1 ->
                    offerToken = it1
                }
            }

            val productDetailsParams: ProductDetailsParams = ProductDetailsParams.newBuilder()
                .setProductDetails(it).let { builder ->
                    offerToken?.let {token ->
                        builder.setOfferToken(token)
                    }

                    builder.build()
                }
            productDetailsParamsList.add(productDetailsParams)
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(mOrderId.toString())
            .setObfuscatedProfileId(mOrderId.toString())
            .build()

        val billingResult =
            billingClient?.launchBillingFlow(this@GooglePayTransferActivity, billingFlowParams)
        logV(logTag, "buy ${billingResult?.responseCode}")
    }

    /**
     * The connection result decides the next step: OK moves on to querySkuDetails with the
     * intent's product id, any other code ends in onPayError.
     */
    private fun connectToPlayBillingService() {
        logV(logTag, "startConnection")
        billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (!isActive) {
                    return
                }
                logV(logTag, "onBillingSetupFinished code=${billingResult.responseCode}")
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        logV(logTag, "onBillingSetupFinished successfully")
                        querySkuDetails(mProductId)
                    }

                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        onPayError()
                        logV(logTag, "connectToPlayBillingService1${billingResult.debugMessage}")
                    }

                    else -> {
                        onPayError()
                        logV(logTag, "connectToPlayBillingService2${billingResult.debugMessage}")
                    }
                }
            }

            // Only logged; reconnection is left to enableAutoServiceReconnection set on the
            // builder.
            override fun onBillingServiceDisconnected() {
                logV(logTag, "onBillingServiceDisconnected")
            }

        })

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        //在 android 8.0 上不锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        isRefresh = intent.getBooleanExtra("isRefresh", false)

        // Built on the application context; pending purchases are enabled for one-time products
        // and prepaid plans, so purchasesListener can receive PENDING purchases.
        billingClient = BillingClient.newBuilder(BaseApp.instance)
            .setListener(purchasesListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enablePrepaidPlans()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()

        // Loading is dismissed by onPayError or once the backend verification in onPaySuccess
        // answers.
        showLoading()

        // Refresh runs skip order creation and billing and verify whatever saveData stored
        // earlier.
        if (isRefresh) {
            onPaySuccess()
        } else {
            mProductId = intent.getStringExtra("productId")
            mOfferToken = intent.getStringExtra("offerToken")
            mPeriod = intent.getStringExtra("period")
            mGooglePayIdId = intent.getStringExtra("googlePayId")

            // A non-empty googlePayId is sent to buildOrder instead of productId, but the Play
            // product queried later is always mProductId.
            scope.launch {
                if (mGooglePayIdId != null && mGooglePayIdId != "") {
                    logV(logTag, "get orderId productId=$mGooglePayIdId")
                    // Each emitted order id is saved and triggers a billing connection. The elvis
                    // branch runs only when payApi or the returned flow is null.
                    payApi?.buildOrder(mGooglePayIdId)?.collect {
                        mOrderId = it
                        logV(logTag, "orderId=$mOrderId")
                        saveData()
                        connectToPlayBillingService()
                    } ?: onPayError()

                } else {
                    logV(logTag, "get orderId productId=$mProductId")
                    payApi?.buildOrder(mProductId)?.collect {
                        mOrderId = it
                        logV(logTag, "orderId=$mOrderId")
                        saveData()
                        connectToPlayBillingService()
                    } ?: onPayError()
                }

            }
        }
        // Back press counts as a failed payment: onPayError posts false and finishes, instead of
        // plain back navigation.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is pressed... Finishing the activity
                onPayError()
            }
        }
        backCallback?.let {
            onBackPressedDispatcher.addCallback(
                this,
                it
            )
        } ?: throw UninitializedPropertyAccessException("backCallback")

    }

    private var backCallback: OnBackPressedCallback? = null

    /**
     * Runs after the billing connection is ready and again after consumeAsync succeeds. A null
     * product id returns without further action.
     */
    private fun querySkuDetails(
        inAppProductId: String?,
    ) {
        inAppProductId ?: return
        if (!isActive) {
            return
        }
        if (billingClient?.isReady != true) {
            logV(logTag, "google pay service error")
            onPayError()
            return
        }
        // The type from GooglePayImpl is used for both the owned-purchase query and the product
        // query.
        val productType = GooglePayImpl.getProductType(inAppProductId)

        // Existing purchases of this type are settled first; a new purchase starts only when the
        // user holds none.
        queryPurchases(productType) { result ->
            logV(logTag, "queryPurchases result=$result")
            if (result) {
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(inAppProductId)
                                    .setProductType(productType)
                                    .build()
                            )
                        )
                        .build()

                billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, skuDetailsList ->
                    logV(
                        logTag,
                        "querySkuDetails ${billingResult.responseCode}||${billingResult.debugMessage}"
                    )
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        onPayError()
                        return@queryProductDetailsAsync
                    }
                    logV(logTag, "skuDetailsList ${skuDetailsList.productDetailsList.size}")

                    // Products go to buy together with the type, which decides whether an offer
                    // token is attached.
                    buy(skuDetailsList.productDetailsList, productType)
                    skuDetailsList.productDetailsList.forEach {
                        logV(logTag, "sku ${it.description}")
                    }
                }
            } else {
                //支付流程结束
                logV(logTag, "queryPurchases 有未完成的交易")
                // Held purchases were already passed to handlerPurchase inside queryPurchases;
                // this call verifies the values currently in DataStoreUtils.
                onPaySuccess()
            }

        }
    }

    fun handleNonConsumableProduct(purchase: Purchase) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            }
        }
    }

    /**
     * Routes a PURCHASED purchase: subscriptions are acknowledged, everything else is consumed.
     * The first product id on the purchase decides, falling back to mProductId when the list is
     * empty.
     */
    private fun handlerPurchase(purchase: Purchase) {
        // 检查商品类型
        val productId = purchase.products.firstOrNull() ?: mProductId
        val isSubscription = productId?.let { GooglePayImpl.isSubscriptionProduct(it) } == true
        if (isSubscription) {
            // 订阅商品：处理订阅确认
            handleSubscriptionProduct(purchase)
        } else {
            // 消耗型商品：处理消耗逻辑
            handleConsumableProduct(purchase)
        }
    }
    
    /**
     * 处理订阅类型商品
     * 订阅商品需要确认而不是消耗
     */
    private fun handleSubscriptionProduct(purchase: Purchase) {
        // 只有已购买状态才需要确认
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                
                // The acknowledgement result decides the outcome; showLoading is called again
                // because the backend call in onPaySuccess follows.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    logV(
                        logTag,
                        "acknowledgePurchase responseCode=${billingResult.responseCode}-${purchase.orderId}"
                    )
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        showLoading()
                        // 订阅确认成功后通知用户订阅成功
                        onPaySuccess()
                    } else {
                        onPayError()
                    }
                }
            } else {
                // 已经确认过的订阅也要处理成功回调
                showLoading()
                onPaySuccess()
            }
        }
    }
    
    /**
     * 处理消耗型商品
     * 消耗型商品需要消耗而不是确认
     */
    private fun handleConsumableProduct(purchase: Purchase) {
        // The consume callback also saves the token it returns before deciding the outcome.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient?.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            //消费结束
            
            mPackageName = purchase.packageName
            mPurchaseToken = purchaseToken

            saveData()

            logV(
                logTag,
                "consumeAsync responseCode=${billingResult.responseCode}-${purchase.orderId}"
            )

            // ITEM_ALREADY_OWNED and ITEM_NOT_OWNED are accepted as finished too, so verification
            // proceeds with the saved token; other codes go to consumeAsync, which repeats the
            // consumption.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK ||
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ||
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED
            ) {

                showLoading()
                logV(logTag, "handlerPurchase")
                onPaySuccess()

            } else {
                consumeAsync(purchase)
            }

        }

    }

    /**
     * Copies the companion fields into DataStoreUtils for onPaySuccess and later refresh runs.
     * Package name and token are always written, even when empty; order and product id only when
     * non-null, so a null leaves the previous stored value.
     */
    private fun saveData() {
        DataStoreUtils.apply {
            saveSyncStringData("mPackageName", mPackageName)
            saveSyncStringData("mPurchaseToken", mPurchaseToken)
            mOrderId?.let {
                saveSyncStringData("mOrderId", it)
            }
            mProductId?.let {
                saveSyncStringData("mProductId", it)
            }
        }
    }

    /**
     * Retry path for a failed consumption: it calls itself again on each non-OK code, and on OK
     * restarts from querySkuDetails so the owned purchases are checked again.
     */
    private fun consumeAsync(purchase: Purchase) {

        try {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient?.consumeAsync(consumeParams) { billingResult: BillingResult, outToken: String ->
                try {
                    logV(
                        logTag,
                        "handlerPurchase code" + billingResult.responseCode + " " + billingResult.debugMessage + " token:" + outToken
                    )
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        logV(logTag, "handlerPurchase")
                        querySkuDetails(mProductId)
                    } else {
                        consumeAsync(purchase)
                    }
                } catch (e: Exception) {
                    logV(logTag, "handlerPurchase error " + e.message)
                    onPayError()
                    e.printStackTrace()
                }


            }
        } catch (e: Exception) {
            logV(logTag, "handlerPurchase error " + e.message)
            e.printStackTrace()
            onPayError()
        }


    }

    /**
     * Calls onResult with true only when the user owns no purchase of this type; each PURCHASED
     * one is handed to handlerPurchase first. Example: a single PENDING purchase gives no
     * handlerPurchase call but onResult(false).
     */
    private fun queryPurchases(productType: String, onResult: (Boolean) -> Unit) {

        logV(logTag, "queryPurchases productType=$productType")

        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()
        ) { billingResult, purchases ->

            if (!isActive) {
                return@queryPurchasesAsync
            }

            logV(logTag, "purchases : purchases: ${billingResult.responseCode}")
            purchases.forEach { purchase ->
                logV(
                    logTag,
                    "purchases: ${purchase.purchaseState}"
                )
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handlerPurchase(purchase)
                }
            }
            onResult.invoke(purchases.isEmpty())
        }
    }

    /**
     * Verifies the stored purchase with the backend and reports the result. Values come from
     * DataStoreUtils, not the companion fields, so refresh runs see data saved by earlier runs.
     */
    private fun onPaySuccess() {
        if (!isActive) {
            return
        }
        scope.launch {

            DataStoreUtils.let {
                val productId = it.getSyncData("mProductId", "")
                val orderId = it.getSyncData("mOrderId", "")
                val packageName = it.getSyncData("mPackageName", "")
                val purchaseToken = it.getSyncData("mPurchaseToken", "")
                logV(
                    logTag,
                    "pay_verify: productId=$productId---orderId=$orderId---packageName=$packageName---purchaseToken=$purchaseToken ",
                )

                // Any missing value, for example on a refresh run after clearData emptied the
                // store, ends in onPayError without a backend call.
                if (productId.isEmpty() || orderId.isEmpty() || packageName.isEmpty() || purchaseToken.isEmpty()){
                    onPayError()
                    return@launch
                }
                //subscription
                if (GooglePayImpl.isSubscriptionProduct(productId)) {
                    // mPeriod and mGoogleOrderId are not persisted; they come from the companion
                    // fields and are sent as empty strings when null.
                    payApi?.vipOrderHandle(
                        mPeriod ?: "",
                        mGoogleOrderId ?: "",
                        purchaseToken,
                        orderId,
                        true
                    )
                        ?.catch {
                            // A failing backend call is reported through onPayError; catch emits
                            // nothing, so the collect block does not run.
                            it.printStackTrace()
                            logV(
                                logTag,
                                "vipOrderHandle api ${it.message}"
                            )
                            onPayError()
                        }?.collect {

                            dismissLoading()

                            // Only a true result clears the stored purchase; on false it stays in
                            // DataStoreUtils, where a later refresh run can verify it again.
                            if (it) {
                                clearData()
                                // Subscriptions also post to subscriptionData; both posts happen
                                // before finish.
                                getGooglePayImpl()?.googlePayData?.postValueAndSuccess(true)
                                getGooglePayImpl()?.subscriptionData?.postValueAndSuccess(true)
                                ToastUtils.showShort(R.string.pay_success)

                            } else {
                                getGooglePayImpl()?.googlePayData?.postValueAndSuccess(false)
                                ToastUtils.showShort(R.string.pay_fail)
                            }

                            finish()
                        }
                } else {
                    // One-time products are verified with package name, product id, purchase token
                    // and backend order id.
                    payApi?.googlePay(
                        packageName,
                        productId,
                        purchaseToken,
                        orderId
                    )
                        ?.catch {
                            it.printStackTrace()
                            logV(
                                logTag,
                                "google play api ${it.message}"
                            )
                            onPayError()
                        }?.collect {

                            dismissLoading()

                            if (it) {
                                clearData()
                                getGooglePayImpl()?.googlePayData?.postValueAndSuccess(true)
                                ToastUtils.showShort(R.string.pay_success)
                            } else {
                                getGooglePayImpl()?.googlePayData?.postValueAndSuccess(false)
                                ToastUtils.showShort(R.string.pay_fail)
                            }

                            finish()
                        }
                }
            }
        }

    }

    /**
     * Writes empty strings rather than removing keys; the emptiness check in onPaySuccess treats
     * them as missing.
     */
    private fun clearData() {
        DataStoreUtils.apply {
            saveSyncStringData("mPackageName", "")
            saveSyncStringData("mPurchaseToken", "")
            saveSyncStringData("mOrderId", "")
            saveSyncStringData("mProductId", "")
        }
    }


    /**
     * Launched in scope, so it does nothing once onDestroy has cancelled the scope; the isActive
     * check stops it earlier still.
     */
    private fun onPayError() {
        if (!isActive) {
            return
        }

        scope.launch {
            dismissLoading()
            ToastUtils.showShort(R.string.pay_fail)
            getGooglePayImpl()?.googlePayData?.postValueAndSuccess(false)
            finish()
        }
    }


    private fun getGooglePayImpl(): GooglePayImpl? {
        return googlePayImplLazy.value
    }


    /**
     * isActive goes false before anything else so callbacks arriving during teardown return early;
     * the companion fields are reset because they are static and would otherwise carry into the
     * next launch.
     */
    override fun onDestroy() {

        isActive = false

        super.onDestroy()

        scope.cancel()

        endConnect()

        mPackageName = ""
        mPurchaseToken = ""
        mProductId = null
        mOrderId = null
        mOfferToken = null
        mPeriod = null
        mGoogleOrderId = null
    }

    /**
     * Nulling the client makes later ?. calls on it no-ops.
     */
    private fun endConnect() {
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Filled by Hilt field injection during super.onCreate, before the order coroutine in onCreate
     * reads it.
     */
    @Inject
    @JvmField
    var payApi: PayOrderApi? = null

    /**
     * Resolved through ARouter on first use by logV.
     */
    private val analysisApiLazy = lazy {
        ARouterNavigator.getInstance().navigation(IBaseApi::class.java)
    }

    private fun getAnalysisApi(): IBaseApi {
        return analysisApiLazy.value
    }

    companion object {

        const val logTag = "GooglePayUtil"
        const val routePath = "/yms_video_pay/google_transfer_activity"

        /**
         * Puts each argument into the route's extras under the keys onCreate reads; null strings
         * pass through, and getStringExtra then returns null.
         */
        fun launchPay(
            productId: String? = null,
            isRefresh: Boolean = false,
            offerToken: String? = null,
            googlePayId: String? = null,
            period: String? = null,
        ) {
            ARouterNavigator.getInstance().build(routePath)
                .withString("productId", productId)
                .withBoolean("isRefresh", isRefresh)
                .withString("offerToken", offerToken)
                .withString("googlePayId", googlePayId)
                .withString("period", period)
                .navigation()
        }

        /**
         * Companion fields are shared by all instances of the activity and live until onDestroy
         * resets them; saveData and the billing callbacks write them.
         */
        var mPackageName: String = ""

        var mPurchaseToken: String = ""

        var mProductId: String? = null

        var mGooglePayIdId: String? = null

        var mOrderId: String? = null

        var mOfferToken: String? = null

        var mPeriod: String? = null

        var mGoogleOrderId: String? = null

    }

    /**
     * Each message is both sent as a google_pay_log event under errorMsg and written to the local
     * log with loge.
     */
    fun logV(tag: String, message: String) {
        getAnalysisApi().logEvent("google_pay_log") {
            put("errorMsg", message)
        }
        loge(message,tag)
    }

}
