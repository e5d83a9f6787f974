package unnamed

import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.selrinia.comic.base.BaseApp

/**
 * Loads comic page images ahead of time into the app's image cache (Coil's memory and disk cache), so they show at
 * once when the reader or the details page reaches them: the first pages of a comic (details), the coming pages
 * and the start of the next chapter (reader). Each URL is queued once until [clearImageCacheUrl]. Written from its
 * callers; `ImagePreloader` is the name the reader's code gives it.
 */
object ImageCache {

    private val queued = LinkedHashMap<String, Disposable>()

    @Synchronized
    fun addAllImageCacheUrl(urls: List<String>?) {
        val context = BaseApp.instance
        urls?.forEach { url ->
            if (url.isEmpty() || queued.containsKey(url)) return@forEach
            queued[url] = context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }
    }

    /**
     * The first images of the next chapter.
     */
    fun addNextImageCacheUrl(urls: List<String>?) = addAllImageCacheUrl(urls)

    /**
     * Forgets the queued URLs and stops the loads still running; what is already cached stays cached.
     */
    @Synchronized
    fun clearImageCacheUrl() {
        queued.values.forEach { if (!it.isDisposed) it.dispose() }
        queued.clear()
    }
}
