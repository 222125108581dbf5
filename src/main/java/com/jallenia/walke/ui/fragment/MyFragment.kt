/*
 * Shows the profile tab: login state, avatar, nickname, invite code, points and money from
 * UserManager, two child fragments, throttled click handlers and a banner ad. initView binds the
 * binding's views into lateinit fields before refreshUi and bindClicks read them. onResume, onStop
 * and onDestroyView share lastUserToken, lastDate, isLoaded and lastLoadTime. A token change
 * rebinds and redraws everything, a day change forces a banner reload, and otherwise the banner
 * reloads at most once per 30 seconds.
 */
package com.jallenia.walke.ui.fragment

import app.tallazo.ContactDialogShower
import app.tallazo.CopyInviteCodeAction
import app.tallazo.OpenProfileAction
import app.tallazo.ShareAppAction
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cscm.union.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.MyFragmentPresenter
import com.jallenia.walke.databinding.FragmentMyBinding
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.view.weight.CircleImageView
import com.ralterix.android.tools.date.CountdownFragment
import com.ralterix.android.tools.widget.today.TodayHistoryFragment
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import common.throttleClick
import date.DateHelper
import app.ui.handlers.PageActionHandler
import app.ui.handlers.ViewClickHandler
import app.ui.handlers.ActionLambda
import app.ui.handlers.UiActionFunction
import app.ui.handlers.ViewClickAction
import state.RequestCounter
import user.UserManager
import java.text.DecimalFormat

class MyFragment : BaseFragment<BaseViewModel<*>, FragmentMyBinding>() {

    lateinit var tv_login: TextView
    lateinit var iv_setting: ImageView
    lateinit var iv_head: CircleImageView
    lateinit var ll_not_login: LinearLayout
    lateinit var ll_login: LinearLayout
    lateinit var tv_user_name: TextView
    lateinit var tv_invite_code: TextView
    lateinit var tv_copy: TextView
    lateinit var tv_before_total_income: TextView
    lateinit var tv_before_join_num: TextView
    /**
     * Filled by bindViews; onResume requests a banner only while this is non-null.
     */
    var adContainer: LinearLayout? = null
    /**
     * True once a banner has been requested; onDestroyView and a day change clear it so the next
     * onResume loads again.
     */
    var isLoaded: Boolean = false
    /**
     * Wall-clock milliseconds of the last banner request, measured against the 30 second window in
     * onResume.
     */
    var lastLoadTime: Long = 0L
    /**
     * Starts empty, so the first onResume always counts as a new day; afterwards holds
     * DateHelper's today string from the end of each onResume.
     */
    var lastDate = ""
    /**
     * Token seen at the last initView, onResume or onStop; a different token on resume means
     * another user and a full rebind.
     */
    var lastUserToken = ""
    /**
     * Must run before refreshUi and bindClicks, which read these lateinit fields; reading one
     * before it is set throws UninitializedPropertyAccessException.
     */
    fun bindViews() {
        tv_login = mDataBinding!!.tvLogin
        iv_setting = mDataBinding!!.ivSetting
        iv_head = mDataBinding!!.ivHead
        ll_not_login = mDataBinding!!.llNotLogin
        ll_login = mDataBinding!!.llLogin
        tv_user_name = mDataBinding!!.tvUserName
        tv_invite_code = mDataBinding!!.tvInviteCode
        tv_copy = mDataBinding!!.tvCopy
        tv_before_total_income = mDataBinding!!.tvBeforeTotalIncome
        tv_before_join_num = mDataBinding!!.tvBeforeJoinNum
        adContainer = mDataBinding!!.llBannerAd
    }

    /**
     * Each target ignores repeat taps for 2000 ms; the handler objects receive this fragment, and
     * calling again after a rebind registers them anew.
     */
    fun bindClicks() {
        iv_setting.throttleClick(2000L, PageActionHandler(4, this))
        tv_copy.throttleClick(2000L, CopyInviteCodeAction(this))
        tv_user_name.throttleClick(2000L, ViewClickHandler(3, this))
        tv_login.throttleClick(2000L, UiActionFunction(3, this))
        mDataBinding!!.tvContact.throttleClick(2000L, ContactDialogShower(this))
        mDataBinding!!.llMyFeedback.throttleClick(2000L, ActionLambda(4, this))
        mDataBinding!!.tvWithdraw.throttleClick(2000L, ViewClickAction(this, 5))
        iv_head.throttleClick(2000L, OpenProfileAction(this))
        mDataBinding!!.ivMyBanner.throttleClick(2000L, ShareAppAction)
    }

    override fun initView() {
        MyFragmentPresenter()
        bindViews()
        refreshUi()
        bindClicks()
        // Stored here so the first onResume does not see a token change and rebind a second time.
        lastUserToken = UserManager.getToken(requireContext())
    }

