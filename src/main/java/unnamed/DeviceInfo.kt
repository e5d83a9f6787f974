/*
 * Gathers app, device, screen, locale and network details, mostly as strings, reading them on each
 * call from BaseApp.instance, Build constants and system services, so BaseApp.instance must be set
 * before any method is used. The device id and OAID are the exceptions: both are memoized in this
 * object's fields and read through DataStoreUtils synchronous storage. deviceId() also writes a
 * newly derived id back, so later launches reuse it. Several methods return fixed values whatever
 * the device.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.util.DataStoreUtils
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object DeviceInfo {
    /**
     * Empty means not yet resolved; once it is set, deviceId() returns it without touching storage
     * or Settings.
     */
    private var cachedDeviceId = ""
    /**
     * Both null and empty make oaid() reload from DataStore.
     */
    private var cachedOaid: String? = null

    fun appId(): String {
        return AppUtils.getAppId(BaseApp.instance)
    }

    /**
     * 版本名称
     */
    fun appVersion(): String {
        val manager = BaseApp.instance.packageManager
        var info: PackageInfo? = null
        try {
            info = manager.getPackageInfo(
                BaseApp.instance.packageName, 0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // When the package lookup fails, info is null and the safe call yields null, which
        // toString() turns into the text "null"; a null versionName gives the same result.
        return info?.versionName.toString() // 版本名
    }

    /**
     * 应用版本code
     */
    fun appVersionCode(): Int {
        val manager = BaseApp.instance.packageManager
        var info: PackageInfo? = null
        try {
            info = manager.getPackageInfo(
                BaseApp.instance.packageName, 0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Stays 0 when the package lookup failed.
        var versionCode = 0
        if (info != null) {
            versionCode = info.versionCode
        }
        return versionCode
    }

    /**
     * 设备品牌
     */
    fun brand(): String {
        return Build.BRAND
    }

    // 渠道号
    fun channelNo(): String {
        return "0"
    }

    fun oaid(): String? {
        if (TextUtils.isEmpty(cachedOaid)) {
            // Nothing in this object writes "oaid", so an empty stored value is read again on
            // every call.
            cachedOaid = DataStoreUtils.getSyncData("oaid", "")
        }
        return cachedOaid
    }

    @SuppressLint("HardwareIds")
    fun deviceId(): String {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            logi("deviceId local: $cachedDeviceId", "deviceId")
            return cachedDeviceId
        }

        // Lookup order is memory, then the persisted value, then ANDROID_ID, then a random value;
        // only the paths that did not find a persisted value reach the save below.
        cachedDeviceId = DataStoreUtils.getSyncData("deviceId", "")
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = Settings.Secure.getString(
                BaseApp.instance.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (TextUtils.isEmpty(cachedDeviceId)) {
                // android_id 为空时取随机 UUID 的前三段
                val parts = UUID.randomUUID().toString().split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The first three UUID groups are 8, 4 and 4 hex digits, so the id is 16
                // characters with no dashes.
                cachedDeviceId = parts[0] + parts[1] + parts[2]
            }
            // Saving makes the id, even a random one, stable across launches for as long as the
            // stored data survives.
            DataStoreUtils.saveSyncStringData("deviceId", cachedDeviceId)
        }
        logi("deviceId: $cachedDeviceId", "deviceId")
        return cachedDeviceId
    }

    fun deviceLanguage(): String {
        return Locale.getDefault().toString()
    }

    /**
     * 是否开启了低流量
     */
    fun lowerFlow(): String {
        return "No"
    }

    /**
     * 网络类型
     */
    fun netWork(): String {
        // "1" when NetworkUtils reports Wi-Fi, and "0" whenever that check is false.
        return if (NetworkUtils.isWIFIConnection(BaseApp.instance)) {
            "1"
        } else {
            "0"
        }
    }

    /**
     * 系统版本
     */
    fun osv(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 屏幕高度
     */
    fun sh(): String {
        // Pixel height from the current resources' display metrics, as a decimal string.
        return BaseApp.instance.resources.displayMetrics.heightPixels.toString()
    }

    /**
     * 屏幕宽度
     */
    fun sw(): String {
        return BaseApp.instance.resources.displayMetrics.widthPixels.toString()
    }

    /**
     * 时区
     */
    fun timeZone(): String {
        // The offset is taken at the current instant, so it includes any daylight saving time in
        // effect now.
        val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        val timeZoneGmt: String
        // Hours and minutes are both kept: +5:30 (19800000 ms) gives "GMT+05:30". A zero offset
        // gives "GMT+00:00".
        val timeZoneStr = offset / (60 * 60 * 1000)
        val timeZoneMin = String.format(Locale.ROOT, ":%02d", java.lang.Math.abs(offset / (60 * 1000)) % 60)
        // The sign comes from offset, not from the hour, because integer division truncates toward
        // zero: -0:30 gives hour 0 and "GMT-00:30", while -3:30 gives "GMT-03:30".
        if (java.lang.Math.abs(timeZoneStr) < 10) {
            timeZoneGmt = if (offset >= 0) {
                "GMT+0" + java.lang.Math.abs(timeZoneStr) + timeZoneMin
            } else {
                "GMT-0" + java.lang.Math.abs(timeZoneStr) + timeZoneMin
            }
        } else {
            // For two-digit hours, +10:00 gives "GMT+10:00", and -10:00 already carries its minus
            // sign, giving "GMT-10:00".
            timeZoneGmt = if (timeZoneStr > 0) {
                "GMT+" + timeZoneStr + timeZoneMin
            } else {
                "GMT" + timeZoneStr + timeZoneMin
            }
        }
        return timeZoneGmt
    }

    /**
     * 应用渠道号
     */
    fun appChannel(): String {
        return AppUtils.getChannel(BaseApp.instance)
    }

    /**
     * mac地址
     */
    fun mac(): String {
        try {
            val all = Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )
            for (nif in all) {
                // Only the interface named wlan0, in any letter case, is read; all others are
                // skipped.
                if (nif.name.lowercase(Locale.ROOT) != "wlan0") continue
                // A wlan0 interface with no hardware address ends the search with an empty string.
                val macBytes: ByteArray = nif.getHardwareAddress() ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    // Bytes {0x3C, 0xAB} build "3C:AB:", and dropping the trailing colon gives
                    // "3C:AB".
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ex: Exception) {
            // Any failure, including an error while listing interfaces, falls through to the empty
            // result.
            ex.printStackTrace()
        }
        return ""
    }

    fun imei(): String {
        return ""
    }

    fun language(): String {
        // A fixed value, unlike deviceLanguage(), which follows the default Locale, for example
        // "en_US".
        return "zh_TW"
    }

    /**
     * 设备型号
     */
    fun model(): String {
        return Build.MODEL
    }

    /**
     * 设备制造商
     */
    fun make(): String {
        return Build.MANUFACTURER
    }

}
