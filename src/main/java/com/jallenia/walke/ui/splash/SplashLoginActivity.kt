/*
 * Shows the splash layout with a looping progress bar and then opens MainActivity. If a token is
 * already stored it goes there at once; otherwise it asks SplashViewModel for a tourist login,
 * whose success callback also opens MainActivity and whose failure callback shows a network check
 * toast. toMainActivity posts to the UI thread, so it works whichever thread the login callbacks
 * run on. onDestroy dismisses the shared NetUtils loading dialog and stops the animator.
 */
package com.jallenia.walke.ui.splash

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.databinding.ActivitySplashBinding
import com.jallenia.walke.ui.main.MainActivity
import app.flow.FlowBuilders
import app.speedtest.NetUtils
import user.UserManager
import app.dialog.ResultDialog

/**
 * 登录页
 */
class SplashLoginActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Drives the progress bar of the included loading layout from 0 to 100 every 5 s until
     * onDestroy cancels it.
     */
    private var progressAnimator: ObjectAnimator? = null
    private var loadingDialog: ResultDialog? = null
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        // 国内市场包隐藏中间区域
        if (FlowBuilders.isSupportedPackage(this)) {
            getBinding().root.findViewById<View>(R.id.ll_center)?.visibility = View.GONE
        }
        if (FlowBuilders.isSupportedPackage(this)) {
            getBinding().root.findViewById<TextView>(R.id.tv_desc_splash)?.text =
                "\u5929\u5929\u8fd0\u52a8\uff0c\u8eab\u4f53\u5065\u5eb7"
        }

        // 启动加载动画
        progressAnimator?.takeIf { it.isRunning }?.cancel()

        // 使用属性动画来控制进度条（5秒时间，循环播放0-100）
        progressAnimator = ObjectAnimator.ofInt(
            getBinding().includeLoading.progressBar,
            "progress",
            0, 100
        ).apply {
            duration = 5000 // 5秒时间
            // With INFINITE repeats the animator never ends by itself, so the cancel in onDestroy
            // is what stops it.
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            start()
        }

        // 根据token判断用户状态，已有token直接进入主界面，否则游客登录
        if (UserManager.getToken(this).isNotEmpty()) {
            // A non-empty stored token skips the network call; SplashViewModel.login writes this
            // token after a successful tourist registration.
            toMainActivity()
        } else {
            mViewModel.login({
                toMainActivity()
            }, {
                // The failure callback may arrive after the page is gone, so the toast is only
                // posted while the activity is not destroyed.
                if (!isDestroyed) {
                    runOnUiThread {
                        NetUtils.checkNetworkAndShowToast(this)
                    }
                }
            })
        }
    }

    private fun toMainActivity() {
        runOnUiThread {
            // 跳转到主界面（MainActivity）
            startActivity(Intent(this, MainActivity::class.java))
            // finish() removes the login page, so Back from MainActivity does not return to it.
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initDataObserver() {
    }
    override fun onDestroy() {
        // 关闭弹窗
        NetUtils.loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // NetUtils keeps this dialog in a shared field, so it is dismissed only if still showing
        // and then set to null.
        NetUtils.loadingDialog = null

        // 关闭加载弹窗
        loadingDialog?.dismiss()
        progressAnimator?.cancel()
        // The animator is cancelled before super.onDestroy, so it stops updating the progress bar
        // of a page being torn down.
        super.onDestroy()
    }
}
