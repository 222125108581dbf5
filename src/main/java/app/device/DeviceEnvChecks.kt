/*
 * Each check reads one device fact on its own and keeps no state, so callers can run them in any
 * order.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

/**
 * Device facts the ad server weighs against fraud: root, USB debugging, SIM card, VPN and proxy.
 */
object DeviceEnvChecks {
    /**
     * Common su binary locations; a device with su elsewhere is not caught.
     */
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su")

    fun isRooted(): Boolean = suPaths.any { File(it).exists() }

    /**
     * An unset setting reads as 0, so only an explicit 1 counts as enabled.
     */
    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    fun hasSimCard(context: Context): Boolean {
        // A missing service gives null, which reads as no SIM.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.simState == TelephonyManager.SIM_STATE_READY
    }

    fun hasVpn(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        // With no active network the capabilities are null, and == true turns that into false.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    /**
     * Reads the JVM property only, so an unset or empty value counts as no proxy.
     */
    fun hasProxy(context: Context): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()
}
