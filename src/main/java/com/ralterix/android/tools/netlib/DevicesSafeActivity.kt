/*
 * Shows a fixed device-safety layout that has no data of its own. Callers open it through
 * startActivity, which passes a dark flag and an ad type as intent extras. initView styles the
 * status bar around the top bar and lets the back icon close the screen.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class DevicesSafeActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val AD_TYPE = "ad_type"

        /**
         * darkId is a nullable Boolean, so Kotlin passes it through the Serializable overload of
         * putExtra, which also lets null be stored.
         */
        fun startActivity(context: Context, darkId: Boolean? = false, adType:Int = 0) {
            val intent = Intent(context, DevicesSafeActivity::class.java)
            intent.putExtra("darkID", darkId)
            intent.putExtra(AD_TYPE, adType)
            context.startActivity(intent)
        }
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_devices_safe
    }

    /**
     * 获取ViewModel的Class对象
     *
     * @return ViewModel的Class对象
     */
    override fun getViewModel(): Class<BaseViewModel<*>> {
        // Uses the plain BaseViewModel type, since this screen has no logic of its own.
        return BaseViewModel::class.java
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // titleBar(R.id.rl_must_top) has ImmersionBar pad the top bar so it sits below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).titleBar(R.id.rl_must_top).init()

        // Closes only this activity and returns to whichever screen started it.
        findViewById<View>(R.id.iv_back).clickDelay { finish() }

    }

    /**
     * 初始化数据观察者
     */
    override fun initDataObserver() {
    }
}
