/*
 * Sets up a local proxy cache for video URLs and preloads through it. init must run before any
 * other call because the proxy is lateinit.
 */
package unnamed

import android.content.Context

object VideoCacheManager {
    private lateinit var proxy: ProxyServer

    fun init(context: Context) {
        PreloadManager.getInstance().setPreloadSize(256 * 1024L)
        proxy = ProxyServer.Builder(context.applicationContext).maxCacheSize(MAX_CACHE_SIZE).build()
    }

    fun preLoad(url: String, index: Int) {
        PreloadManager.getInstance().load(proxy, url, index)
    }

    fun getCacheUrl(url: String?): String {
        return proxy.getProxyUrl(url)
    }

    fun cancelPreload(url: String) {
        PreloadManager.getInstance().cancel(url)
    }

    fun release() {
        PreloadManager.getInstance().stopAllPreload()
    }

    /**
     * The cache cap is 512 × 1024 × 1024 bytes, which is 512 MiB.
     */
    private const val MAX_CACHE_SIZE = 512 * 1024 * 1024L
}
