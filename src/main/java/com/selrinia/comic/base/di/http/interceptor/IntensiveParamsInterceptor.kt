/*
 * Signs POST form requests that have no body, a form body or a zero-length body: the fields plus a
 * requestTime are sorted by key and signed through SignatureUtil, then sent as a new form body
 * with a sign field; other requests pass through unchanged.
 */
package com.selrinia.comic.base.di.http.interceptor

import com.selrinia.comic.base.util.SignatureUtil
import java.util.SortedMap
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 加签
 *
 */
class IntensiveParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val originalRequest = chain.request()
        val formBody = originalRequest.body
        if (originalRequest.method.equals("POST") &&
                (formBody == null || formBody is FormBody || formBody.contentLength() == 0L)) {
            // Sorting by key keeps the signed input independent of field order; a repeated field
            // name keeps only its last value.
            val comicInfoSortedMap: SortedMap<String, Any> = TreeMap()
            if (formBody is FormBody) {
                for (i in 0 until formBody.size) {
                    comicInfoSortedMap[formBody.name(i)] = formBody.value(i)
                }
            }
            comicInfoSortedMap["requestTime"] = System.currentTimeMillis().toString()
            val encryptStr = SignatureUtil.getSignature(comicInfoSortedMap)
            // sign is added only after signing, so it is not part of its own input.
            comicInfoSortedMap["sign"] = encryptStr
            val encryptedBody = FormBody.Builder()
            comicInfoSortedMap.entries.forEach { encryptedBody.add(it.key,it.value.toString()) }
            request = request.newBuilder()
                    .post(encryptedBody.build())
                    .build()
        }
        return chain.proceed(request)
    }
}
