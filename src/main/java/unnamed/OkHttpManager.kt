package unnamed

import com.selrinia.comic.base.di.http.TrustAllCerts
import com.selrinia.comic.base.di.http.TrustAllNameVerifier
import com.selrinia.comic.base.di.http.interceptor.CodeInterceptor
import com.selrinia.comic.base.di.http.interceptor.HeaderInterceptor
import com.selrinia.comic.base.di.http.interceptor.IntensiveParamsInterceptor
import com.selrinia.comic.base.di.http.interceptor.SetCookieInterceptor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient

/**
 * The app's one OkHttpClient, shared by Retrofit and the image loader: device headers, cookies and a signed form
 * body on each request, the server's error codes checked on each response.
 */
object OkHttpManager {
    val okHttpClient: OkHttpClient by lazy {
        val trustManager = TrustAllCerts()
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(TrustAllNameVerifier())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(SetCookieInterceptor())
            .addInterceptor(IntensiveParamsInterceptor())
            .addInterceptor(CodeInterceptor())
            .build()
    }
}
