/*
 * Sets up the About screen. It shows a version line built from AppConfig2 fields and loads an
 * extra-info area whose link opens in WebViewActivity. It also offers links to the privacy policy
 * and user agreement, plus a service entry that opens a centered QR-code dialog. All setup happens
 * in initView, and initDataObserver has nothing to observe.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityAboutBinding
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.extrainfo.ExtraInfoLoader
import app.config.AgreementUrls
import kotlin.jvm.internal.Ref
import app.dialog.AppConfig2
import app.dialog.QrTipsDialogHandler
import app.dialog.ViewClickHelper

class AboutActivity : BaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Applies the immersive status bar and pads the view with id rl_top so it sits below the
        // status bar.
        ImmersionBar.with(this)
            .titleBar(R.id.rl_top)
            .init()
        mDatabind.ivBack.setOnClickListener { finish() }
        // Reads as "v" plus the version, then the ad unit key and the channel, separated by single
        // spaces.
        mDatabind.tvVersion.text = "v"+ AppConfig2.version+" "+ AppConfig2.adUnitKey+" "+AppConfig2.channel
        // The load runs in lifecycleScope, so it ends with the activity; the callback opens
        // WebViewActivity only when the result carries a non-null link and does nothing otherwise.
        ExtraInfoLoader(mDatabind.extraInfoLayout)
            .getExtraInfo(
                lifecycleScope,
                AppConfig2.projectId,
                AppConfig2.appClient
            ){
                it.link?.let { link ->
                    val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
                    intent.putExtra("url", link)
                    startActivity(intent)
                }
            }

        // Each of the three entries goes through ViewClickHelper with a 2000 ms delay argument,
        // and both agreement links pass their URL to WebViewActivity under the "url" key.
        ViewClickHelper.setOnClickListenerWithDelay(mDatabind.tvPolicy, 2000L) {
            val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.privacyPolicyUrl())
            startActivity(intent)
        }
        ViewClickHelper.setOnClickListenerWithDelay(mDatabind.tvProtocol, 2000L) {
            val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            startActivity(intent)
        }


        ViewClickHelper.setOnClickListenerWithDelay(mDatabind.tvService, 2000L){
            // A new dialog and content view are built on every click, so nothing from an earlier
            // opening is reused.
            val dialog = Dialog(this@AboutActivity)
            val contentView = LayoutInflater.from(this@AboutActivity)
                .inflate(R.layout.dialog_save_qr_code, null)
            // The holder starts empty and is shared with QrTipsDialogHandler, which puts its tips
            // dialog there for the permission answer.
            val bitmapRef = Ref.ObjectRef<Any?>()
            // The confirm button's handler receives the holder, the activity and this dialog.
            ViewClickHelper.setOnClickListenerWithDelay(
                contentView.findViewById<View>(R.id.must_confirm_any),
                2000L,
                QrTipsDialogHandler(bitmapRef, this@AboutActivity, dialog)
            )

            // 设置关闭按钮点击事件
            ViewClickHelper.setOnClickListenerWithDelay(contentView.findViewById<View>(R.id.iv_close), 2000L) {

                dialog.dismiss()
            }

            dialog.setContentView(contentView)


            // 设置弹窗的大小和位置
            val window: Window? = dialog.window
            // Applied after setContentView: the width fills the screen, the height follows the
            // content, and the transparent window background leaves only the layout's own drawing
            // visible.
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                window.setBackgroundDrawableResource(R.color.transparent)

                window.attributes = layoutParams
            }

            // 设置弹窗是否可以点击外部消失
            dialog.setCanceledOnTouchOutside(true)

            // 显示弹窗
            dialog.show()
        }
    }
    override fun initDataObserver() {

    }
    override fun getLayoutId(): Int = R.layout.activity_about

}
