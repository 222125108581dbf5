/*
 * Settings screen with links to the privacy and service agreements, profile, cache clearing,
 * update check, logout and account cancellation, plus a version line and an optional extra-info
 * block. initView first makes sure UserManager.userBean is populated, restoring it from
 * SharedPreferences when memory holds none. It then uses the bean's valid flag to decide which
 * account entries are shown. Each click goes either to an inline lambda or to a handler object
 * that receives this activity.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivitySettingBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.android.extrainfo.ExtraInfoLoader
import app.config.AgreementUrls
import app.ui.handlers.CancelAccountClick
import app.ui.handlers.ClearSuccessAction
import app.ui.handlers.ExtraInfoLinkOpener
import app.ui.handlers.LogoutRedirect
import app.ui.handlers.SettingClickHandler
import user.UserManager
import app.dialog.AppConfig2
import util.clickWithTrigger

class SettingActivity : BaseActivity<BaseViewModel<*>,ActivitySettingBinding>() {
    lateinit var backButton: ImageView
    lateinit var personalLayout: View
    lateinit var clearCacheLayout: View
    lateinit var checkUpdateLayout: View
    lateinit var logoutTextView: TextView
    lateinit var cancelAccountTextView: TextView
    lateinit var privacyLayout:View
    lateinit var serviceLayout:View
    lateinit var loginPresenter: LoginPresenter


    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        // Version line built as "V", then version, adUnitKey and channel, separated by
        // spaces.
        findViewById<TextView>(R.id.tv_channel).text="V${AppConfig2.version} ${AppConfig2.adUnitKey} ${AppConfig2.channel}"
        backButton = findViewById(R.id.iv_back)
        personalLayout = findViewById(R.id.rl_personal)
        clearCacheLayout = findViewById(R.id.rl_clear_cache)
        checkUpdateLayout = findViewById(R.id.rl_check_update)
        val redIcon: ImageView = findViewById(R.id.iv_red)
        logoutTextView = findViewById(R.id.tv_login_out)
        cancelAccountTextView = findViewById(R.id.tv_zhuxiao)
        privacyLayout=findViewById(R.id.rl_yinsi)
        serviceLayout=findViewById(R.id.rl_fuwu)
            // 内存中无用户信息时从本地缓存读取
            if (UserManager.userBean == null) {
                // The preferences file and the key share the name user_info_bean_json. A missing
                // entry yields the supplied default and is skipped by the isNullOrEmpty check
                // below.
                val json = getSharedPreferences("user_info_bean_json", MODE_PRIVATE).getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    // The parsed bean is stored back into UserManager so later readers find it in
                    // memory. A malformed JSON string makes Gson throw here, since nothing catches
                    // the exception.
                    UserManager.userBean = Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            val userBean = UserManager.userBean ?: UserBean()
            // A valid of 0 hides the cancel-account, logout and personal-info entries, and any
            // other value shows them. When no bean is stored, a new UserBean() is used, so its
            // default valid decides.
            if (userBean.valid == 0) {
                cancelAccountTextView.visibility = View.GONE
                logoutTextView.visibility = View.GONE
                personalLayout.visibility = View.GONE
            } else {
                personalLayout.visibility = View.VISIBLE
                cancelAccountTextView.visibility = View.VISIBLE
                logoutTextView.visibility = View.VISIBLE
            }
        // 隐私协议事件
        privacyLayout.clickWithTrigger(2000L) {
            val intent = Intent(this@SettingActivity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.privacyPolicyUrl())
            startActivity(intent)
        }

        // 服务协议事件
        serviceLayout.clickWithTrigger(2000L) {
            val intent = Intent(this@SettingActivity, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            startActivity(intent)
        }

        // 个人信息 点击跳转到个人信息页面
        personalLayout.clickWithTrigger(2000L) {
            startActivity(Intent(this@SettingActivity, PersonalActivity::class.java))
        }

        // 返回按钮 点击返回上一页
        backButton.clickWithTrigger(2000L) {
            finish()
        }

        // 清除缓存
        clearCacheLayout.clickWithTrigger(2000L, ClearSuccessAction.INSTANCE)

        // 检查更新
        checkUpdateLayout.clickWithTrigger(2000L, SettingClickHandler(this))

        // 退出登录
        logoutTextView.clickWithTrigger(2000L) {
            // loginPresenter is assigned later in initView. The lambda reads it only when tapped.
            loginPresenter.logout(this, LogoutRedirect(0, this))
        }
        // 注销账号
        cancelAccountTextView.clickWithTrigger(2000L, CancelAccountClick(this))

  // findViewById returns null when the layout has no such view, and in that case no extra info is
  // requested.
  val view=  getBinding().root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        if (view!=null){
            // Passing lifecycleScope ties the loader's coroutine work to this activity, so that
            // work is cancelled when the activity is destroyed.
            ExtraInfoLoader(view).getExtraInfo(
                lifecycleScope, AppConfig2.projectId,AppConfig2.appClient,ExtraInfoLinkOpener(this))
        }
        loginPresenter= LoginPresenter()

    }

    override fun initDataObserver() {
    }

}
