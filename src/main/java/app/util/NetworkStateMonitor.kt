package app.util

import android.net.ConnectivityManager
import android.net.Network
import x7.q0_2

object NetworkStateMonitor : ConnectivityManager.NetworkCallback() {

    // 网络是否可用
    val isNetworkAvailable = q0_2.a(false)

    /**
     * The flag starts false and becomes true only once this callback fires.
     */
    override fun onAvailable(network: Network) {
        isNetworkAvailable.j(null, true)
        // This tag passes AppLogTree's filter, so these lines are printed.
        AppLog.logInfo("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        isNetworkAvailable.j(null, false)
        AppLog.logInfo("CJAdSdk.AdHttp", "network onLost")
    }
}
