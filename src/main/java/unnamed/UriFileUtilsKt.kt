/*
 * Turns a Uri into a File. A "file" Uri maps straight to its path. A "content" Uri is copied into
 * the external cache directory under its display name, or under a generated one. Any other scheme,
 * or a stream that cannot be opened, gives null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.FileUtils
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random

/**
 * 将 Uri 转换为文件对象
 *
 * 此函数适用于 Android 10 (Q) 及以上版本
 *
 * @param context 应用上下文
 * @return 转换后的文件对象，如果转换失败则返回 null
 */
@Throws(IOException::class)
fun Uri.uriToFileQ(context: Context): File? = when (scheme) {
    "file" -> File(requireNotNull(path))
    "content" -> {
        val cr = context.contentResolver
        val displayNameColumn = OpenableColumns.DISPLAY_NAME
        // Queries the provider and reads the display name from the first row; an empty cursor or a
        // failed query leaves the name null.
        val whichFile: String? = cr.query(
            this,
            null,
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(displayNameColumn))
            } else null
        }
        // 获取不到文件名时，根据时间生成文件名称
        val displayName = whichFile ?: (System.currentTimeMillis()
            .toString() + Random.nextInt(
            0,
            9999
        ) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(
            cr.getType(
                this
            )
        ))

        // Returns null when the provider gives no input stream; otherwise returns the copied file.
        cr.openInputStream(this)
            ?.let { iStream ->
                context.externalCacheDir!!.absolutePath.let { externalCacheDirectoryPath ->
                    // 只保留文件名部分，避免写到缓存目录之外
                    val tmpFilePath = "$externalCacheDirectoryPath/${File(displayName).name}"
                    // FileOutputStream truncates any existing cache file with the same name, so
                    // repeated calls overwrite it; both streams are closed by use even if the copy
                    // throws.
                    File(tmpFilePath).also { file ->
                        iStream.use {
                            FileOutputStream(file).use { out ->
                                FileUtils.copy(iStream, out)
                            }
                        }
                    }

                }
            }
    }
    else -> null
}