    /**
     * Adds the history and countdown child fragments synchronously the first time, then fills the
     * user fields from UserManager. It is called from initView and from every onResume path.
     */
    @SuppressLint("SetTextI18n")
    fun refreshUi() {
        //加载历史记录
        if (childFragmentManager.findFragmentById(R.id.flMyHistory) == null) childFragmentManager.beginTransaction()
            .add(
                R.id.flMyHistory,
                TodayHistoryFragment.newInstance(2, null)
            )
            .commitNowAllowingStateLoss()
        // Same guard as the history container, so repeated refreshUi calls never stack copies;
        // commitNow makes the add synchronous, so the next lookup already finds it.
        if (childFragmentManager.findFragmentById(R.id.flMyCountdown) == null) childFragmentManager.beginTransaction()
            .add(
                R.id.flMyCountdown,
                CountdownFragment.newInstance(null)
            )
            .commitNowAllowingStateLoss()
        requireContext()
        //003、004 渠道不展示
        if (AppConfig2.channel == "003" || AppConfig2.channel == "004") {
            // Nothing in this class sets these back to VISIBLE.
            mDataBinding!!.llBanner.visibility = View.GONE
            mDataBinding!!.ivMyBanner.visibility = View.GONE
        }
        // valid == 0 is treated as logged out: default avatar, the not-logged-in layout shown, and
        // nickname and invite code left untouched.
        if (UserManager.getUserInfo(AppContextHolder.ContextProvider.getContext()).valid == 0) {
            iv_head.setImageResource(R.drawable.icon_my_default_head)
            ll_login.visibility = View.GONE
            ll_not_login.visibility = View.VISIBLE
        } else {
            if (TextUtils.isEmpty(
                    UserManager.getUserInfo(AppContextHolder.ContextProvider.getContext()).headimgurl
                )
            ) {
                iv_head.setImageResource(R.drawable.icon_my_default_head)
            } else {
                // Glide is bound to the current context only while the fragment is attached;
                // otherwise the previous image stays.
                if (!isDetached) {
                    Glide.with(requireContext())
                        .load(
                            UserManager.getUserInfo(AppContextHolder.ContextProvider.getContext()).headimgurl
                        )
                        .into(iv_head)
                }
            }
            ll_login.visibility = View.VISIBLE
            ll_not_login.visibility = View.GONE
            //昵称
            tv_user_name.text = UserManager.getUserInfo(AppContextHolder.ContextProvider.getContext()).nickname ?: ""
            // A null invite code leaves only the fixed prefix.
            tv_invite_code.text =
                "邀请码：${UserManager.getUserInfo(AppContextHolder.ContextProvider.getContext()).inviteCode ?: ""}"
        }
        // Runs for logged-in and logged-out users; grouping uses the default locale, so 1234567
        // shows as "1,234,567" where the separator is a comma.
        tv_before_total_income.text =
            DecimalFormat("#,###").format(UserManager.getUserInfo(AppContextHolder.ContextProvider.getContext()).point)
        tv_before_join_num.text =
            UserManager.getUserInfo(AppContextHolder.ContextProvider.getContext()).money.toString()
    }

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun initDataObserver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view has a new container, so its first onResume must load the banner again.
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // A different token means the shown user may be stale, so views, UI and click handlers are
        // rebuilt.
        if (UserManager.getToken(requireContext()) != lastUserToken) {
            bindViews()
            refreshUi()
            bindClicks()
        }
        lastUserToken = UserManager.getToken(requireContext())
        // On a new day both the load flag and the shared RequestCounter are reset before the
        // throttle check below.
        if (lastDate != DateHelper.DateFormatter.getToday()) {
            isLoaded = false
            RequestCounter.count = 0
        }
        if (isLoaded) {
            // Within 30 s of the last load, only the UI is refreshed and the banner is not
            // reloaded.
            if (System.currentTimeMillis() - lastLoadTime < 30 * 1000) { // 💡 节流：30秒内不重复加载
                refreshUi() // 只更新UI数据
                lastDate = DateHelper.DateFormatter.getToday()
                return
            }
        }
        // When the fragment is not added or has no container, only the UI refresh below runs and
        // isLoaded stays unchanged.
        if (isAdded && adContainer != null) {
            isLoaded = true
            lastLoadTime = System.currentTimeMillis()
            (activity as MainActivity).showBannerAd(adContainer!!, "")
        }
        // Reached after a banner request or when no banner could be requested; both paths end by
        // storing today's date.
        refreshUi()
        lastDate = DateHelper.DateFormatter.getToday()
    }

    override fun onStop() {
        super.onStop()
        //压入后台时记录用户token 回来的时候如果不一样就刷新
        lastUserToken = UserManager.getToken(requireContext())
    }
}
