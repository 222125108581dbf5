/*
 * Shows the step race tab, where the user picks a 1000, 3000 or 8000 step tier stored in
 * stepNumber and the race info for that tier is requested through RaceActivityPresenter. initView
 * binds the views, registers throttled click handlers, creates the presenter and records the
 * current token and date. onResume compares those with the current values: a token change
 * re-requests race info, and a new day also resets the banner throttle, launches a sign request
 * whose success is posted as an EarnGoldEvent on EventBus, and clears RequestCounter.
 * getStepReward, computeIncome and calcReward derive rewards from the same tier value, and
 * onDestroy cancels the countdown timer.
 */
package com.jallenia.walke.ui.fragment

import actions.GetRewardAction
import app.idiom.presenter.LuckSignErrorHandler
import app.tallazo.FunctionLambda1
import app.tallazo.RaceCountdownTask
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.walke.databinding.FragmentRaceBinding
import com.jallenia.walke.ui.main.MainActivity
import app.dialog.AppContextHolder
import common.throttleClick
import date.DateHelper
import event.EarnGoldEvent
import app.ui.handlers.TabSelectHandler
import app.ui.handlers.UiEventHandler
import app.ui.handlers.ViewClickHandler2
import app.ui.handlers.ViewClickHandler3
import app.ui.handlers.MultiClickAction
import org.greenrobot.eventbus.EventBus
import requests.EarnGoldSuccessBlock
import request.SignRequestBlock
import state.RequestCounter
import user.UserManager
import java.util.Calendar
import java.util.Timer

class RaceFragment : BaseFragment<BaseViewModel<*>, FragmentRaceBinding>() {
    /**
     * Selected tier, 1000 by default; only 1000, 3000 and 8000 give non-zero results in
     * getStepReward, computeIncome and calcReward, and requestRaceInfo sends it as "stepNumber".
     */
    var stepNumber = 1000
    lateinit var iv_race_rule: ImageView
    lateinit var tv_1000: TextView
    lateinit var tv_3000: TextView
    lateinit var tv_8000: TextView
    lateinit var ll_gold: LinearLayout
    lateinit var rl_today: RelativeLayout
    lateinit var rl_yesterday: RelativeLayout
    lateinit var tv_free_enroll_gold: TextView
    lateinit var iv_rule: ImageView
    lateinit var tv_race_current_day: TextView
    lateinit var tv_race_going_complete_num: TextView
    lateinit var tv_ongoing_income: TextView
    lateinit var tv_race_going_join_num: TextView
    lateinit var tv_ongoing_total_red_wall: TextView
    lateinit var tv_race_before_day: TextView
    lateinit var tv_before_total_income: TextView
    lateinit var tv_before_join_num: TextView
    lateinit var tv_get_reward: TextView

    /**
     * Banner throttle state: showBanner skips a reload while this is true and lastBannerTime is
     * under 30 seconds old; a new day clears it.
     */
    var isBannerShown = false
    var lastBannerTime: Long = 0
    var ivStep1: ImageView? = null
    var ivStep2: ImageView? = null
    var ivStep3: ImageView? = null
    /**
     * Created at the end of initView; onResume and requestRaceInfo use it, so initView must run
     * before either.
     */
    lateinit var presenter: RaceActivityPresenter
    /**
     * Set to today in initView, so the first onResume on the same day takes the else branch and
     * only requests info if raceBean is null.
     */
    var lastDate: String = ""
    var adContainer: LinearLayout? = null
    //活动倒计时
    lateinit var tv_race_after_day: TextView
    lateinit var tv_race_after_day_des: TextView
    //记录设备上次token
    var lastUserToken = ""
    //时
    lateinit var hourText: TextView
    //分
    lateinit var minText: TextView
    lateinit var millText: TextView
    //倒计时
    var timerTask: RaceCountdownTask? = null
    var timer: Timer? = null
    //比赛信息
    var raceBean: RaceBean? = null

    //免报名
    lateinit var rl_free_enroll: RelativeLayout
    override fun getLayoutId(): Int = R.layout.fragment_race

    override fun initDataObserver() {

    }

