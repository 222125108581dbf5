/*
 * Diagnosis screen. initView sets up the status bar and the back and start buttons, and
 * onButtonClick reaches diagnose. diagnose fills three lines: the network type, then the Wi-Fi
 * name, signal and address when Wi-Fi is the connected type, then the mean latency of three
 * requests to the server's ping path once the main-thread callback arrives.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.dialog.AppConfig2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtil
import com.ralterix.android.tools.common.WifiUtils

/** Network diagnosis (异常诊断): the network type, the Wi-Fi connection and the latency to the server. */
class NetWorkLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * A null layoutResId leaves the extra out, so BaseLibActivity falls back to getLayoutId().
         * darkID defaults to true here, while the base reads false when the extra is absent.
         */
        fun startActivity(activity: Activity, @LayoutRes layoutResId: Int? = null, adType: Int = 0, dark: Boolean = true) {
            activity.startActivity(Intent(activity, NetWorkLibActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", dark)
            })
        }

        /** The start button: runs the diagnosis. */
        @JvmStatic
        fun onButtonClick(activity: NetWorkLibActivity, view: View) = activity.diagnose()
    }

    override fun getLayoutId() = R.layout.netlib_activity_net_work

    /**
     * Only the raw class is available, so the unchecked cast gives it the generic type. The screen
     * gets a plain BaseViewModel.
     */
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java as Class<BaseViewModel<*>>

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_top_any).statusBarDarkFont(darkFront).init()
        findViewById<View>(R.id.must_back_any).setOnClickListener(NetworkActivityClickListener(this, 1))
        findViewById<View>(R.id.must_start_tv).setOnClickListener(NetworkActivityClickListener(this, 0))
    }

    override fun initDataObserver() {
    }

    private fun diagnose() {
        val type = WifiUtils.getNetWorkType(this)
        findViewById<TextView>(R.id.must_type_tv).text = "网络类型：" + when (type) {
            -1 -> "未连接"
            ConnectivityManager.TYPE_WIFI -> "WiFi"
            ConnectivityManager.TYPE_MOBILE -> "移动数据"
            else -> "其他"
        }
        findViewById<TextView>(R.id.must_wifi_tv).text = if (type == ConnectivityManager.TYPE_WIFI) {
            // WifiInfo returns the SSID wrapped in double quotes when it is a UTF-8 name, which is
            // why the quotes are stripped below.
            val info = WifiUtil.getConnectionInfo()
            "WiFi：${info.ssid.replace("\"", "")}  信号${info.rssi}dBm  IP ${WifiUtils.intIP2StringIP(info.ipAddress)}"
        } else "WiFi：未连接"
        val delay = findViewById<TextView>(R.id.must_delay_tv)
        delay.text = "网络延迟：检测中"
        // The three answered times are averaged. A negative result means no request answered, and
        // the timeout text is shown.
        WifiUtils.getDelayedNet(AppConfig2.host + "ping", 3) {
            delay.text = "网络延迟：" + if (it < 0) "超时" else "${it}ms"
        }
    }
}
