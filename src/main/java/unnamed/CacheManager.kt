package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * The app's cache on disk (the internal cache folder and, when mounted, the external one): its size as the
 * settings page shows it, and clearing it. Written from its caller (SettingVM).
 */
object CacheManager {

    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size)
    }

    fun cleanAllCache(context: Context) {
        deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    /**
     * Removes what the folder holds; the folder itself stays for the app to write into again.
     */
    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * 0 gives "0K"; otherwise two decimals in the largest unit of KB, MB, GB, TB that keeps the value at least 1.
     */
    private fun formatSize(size: Long): String {
        if (size <= 0) return "0K"
        var value = BigDecimal(size).divide(BigDecimal(1024))
        val units = listOf("KB", "MB", "GB", "TB")
        var i = 0
        while (value >= BigDecimal(1024) && i < units.size - 1) {
            value = value.divide(BigDecimal(1024)); i++
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i]
    }
}