    override fun initView() {

        // Declared further down as lateinit; assigned first so the field is set before anything
        // else in initView.
        tv_race_step = mDataBinding!!.tvRaceStep
        ll_gold = mDataBinding!!.llGold
        rl_today = mDataBinding!!.rlToday
        rl_yesterday = mDataBinding!!.rlYesterday
        iv_rule = mDataBinding!!.ivRule
        iv_race_rule = mDataBinding!!.ivRaceRule
        tv_1000 = mDataBinding!!.tv1000
        tv_3000 = mDataBinding!!.tv3000
        tv_8000 = mDataBinding!!.tv8000
        // Tier labels are set here in code rather than read from the layout.
        tv_1000.text = "1000步赛"
        tv_3000.text = "3000步赛"
        tv_8000.text = "8000步赛"
        tv_race_after_day = mDataBinding!!.tvRaceAfterDay
        tv_race_after_day_des = mDataBinding!!.tvRaceAfterDayDes
        hourText = mDataBinding!!.tvHour
        minText = mDataBinding!!.tvMin
        millText = mDataBinding!!.tvMill
        tv_free_enroll_gold = mDataBinding!!.tvFreeEnrollGold
        rl_free_enroll = mDataBinding!!.rlFreeEnroll
        tv_race_current_day = mDataBinding!!.tvRaceCurrentDay
        val stepDayProgress = mDataBinding!!.tvCurrentNotJoin
        tv_race_going_complete_num = mDataBinding!!.tvRaceGoingCompleteNum
        tv_ongoing_income = mDataBinding!!.tvOngoingIncome
        tv_race_going_join_num = mDataBinding!!.tvRaceGoingJoinNum
        tv_ongoing_total_red_wall = mDataBinding!!.tvOngoingTotalRedWall
        tv_race_before_day = mDataBinding!!.tvRaceBeforeDay
        val beforeStepDayProgress = mDataBinding!!.tvBeforeNotJoin
        tv_before_total_income = mDataBinding!!.tvBeforeTotalIncome
        tv_before_join_num = mDataBinding!!.tvBeforeJoinNum
        tv_get_reward = mDataBinding!!.tvGetReward
        adContainer = mDataBinding!!.llBannerAd
        ivStep1 = mDataBinding!!.ivStep1
        ivStep2 = mDataBinding!!.ivStep2
        ivStep3 = mDataBinding!!.ivStep3

        // All race sections are forced visible each time the view is built.
        ll_gold.setVisibility(View.VISIBLE)
        rl_today.visibility = View.VISIBLE
        rl_yesterday.visibility = View.VISIBLE
        tv_race_after_day_des.setVisibility(View.VISIBLE)
        //选择步数
        tv_1000.throttleClick(2000L, FunctionLambda1(2, this))
        tv_3000.throttleClick(2000L, TabSelectHandler(this, 2))
        tv_8000.throttleClick(2000L, ViewClickHandler3(2, this))
        rl_free_enroll.throttleClick(2000L, UiEventHandler(2, this))
        //领取奖励
        tv_get_reward.throttleClick(2000L, GetRewardAction(this))

        //规则说明
        iv_rule.throttleClick(2000L, MultiClickAction(3, this))
        // Both rule images get the same kind of handler built with the same arguments.
        iv_race_rule.throttleClick(2000L, MultiClickAction(3, this))
        presenter = RaceActivityPresenter()
        // Records the starting token so the first onResume requests by token change only after a
        // real switch.
        lastUserToken = UserManager.getToken(AppContextHolder.ContextProvider.getContext())
        lastDate = DateHelper.DateFormatter.getToday()
    }

