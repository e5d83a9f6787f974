/*
 * Supplies device and app properties, mostly as strings, read from Android APIs through
 * BaseApp.instance on each call. The device id is the exception: it is cached in memory and
 * persisted in DataStore so it stays stable across calls and launches. The oaid is also read from
 * DataStore. Several methods return fixed values.
 */
package com.selrinia.comic.base.di.http

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.apk.helper.ChannelReaderUtil
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.util.DataStoreUtils
import unnamed.NetworkUtils as NetCheckUtil
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs

object Client {

    @SuppressLint("HardwareIds")
    fun deviceId(): String {

        if (!TextUtils.isEmpty(deviceIdFlag)) {
            logi("deviceId local: $deviceIdFlag", "deviceId")
            return deviceIdFlag
        } else {
            deviceIdFlag = DataStoreUtils.getSyncData("deviceId", "")
            if (TextUtils.isEmpty(deviceIdFlag)) {
                deviceIdFlag = Settings.Secure.getString(
                    BaseApp.instance.contentResolver,
                    Settings.Secure.ANDROID_ID
                ) ?: ""

                if (TextUtils.isEmpty(deviceIdFlag)) {
                    // Fall back to the first three groups of a random UUID
                    val id = UUID.randomUUID()
                    val parts = id.toString().split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Each UUID group is hex, and the first three have 8, 4 and 4 characters,
                    // giving a 16-character id.
                    deviceIdFlag = parts[0] + parts[1] + parts[2]
                }
                // A value is saved only when newly derived, so the DataStore value is not
                // rewritten.
                DataStoreUtils.saveSyncStringData("deviceId", deviceIdFlag)
            }
        }
        logi("deviceId: $deviceIdFlag", "deviceId")
        return deviceIdFlag
    }

    fun imei(): String {
        return ""
    }

    /**
     * Finds the interface named wlan0, case-insensitively, and formats its address as uppercase
     * colon-separated hex, for example bytes 0x02, 0xAB giving "02:AB". Returns "" when wlan0 is
     * absent, has no address, or the lookup throws.
     */
    fun mac(): String {
        try {
            val all: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (nif.name.lowercase(Locale.ROOT) != "wlan0") continue
                val macBytes: ByteArray = nif.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    // Drops the colon left after the last byte.
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return ""
    }

    fun language(): String {
        return "zh_TW"
    }

    fun timeZone(): String {
        val tz = TimeZone.getDefault()
        val now = System.currentTimeMillis()
        // Hours and minutes are both kept: +8h gives "GMT+08:00", a +5:30 zone "GMT+05:30" and a
        // zero offset "GMT+00:00".
        val offset = tz.getOffset(now)
        val offsetFromUtc = offset / 3600000 // 以小时为单位
        val minutes = String.format(Locale.ROOT, ":%02d", abs(offset / 60000) % 60)
        return if (abs(offsetFromUtc) < 10) {
            // The sign comes from the full offset, not from the hour count, so a -0:30 zone, whose
            // hour count is 0, still gives "GMT-00:30".
            if (offset >= 0) {
                "GMT+0" + abs(offsetFromUtc) + minutes
            } else {
                "GMT-0" + abs(offsetFromUtc) + minutes
            }
        } else {
            // Two-digit hours need no padding, and a negative count brings its own minus, e.g.
            // -10h gives "GMT-10:00".
            if (offsetFromUtc > 0) "GMT+$offsetFromUtc$minutes" else "GMT$offsetFromUtc$minutes"
        }
    }

    fun make(): String {
        return Build.MANUFACTURER
    }

    fun brand(): String {
        return Build.BRAND
    }

    fun lowerFlow(): String {
        return "No"
    }

    private var oaid: String? = null

    /**
     * DataStore is read again while the cached value is null or empty, so a value stored later is
     * picked up, and "" can be returned.
     */
    fun oaid(): String? {
        if (TextUtils.isEmpty(oaid)) {
            oaid = DataStoreUtils.getSyncData("oaid", "")
        }

        return oaid
    }

    fun appId(): String {
        return "0"
    }

    fun channelNo(): String {
        return "0"
    }

    fun osv(): String {
        return Build.VERSION.RELEASE
    }

    fun model(): String {
        return Build.MODEL
    }

    /**
     * Width and height are in pixels, from the current display metrics.
     */
    fun sw(): String {
        val dm = BaseApp.instance.resources.displayMetrics
        return dm.widthPixels.toString()
    }

    fun sh(): String {
        val dm = BaseApp.instance.resources.displayMetrics
        return dm.heightPixels.toString()
    }

    /**
     * If the package lookup fails or versionName is null, Kotlin's toString on null gives the text
     * "null".
     */
    fun appVersion(): String {
        val packageManager = BaseApp.instance.packageManager
        var version: String? = null
        var versionNumber = 0
        try {
            packageManager.getPackageInfo(BaseApp.instance.packageName, 0).also {
                version = it.versionName
                versionNumber = it.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version.toString()
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    fun appVersionCode(): Int {
        val packageManager = BaseApp.instance.packageManager
        var versionNumber = 0
        try {
            packageManager.getPackageInfo(BaseApp.instance.packageName, 0).also {
                versionNumber = it.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionNumber
    }

    fun appChannel(): String {
        var channel = ChannelReaderUtil.getChannel(BaseApp.instance)
        // A null or empty channel falls back to "3".
        if (channel == null || "" == channel) {
            channel = "3"
        }
        return channel
    }

    fun netWork(): String {
        // "1" means NetCheckUtil reports a Wi-Fi connection, "0" means anything else.
        return if (NetCheckUtil.isWIFIConnection(BaseApp.instance)) {
            "1"
        } else {
            "0"
        }
    }
    /**
     * Empty until deviceId resolves it; once non-empty, every later deviceId call returns it
     * directly.
     */
    private var deviceIdFlag: String = ""
}
