/*
 * Shows a live Wi-Fi signal meter with a radar animation and a list of readings the user has
 * saved. Start launches a coroutine that polls the signal through WifiUtils every 500 ms and
 * writes each reading to `mCurrentSignal` and the labels. Mark prepends the current SSID and
 * signal to `mData`, a list the adapter shares. Stop resets the views, clears the list and cancels
 * the job. A broadcast receiver switches the start button's text between an "enable Wi-Fi" state
 * and a "start" state, and the click handler reads that text to decide what to do.
 */
package com.ralterix.android.tools.netlib

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.GridDividerItemDecoration
import com.ralterix.android.tools.common.NetWorkWifiBean
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.getDp
import com.ralterix.android.tools.common.ext.toColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class WifiAnalysisActivity : BaseLibActivity<BaseViewModel<*>>() {
    private var must_signal_tv:TextView?=null     //wifi 信号强度
    private var must_num_tv:TextView?=null     //wifi 信号强度数字
    private var must_start_tv:TextView?=null       //开始 按钮
    private var must_function_any:View?=null      //功能部分(暂停  记录)
    private var must_mark_any:View?=null         //记录 按钮
    private var must_stop_any:View?=null         //暂停 按钮
    private var must_lottie_animation_view:LottieAnimationView?=null         // 雷达动画

    private var must_recycler_view:RecyclerView?=null            //信号列表

    /**
     * The adapter holds this same list instance, so every add or clear must be followed by a
     * notify call.
     */
    private var mData = ArrayList<WifiAnalysisHistoryBean>()
    private lateinit var mAdapter: WifiAnalysisHistoryAdapter

    private lateinit var mWifiManager: WifiManager
    /**
     * The polling coroutine. It is null until the first start, and both Stop and onDestroy cancel
     * it.
     */
    private var mJob: Job? = null

    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        val wifiInfo = mWifiManager.connectionInfo
        var name = wifiInfo.ssid
        val currentNetID = wifiInfo.networkId
        val mNetworkInfo = mWifiManager.configuredNetworks
        for (info in mNetworkInfo) {
            if (info.networkId == currentNetID) {
                name = info.SSID
            }
        }
        name = name.replace("\"", "")
        return name
    }

    private fun markRecord(){
        // Newest entries go to index 0. A reading of -55 is stored as "-55dbm".
        mData.add(0, WifiAnalysisHistoryBean(getWifiSSid(),"${mCurrentSignal}dbm"))
        mAdapter.notifyItemInserted(0)
    }

    private fun startWifiTest() {
        // Runs only while Wi-Fi is on. Otherwise it reverts the button text, so the next tap tries
        // to enable Wi-Fi instead of starting.
        if(mWifiManager.isWifiEnabled){
            must_start_tv?.visibility=View.GONE
            must_function_any?.visibility=View.VISIBLE
            must_recycler_view?.visibility=View.VISIBLE
            must_lottie_animation_view?.playAnimation()
            mJob = launch {
                // 500 polls at 500 ms each end after about 250 seconds. The views keep showing the
                // last reading after that.
                for (i in 0 until 500) {
                    delay(500)
                    val mTemp = WifiUtils.getIPAddress(this@WifiAnalysisActivity)
                    // Results that are not a NetWorkWifiBean are skipped, and the previous reading
                    // stays on screen.
                    if (mTemp is NetWorkWifiBean) {
                        mCurrentSignal = mTemp.intensity
                        must_num_tv?.text = mTemp.intensity.toString()
                        // The dBm value is bucketed by magnitude. For example, -55 gives 55, which
                        // falls in 41..60 and shows 一般. Anything above 80, such as -90, shows 极差.
                        when (abs(mCurrentSignal)) {
                            in 0..20 -> {
                                must_signal_tv?.text = "极强"
                            }

                            in 21..40 -> {
                                must_signal_tv?.text = "较强"
                            }

                            in 41..60 -> {
                                must_signal_tv?.text = "一般"
                            }

                            in 61..80 -> {
                                must_signal_tv?.text = "较差"
                            }

                            else -> {
                                must_signal_tv?.text = "极差"
                            }
                        }
                    }
                }
            }
        }else{
            must_start_tv?.text="打开WI-FI"
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    override fun getLayoutId() = R.layout.activity_wifi_analysis

    override fun initView() {
        // The receiver is registered before the views are looked up. It only touches
        // `must_start_tv` through a safe call, so an early broadcast does nothing.
        val topAny = findViewById<View>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            if(topAny!=null){
                titleBar(topAny)
            }
            statusBarDarkFont(getDarkFront())
            init()
        }
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener { finish() }

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(wifiChangeReceiver, intentFilter)

        mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        must_signal_tv=findViewById(R.id.must_signal_tv)
        must_lottie_animation_view=findViewById(R.id.must_lottie_animation_view)
        must_num_tv=findViewById(R.id.must_num_tv)
        must_start_tv=findViewById(R.id.must_start_tv)
        must_function_any=findViewById(R.id.must_function_any)
        must_mark_any=findViewById(R.id.must_mark_any)
        must_stop_any=findViewById(R.id.must_stop_any)
        must_recycler_view=findViewById(R.id.must_recycler_view)

        if(!mWifiManager.isWifiEnabled){
            showToast("WiFi未开启，不能测试WiFi信号强度");
            must_start_tv?.text="打开WI-FI"
        }
        // The button text works as state: "打开WI-FI" means a tap enables Wi-Fi and switches the
        // label to 开始, and any other text starts the test.
        must_start_tv?.clickDelay(1000) {
            if(must_start_tv?.text=="打开WI-FI"){
                must_start_tv?.text="开始"
                mWifiManager.isWifiEnabled = true
            }else{
                startWifiTest()
            }

        }
        // Returns the screen to its initial state and discards all recorded rows.
        must_stop_any?.clickDelay(1000) {
            must_start_tv?.visibility=View.VISIBLE
            must_function_any?.visibility=View.GONE
            must_recycler_view?.visibility=View.GONE
            must_lottie_animation_view?.cancelAnimation()

            must_signal_tv?.text="--"
            must_num_tv?.text = "0"

            mData.clear()
            mAdapter.notifyDataSetChanged()
            mJob?.cancel()
        }
        // Marking is refused while Wi-Fi is off. It records whatever `mCurrentSignal` holds, which
        // is 0 before the first poll.
        must_mark_any?.clickDelay(500) {
            if(mWifiManager.isWifiEnabled){
                markRecord()
            }else{
                showToast("WiFi未打开/连接，请检查后再记录");
            }
        }

        // history
        val itemLayoutResId = intent.getIntExtra("itemLayoutResId",R.layout.item_wifi_analysis_history)
        // `mAdapter` is created after the click listeners are set, but those listeners only run on
        // a later tap, so the lateinit is already set by then.
        mAdapter = WifiAnalysisHistoryAdapter(itemLayoutResId,mData)
        must_recycler_view?.apply {
            // A span of 1 makes the grid a single-column list. Divider height and color come from
            // the extras that `startActivity` puts, with the same defaults.
            layoutManager = GridLayoutManager(this@WifiAnalysisActivity, 1)
            addItemDecoration(
                GridDividerItemDecoration(
                    architectDp =0.getDp(),
                    gridDp = intent.getIntExtra("itemSpaceHeight",1).getDp(),
                    color = intent.getIntExtra("itemSpaceColor", "#F1F1F1".toColor())
                )
            )
            adapter = mAdapter
        }
    }

    /**
     * Property initializers run at construction, so this instance exists before `initView`
     * registers it.
     */
    private val wifiChangeReceiver = WifiReceiver()

    /**
     * Unregisters the receiver registered in `initView` and stops polling so no further view
     * updates arrive.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wifiChangeReceiver)
        mJob?.cancel()
    }

    /**
     * The latest polled dBm value. It stays 0 until the first successful poll.
     */
    private var mCurrentSignal = 0
    inner class WifiReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // Only network state changes act here. A disconnect asks the user to enable
                    // Wi-Fi, a connect offers start, and other states leave the text unchanged.
                    val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    info?.let {
                        if (it.state == NetworkInfo.State.DISCONNECTED) {
                            must_start_tv?.text="打开WI-FI"
                        } else if (it.state == NetworkInfo.State.CONNECTED) {
                            must_start_tv?.text="开始"
                        }
                    }
                }

            }
        }
    }

    companion object{
        private const val AD_TYPE = "ad_type"
        /**
         * 方法：启动页面  startActivity
         * layoutResID：布局资源
         * adType  广告类型
         * darkID：顶部显示白色  false  黑色 true
         * itemLayoutResId:历史列表布局
         * itemSpaceHeight: 列表每条item间距高度
         * itemSpaceColor: 列表每条item间距颜色
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int?=null,adType:Int = 0,
            darkID:Boolean = true,
            @LayoutRes itemLayoutResId: Int = R.layout.item_wifi_analysis_history,
            itemSpaceHeight: Int = 1,
            itemSpaceColor: Int = "#F1F1F1".toColor()
        ) {
            // Packs the launch options as extras. `layoutResID` is only added when it is non-null,
            // so a reader gets its own default when the caller omits it.
            context.startActivity(Intent(context, WifiAnalysisActivity::class.java).apply {
                layoutResID?.let {
                    putExtra("layoutResID", layoutResID)
                }
                putExtra(AD_TYPE,adType)
                putExtra("darkID",darkID)
                putExtra("itemLayoutResId",itemLayoutResId)
                putExtra("itemSpaceHeight",itemSpaceHeight)
                putExtra("itemSpaceColor",itemSpaceColor)
            })
        }
    }
}
