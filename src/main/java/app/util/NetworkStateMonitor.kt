/*
 * Connectivity callback that mirrors the latest onAvailable or onLost event into a StateFlow,
 * which starts false, and logs each change under a tag that AppLogTree filters out.
 */
package app.util

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

object NetworkStateMonitor : ConnectivityManager.NetworkCallback() {

    // 网络是否可用
    val isNetworkAvailable = MutableStateFlow(false)

    override fun onAvailable(network: Network) {
        isNetworkAvailable.value = true
        AppLog.logInfo("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        isNetworkAvailable.value = false
        AppLog.logInfo("CJAdSdk.AdHttp", "network onLost")
    }
}
