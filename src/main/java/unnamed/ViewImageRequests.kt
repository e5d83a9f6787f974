/*
 * Offers static, Java-callable helpers that read or cancel the image request tracked by a View's
 * requestManager. It also keeps an OkHttp cache factory marked deprecated at error level.
 */
package unnamed

import android.content.Context
import android.view.View
import kotlin.DeprecationLevel
import okhttp3.Cache

object ViewImageRequests {

    @JvmStatic
    fun result(view: View): ImageResult? = view.requestManager.getResult()

    @JvmStatic
    fun dispose(view: View) {
        view.requestManager.dispose()
    }

    /**
     * Error level turns any Kotlin call into a compile error and points callers to the image
     * loader's own disk cache setting.
     */
    @Deprecated(
        message = "ImageLoaders no longer (and should not) use OkHttp's disk cache. Use 'ImageLoader.Builder.diskCache' to configure a custom disk cache.",
        level = DeprecationLevel.ERROR,
    )
    @JvmStatic
    fun createDefaultCache(context: Context): Cache = unsupported()
}
