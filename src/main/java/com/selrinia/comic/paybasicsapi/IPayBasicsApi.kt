/*
 * Declares the payment, subscription and age-check operations that other modules obtain as an
 * ARouter IProvider, with most results delivered through callbacks or LiveData rather than return
 * values.
 */
package com.selrinia.comic.paybasicsapi

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.selrinia.comic.base.livedata.StateLiveData
import unnamed.AgeVerificationResult
import unnamed.SubscriptionOfferInfo

/**
 * Only googlePayData lacks a default, so implementers must supply it; every other member
 * defaults to doing nothing.
 */
interface IPayBasicsApi: IProvider {
    fun refreshPay() {}
    fun launchPay(productId: String) {}
    val googlePayData: StateLiveData<Boolean>
    override fun init(context: Context?) {}
    /**
     * The default body never calls result, so a caller waiting on prices gets no answer unless an
     * implementer overrides this.
     */
    fun productIdToMoney(productId: List<String>, result: (Map<String, String>) -> Unit) {}
    fun launchSubscriptionPay(productId: String, googlePayId: String, offerToken: String, period: String) {}
    fun querySubscriptionOffers(productId: String, callback: (List<SubscriptionOfferInfo>) -> Unit) {}
    fun isSubscribed(callback: (Boolean) -> Unit) {}
    /**
     * Because the callback defaults to null, a caller can start the check without listening for
     * its outcome.
     */
    fun checkAndVerifySubscription(callback: ((Boolean) -> Unit)? = null) {}
    fun restoreSubscription(callback: ((Boolean) -> Unit)? = null) {}
    fun checkAgeSignals(callback: (AgeVerificationResult?) -> Unit) {}
    fun isAccessDenied(): Boolean = false
}
