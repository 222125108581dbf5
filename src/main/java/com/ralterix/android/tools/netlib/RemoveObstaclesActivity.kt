/*
 * Runs a scripted network-troubleshooting screen: a question-and-answer exchange, then a staged
 * Wi-Fi check whose rows are revealed one by one with spinning icons and coloured verdicts, ending
 * in a text result or a speed-test grid. A launch passes the function type and a configuration as
 * extras. initView binds the views, reads those extras into mType and mConfig, then starts the
 * chain in startRemoveObstacles. Each stage is a postDelayed runnable on some view, so the delays
 * add up and every step runs on the main thread. The view model supplies texts, connection state,
 * Wi-Fi details and results through callbacks, and mRssi and mNumOfConn carry measured values from
 * the Wi-Fi stage into the final result request.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.GridDividerItemDecoration
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.ext.getDp

class RemoveObstaclesActivity : BaseLibActivity<RemoveObstaclesViewModel>() {
    companion object {
        private const val AD_TYPE = "ad_type"

        /**
         * Builds the launch intent. type and config are read back with getSerializableExtra, so
         * they travel as Serializable extras. layoutResID is put only when non-null, so a receiver
         * can tell it was not supplied.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = true,
            type: RemoveObstaclesFunction,
            config: RemoveObstaclesConfig = RemoveObstaclesConfig(),
        ) {
            val intent = Intent(context, RemoveObstaclesActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkId)
                putExtra("type", type)
                putExtra("config", config)
            }
            context.startActivity(intent)
        }
    }

    // Configuration
    lateinit var mType: RemoveObstaclesFunction
    /**
     * Both are assigned by initData and read by nearly every later step, so they must be set
     * before startRemoveObstacles runs; reading either earlier throws.
     */
    lateinit var mConfig: RemoveObstaclesConfig

    // Views
    private var must_nested_scroll_view: NestedScrollView? = null
    /**
     * Every view field starts null and is filled in initView. Each use goes through ?., so an id
     * missing from the layout silently skips that update. When that view anchors a postDelayed,
     * every stage scheduled from it is skipped as well.
     */
    private var must_msg_question_tv: TextView? = null
    var must_msg_answer_1_any: View? = null
    private var must_msg_answer_1_tv: TextView? = null
    var must_msg_answer_2_any: View? = null
    private var must_msg_answer_2_tv: TextView? = null
    private var must_recycler_view: RecyclerView? = null
    var must_result_any: View? = null
    var must_result_tv: TextView? = null
    private var must_check_any: View? = null
    var must_item1_result_tv: TextView? = null
    var must_item1_result_iv: ImageView? = null
    var must_item2_any: View? = null
    var must_item2_result1_tv: TextView? = null
    var must_item2_result2_tv: TextView? = null
    var must_item2_result3_tv: TextView? = null
    var must_item2_result4_tv: TextView? = null
    var must_item2_result5_tv: TextView? = null
    var must_item2_result6_tv: TextView? = null
    var must_item2_result7_tv: TextView? = null
    var must_item2_result8_tv: TextView? = null
    var must_item2_result8_iv: ImageView? = null
    var must_item2_result9_tv: TextView? = null
    var must_item2_result9_iv: ImageView? = null
    var must_item2_result10_tv: TextView? = null
    var must_item2_result10_iv: ImageView? = null
    var must_item2_result11_tv: TextView? = null
    var must_item2_result11_iv: ImageView? = null

    // Data
    private lateinit var mAdpater: RemoveObstaclesTestSpeedAdapter
    /**
     * Device count frozen when the route scan reports the connection entry, and 0 until then. It
     * is passed to getResult together with mRssi, the signal strength in dBm taken from
     * getWiFiInfo.
     */
    var mNumOfConn: Int = 0
    var mRssi: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_remove_obstacles

    override fun getViewModel(): Class<RemoveObstaclesViewModel> = RemoveObstaclesViewModel::class.java

    /**
     * Applies the immersive status bar, using the top view as the title bar, before binding the
     * views and starting the flow.
     */
    override fun initView() {
        val topView = findViewById<View>(R.id.must_top_any)
        val bar = ImmersionBar.with(this)
        topView?.let {
            bar.titleBar(it)
        }
        bar.statusBarDarkFont(darkFront)
        bar.init()

        // Back button
        findViewById<View>(R.id.must_back_any)?.setOnClickListener {
            finish()
        }

        // Initialize all views
        must_nested_scroll_view   = findViewById(R.id.must_nested_scroll_view)
        must_msg_question_tv      = findViewById(R.id.must_msg_question_tv)
        must_msg_answer_1_any     = findViewById(R.id.must_msg_answer_1_any)
        must_msg_answer_1_tv      = findViewById(R.id.must_msg_answer_1_tv)
        must_msg_answer_2_any     = findViewById(R.id.must_msg_answer_2_any)
        must_msg_answer_2_tv      = findViewById(R.id.must_msg_answer_2_tv)
        must_recycler_view        = findViewById(R.id.must_recycler_view)
        must_result_any           = findViewById(R.id.must_result_any)
        must_result_tv            = findViewById(R.id.must_result_tv)
        must_check_any            = findViewById(R.id.must_check_any)
        must_item1_result_tv      = findViewById(R.id.must_item1_result_tv)
        must_item1_result_iv      = findViewById(R.id.must_item1_result_iv)
        must_item2_any            = findViewById(R.id.must_item2_any)
        must_item2_result1_tv     = findViewById(R.id.must_item2_result1_tv)
        must_item2_result2_tv     = findViewById(R.id.must_item2_result2_tv)
        must_item2_result3_tv     = findViewById(R.id.must_item2_result3_tv)
        must_item2_result4_tv     = findViewById(R.id.must_item2_result4_tv)
        must_item2_result5_tv     = findViewById(R.id.must_item2_result5_tv)
        must_item2_result6_tv     = findViewById(R.id.must_item2_result6_tv)
        must_item2_result7_tv     = findViewById(R.id.must_item2_result7_tv)
        must_item2_result8_tv     = findViewById(R.id.must_item2_result8_tv)
        must_item2_result8_iv     = findViewById(R.id.must_item2_result8_iv)
        must_item2_result9_tv     = findViewById(R.id.must_item2_result9_tv)
        must_item2_result9_iv     = findViewById(R.id.must_item2_result9_iv)
        must_item2_result10_tv    = findViewById(R.id.must_item2_result10_tv)
        must_item2_result10_iv    = findViewById(R.id.must_item2_result10_iv)
        must_item2_result11_tv    = findViewById(R.id.must_item2_result11_tv)
        must_item2_result11_iv    = findViewById(R.id.must_item2_result11_iv)

        // Order matters: initData fills mType and mConfig, which startRemoveObstacles reads at
        // once.
        initData()
        startRemoveObstacles()
    }

    override fun initDataObserver() {}

    private fun initData() {
        // These casts throw if the activity is started without these extras. The config goes to
        // the view model before any request, so its later lookups use the same settings.
        mType = intent.getSerializableExtra("type") as RemoveObstaclesFunction
        mConfig = intent.getSerializableExtra("config") as RemoveObstaclesConfig
        getMViewModel().setConfig(mConfig)
    }

    /**
     * Builds the speed-test grid from the config: one layout, six level colours and six level
     * descriptions handed to the adapter.
     */
    private fun initRecycler(testSpeedList: ArrayList<RemoveObstaclesTestSpeedBean>) {
        mAdpater = RemoveObstaclesTestSpeedAdapter(
            mConfig.testSpeedItemLayoutResID,
            testSpeedList,
            mConfig.colorLevelNew1,
            mConfig.colorLevelNew2,
            mConfig.colorLevelNew3,
            mConfig.colorLevelNew4,
            mConfig.colorLevelNew5,
            mConfig.colorLevelNew6,
            mConfig.descLevel1,
            mConfig.descLevel2,
            mConfig.descLevel3,
            mConfig.descLevel4,
            mConfig.descLevel5,
            mConfig.descLevel6,
        )

        must_recycler_view?.apply {
            visibility = View.VISIBLE
            // testSpeedSpanCount sets the columns. The divider spacing is given in dp in the
            // config and converted with getDp.
            layoutManager = GridLayoutManager(this@RemoveObstaclesActivity, mConfig.testSpeedSpanCount)
            addItemDecoration(
                GridDividerItemDecoration(
                    getDp(mConfig.testSpeedSpaceRow),
                    getDp(mConfig.testSpeedSpaceColumns),
                    mConfig.testSpeedSpaceColor
                )
            )
            adapter = mAdpater
        }

        // The grid has just become visible, so the scroll view is moved down to show it.
        scrollToBottom()

        mAdpater.addChildClickViewIds(R.id.tv_speed_desc_stv)
        // A tap on an item's description view opens a dialog for that item, passing its speed
        // value as the delay argument.
        mAdpater.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_speed_desc_stv) {
                val model = adapter.data[position] as com.ralterix.android.tools.netlib.RemoveObstaclesTestSpeedBean
                DialogUtils.showTestSpeedDescDialog(
                    context = this@RemoveObstaclesActivity,
                    delay = model.speed,
                    config = mConfig,
                )
            }
        }

        // The final summary is requested 2 seconds after the grid appears, using the same list.
        must_result_any?.postDelayed({ requestTestSpeedResult(testSpeedList) }, 2000)
    }

     /**
      * The scroll is posted so it runs after the layout pass has measured views that were just
      * made visible. Scrolling at once could stop short of them.
      */
     fun scrollToBottom() {
        must_nested_scroll_view?.post { must_nested_scroll_view?.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * The pivot is the view's centre in pixels, taken from its current size with integer halving.
     * A view that is not laid out yet has width and height 0, so it would spin around its top-left
     * corner. One turn lasts 500 ms and repeats until stopLoadAnimation clears it.
     */
    fun startLoadAnimation(viewIV: View?) {
        viewIV?.let {
            val rotate = RotateAnimation(
                0f, 360f,
                Animation.ABSOLUTE, (viewIV.width / 2).toFloat(),
                Animation.ABSOLUTE, (viewIV.height / 2).toFloat()
            ).apply {
                duration = 500
                repeatCount = Animation.INFINITE
            }
            viewIV.startAnimation(rotate)
        }
    }

    fun stopLoadAnimation(viewIV: View?) {
        viewIV?.clearAnimation()
    }

    /**
     * Spins rows 8–11 while Wi-Fi details load, fills the detail rows, then counts devices through
     * the route scan before revealing the remaining verdicts.
     */
    private fun startWifiCheck() {
        startLoadAnimation(must_item2_result8_iv)
        startLoadAnimation(must_item2_result9_iv)
        startLoadAnimation(must_item2_result10_iv)
        startLoadAnimation(must_item2_result11_iv)

        getMViewModel().getWiFiInfo { ssid, rssi, linkSpeed, ipAddress ->
            mRssi = rssi

            must_item2_result1_tv?.text = ssid
            must_item2_result2_tv?.text = "无数据"

            must_item2_result3_tv?.apply {
                text = "${rssi}dBm"
                setTextColor(
                    when {
                        // The colour is chosen by the signal's magnitude. For example, -48 gives
                        // 48, which is colorLevel1; -62 gives 62, which is colorLevel2; and -75
                        // gives 75, which is colorLevel3.
                        Math.abs(rssi) <= 55  -> mConfig.colorLevel1
                        Math.abs(rssi) in 56..70 -> mConfig.colorLevel2
                        else                       -> mConfig.colorLevel3
                    }
                )
            }

            // Number of devices reported so far by the route scan
            var size = 0
            // Each report without the connection flag counts one device and refreshes the count
            // text. The report with the flag copies that running count into mNumOfConn and
            // schedules the staggered reveals.
            WifiUtils.getWifiScanRoute(this@RemoveObstaclesActivity) { dataBean, isConnection ->
                if (isConnection) {
                    mNumOfConn = size

                    must_item2_result4_tv?.apply {
                        setTextColor(
                            when {
                                // Example: 20 devices fall in 16..30, so the count is shown in
                                // colorLevel2; 31 or more uses colorLevel3.
                                mNumOfConn <= 15        -> mConfig.colorLevel1
                                mNumOfConn in 16..30    -> mConfig.colorLevel2
                                else                    -> mConfig.colorLevel3
                            }
                        )
                    }


                    // The delays of 1, 2, 3 and 4 seconds all start from the connection report.
                    // Rows 8 to 11 therefore settle in order, and the final step runs only after
                    // the last row.
                    must_item2_result8_tv?.postDelayed({
                        showAuthenticated()

                    }, 1000)

                    must_item2_result9_tv?.postDelayed({
                        must_item2_result9_tv?.setTextColor(mConfig.colorYse)
                        must_item2_result9_tv?.text = "正常"
                        stopLoadAnimation(must_item2_result9_iv)
                        must_item2_result9_iv?.setImageResource(mConfig.yseIconResId)

                    }, 2000)

                    must_item2_result10_tv?.postDelayed({
                        must_item2_result10_tv?.setTextColor(mConfig.colorYse)
                        must_item2_result10_tv?.text = "正常"
                        stopLoadAnimation(must_item2_result10_iv)
                        must_item2_result10_iv?.setImageResource(mConfig.yseIconResId)

                    }, 3000)

                    must_item2_result11_tv?.postDelayed({
                        must_item2_result11_tv?.setTextColor(mConfig.colorYse)
                        must_item2_result11_tv?.text = "正常"
                        stopLoadAnimation(must_item2_result11_iv)
                        must_item2_result11_iv?.setImageResource(mConfig.yseIconResId)

                        // Functions 5 to 8 go on to a speed test. Every other type asks for a text
                        // result straight away, using the measured signal and device count.
                        when (mType) {
                            RemoveObstaclesFunction.function5,
                            RemoveObstaclesFunction.function6,
                            RemoveObstaclesFunction.function7,
                            RemoveObstaclesFunction.function8 -> {
                                // After a further second, answer 2 is shown, the view scrolls, and
                                // the view model's speed-test list builds the grid.
                                must_msg_answer_2_any?.postDelayed({
                                    must_msg_answer_2_any?.visibility = View.VISIBLE
                                    scrollToBottom()

                                    getMViewModel().getTestSpeedResult(mType) { tmpList ->
                                        initRecycler(tmpList)
                                    }
                                }, 1000)
                            }

                            else -> {
                                // Passes true as the first argument with mRssi and mNumOfConn.
                                // Here mNumOfConn holds the count frozen at the connection report.
                                getMViewModel().getResult(true, mRssi, mNumOfConn) { text ->
                                    must_result_any?.visibility = View.VISIBLE
                                    must_result_tv?.text = text
                                    scrollToBottom()
                                }
                            }
                        }

                    }, 4000)

                } else {
                    // Reports without the connection flag only raise the running count shown in
                    // row 4.
                    size++
                    must_item2_result4_tv?.text =
                        "${size}个"
                }
            }

            // These three rows are filled right after the scan call returns, without waiting for
            // any of its reports.
            must_item2_result5_tv?.text = linkSpeed
            must_item2_result6_tv?.text = "无数据"
            must_item2_result7_tv?.text = ipAddress

        }
    }

    /**
     * Marks row 8 with the positive colour, text and icon, and stops its spinner.
     */
    private fun showAuthenticated() {
        must_item2_result8_tv?.setTextColor(mConfig.colorYse)
        must_item2_result8_tv?.text = "已认证"
        stopLoadAnimation(must_item2_result8_iv)
        must_item2_result8_iv?.setImageResource(mConfig.yseIconResId)

    }

    /**
     * Timeline from the Q&A callback: after 1000 ms answer 1 and the check panel appear. After
     * another 500 ms row 1 spins and the connection check starts. 1000 ms after that check
     * answers, the verdict is shown. If connected, the Wi-Fi stage starts 500 ms later.
     */
    private fun startRemoveObstacles() {

        getMViewModel().getQuestionAndAnswer(
            getString(R.string.app_name), mType
        ) { qaMap ->

            must_msg_question_tv?.text = qaMap["question"] ?: ""
            must_msg_answer_1_tv?.text = qaMap["answer1"] ?: ""
            must_msg_answer_2_tv?.text = qaMap["answer2"] ?: ""

            must_msg_answer_1_any?.postDelayed({
                must_msg_answer_1_any?.visibility = View.VISIBLE
                must_check_any?.visibility = View.VISIBLE

                must_msg_answer_1_any?.postDelayed({
                    startLoadAnimation(must_item1_result_iv)

                    getMViewModel().checkWiFiConnection(this@RemoveObstaclesActivity) { isConnected ->

                        must_item2_any?.postDelayed({

                            if (isConnected) {
                                must_item1_result_tv?.setTextColor(mConfig.colorYse)
                                must_item1_result_tv?.text = "已连接"
                                stopLoadAnimation(must_item1_result_iv)
                                must_item1_result_iv?.setImageResource(mConfig.yseIconResId)

                                must_item2_any?.visibility = View.VISIBLE
                                scrollToBottom()


                                // The detailed Wi-Fi check starts half a second after its panel is
                                // shown.
                                must_item2_any?.postDelayed(::startWifiCheck, 500)
                            } else {
                                must_item1_result_tv?.setTextColor(mConfig.colorNo)
                                must_item1_result_tv?.text = "未连接"
                                stopLoadAnimation(must_item1_result_iv)

                                must_item1_result_iv?.setImageResource(mConfig.noIconResId)

                                // When not connected, the Wi-Fi stage is skipped and the
                                // no-argument getResult supplies the closing text.
                                getMViewModel().getResult { text ->
                                    must_result_any?.visibility = View.VISIBLE
                                    must_result_tv?.text = text
                                    scrollToBottom()
                                }
                            }

                        }, 1000)
                    }
                }, 500)
            }, 1000)
        }
    }

    /**
     * Builds the closing summary from the signal, the device count and the speed-test list, then
     * shows it and scrolls to it.
     */
    private fun requestTestSpeedResult(testSpeedList: ArrayList<RemoveObstaclesTestSpeedBean>) {

        getMViewModel().getResult(true, mRssi, mNumOfConn, testSpeedList) { text ->
            must_result_any?.visibility = View.VISIBLE
            must_result_tv?.text = text
            scrollToBottom()

        }
    }
}
