/*
 * Shows the signed-in user's profile: avatar, nickname, invite code, whether a phone number and
 * WeChat are bound, and entries to bind a phone and to log out. initView looks up the views, fills
 * them through updateUserInfo and wires the clicks. onResume calls updateUserInfo again, so
 * changes made on the phone binding screen appear when the user comes back. Each value is read
 * from UserManager.getUserInfo at refresh time rather than kept in fields.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.walke.databinding.ActivityPersonalBinding
import com.jallenia.walke.view.weight.CircleImageView
import com.gyf.immersionbar.ImmersionBar
import app.ui.handlers.LogoutOrPermissionAction
import app.ui.handlers.ViewClickHandler
import user.UserManager
import util.clickWithTrigger

class PersonalActivity : BaseActivity<BaseViewModel<*>, ActivityPersonalBinding>() {

    lateinit var backButton: ImageView
    lateinit var headImageView: CircleImageView
    lateinit var nameTextView: TextView
    lateinit var inviteCodeTextView: TextView
    lateinit var phoneLayout: View
    lateinit var phoneStatusTextView: TextView
    lateinit var wechatLayout: View
    lateinit var wechatStatusTextView: TextView
    lateinit var logoutTextView: TextView
    /**
     * Assigned only at the end of initView. The logout handler that updateUserInfo registers
     * earlier reads this field when it is clicked, not when it is registered, so the field is set
     * by then.
     */
    lateinit var loginPresenter: LoginPresenter

    override fun getLayoutId(): Int = R.layout.activity_personal

    override fun initView() {
        backButton = findViewById(R.id.iv_back)
        headImageView = findViewById(R.id.civ_head)
        nameTextView = findViewById(R.id.tv_name)
        inviteCodeTextView = findViewById(R.id.tv_code)
        phoneLayout = findViewById(R.id.rl_phone)
        phoneStatusTextView = findViewById(R.id.tv_phone_status)
        wechatLayout = findViewById(R.id.rl_wechat)
        wechatStatusTextView = findViewById(R.id.tv_wechat_status)
        logoutTextView = findViewById(R.id.tv_login_out)

        // 更新用户信息
        updateUserInfo()

        // 返回按钮
        backButton.clickWithTrigger(2000L) { finish() }

        // 手机绑定状态：点击跳转手机号页面（来源为绑定）
        phoneLayout.clickWithTrigger(2000L) {
            val intent = Intent(this@PersonalActivity, PhoneLoginActivity::class.java)
            // PhoneLoginActivity treats a "from" value of 1 as binding mode and calls bindMobile
            // instead of smsLogin.
            intent.putExtra("from", 1)
            startActivity(intent)
        }

        wechatLayout.clickWithTrigger(2000L, ViewClickHandler(1, this))
        loginPresenter = LoginPresenter()
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    /**
     * Runs from both initView and onResume, so every step in it must be safe to repeat. It also
     * registers the logout click handler again on each call.
     */
    fun updateUserInfo() {
        // 状态栏设置
        ImmersionBar.with(this)
            .titleBar(R.id.rl_top)
            .init()

        // 头像
        if (TextUtils.isEmpty(UserManager.getUserInfo(this).headimgurl))
            headImageView.setImageResource(R.drawable.icon_my_default_head)
        else if (!isDestroyed)
            // Glide rejects an activity that is already destroyed, so the avatar load is skipped
            // in that case. An empty URL shows the bundled default head instead.
            Glide.with(this)
                .load(UserManager.getUserInfo(this).headimgurl)
                .into(headImageView)


        // 昵称、邀请码
        nameTextView.text = UserManager.getUserInfo(this).nickname
        inviteCodeTextView.text = UserManager.getUserInfo(this).inviteCode

        // 手机绑定状态
        if (UserManager.getUserInfo(this).bindMobile == 1) {
            phoneStatusTextView.text = "已绑定"
            // A bound state clears the compound drawables on the status text. The unbound branch
            // only sets the text.
            phoneStatusTextView.setCompoundDrawables(null, null, null, null)
        } else {
            phoneStatusTextView.text = "去绑定"
        }

        // 微信绑定状态
        if (UserManager.getUserInfo(this).bindWechat == 1) {
            wechatStatusTextView.text = "已绑定"
            wechatStatusTextView.setCompoundDrawables(null, null, null, null)
        } else {
            wechatStatusTextView.text = "去绑定"
        }

        // 退出登录按钮：点击退出登录
        logoutTextView.clickWithTrigger(2000L) {
            loginPresenter.logout(this) { LogoutOrPermissionAction(0, this)() }
        }
    }
}
