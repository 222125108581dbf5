/*
 * Measures the latency of three servers for one TestSpeedEnum kind. startActivity puts the kind
 * and display options into the intent. initView builds one model per server node and binds the
 * models to a TestSpeedAdapter. Each tap on start probes every model, and each result updates that
 * model's speed text and refreshes its row by index.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppConfig2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils

/** The speed test of one kind of service: the latency of each of its servers (three probes each). */
class TestSpeedLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * Only testSpeedEnum is required. The other parameters have defaults, and layoutResId is
         * put only when given.
         */
        fun startActivity(
            context: Context,
            testSpeedEnum: TestSpeedEnum,
            @LayoutRes layoutResId: Int? = null,
            @LayoutRes itemLayoutResId: Int = R.layout.item_test_speed,
            adType: Int = 0,
            dark: Boolean = true,
            title: String = "",
            type: Int = 0
        ) {
            context.startActivity(Intent(context, TestSpeedLibActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra("testSpeedEnum", testSpeedEnum)
                putExtra("itemLayoutResId", itemLayoutResId)
                putExtra("ad_type", adType)
                putExtra("darkID", dark)
                putExtra("title", title)
                putExtra("type", type)
            })
        }
    }

    private val models = mutableListOf<TestSpeedModel>()
    private lateinit var adapter: TestSpeedAdapter

    override fun getLayoutId() = R.layout.netlib_activity_test_speed

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java as Class<BaseViewModel<*>>

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_top_any).statusBarDarkFont(darkFront).init()
        // The screen must be started with a testSpeedEnum extra, as startActivity always supplies
        // one.
        val kind = intent.getSerializableExtra("testSpeedEnum") as TestSpeedEnum
        // An empty or missing title falls back to the kind's own title.
        findViewById<TextView>(R.id.must_title_tv).text = intent.getStringExtra("title").orEmpty().ifEmpty { kind.title }
        findViewById<View>(R.id.must_back_any).setOnClickListener { finish() }
        for (node in 1..3) {
            // For a kind named X, node 2 probes AppConfig2.host + "ping?kind=X&node=2".
            models.add(TestSpeedModel(R.drawable.placeholder_icon, "服务器$node", ip = AppConfig2.host + "ping?kind=${kind.name}&node=$node"))
        }
        adapter = TestSpeedAdapter(models, intent.getIntExtra("itemLayoutResId", R.layout.item_test_speed))
        findViewById<RecyclerView>(R.id.must_recycler_view).adapter = adapter
        findViewById<View>(R.id.must_start_tv).setOnClickListener { test() }
    }

    override fun initDataObserver() {
    }

    private fun test() {
        // Each tap sends requests for all models at once. Results arrive independently, and a
        // later tap overwrites the earlier speeds.
        models.forEachIndexed { index, model ->
            WifiUtils.getDelayedNet(model.ip, 3) {
                // A negative delay means no answer, shown as "超时". Otherwise 42 is shown as
                // "42ms".
                model.speed = if (it < 0) "超时" else "${it}ms"
                adapter.notifyItemChanged(index)
            }
        }
    }
}