    /**
     * Cancelling both the task and the Timer stops pending runs and the timer thread; the null
     * checks make a second call harmless.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

    override fun onResume() {
        super.onResume()
        //切换token的时候也需要刷新
        if (UserManager.getToken(AppContextHolder.ContextProvider.getContext()) != lastUserToken) {
            requestRaceInfo()
        }
        lastUserToken = UserManager.getToken(AppContextHolder.ContextProvider.getContext())
        // A new day resets the banner flag so showBanner loads immediately, then refreshes race
        // info and the sign request.
        if (lastDate != DateHelper.DateFormatter.getToday()) {
            isBannerShown = false
            showBanner()
            requestRaceInfo()
            // The success block gets the shared EarnGoldPoster, so a successful result is posted
            // on the default EventBus.
            presenter.launch(
                SignRequestBlock(),
                EarnGoldSuccessBlock(presenter, EarnGoldPoster.instance, activity),
                LuckSignErrorHandler()
            )
            RequestCounter.count = 0
        } else {
            showBanner()
            // Same day and no race data yet: the banner is still throttled, but info is fetched
            // again.
            if (raceBean == null) {
                requestRaceInfo()
            }
        }
        lastDate = DateHelper.DateFormatter.getToday()
    }

    /**
     * Example: shown at t=0, a resume at 20 s returns early and one at 45 s loads again; nothing
     * happens when the fragment is not added or has no container.
     */
    fun showBanner() {
        if (isBannerShown) {
            if (System.currentTimeMillis() - lastBannerTime < 30 * 1000) return
        }
        if (isAdded && adContainer != null) {
            isBannerShown = true
            lastBannerTime = System.currentTimeMillis()
            (activity as MainActivity).showBannerAd(adContainer!!)
        }
    }

    /**
     * Fixed reward per tier: 1000 gives 5000, 3000 gives 6000, 8000 gives 7000, any other value
     * gives 0.
     */
    fun getStepReward(): Int {
        return when (stepNumber) {
            1000 -> 5000
            3000 -> 6000
            8000 -> 7000
            else -> 0
        }
    }



    /**
     * Example at tier 1000 with 10000 steps on the 10th: computeIncome gives 1218, times 0.91 is
     * 1108.38, which truncates to 1108.
     */
    fun calcReward(): Int {

        // The day is the day of the month, 1 to 31, so the growth factor restarts each month.
        val income = computeIncome(DateHelper.DateFormatter.getStepCount(), Calendar.getInstance().get(Calendar.DATE))

        val reward = when (stepNumber) {
            1000 -> (income * 0.91).toInt()
            3000 -> (income * 0.81 * 0.87).toInt()
            8000 -> (income * 0.61 * 0.81).toInt()
            else -> 0
        }

        // A zero result from no steps, tiny income or an unknown tier becomes 1.
        return if (reward == 0) 1 else reward
    }


    /**
     * Example with 30000 steps on day 1 at tier 3000: 5000 × 0.2 + 3000 = 4000, times 1.02 = 4080,
     * times 0.83 = 3386.4, which truncates to 3386.
     */
    fun computeIncome(step: Int, day: Int): Int {
        // 步数收益基数（0.1 每步）
        var minGrossSnapIncome = step * 0.1

        if (step > 25000) {
            // 超过2.5万步，步数收益 = 全部步数 *0.1 + 超出部分 *0.2
            minGrossSnapIncome = (step - 25000) * 0.2 + step * 0.1
        }

        // 每日基础收益（按天递增 2%），先取整
        val dailyIncome = (Math.pow(1.02, day.toDouble()) * minGrossSnapIncome).toInt()

        // 根据步数选择系数
        val coefficient = when (stepNumber) {
            // Per-tier weighting applied after the daily growth; an unknown tier gives 0.
            1000 -> 1.0
            3000 -> 0.83
            8000 -> 0.67
            else -> 0.0
        }

        // 最终收益
        return (dailyIncome * coefficient).toInt()
    }

    /**
     * Assigned at the start of initView.
     */
    lateinit var tv_race_step: TextView

    /**
     * 积分回调
     */
    class EarnGoldPoster : Function1<EarnGoldBean, Unit> {
        /**
         * Wraps the result in an EarnGoldEvent and posts it on the default EventBus. One shared
         * instance is used.
         */
        override fun invoke(it: EarnGoldBean) {
            val event = EarnGoldEvent()
            event.data = it
            EventBus.getDefault().post(event)
        }

        companion object {
            /**
             * One shared poster is passed to EarnGoldSuccessBlock each time onResume launches the
             * sign request.
             */
            val instance = EarnGoldPoster()
        }
    }


    /**
     * The map holds stepNumber at call time, so change the tier before calling; the result goes to
     * a ViewClickHandler2 built with this fragment and 6.
     */
    fun requestRaceInfo() {
        val map = hashMapOf<String, Int?>()
        map["stepNumber"] = stepNumber
        presenter.getRaceInfo(activity, map, ViewClickHandler2(this, 6))

    }

}
