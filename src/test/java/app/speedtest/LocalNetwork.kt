package app.speedtest

import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import java.net.InetAddress
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Test setting: the device is on Wi-Fi with address and gateway 127.0.0.1 (so a subnet scan probes
 * 127.0.0.1-255 only) and the given signal strength; or, with wifi false, on no network at all.
 */
fun useLocalWifi(context: Context, wifi: Boolean = true, rssi: Int = -45) {
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivity).setActiveNetworkInfo(
        if (!wifi) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
    )
    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
    shadowOf(info).setSSID("local-test")
    shadowOf(info).setRssi(rssi)
    shadowOf(info).setLinkSpeed(72)
    shadowOf(wifiManager).setConnectionInfo(info)
    shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007F; gateway = 0x0100007F })
    wifiManager.isWifiEnabled = wifi
}

/** Runs the main looper (100 ms of clock a round) until done, failing after timeoutMs of real time. */
fun runMainUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
