/*
 * Turns a Uri into a java.io.File. File-scheme Uris map straight to their path. Content Uris are
 * copied into the app's external cache directory, named by their display name or by a generated
 * name. Any other scheme returns null, and IO errors from the copy reach the caller.
 */
package com.selrinia.comic.base.ext

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.FileUtils
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random

@Throws(IOException::class)
fun Uri.uriToFileQ(context: Context): File? {
    var file: File? = null
    if (scheme == ContentResolver.SCHEME_FILE) {
        file = File(requireNotNull(path))
    } else if (scheme == ContentResolver.SCHEME_CONTENT) {
        //把文件保存到沙盒
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            this, null, null, null,
            null
        )
        // With no cursor, no row or a null name, the name becomes timestamp digits, a random
        // 0–9998 number and an extension looked up from the MIME type.
        val displayName = if (cursor != null && cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        } else {
            null
        } ?: ("" + System.currentTimeMillis() + Random.nextInt(0, 9999) + "." +
                MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(this)))
        // The cursor is closed before the stream opens, so both are never held at once.
        cursor?.close()
        val iStream = contentResolver.openInputStream(this)
        // A provider that returns no stream ends the function with null.
        if (iStream != null) {
            // Keep only the last path segment so the copy stays inside the cache dir
            iStream.use {
                // Returns null when the external cache directory is unavailable; a file with the
                // same name is overwritten.
                val target = File((context.externalCacheDir ?: return null).absolutePath + "/" + File(displayName).name)
                // android.os.FileUtils.copy needs API 29 or higher.
                FileOutputStream(target).use { oStream -> FileUtils.copy(iStream, oStream) }
                return target
            }
        }
    }
    return file
}
