package com.ralterix.android.tools.common

/** One ping reading, in ms. */
class NetWorkPingBean(val netDelay: Long)

/** The Wi-Fi connection's address and signal strength (RSSI, dBm). */
class NetWorkWifiBean(val ip: String, val intensity: Int)
