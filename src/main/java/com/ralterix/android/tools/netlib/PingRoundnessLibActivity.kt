/*
 * Ping screen. Each tap on start clears the list and sends ten single requests to the server's
 * ping path one after another, because each result's callback starts the next request. Every
 * result updates the number, animates the gauge and adds an entry to the adapter. A timeout counts
 * as 100, which fills the gauge at its default max of 100.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppConfig2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.NetWorkPingBean
import com.ralterix.android.tools.common.WifiUtils

/** Ping test: pings the server ten times, showing each delay on the gauge and as a bar. */
class PingRoundnessLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        private const val COUNT = 10

        fun startActivity(context: Context, @LayoutRes layoutResID: Int?) {
            context.startActivity(Intent(context, PingRoundnessLibActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
            })
        }

        /** Back closes the screen; start runs the pings. */
        @JvmStatic
        fun handleClick(activity: PingRoundnessLibActivity, view: View) {
            // Any view other than back runs the pings; initView gives this handler only to back
            // and start.
            if (view.id == R.id.must_back_any) activity.finish() else activity.ping(COUNT)
        }
    }

    /**
     * This is the list handed to PingAdapter. A new run clears it and tells the adapter to refresh
     * before the first request.
     */
    private val data = mutableListOf<NetWorkPingBean>()
    private val adapter = PingAdapter(data)

    override fun getLayoutId() = R.layout.netlib_activity_ping_roundness

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java as Class<BaseViewModel<*>>

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_top_any).statusBarDarkFont(darkFront).init()
        findViewById<View>(R.id.must_back_any).setOnClickListener { handleClick(this, it) }
        findViewById<View>(R.id.must_start_tv).setOnClickListener { handleClick(this, it) }
        findViewById<RecyclerView>(R.id.must_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@PingRoundnessLibActivity, RecyclerView.HORIZONTAL, false)
            adapter = this@PingRoundnessLibActivity.adapter
        }
    }

    override fun initDataObserver() {
    }

    /**
     * left counts the requests still to send. Only the first call of a run, where left equals
     * COUNT, resets the list.
     */
    private fun ping(left: Int) {
        if (left == COUNT) {
            data.clear()
            adapter.notifyDataSetChanged()
        }
        WifiUtils.getDelayedNet(AppConfig2.host + "ping", 1) { delay ->
            if (isDestroyed) return@getDelayedNet
            findViewById<TextView>(R.id.must_num_tv).text = if (delay < 0) "超时" else "${delay}ms"
            findViewById<ArcProgressView>(R.id.must_arc_view).setProgress(if (delay < 0) 100f else delay.toFloat())
            adapter.addData(NetWorkPingBean(if (delay < 0) 100 else delay))
            if (left > 1) ping(left - 1)
        }
    }
}
