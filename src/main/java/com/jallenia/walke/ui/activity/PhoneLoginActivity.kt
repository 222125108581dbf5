/*
 * Phone number screen that either logs in with an SMS code or binds a phone to the current
 * account, chosen by the "from" intent extra. initView reads the mode and wires the send-code,
 * submit, agreement and WeChat controls. It also records the current token and builds the
 * agreement text with two tappable links. startCountdown drives the send-code button label one
 * second at a time through countdownSeconds.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.PhoneLoginActivityPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityPhoneLoginBinding
import app.config.AgreementUrls
import app.ui.handlers.UiEventHandler
import app.ui.handlers.ClickListenerAction
import user.UserManager
import util.clickWithTrigger

class PhoneLoginActivity : BaseActivity<BaseViewModel<*>,ActivityPhoneLoginBinding>() {
    lateinit var backButton: ImageView
    lateinit var phoneEditText: EditText
    lateinit var codeEditText: EditText
    lateinit var getCodeTextView: TextView
    lateinit var loginLayout: RelativeLayout

    // 验证码倒计时秒数
    var countdownSeconds = 60
    // 上次发送验证码时间
    var sendTime: Long = 0

    // 登录来源
    var loginFrom = 0
    /**
     * Created near the end of initView, after the submit click is registered. The handler
     * dereferences it only when tapped.
     */
    lateinit var phoneLoginPresenter: PhoneLoginActivityPresenter

    // 退出重进校验会话标记
    var sessionToken: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_login
    }

    override fun initView() {
        backButton = findViewById(R.id.iv_back)
        phoneEditText = findViewById(R.id.et_phone)
        codeEditText = findViewById(R.id.et_code)
        getCodeTextView = findViewById(R.id.tv_get_code)
        loginLayout = findViewById(R.id.rl_login)
        val tvTitle: TextView = findViewById<TextView>(R.id.tv_title)

        // 登录来源
        if (intent.hasExtra("from")) {
            // Any value other than 1 keeps login mode. Without the extra, loginFrom stays 0.
            loginFrom = intent.getIntExtra("from", 0)
        }

        //绑定
        if (loginFrom == 1) {
            tvTitle.text = "绑定手机号"
        } else {
            tvTitle.text = "欢迎登录，${resources.getString(com.qq.e.R.string.app_name)}"
        }

        backButton.clickWithTrigger(2000L) { finish() }

        // 发送验证码
        getCodeTextView.clickWithTrigger(2000L, UiEventHandler(0, this))

        // 登录/绑定
        loginLayout.clickWithTrigger(2000L) {
            if (loginFrom == 1) {
                // Both calls pass the raw field text. Nothing is trimmed or checked here before
                // the presenter receives it.
                phoneLoginPresenter.bindMobile(this@PhoneLoginActivity, phoneEditText.text.toString(), codeEditText.text.toString())
            } else {
                phoneLoginPresenter.smsLogin(this@PhoneLoginActivity,phoneEditText.text.toString(), codeEditText.text.toString())
            }
        }
            getBinding().ivLoginWx.clickWithTrigger(2000L) { }

        getBinding().ivAgree.setOnClickListener(ClickListenerAction(this, 0))

        getBinding().llAgree.setOnClickListener {
            // Each tap on the agreement row toggles the tip between VISIBLE and GONE. The end of
            // initView leaves it GONE.
            getBinding().tvAgreeTip.visibility =
                if (getBinding().tvAgreeTip.visibility == View.GONE)
                    View.VISIBLE
                else
                    View.GONE
        }

        // Taken once per activity instance. If the token changes while this screen is in the
        // background, for example after a successful login or binding, the next onResume finishes
        // the screen.
        sessionToken = UserManager.getToken(this@PhoneLoginActivity)

        phoneLoginPresenter = PhoneLoginActivityPresenter()

        // 协议文字及点击跳转
        val clickablePolicyText = SpannableString("我已阅读并同意《用户协议》和《隐私协议》")
        val userAgreementClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转到用户协议页面
                val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", AgreementUrls.userAgreementUrl())
                startActivity(intent)
            }

            // Replaces the default link styling, which would underline the span and use the
            // theme's link colour.
            override fun updateDrawState(ds: TextPaint) {
                // 去掉下划线
                ds.isUnderlineText = false
                // 设置字体颜色
                ds.color = Color.parseColor("#FF5919")
            }
        }

        val privacyAgreementClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转到隐私协议页面
                val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", AgreementUrls.privacyPolicyUrl())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // 去掉下划线
                ds.isUnderlineText = false
                // 设置字体颜色
                ds.color = Color.parseColor("#FF5919")
            }
        }
        // Offsets index the 20-character string. The 《 of 《用户协议》 is at 7 and its 》 at 12, so end
        // 13 covers it. 《隐私协议》 runs from 14 to 19, so its end is 20. INCLUSIVE_EXCLUSIVE leaves
        // the end index itself uncovered.
        clickablePolicyText.setSpan(userAgreementClickableSpan, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        clickablePolicyText.setSpan(privacyAgreementClickableSpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        getBinding().tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvAgreement.text = clickablePolicyText
        getBinding().tvAgreeTip.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // 登录凭证发生变化时关闭页面
        if (sessionToken != UserManager.getToken(this@PhoneLoginActivity))
            finish()
    }

    override fun initDataObserver() {
    }

    /**
     * 开始验证码倒计时（60S）
     */
    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        // The first call shows "60S" and lowers the counter to 59. Each later call runs one second
        // after the previous one through postDelayed on the button, so the label counts down from
        // 60S to 1S. The 61st call restores "发送验证码" and resets the counter to 60 for the next
        // send.
        if (countdownSeconds == 0) {
            // 重置状态并恢复按钮文案
            getCodeTextView.text = "发送验证码"
            countdownSeconds = 60
        } else {
            // 更新倒计时文案并启动下一次计时
            getCodeTextView.text = "${countdownSeconds}S"
            countdownSeconds--
            getCodeTextView.postDelayed({ startCountdown() }, 1000)
        }
    }
}
