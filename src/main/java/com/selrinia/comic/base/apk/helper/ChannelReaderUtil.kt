package com.selrinia.comic.base.apk.helper

import android.content.Context
import android.content.pm.PackageManager

/**
 * The install channel, from the manifest's application meta-data "CHANNEL"; null when the build names none.
 */
object ChannelReaderUtil {
    fun getChannel(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
