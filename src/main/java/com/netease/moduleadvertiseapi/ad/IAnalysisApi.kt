/*
 * ARouter provider for reporting events: each method takes an event name and an optional lambda
 * that fills a mutable map of extra parameters.
 */
package com.netease.moduleadvertiseapi.ad

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 上报广告接口api
 */
interface IAnalysisApi : IProvider {
    /**
     * 上报广告事件
     * @param extraParams 额外的参数
     */
    fun logAdEvent(eventName: String, extraParams: (MutableMap<String, Any>.() -> Unit)? = null)
    fun logEvent(eventName: String, extraParams: (MutableMap<String, Any>.() -> Unit)? = null)
}
