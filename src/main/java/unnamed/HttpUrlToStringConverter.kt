/*
 * Decodes an OkHttp HttpUrl into its string form, ignoring the options.
 */
package unnamed

import okhttp3.HttpUrl

class HttpUrlToStringConverter : ResourceDecoder<HttpUrl, String> {
    override fun map(data: HttpUrl, options: CacheOptions): String {
        return data.toString()
    }
}
