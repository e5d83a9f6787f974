/*
 * Re-signs every POST request by copying its form fields into a key-sorted map and adding
 * requestTime and a sign computed by SignUtils over that map. The request is then rebuilt with
 * those fields as a new form body, and non-POST requests pass through unchanged.
 */
package unnamed

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TreeMap

class SignInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    val oriRequest = chain.request()
    if (oriRequest.method == "POST") {
      // TreeMap keeps keys sorted, so SignUtils and the rebuilt body see fields in alphabetical
      // order; an incoming requestTime or sign field is overwritten.
      val map = if (oriRequest.body is FormBody) {
        TreeMap<String, String>().also { bodyMap ->
          val body = oriRequest.body as FormBody
          for (i in 0 until body.size) {
            bodyMap[body.name(i)] = body.value(i)
          }
          bodyMap["requestTime"] = System.currentTimeMillis().toString()
          bodyMap["sign"] = SignUtils.getSignature(bodyMap)
        }
      } else {
        TreeMap<String, String>().also { bodyMap ->
          bodyMap["requestTime"] = System.currentTimeMillis().toString()
          bodyMap["sign"] = SignUtils.getSignature(bodyMap)
        }
      }

      //2 配置RequestBody
      val formBodyBuilder = FormBody.Builder()
      for ((key, value) in map) {
        formBodyBuilder.add(key, value.toString())
      }
      // newBuilder keeps the URL and headers, and post replaces only the body.
      request = request.newBuilder().post(formBodyBuilder.build()).build()
    }

    return chain.proceed(request)
  }
}
