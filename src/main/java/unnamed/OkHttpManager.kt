package unnamed

import com.selrinia.comic.base.di.http.interceptor.CodeInterceptor
import com.selrinia.comic.base.di.http.interceptor.HeaderInterceptor
import com.selrinia.comic.base.di.http.interceptor.IntensiveParamsInterceptor
import com.selrinia.comic.base.di.http.interceptor.SetCookieInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The app's one OkHttpClient, shared by Retrofit and the image loader: device headers, cookies and a signed form
 * body on each request, the server's error codes checked on each response.
 */
object OkHttpManager {
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(SetCookieInterceptor())
            .addInterceptor(IntensiveParamsInterceptor())
            .addInterceptor(CodeInterceptor())
            .build()
    }
}
