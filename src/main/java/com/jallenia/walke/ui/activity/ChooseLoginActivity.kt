/*
 * Shows the login chooser and wires the phone, WeChat, close and back controls to their handlers.
 * Its agreement line holds two titles that open the user agreement and privacy policy in
 * WebViewActivity. The login state is captured in initView and checked again on every onResume. If
 * that state changes, for example during a login flow opened from here, the screen finishes
 * itself.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.handlers.ChooseEventLogger
import app.ui.handlers.SwitchClickHandler
import app.ui.handlers.MultiEventFunction
import app.ui.handlers.SwitchClickListener
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityChooseLoginBinding
import app.config.AgreementUrls
import user.UserManager
import app.dialog.ViewClickHelper

class ChooseLoginActivity : BaseActivity<BaseViewModel<*>, ActivityChooseLoginBinding>() {
    lateinit var  rl_phone_login: RelativeLayout

    lateinit var  iv_close: ImageView
    lateinit var  rl_wechat_login: RelativeLayout
    /**
     * Empty until initView; holds the login state seen when the screen was set up, for the
     * comparison in onResume.
     */
    private var loginState = ""
    override fun initView() {
        rl_phone_login = findViewById(R.id.rl_phone_login)
        iv_close = findViewById(R.id.iv_close)
        rl_wechat_login = findViewById(R.id.rl_wechat_login)
        // The phone, WeChat and close clicks pass a 2000 ms delay to ViewClickHelper, while the
        // back icon uses a plain click listener.
        ViewClickHelper.setOnClickListenerWithDelay(rl_phone_login, 2000L, SwitchClickHandler(this, 0))

        ViewClickHelper.setOnClickListenerWithDelay(rl_wechat_login, 2000L, ChooseEventLogger)

        ViewClickHelper.setOnClickListenerWithDelay(iv_close, 2000L, MultiEventFunction(0,this))
        mDatabind.ivBack.setOnClickListener(SwitchClickListener(0,this))
        loginState = UserManager.getLoginState(this)

        // The span offsets below depend on this exact text, which is 20 characters long: 《用户协议》
        // covers indices 7 to 12 and 《隐私协议》 covers 14 to 19. Any edit to the text means changing
        // both setSpan calls.
        val message = "我已阅读并同意《用户协议》和《隐私协议》"
        val spannableString = SpannableString(message)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@ChooseLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", AgreementUrls.userAgreementUrl())
                this@ChooseLoginActivity.startActivity(intent)
            }

            // Both spans drop the underline and use the same color, so the two titles stand out
            // from the rest only by that color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 取消下划线
                ds.color = resources.getColor(R.color.ffe0594) // 设置文字颜色
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@ChooseLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", AgreementUrls.privacyPolicyUrl())
                this@ChooseLoginActivity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 取消下划线
                ds.color = resources.getColor(R.color.ffe0594) // 设置文字颜色
            }
        }
        // End indices are exclusive, so 13 stops just before 和, and 20 is the full string length.
        spannableString.setSpan(clickableSpan1, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        mDatabind.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvAgreement.text = spannableString
        mDatabind.ivChoose.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // If initView stored one state and the user logs in elsewhere before coming back, the two
        // values differ and the chooser finishes.
        if(loginState != UserManager.getLoginState(this)){
            finish()
        }
    }
    override fun initDataObserver() {
    }
    override fun getLayoutId(): Int = R.layout.activity_choose_login
}
