package unnamed

import java.io.File

class FileCacheKeyer(
    private val addLastModifiedToFileCacheKey: Boolean
) : Keyer<File> {
    override fun key(data: File, options: CacheOptions): String {
        // With the flag on, an edited file gets a new key; for example, "/a.png" modified at 1234
        // gives "/a.png:1234".
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
