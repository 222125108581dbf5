/*
 * Probes every address in the Wi-Fi gateway's /24 subnet and reports each reachable host through
 * callback on the main dispatcher. A final callback with an empty result and true marks
 * completion. It returns silently, without any callback, unless the active network is connected
 * Wi-Fi. run must be called from a coroutine, and the probes run one after another.
 */
package app.speedtest

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RouteScanTask(
    private val context: Context,
    private val callback: (SpeedTestResult, Boolean) -> Unit,
) {

    suspend fun run() {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

            // This early return skips the completion callback, so callers get no signal in this
            // case.
            if (networkInfo == null || !networkInfo.isConnected || networkInfo.type != ConnectivityManager.TYPE_WIFI) return

            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return
            val connectionInfo = wifiManager.connectionInfo
            val localIp = NetUtils.intToIp(connectionInfo.ipAddress)
            val dhcpInfo = wifiManager.dhcpInfo
            val gateway = dhcpInfo.gateway
            val networkPart =
                StringBuffer().append(gateway and 255).append(".").append(gateway shr 8 and 255)
                    .append(".").append(gateway shr 16 and 255).append(".")
                    .toString()
            var readArpTable = NetUtils.readArpTable()
            // Probe every host address in the gateway's /24 subnet.
            for (i in 1..255) {
                val hostAddress = networkPart + i
                // Each probe waits up to 50 ms for isReachable, so a subnet where nothing answers
                // takes roughly 255 × 50 ms ≈ 12.75 s.
                withContext(Dispatchers.IO) {
                    if (InetAddress.getByName(hostAddress).isReachable(50)) {
                        // A host that just answered may only now have an ARP entry, so the table
                        // is re-read; if the host is still absent, its MAC is an empty string.
                        if (!readArpTable.containsKey(hostAddress)) {
                            readArpTable = NetUtils.readArpTable()
                        }
                        val macAddress = readArpTable[hostAddress] ?: ""
                        withContext(Dispatchers.Main) {
                            // Only the device's own Wi-Fi address gets the SSID; every other host
                            // gets the fixed label.
                            val isLocal = hostAddress == localIp
                            val ssid = if (isLocal) connectionInfo.ssid else "router.ctc"
                            callback(
                                SpeedTestResult(
                                    hostAddress,
                                    macAddress,
                                    isLocal,
                                    ssid
                                ), false
                            )
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                callback(
                    SpeedTestResult("", "", false, "router.ctc"),
                    true
                )
            }
        } catch (e: Exception) {
            // Any exception ends the scan without the completion callback.
            e.printStackTrace()
        }
    }
}
