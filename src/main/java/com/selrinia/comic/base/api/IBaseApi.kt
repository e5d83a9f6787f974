package com.selrinia.comic.base.api

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Obtained through ARouter; init defaults to empty, so implementers may skip it.
 */
interface IBaseApi : IProvider {
    //初始化
    override fun init(context: Context?) {}

    //添加通用header
    fun addHeader(): Map<String, String>?

    //错误码拦截
    fun codeInterceptor(errorCode: Int?)

    //埋点: block fills the event's extra fields
    fun logEvent(eventName: String, block: (MutableMap<String, Any>.() -> Unit)? = null)

    //跳转
    fun launchKeyH5(path: String, params: String)
}
