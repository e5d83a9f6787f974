package com.selrinia.comic.base.util

import java.security.MessageDigest
import java.util.SortedMap

/**
 * Request signing: the MD5 of the form fields in key order, joined as key=value&key=value.
 */
object SignatureUtil {
    fun getSignature(params: SortedMap<String, Any>): String =
        md5(params.entries.joinToString("&") { "${it.key}=${it.value}" })

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
