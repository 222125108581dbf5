/*
 * Handles a click by running one of eight screen-specific actions, chosen by the caseId fixed at
 * construction. The context field is typed as View.OnCreateContextMenuListener, an interface that
 * activities, fragments and dialogs share, and each branch casts it to the one concrete class it
 * expects. Two branches reuse the click argument as a banner container or as a RaceBean. Most
 * branches are short: a clock-in request, a rules dialog, logout, opening the race rules, a banner
 * ad, collapsing a chart or dismissing a dialog. Case 6 instead refills the whole race screen from
 * a RaceBean and restarts its one-second countdown timer.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.dialog.RewardCalculator
import app.dialog.ViewClickHelper
import app.tallazo.RaceCountdownTask
import app.step.StepDataManager
import user.getUserInfo
import date.DateHelper
import app.flow.FlowBuilders
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer

/**
 * Any caseId without its own branch goes to the else case, which needs context to be a Dialog. A
 * caseId paired with the wrong kind of context throws ClassCastException at the cast.
 */
class ViewClickHandler2(
    val context: View.OnCreateContextMenuListener,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        when (caseId) {
            0 -> {
                val activity = context as ClockInActivity
                val channel = AppConfig2.channel
                // For these two channels, the clock-in request is sent only when
                // FlowBuilders.isSupportedPackage accepts the activity. Otherwise a toast is shown
                // and the activity finishes without any request. Every other channel requests
                // directly.
                if (channel == "003" || channel == "004") {
                    if (FlowBuilders.isSupportedPackage(activity)) {
                        ClockInActivity.requestClockIn(activity)
                    } else {
                        activity.showToast("打卡成功~")
                        activity.finish()
                    }
                } else {
                    ClockInActivity.requestClockIn(activity)
                }
            }
            1 -> {
                // Each run of this case builds a new Dialog. The button handler and the show
                // listener are both bound to this instance, so they act on the dialog shown here.
                val dialog = Dialog(context as GuaGuaActivity, R.style.NewADDialogStyle)
                val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_guagua_rule, null as ViewGroup?)
                ViewClickHelper.setOnClickListenerWithDelay(contentView.findViewById<TextView>(R.id.tv_button), 2000L, TabSelectHandler(dialog, 0))
                dialog.setContentView(contentView)
                dialog.setOnShowListener(DialogShowListener(dialog, 0))
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            2 -> {
                val activity = context as PersonalActivity
                // The logout callback runs LogoutOrPermissionAction with id 0 for this same
                // activity once logout invokes it.
                activity.loginPresenter.logout(activity) { LogoutOrPermissionAction(0, activity)() }
            }
            3 -> {
                val activity = context as RaceActivity
                activity.startActivity(Intent(activity, RaceRuleActivity::class.java))
            }
            4 -> {
                // In this case the click argument is the container the banner is placed in, not a
                // clicked view. Anything that is not a ViewGroup fails the cast.
                val adContainer = view as ViewGroup
                ((context as IdiomFragment).activity as BaseActivity<*, *>).showBannerAd(adContainer)
            }
            5 -> {
                val fragment = context as MainFragment
                // Collapses the data detail section: it clears pendingRefresh, resets the toggle
                // label and arrow icon, and hides the chart.
                fragment.pendingRefresh = false
                fragment.tv_data_detail.setText("展开")
                fragment.iv_data_detail.setImageResource(R.drawable.icon_down)
                fragment.scrollChartView.setVisibility(View.GONE)
            }
            6 -> {
                val fragment = context as RaceFragment
                // The argument is the RaceBean to display. It is stored first because every later
                // read goes through fragment.raceBean!!.
                val raceBean = view as RaceBean
                fragment.raceBean = raceBean
                // Highlights the tab that matches stepNumber. A value other than 1000, 3000 or
                // 8000 leaves all three selection states as they were.
                when (fragment.stepNumber) {
                    1000 -> {
                        fragment.tv_1000.setSelected(true)
                        fragment.tv_3000.setSelected(false)
                        fragment.tv_8000.setSelected(false)
                    }
                    3000 -> {
                        fragment.tv_1000.setSelected(false)
                        fragment.tv_3000.setSelected(true)
                        fragment.tv_8000.setSelected(false)
                    }
                    8000 -> {
                        fragment.tv_1000.setSelected(false)
                        fragment.tv_3000.setSelected(false)
                        fragment.tv_8000.setSelected(true)
                    }
                }
                // Both figures come from RewardCalculator with the user's point and
                // startDoublePoint. The first uses the fragment's step reward, and the second uses
                // a fixed base per step tier, or 0 for any other tier. Both results are truncated
                // to Int.
                val vipMultiplier = RewardCalculator.calculate(
                    AppContextHolder.getContext().getUserInfo().point,
                    AppContextHolder.getContext().getUserInfo().startDoublePoint,
                    fragment.getStepReward()
                ).toInt()
                val vipDifference = RewardCalculator.calculate(
                    AppContextHolder.getContext().getUserInfo().point,
                    AppContextHolder.getContext().getUserInfo().startDoublePoint,
                    when (fragment.stepNumber) {
                        1000 -> 300
                        3000 -> 380
                        8000 -> 460
                        else -> 0
                    }
                ).toInt()
                if (fragment.raceBean!!.tomorrowStatus == 1) {
                    fragment.rl_free_enroll.setVisibility(View.GONE)
                } else {
                    fragment.rl_free_enroll.setVisibility(View.VISIBLE)
                }
                fragment.tv_race_step.setText(StepDataManager.getTodaySteps(AppContextHolder.getContext()).toString())
                val tvRaceAfterDay = fragment.tv_race_after_day
                // The calendar is moved one day ahead before formatting, so this label shows
                // tomorrow's date.
                val dateFormat = SimpleDateFormat("MM月dd日/明天")
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, 1)
                tvRaceAfterDay.setText(dateFormat.format(calendar.getTime()))
                // A tomorrowStatus of 0 gets the sign-up icon, and any other value gets the joined
                // icon. setBounds is required because setCompoundDrawables draws each drawable
                // with its current bounds.
                if (fragment.raceBean!!.tomorrowStatus == 0) {
                    val drawable = fragment.getResources().getDrawable(R.drawable.icon_race_sign_up)
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                    fragment.tv_race_after_day.setCompoundDrawables(null, null, drawable, null)
                } else {
                    val drawable2 = fragment.getResources().getDrawable(R.drawable.icon_race_join)
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight())
                    fragment.tv_race_after_day.setCompoundDrawables(null, null, drawable2, null)
                }
                val tvRaceAfterDayDes = fragment.tv_race_after_day_des
                val stepNumber = fragment.stepNumber
                val todaySeconds = DateHelper.currentDaySeconds()
                val calendar2 = Calendar.getInstance()
                calendar2.add(Calendar.DATE, 1)
                // Html.fromHtml turns the font tags into coloured spans. Amounts are divided by
                // 10000.0 for display, so a vipMultiplier of 1500 shows as 0.15. vipMultiplier
                // appears twice, once in the pool rate and once as the estimated income.
                tvRaceAfterDayDes.setText(
                    Html.fromHtml(
                        "达到<font color='#FF2F49'>" + stepNumber +
                            "</font>步即可瓜分红包<br>红包池=报名人数<font color='#FF2F49'>（" +
                            fragment.computeIncome(todaySeconds, calendar2.getTime().getDay()) +
                            "）*" + (vipMultiplier / 10000.0) + "元</font><br>免费报名<font color='#FF2F49'>+" +
                            (vipDifference / 10000.0) + "</font>元，预估收入<font color='#FF2F49'>+" +
                            (vipMultiplier / 10000.0) + "</font>元"
                    )
                )
                // Any earlier timer and task are cancelled and cleared before new ones are made,
                // so running this case again leaves only one countdown active. The new task runs
                // at once and then every 1000 ms.
                if (fragment.timer != null) {
                    fragment.timer!!.cancel()
                    fragment.timer = null
                }
                if (fragment.timerTask != null) {
                    fragment.timerTask!!.cancel()
                    fragment.timerTask = null
                }
                fragment.timer = Timer()
                val countdownTask = RaceCountdownTask(fragment)
                fragment.timerTask = countdownTask
                fragment.timer?.schedule(countdownTask, 0L, 1000L)
                fragment.tv_free_enroll_gold.setText("+" + vipDifference + "金币")
                fragment.tv_race_current_day.setText(SimpleDateFormat("MM月dd日/今天").format(Date()))
                // A todayStatus of 0 gets the in-progress icon, and any other value gets the
                // joined icon.
                if (fragment.raceBean!!.todayStatus == 0) {
                    val drawable3 = fragment.getResources().getDrawable(R.drawable.icon_race_have_in_hand)
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight())
                    fragment.tv_race_current_day.setCompoundDrawables(null, null, drawable3, null)
                } else {
                    val drawable4 = fragment.getResources().getDrawable(R.drawable.icon_race_join)
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight())
                    fragment.tv_race_current_day.setCompoundDrawables(null, null, drawable4, null)
                }
                // Ongoing income is stepReward times computeIncome(86400, day of month), divided
                // by calcReward and then by 10000.0. For example, 20000 × 50 / 100 / 10000.0
                // formats as 1.
                fragment.tv_race_going_complete_num.setText(DecimalFormat("#,###").format(fragment.calcReward()))
                fragment.tv_ongoing_income.setText(
                    DecimalFormat("#,###.##").format(
                        (fragment.getStepReward() * fragment.computeIncome(
                            86400,
                            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        ) / fragment.calcReward()) / 10000.0
                    ) + "元"
                )
                // The join count shows the same computeIncome result as the income line, with no
                // scaling.
                fragment.tv_race_going_join_num.setText(
                    DecimalFormat("#,###").format(
                        fragment.computeIncome(86400, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                    )
                )
                // The total pool uses the same product without dividing by calcReward. For
                // example, 20000 × 50 / 10000.0 formats as 100.
                fragment.tv_ongoing_total_red_wall.setText(
                    DecimalFormat("#,###.##").format(
                        (fragment.getStepReward() * fragment.computeIncome(
                            86400,
                            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        )) / 10000.0
                    ) + "元"
                )
                // Kept to be applied again after yesterday's date text is set
                val yesterdayDrawable: Drawable
                // A yesterdayStatus of 0 gets the ended icon, and any other value gets the joined
                // icon.
                if (fragment.raceBean!!.yesterdayStatus == 0) {
                    yesterdayDrawable = fragment.getResources().getDrawable(R.drawable.icon_race_end)
                    yesterdayDrawable.setBounds(0, 0, yesterdayDrawable.getMinimumWidth(), yesterdayDrawable.getMinimumHeight())
                    fragment.tv_race_before_day.setCompoundDrawables(null, null, yesterdayDrawable, null)
                } else {
                    yesterdayDrawable = fragment.getResources().getDrawable(R.drawable.icon_race_join)
                    yesterdayDrawable.setBounds(0, 0, yesterdayDrawable.getMinimumWidth(), yesterdayDrawable.getMinimumHeight())
                    fragment.tv_race_before_day.setCompoundDrawables(null, null, yesterdayDrawable, null)
                }
                // The reward button is shown only when totalSteps reaches the selected tier and
                // yesterdayStatus is 1. For the 3000 tier, 2999 steps hide it and 3000 show it.
                // Any other stepNumber leaves its visibility unchanged.
                val totalSteps = StepDataManager.getTotalSteps(AppContextHolder.getContext())
                when (fragment.stepNumber) {
                    1000 -> {
                        if (totalSteps < 1000 || fragment.raceBean!!.yesterdayStatus != 1) {
                            fragment.tv_get_reward.setVisibility(View.GONE)
                        } else {
                            fragment.tv_get_reward.setVisibility(View.VISIBLE)
                        }
                    }
                    3000 -> {
                        if (totalSteps < 3000 || fragment.raceBean!!.yesterdayStatus != 1) {
                            fragment.tv_get_reward.setVisibility(View.GONE)
                        } else {
                            fragment.tv_get_reward.setVisibility(View.VISIBLE)
                        }
                    }
                    8000 -> {
                        if (totalSteps < 8000 || fragment.raceBean!!.yesterdayStatus != 1) {
                            fragment.tv_get_reward.setVisibility(View.GONE)
                        } else {
                            fragment.tv_get_reward.setVisibility(View.VISIBLE)
                        }
                    }
                }
                val beforeDayText = fragment.tv_race_before_day
                val dateFormat2 = SimpleDateFormat("MM月dd日/昨天")
                // calendar3, calendar4 and calendar5 are each moved back one day, so the date
                // label and both totals below refer to the previous day.
                val calendar3 = Calendar.getInstance()
                calendar3.add(Calendar.DATE, -1)
                beforeDayText.setText(dateFormat2.format(calendar3.getTime()))
                fragment.tv_race_before_day.setCompoundDrawables(null, null, yesterdayDrawable, null)
                val calendar4 = Calendar.getInstance()
                calendar4.add(Calendar.DATE, -1)
                // Yesterday's income is scaled by stepReward and divided by 10000.0. The join
                // count below uses the same computeIncome call, unscaled.
                fragment.tv_before_total_income.setText(
                    DecimalFormat("#,###.##").format(
                        (fragment.getStepReward() * fragment.computeIncome(86400, calendar4.getTime().getDay())) / 10000.0
                    ) + "元"
                )
                val calendar5 = Calendar.getInstance()
                calendar5.add(Calendar.DATE, -1)
                fragment.tv_before_join_num.setText(
                    DecimalFormat("#,###").format(
                        fragment.computeIncome(86400, calendar5.getTime().getDay())
                    )
                )
            }
            else -> {
                (context as Dialog).dismiss()
            }
        }
    }
}
