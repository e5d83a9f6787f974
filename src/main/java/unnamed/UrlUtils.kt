package unnamed

import java.net.URLDecoder

/**
 * Names a request for the api_error event: the decoded URL's path after the host, without its query.
 */
object UrlUtils {
    fun decodeUrlStr(url: String): String? = try {
        URLDecoder.decode(url, "UTF-8")
    } catch (e: Exception) {
        null
    }

    fun parseName(decoded: String): String? {
        val path = decoded.substringAfter("://").substringAfter('/', "").substringBefore('?')
        return path.ifEmpty { null }
    }
}
