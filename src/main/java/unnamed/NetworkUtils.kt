/*
 * Answers connectivity questions. checkNet ORs the cellular and Wi-Fi checks, which read
 * ConnectivityManager network info. hasVPN inspects the active network's capabilities through the
 * BaseApp instance. getLocalIpAddress returns the first non-loopback address that isIPv4Address
 * accepts. isIgnoreVpn is loaded from DataStoreUtils when the object initializes, can be
 * reassigned later, and short-circuits hasVPN.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.util.DataStoreUtils
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

object NetworkUtils {

    // 是否忽略VPN检查
    var isIgnoreVpn = DataStoreUtils.getSyncData("IS_IGNORE_VPN_CHECK", false)

    /**
     * 判断蜂窝网络连接
     */
    private fun isMobileConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network counts only when the manager returns info and that info reports connected.
        val networkInfo = connectivityManager.getNetworkInfo(NetworkCapabilities.TRANSPORT_CELLULAR)
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * 判断网络是否连接
     */
    fun checkNet(context: Context): Boolean {
        val mobileConnection = isMobileConnection(context)
        val wifiConnection = isWIFIConnection(context)
        return mobileConnection || wifiConnection
    }

    /**
     * 获取本机IP
     */
    fun getLocalIpAddress(): String? {
        try {
            // A SocketException thrown while enumerating is printed, and the method then falls
            // through to return null.
            val networkInterfaces = Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())

            for (networkInterface in networkInterfaces) {
                val ipAddresses = Collections.list<InetAddress>(networkInterface.inetAddresses)

                for (ipAddress in ipAddresses) {
                    if (!ipAddress.isLoopbackAddress) {
                        val ip = ipAddress.hostAddress
                        if (isIPv4Address(ip)) {
                            return ip
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }

        return null
    }

    /**
     * 检查VPN
     */
    fun hasVPN(): Boolean {
        // While the stored flag is set, VPN detection is disabled and every call reports false.
        if (isIgnoreVpn) {
            return false
        }

        val application = BaseApp.instance
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, as for an unknown network, count as no VPN.
        if (networkCapabilities == null) {
            return false
        }


        // A VPN transport counts only when that network also claims internet capability.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 判断IP是否为IPv4
     */
    fun isIPv4Address(ip: String): Boolean {
        return ip.contains(".") && ip.split(".").let { parts ->
            parts.size == 4 && parts.all { p -> p.isNotEmpty() && p.length <= 3 && p.all { c -> c in '0'..'9' } }
        }
    }

    /**
     * 判断WIFI网络连接
     */
    fun isWIFIConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkInfo(NetworkCapabilities.TRANSPORT_WIFI)
        return networkInfo != null && networkInfo.isConnected
    }
}
