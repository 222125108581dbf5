package com.ralterix.android.tools.common

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** Whether the active network is a connected Wi-Fi network. */
    fun isWifiData(): Boolean = WifiUtils.getNetWorkType(Tools.context) == ConnectivityManager.TYPE_WIFI
}
