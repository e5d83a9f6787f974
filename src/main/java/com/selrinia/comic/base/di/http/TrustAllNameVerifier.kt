/*
 * Rejects a null hostname or session, otherwise returns the result of HttpsURLConnection's default
 * hostname verifier.
 */
package com.selrinia.comic.base.di.http

import android.annotation.SuppressLint
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class TrustAllNameVerifier : HostnameVerifier {
    @SuppressLint("BadHostnameVerifier")
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

}
