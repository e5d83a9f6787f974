/*
 * Backs the open-VIP screen: it loads the VIP item list from ComicApi, splits it by whether
 * googlePayId contains "sub-", and fills in store prices for both parts through IPayBasicsApi. The
 * one-time items go into viewStates.list and the subscription offers into
 * viewStates.subscriptionOffers. Retry buys from one of them depending on the sign of selectIndex.
 * A successful purchase, or a subscription found on Back, refreshes the account and closes
 * OpenVipActivity.
 */
package com.selrinia.comic.overseas.ui.openvip

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.bean.RechargeItem
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import unnamed.ComicApi
import unnamed.SubscriptionManager

@HiltViewModel
class OpenVipVM @Inject constructor(
    val api: ComicApi,
    private var payApi: IPayBasicsApi?,
    private var accountApi: IAccountApi?
) : BaseViewModel<OpenVipViewStates>() {

    /**
     * Only a true result acts: the account is refreshed before the activity closes, so the next
     * screen sees the new VIP status. False is only logged.
     */
    private val googlePayListener = { payData: Boolean ->
        loge("payData=$payData", "WalletVM")
        if (payData) {
            accountApi?.refreshUserInfo()
            ActivityUtils.finishActivity(OpenVipActivity::class.java)
        }
    }

    private val googlePayObserver = Observer(googlePayListener)

    /**
     * observeForever has no lifecycle owner, so this observer stays registered until onCleared
     * removes it; the two calls must stay paired or the LiveData keeps this ViewModel alive.
     */
    init {
        payApi?.let {
            it.googlePayData.observeForever(googlePayObserver)
        }
    }

    fun calcCurrencyWithRatio(sourceStr: String, ratio: Double?): String {
        // 正则表达式兼容多字节货币符号
        val regex = """^([^0-9]+)([0-9]+(\.[0-9]+)?)$""".toRegex()
        // The prefix must be only non-digits and the number plain digits with an optional decimal
        // part. "US$ 9.99" matches, while "1,234.56 €" does not and throws.
        val matchResult = regex.matchEntire(sourceStr.trim())
            ?: throw IllegalArgumentException("非法货币格式：$sourceStr")

        val (currencyPart, numberPart, _) = matchResult.destructured
        val amount = numberPart.toDouble()

        // 默认系数为1
        val coefficient = ratio ?: 1.0
        val result = amount * coefficient

        // Example: "$9.99" with ratio 2.0 splits into "$" and 9.99, giving 19.98 and "$19.98". A
        // null ratio returns "$9.99" re-rounded to two decimals.
        return "%s%.2f".format(currencyPart, result)
    }

    // 安全调用方法（返回null而非异常）
    fun calcCurrencyWithRatioSafe(sourceStr: String, ratio: Double?): String? = try {
        calcCurrencyWithRatio(sourceStr, ratio)
    } catch (e: Exception) {
        // Any parse failure becomes a null original price, so a price string the regex rejects
        // never crashes a price update.
        null
    }

    fun dispatch(action: OpenVipAction) {
        when (action) {
            is OpenVipAction.LoadData -> {
                // The subscription lookup runs only when isVip is not 1, which includes a missing
                // account or user. Priced one-time items always replace viewStates.list.
                viewModelLoad(request = { api.getVipListUsingPOST(action.targetId) }) { data ->
                    if (accountApi?.getUserInfo()?.isVip != 1) {
                        // vipList 上通过 googlePayId 是否包含 "sub-" 区分订阅项：仅对订阅项查询订阅信息。
                        val subList = data?.filter { it.googlePayId.contains("sub-") }
                        querySubscriptionOffers("sub_vip", subList)
                    }

                    // 过滤掉订阅项，仅对一次性商品查询价格
                    val otherList = (data ?: arrayListOf()).filter { !it.googlePayId.contains("sub-") }
                    refreshPricesFromGoogle(otherList)
                }
                // Started together with the list load, without waiting for its result.
                vipActivityReport(action.targetId)
            }

            is OpenVipAction.Retry -> {
                // Nothing is bought while SubscriptionManager already reports an active
                // subscription.
                if (SubscriptionManager.isSubscription()) return

                // 尝试走订阅购买
                if (viewStates.selectIndex < 0) {
                    if (accountApi?.getUserInfo()?.isVip == 1) return
                    // Negative indices map onto subscription offers: -2 picks offer 0 and -1 picks
                    // offer 1. Lower values give null and return without paying.
                    val subOffer = viewStates.subscriptionOffers?.getOrNull(viewStates.selectIndex + 2) ?: return
                    val token = subOffer.offerToken ?: return
                    val period = subOffer.billingPeriod ?: ""
                    payApi?.launchSubscriptionPay("sub_vip", subOffer.googlePayId, token, period)
                    return
                }

                // A non-negative index selects from viewStates.list, which holds only the one-time
                // items.
                val item = viewStates.list?.get(viewStates.selectIndex)
                AnalyticsHelper.logEvent("open_vip_button") {
                    put("product", item?.googlePayId.toString())
                }
                // The analytics event is sent before this check, so it is logged even when no
                // product id is available.
                payApi?.launchPay(item?.googlePayId ?: return)
            }

            is OpenVipAction.UpdateSelectIndex -> {
                viewStates = viewStates.copy(selectIndex = action.selectIndex)
            }

            is OpenVipAction.Submit -> {
                payApi?.refreshPay()
            }

            is OpenVipAction.Back -> {
                // The callback may arrive off the main thread, so the state work is moved to Main.
                // The exit matches the pay listener.
                SubscriptionManager.refreshFromGoogle { isSubscribed ->
                    viewModelScope.launch(Dispatchers.Main) {
                        if (isSubscribed) {
                            accountApi?.refreshUserInfo()
                            ActivityUtils.finishActivity(OpenVipActivity::class.java)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        payApi?.let {
            it.googlePayData.removeObserver(googlePayObserver)
        }
        super.onCleared()
    }

    /**
     * Null or empty ids send nothing. The report shows no loading state, and both its result and
     * its error are ignored.
     */
    fun vipActivityReport(targetId: String?) {
        if (targetId == null) return
        if (targetId == "") return
        viewModelLoad(
            { api.vipActivityReport(targetId) },
            isLoading = false,
            onError = { return@viewModelLoad },
            onSuccess = { return@viewModelLoad })
    }

    /**
     * Null or empty lists skip the store query, which leaves any earlier subscriptionOffers in
     * place.
     */
    private fun querySubscriptionOffers(productId: String, list: List<RechargeItem>?) {
        if (list == null) return
        if (list.isEmpty()) return
        payApi?.querySubscriptionOffers(productId) { data ->
            viewModelScope.launch(Dispatchers.Main) {
                val newList: MutableList<RechargeItem> = mutableListOf()
                // Items pair with offers by basePlanId equal to googlePayId. An item without a
                // match is dropped, and an item with two matches appears twice, in list order.
                list.forEach { vip ->
                    data.forEach { offer ->
                        if (vip.googlePayId == offer.basePlanId) {
                            val token = offer.offerToken
                            val billingPeriod = offer.billingPeriod
                            val price = offer.formattedPrice
                            newList.add(
                                vip.copy(
                                    originalPrice = offer.originalPrice,
                                    formattedPrice = price,
                                    formattedOriginalPrice = calcCurrencyWithRatioSafe(
                                        offer.formattedPrice,
                                        vip.originalPriceCoefficient
                                    ),
                                    billingPeriod = billingPeriod,
                                    offerToken = token
                                )
                            )
                        }
                    }
                }
                viewStates = viewStates.copy(subscriptionOffers = newList)
            }
        }
    }

    /**
     * Blank ids are dropped and duplicates merged before the store query. If no id is left,
     * viewStates.list is not updated.
     */
    private fun refreshPricesFromGoogle(list: List<RechargeItem>) {
        val productIds = list
            .map { it.googlePayId }
            .filter { it.isNotBlank() }
            .distinct()
        if (productIds.isEmpty()) return

        payApi?.productIdToMoney(productIds) { priceMap ->
            viewModelScope.launch(Dispatchers.Main) {
                val updatedList = list.map { item ->
                    val price = priceMap[item.googlePayId]
                    // A missing or empty store price keeps the server's item unchanged, including
                    // its formattedOriginalPrice.
                    if (price.isNullOrEmpty()) {
                        item
                    } else {
                        item.copy(
                            formattedPrice = price,
                            formattedOriginalPrice = calcCurrencyWithRatioSafe(price, item.originalPriceCoefficient)
                        )
                    }
                }
                viewStates = viewStates.copy(list = updatedList)
            }
        }
    }
}
