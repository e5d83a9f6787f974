/*
 * Adds the shared headers to every outgoing call: device, locale, build, channel and hardware
 * values from Client, then any extra pairs from the IBaseApi service that ARouter looks up, before
 * passing the request down the chain.
 */
package com.selrinia.comic.base.di.http.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.selrinia.comic.base.api.IBaseApi
import com.selrinia.comic.base.di.http.Client
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加公共请求头
 *
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder().apply {
            // If no IBaseApi implementation is registered, the lookup yields null and the extra
            // headers are skipped.
            val headerMap = ARouter.getInstance()
                .navigation(IBaseApi::class.java)
                ?.addHeader()
            addHeader("Deviceid", Client.deviceId())
            addHeader("Language", Client.language())
            addHeader("Time-Zone", Client.timeZone())
            addHeader("Lower-Flow", Client.lowerFlow())
            addHeader("appVersion", Client.appVersion())
            addHeader("appVersionCode", Client.appVersionCode().toString())
            addHeader("channelNo", Client.channelNo())
            addHeader("appChannel", Client.appChannel())
            addHeader("appId", Client.appId())
            addHeader("imei", Client.imei())
            addHeader("osv", Client.osv())
            addHeader("model", Client.model())
            addHeader("brand", Client.brand())
            addHeader("make", Client.make())
            addHeader("mac", Client.mac())
            addHeader("sw", Client.sw())
            addHeader("sh", Client.sh())
            addHeader("os", "1")
            addHeader("Net-Work", Client.netWork())
            // A missing oaid is sent as an empty value, because the header value cannot be null.
            addHeader("oaid", Client.oaid() ?: "")
            headerMap?.forEach {
                // addHeader appends rather than replaces, so a key that is already set here ends
                // up on two header lines.
                addHeader(it.key, it.value)
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
