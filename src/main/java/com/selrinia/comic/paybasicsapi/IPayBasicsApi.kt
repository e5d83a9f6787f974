package com.selrinia.comic.paybasicsapi

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.selrinia.comic.base.livedata.StateLiveData

/**
 * Only googlePayData lacks a default, so implementers must supply it; every other member
 * defaults to doing nothing.
 */
interface IPayBasicsApi: IProvider {
    fun refreshPay() {}
    fun launchPay(productId: String) {}
    val googlePayData: StateLiveData<Boolean>
    override fun init(context: Context?) {}
    fun productIdToMoney(productId: List<String>, result: (Boolean) -> Unit) {}
}
