/*
 * Adds the cookie string saved under the request's host, read through DataStoreUtils with an empty
 * default, as a Cookie header, and adds nothing when the host has no saved value.
 */
package com.selrinia.comic.base.di.http.interceptor

import com.selrinia.comic.base.util.DataStoreUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 读取Cookie
 *
 */
class SetCookieInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().let {
            val requestBuilder = it.newBuilder()
            //通过host获取cookie
            val host = it.url.host
            if (host.isNotEmpty()) {
                // The key is the host alone, so every port, path and scheme of a host shares one
                // value.
                val string = DataStoreUtils.readStringData(host, "")
                if (string.isNotEmpty()) {
                    requestBuilder.addHeader("Cookie", string)
                }
            }
            requestBuilder
        }
        return chain.proceed(requestBuilder.build())
    }
}
