/*
 * Hosts the screen drawn from activity_wifi_safe, backed by a plain BaseViewModel. Callers open it
 * through startActivity, which puts a dark flag and an ad type into the launch intent. initView
 * sets up the status bar and makes the back view close the screen.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class WiFiSafeActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val AD_TYPE = "ad_type"

        /**
         * adType defaults to 0 when the caller passes none.
         */
        fun startActivity(context: Context, darkID: Boolean? = false, adType: Int = 0) {
            val intent = Intent(context, WiFiSafeActivity::class.java)
            intent.putExtra("darkID", darkID)
            intent.putExtra(AD_TYPE, adType)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_wifi_safe

    /**
     * The cast is unchecked because a class literal cannot carry the star-projected type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<BaseViewModel<*>> =
        BaseViewModel::class.java as Class<BaseViewModel<*>>

    override fun initView() {
        // Status bar font darkness follows darkFront, and rl_must_top is offset below the bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(darkFront)
            .titleBar(R.id.rl_must_top)
            .init()

        // clickDelay wraps the listener, so the finish call runs from its callback.
        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }
    }

    override fun initDataObserver() {

    }

    override fun loadData() {
        super.loadData()
    }
}
