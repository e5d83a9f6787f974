/*
 * Peeks at each successful response body, parses it as a BasicBean, passes its errorCode to the
 * IBaseApi provider, and logs an "api_error" event when the body doesn't parse or its errorCode
 * isn't 200. The response itself is always returned as received.
 */
package com.selrinia.comic.base.di.http.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.selrinia.comic.base.api.IBaseApi
import com.selrinia.comic.base.di.result.BasicBean
import com.netease.moduleadvertiseapi.ad.IAnalysisApi

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import unnamed.UrlUtils

class CodeInterceptor : Interceptor {
    /**
     * Resolved through ARouter on first use and then kept; a null result means events are silently
     * skipped.
     */
    private val analyticsApiLazy: Lazy<IAnalysisApi?> = lazy { ARouter.getInstance().navigation(IAnalysisApi::class.java) }
    private val analyticsApi: IAnalysisApi? by analyticsApiLazy
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        val response = chain.proceed(original)
        if (response.isSuccessful) {
            // peekBody copies up to 1 MiB without consuming the body, so later readers still get
            // it; longer bodies are cut, which can make parsing fail.
            val body = response.peekBody((1024 * 1024).toLong())
            val string = body.string()

            var bean: BasicBean<Any>? = null

            // A parse failure leaves bean null, which is counted as an error below.
            try {
                @Suppress("UNCHECKED_CAST")
                bean = Gson().fromJson(string, BasicBean::class.java) as BasicBean<Any>?
            } catch (ignored: Exception) {
            }


            val api = ARouter.getInstance().navigation(IBaseApi::class.java)

            // Runs even when bean is null, so the provider may receive a null code.
            api?.codeInterceptor(bean?.errorCode)

            if (bean == null || bean.errorCode != 200) {

                val decodeUrlStr = UrlUtils.decodeUrlStr(original.url.toString())
                var urlName: String? = null
                decodeUrlStr?.let {
                    urlName = UrlUtils.parseName(decodeUrlStr)
                }


                analyticsApi?.logEvent("api_error") {
                    bean?.errorCode?.let { this["errorCode"] = it }
                    urlName?.let { this["urlName"] = it }
                    // errorMsg is the HTTP reason phrase, not a message from the body.
                    this["errorMsg"] = response.message
                }
            }
        }

        return response
    }
}
