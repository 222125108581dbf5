/*
 * Runs a local-network device scan and lists each device it finds. startActivity packs the row
 * styling into the intent, and the row binder reads it back for each device, picking the "myself"
 * or "other" variant by the device's isLocal flag. Both buttons go through handleClick. scan
 * streams devices from WifiUtils into the adapter, a flag blocks overlapping scans, and a label
 * counts the results.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.speedtest.SpeedTestResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils

/** Who is on my Wi-Fi (蹭网检测): scans the subnet and lists each device, this one marked. */
class ScanningInternetLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * layoutResID is put only when non-null. Every styling extra is always put, because
         * convert reads them by key for each row.
         */
        fun startActivity(
            activity: Activity, @LayoutRes layoutResId: Int?, @LayoutRes itemLayoutResId: Int, adType: Int, dark: Boolean,
            itemStyleType: Int, iconMyselfResId: Int, iconOtherResId: Int, colorMyself: Int, colorOther: Int,
            myselfTypeName: String, otherTypeName: String, myselfSuffix: String
        ) {
            activity.startActivity(Intent(activity, ScanningInternetLibActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra("itemLayoutResId", itemLayoutResId)
                putExtra("ad_type", adType)
                putExtra("darkID", dark)
                putExtra("itemStyleType", itemStyleType)
                putExtra("iconMyselfResId", iconMyselfResId)
                putExtra("iconOtherResId", iconOtherResId)
                putExtra("colorMyself", colorMyself)
                putExtra("colorOther", colorOther)
                putExtra("myselfTypeName", myselfTypeName)
                putExtra("otherTypeName", otherTypeName)
                putExtra("myselfSuffix", myselfSuffix)
            })
        }

        /** Back closes the screen; start runs the scan. */
        @JvmStatic
        fun handleClick(activity: ScanningInternetLibActivity, view: View) {
            // Any view other than back starts a scan, so both listeners in initView can share this
            // handler.
            if (view.id == R.id.must_back_any) activity.finish() else activity.scan()
        }
    }

    private lateinit var adapter: BaseQuickAdapter<SpeedTestResult, BaseViewHolder>
    /**
     * True from the start of a scan until its finished callback arrives. It keeps repeated taps
     * from starting parallel scans.
     */
    private var scanning = false

    override fun getLayoutId() = R.layout.netlib_activity_scanning_internet

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java as Class<BaseViewModel<*>>

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_top_any).statusBarDarkFont(darkFront).init()
        findViewById<View>(R.id.must_back_any).setOnClickListener { handleClick(this, it) }
        findViewById<View>(R.id.must_start_tv).setOnClickListener { handleClick(this, it) }
        // Without an itemLayoutResId extra, rows use the library's default item layout.
        adapter = object : BaseQuickAdapter<SpeedTestResult, BaseViewHolder>(
            intent.getIntExtra("itemLayoutResId", R.layout.netlib_item_scanning_internet)
        ) {
            override fun convert(holder: BaseViewHolder, item: SpeedTestResult) {
                val mine = item.isLocal
                holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
                    ?.setImageResource(intent.getIntExtra(if (mine) "iconMyselfResId" else "iconOtherResId", R.drawable.placeholder_icon))
                holder.getViewOrNull<TextView>(R.id.must_name_tv)?.apply {
                    text = if (mine) intent.getStringExtra("myselfTypeName") + intent.getStringExtra("myselfSuffix")
                    else intent.getStringExtra("otherTypeName")
                    // A missing colour extra gives 0 as the text colour.
                    setTextColor(intent.getIntExtra(if (mine) "colorMyself" else "colorOther", 0))
                }
                // trim drops the two-space separator when one part is empty. For example, an empty
                // mac gives just the ip.
                holder.getViewOrNull<TextView>(R.id.must_ip_tv)?.text = "${item.ip}  ${item.mac}".trim()
            }
        }
        findViewById<RecyclerView>(R.id.must_recycler_view).adapter = adapter
    }

    override fun initDataObserver() {
    }

    private fun scan() {
        if (scanning) return
        scanning = true
        // Clears the previous scan's rows, so the count starts again from zero.
        adapter.setList(null)
        val count = findViewById<TextView>(R.id.must_num_tv)
        count.text = "检测中"
        // Each callback with finished false adds one device. The callback with finished true adds
        // nothing and ends the scan.
        WifiUtils.getWifiScanRoute(this) { device, finished ->
            if (isDestroyed) return@getWifiScanRoute
            if (finished) scanning = false else adapter.addData(device)
            // The count is read from the adapter after the add. With three devices so far the
            // label reads "检测中，发现3台设备".
            count.text = (if (finished) "检测完成，" else "检测中，") + "发现${adapter.data.size}台设备"
        }
    }
}
