package com.selrinia.comic.paybasicsapi

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.selrinia.comic.base.livedata.StateLiveData

/**
 * Only getGooglePayData lacks a default body, so implementers must supply it; every other member
 * defaults to doing nothing.
 */
interface IPayBasicsApi: IProvider {
    fun refreshPay() {}
    fun launchPay(productId: String) {}
    fun getGooglePayData(): StateLiveData
    override fun init(context: Context?) {}
    fun productIdToMoney(productId: List<String>, result: (Boolean) -> Unit) {}
}
