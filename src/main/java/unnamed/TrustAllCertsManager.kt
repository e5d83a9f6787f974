/*
 * Implements an X509 trust manager that passes every client check, server check and
 * accepted-issuer query to the platform's default X509 trust manager, so its results match the
 * system defaults.
 */
package unnamed

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 描述 : 使用系统默认的证书校验
 */
@SuppressLint("CustomX509TrustManager")
class TrustAllCertsManager : X509TrustManager {
    /**
     * Built on first use from the default TrustManagerFactory initialized with a null KeyStore,
     * which loads the system's default trust store; first() throws if no X509TrustManager is
     * returned.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
}
