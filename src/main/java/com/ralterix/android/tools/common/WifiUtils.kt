package com.ralterix.android.tools.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.speedtest.NetUtils
import app.speedtest.RouteScanTask
import app.speedtest.SpeedTestResult
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WifiUtils {
    /** Scans the Wi-Fi subnet: each host found with false, then the end marker with true. */
    fun getWifiScanRoute(context: Context, callback: (SpeedTestResult, Boolean) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { RouteScanTask(context, callback).run() }
    }

    /** The ConnectivityManager type of the connected network, -1 when none is connected. */
    fun getNetWorkType(context: Context): Int {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return if (info != null && info.isConnected) info.type else -1
    }

    /**
     * The mean time in ms of count requests to url, -1 when none answered; reported on the main
     * thread.
     */
    fun getDelayedNet(url: String, count: Int, callback: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            var total = 0L
            var answered = 0
            repeat(count) {
                try {
                    val start = System.currentTimeMillis()
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 2000
                    connection.readTimeout = 2000
                    connection.inputStream.use { it.readBytes() }
                    connection.disconnect()
                    total += System.currentTimeMillis() - start
                    answered++
                } catch (e: Exception) {
                }
            }
            withContext(Dispatchers.Main) { callback(if (answered > 0) total / answered else -1L) }
        }
    }

    fun intIP2StringIP(ip: Int): String = NetUtils.intToIp(ip)

    /** The Wi-Fi address and signal strength as a NetWorkWifiBean; null when Wi-Fi is not connected. */
    fun getIPAddress(context: Context): Any? {
        if (getNetWorkType(context) != ConnectivityManager.TYPE_WIFI) return null
        val info = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        return NetWorkWifiBean(intIP2StringIP(info.ipAddress), info.rssi)
    }
}
