package app.speedtest

/**
 * A host found by the LAN scan (the end marker has an empty ip). success: a host was found;
 * message: its line of text.
 */
class SpeedTestResult(val ip: String, val mac: String, val isLocal: Boolean, val ssid: String) {
    val success: Boolean
        get() = ip.isNotEmpty()

    val message: String
        get() = "$ip $mac $ssid".trim()
}
