package com.ralterix.android.tools.common

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

object WifiUtil {
    /** The current Wi-Fi connection (SSID, RSSI, link speed, address). */
    fun getConnectionInfo(): WifiInfo =
        (Tools.context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
}
