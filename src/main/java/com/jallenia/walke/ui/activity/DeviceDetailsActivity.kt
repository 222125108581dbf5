package com.jallenia.walke.ui.activity

import app.speedtest.RouteScanTask
import app.speedtest.TestSpeed
import app.speedtest.startTestSpeedJob
import app.ui.handlers.DeviceResultUpdater
import app.ui.handlers.NetworkSpeedUpdater
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityDeviceDetailsBinding
import kotlinx.coroutines.launch

/**
 * The network details screen: runs the speed test (latency, download, upload) and the scan of the
 * Wi-Fi subnet, showing the speeds and the hosts found.
 */
class DeviceDetailsActivity : BaseActivity<BaseViewModel<*>, ActivityDeviceDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_device_details

    override fun initView() {
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
        launch { TestSpeed.lazyInstance.value.startTestSpeedJob(NetworkSpeedUpdater(this@DeviceDetailsActivity)) }
        launch { RouteScanTask(this@DeviceDetailsActivity, DeviceResultUpdater(this@DeviceDetailsActivity)).run() }
    }
}
