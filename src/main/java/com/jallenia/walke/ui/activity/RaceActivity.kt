/*
 * Shows a step-race screen with three tiers (1000, 3000 and 8000 steps) and cards for yesterday,
 * today and tomorrow. initView binds the views, registers the click handlers, creates the
 * presenter and then calls loadRaceData. Tapping a tier changes selectedStep and calls
 * loadRaceData again, which asks the presenter for race info and redraws the whole screen inside
 * its callback. Pool, participant and income figures are computed locally by calcIncome,
 * getParticipantCount and getWinAmount from selectedStep and the clock, while join statuses come
 * from the returned RaceBean. Each load restarts a one-second Timer running RaceTimerTask, and
 * onDestroy cancels it.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import date.DateHelper
import app.dialog.RewardCalculator
import app.dialog.setOnClickListenerWithDelay
import app.step.StepDataManager
import app.ui.handlers.RaceTimerTask
import user.UserManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.walke.R
import com.jallenia.walke.databinding.ActivityRaceBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Timer
import kotlin.math.pow

class RaceActivity : BaseActivity<BaseViewModel<*>, ActivityRaceBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_race
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        rootView = findViewById(R.id.root)
        // Throws if the layout has no R.id.root; every later lookup goes through this root view.
        val root = rootView!!
        tv_race_step = (root.findViewById(R.id.tv_race_step))
        ll_gold = (root.findViewById(R.id.ll_gold))
        rl_today = (root.findViewById(R.id.rl_today))
        rl_yesterday = (root.findViewById(R.id.rl_yesterday))
        iv_rule = (root.findViewById(R.id.iv_rule))
        tv_1000 = (root.findViewById(R.id.tv_1000))
        tv_3000 = (root.findViewById(R.id.tv_3000))
        tv_8000 = (root.findViewById(R.id.tv_8000))
        tv_race_after_day = (root.findViewById(R.id.tv_race_after_day))
        tv_race_after_day_des = (root.findViewById(R.id.tv_race_after_day_des))
        tv_hour = (root.findViewById(R.id.tv_hour))
        tvMin = (root.findViewById(R.id.tv_min))
        tvMill = (root.findViewById(R.id.tv_mill))
        tv_free_enroll_gold = (root.findViewById(R.id.tv_free_enroll_gold))
        rl_free_enroll = (root.findViewById(R.id.rl_free_enroll))
        tv_race_current_day = (root.findViewById(R.id.tv_race_current_day))
        tv_race_going_complete_num = (root.findViewById(R.id.tv_race_going_complete_num))
        tv_ongoing_income = (root.findViewById(R.id.tv_ongoing_income))
        tv_race_going_join_num = (root.findViewById(R.id.tv_race_going_join_num))
        tv_ongoing_total_red_wall = (root.findViewById(R.id.tv_ongoing_total_red_wall))
        tv_race_before_day = (root.findViewById(R.id.tv_race_before_day))
        tv_before_total_income = (root.findViewById(R.id.tv_before_total_income))
        tv_before_join_num = (root.findViewById(R.id.tv_before_join_num))
        tv_get_reward = (root.findViewById(R.id.tv_get_reward))
        lav_run = (root.findViewById(R.id.lav_run))
        // tv_race_rule is lateinit and is bound only for this package name, so any read of it in
        // other builds throws UninitializedPropertyAccessException; the listener at the matching
        // check further down is guarded the same way.
        if(packageName == "com.cssf.walkprofit"){
            tv_race_rule = (root.findViewById(R.id.tv_race_rule))
        }

        // Loads the named animation from the app's assets and loops it with no limit for as long
        // as the screen is shown.
        lav_run.setAnimation("racejson.json")
        lav_run.repeatCount = LottieDrawable.INFINITE;
        lav_run.playAnimation();

        llAdContent = (root.findViewById(R.id.ll_ad_content))

        ll_gold.visibility = View.VISIBLE
        rl_today.visibility = View.VISIBLE
        rl_yesterday.visibility = View.VISIBLE
        tv_race_after_day_des.visibility = View.VISIBLE
        // The not-null assertion throws if R.id.ll_ad_content is missing, so the banner call below
        // runs whenever this line succeeds.
        llAdContent!!.visibility = View.VISIBLE

        llAdContent?.let {
            // 加载广告
            showBannerAd(it)
        }

        // Kotlin takes only the first matching branch, so each package name gets at most one
        // free-enrol image change; names not listed leave the layout's default.
        when (packageName) {
            "com.csxx.walker" -> {
                //免费报名
                root.findViewById<ImageView>(R.id.iv_free_enroll).setImageResource(R.drawable.icon_free_enroll_ad)
            }
            "com.csxa.show" -> {
                //免费报名
                root.findViewById<ImageView>(R.id.iv_free_enroll).visibility = View.VISIBLE
            }
            "com.jallenia.walker", "com.day.walker" -> {
                //免费报名
                root.findViewById<ImageView>(R.id.iv_free_enroll).setImageResource(R.drawable.icon_free_enroll)
            }
            "com.csxx.walker" -> {
                //免费报名
                root.findViewById<ImageView>(R.id.iv_free_enroll).setImageResource(R.drawable.icon_free_enroll_ad)
            }
            "com.cssf.walkprofit" ->{
                //免费报名
                root.findViewById<ImageView>(R.id.iv_free_enroll).setImageResource(R.drawable.icon_free_enroll)
            }
        }
        // The condition holds only for the one package named in the second test; clearing the
        // compound drawables removes any icon beside the hour text.
        if(packageName != "com.csxm.firewalk" && packageName == "com.csxa.show"){
            tv_hour.setCompoundDrawables(null,null,null,null)
        }
        // Each tier button stores its step count in selectedStep before reloading, because
        // getWinAmount, calcIncome, the highlight code and the request body all read that field.
        tv_1000.setOnClickListenerWithDelay(delay = 2000, onClickAction = {
            selectedStep = 1000
            loadRaceData()
        })
        tv_3000.setOnClickListenerWithDelay(delay = 2000, onClickAction = {
            selectedStep = 3000
            loadRaceData()
        })
        tv_8000.setOnClickListenerWithDelay(delay = 2000, onClickAction = {
            selectedStep = 8000
            loadRaceData()
        })
        // Sends the current tier as "stepNumber" and reloads only in the join callback, so the
        // tomorrow status and free-enrol row are redrawn from fresh server data.
        rl_free_enroll.setOnClickListenerWithDelay(delay = 2000, onClickAction = {
            val hashMap = HashMap<String, Int>()
            hashMap["stepNumber"] = selectedStep
            presenter.joinRace(this@RaceActivity, hashMap) {
                loadRaceData()
            }
        })
        // The reward request is sent only when the clicked view is a TextView; the cast result
        // itself is not used.
        tv_get_reward.setOnClickListenerWithDelay(delay = 2000, onClickAction = {
            (it as? TextView)?.let {
                presenter.thirdPartyGoldClearing(this@RaceActivity)
            }
        })

        iv_rule.setOnClickListenerWithDelay(delay = 2000, onClickAction = {
            //比赛规则
            startActivity(Intent(this@RaceActivity, RaceRuleActivity::class.java))
        })

        if(packageName == "com.cssf.walkprofit"){
            tv_race_rule.setOnClickListenerWithDelay(delay = 2000, onClickAction = {
                startActivity(Intent(this@RaceActivity, RaceRuleActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putBoolean("isNeedRefresh",false)
                    putExtras(bundle)
                })
            })
        }

        // The presenter must exist before loadRaceData runs; the click handlers above read the
        // property only when tapped, which happens after this assignment.
        presenter = RaceActivityPresenter()
        loadRaceData()
    }
    /**
     * View fields bound in initView; reading any of them before initView has run throws.
     */
    lateinit var tv_before_total_income : TextView
    lateinit var tv_before_join_num : TextView
    lateinit var tv_get_reward : TextView
    lateinit var lav_run : LottieAnimationView
    lateinit var ll_gold : LinearLayout
    lateinit var rl_today : RelativeLayout
    lateinit var rl_yesterday : RelativeLayout
    lateinit var tv_race_rule : TextView
    var llAdContent : LinearLayout? = null
    /**
     * timer and timerTask are replaced together on each load and cleared in onDestroy, so at most
     * one RaceTimerTask is scheduled at a time.
     */
    var timer: Timer? = null
    var timerTask: RaceTimerTask? = null
    /**
     * Latest response from getRaceInfo; the statuses read from it decide the icons, the free-enrol
     * row, the reward button and the automatic join.
     */
    var raceBean: RaceBean? = null

    lateinit var presenter: RaceActivityPresenter
    var rootView : View? = null
    lateinit var tv_race_step: TextView
    lateinit var iv_rule:ImageView

    lateinit var tv_1000: TextView
    lateinit var tv_3000: TextView
    lateinit var tv_8000: TextView
    lateinit var tv_race_after_day: TextView
    lateinit var tv_race_after_day_des: TextView

    lateinit var tv_hour : TextView
    lateinit var tvMin : TextView
    lateinit var tvMill : TextView
    lateinit var tv_free_enroll_gold : TextView
    lateinit var rl_free_enroll : RelativeLayout
    lateinit var tv_race_current_day : TextView
    lateinit var tv_race_going_complete_num : TextView
    lateinit var tv_ongoing_income : TextView
    lateinit var tv_race_going_join_num : TextView
    lateinit var tv_ongoing_total_red_wall : TextView
    lateinit var tv_race_before_day : TextView


    override fun initDataObserver() {

    }

    /**
     * Cancels the task and the timer so no more ticks reach this activity after it is destroyed,
     * then clears both references.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

    companion object{
        /**
         * Fallback value for any tier outside 1000, 3000 and 8000 in the when expressions below.
         */
        const val ZERO = 0
        const val REQUEST_CODE = 1

    }

    /**
     * Expected to be 1000, 3000 or 8000; any other value makes getWinAmount and calcIncome return
     * 0 and leaves no tier highlighted.
     */
    var selectedStep = 1000
    /**
     * Per-tier multiplier used in the pool and income figures; the results are divided by 10000.0
     * for display, so 5000 times a count of 28155 shows as 14,077.5 yuan.
     */
    fun getWinAmount(): Int {
        return when (selectedStep) {
            1000 -> 5000
            3000 -> 6000
            8000 -> 7000
            else -> ZERO
        }
    }

    /**
     * Takes calcIncome for the seconds elapsed today and the day of the month, then scales it
     * again by a per-tier factor; for the 3000 tier this stacks on the 0.83 already applied inside
     * calcIncome. A result of 0 becomes 1, so the division in the ongoing-income figure never
     * divides by zero. Example: calcIncome 1000 at the 1000 tier gives 910.
     */
    fun getParticipantCount(): Int {
        val participantCount =
            calcIncome(DateHelper.currentDaySeconds(), Calendar.getInstance().get(Calendar.DATE))
        return when (selectedStep) {
            1000 -> (participantCount * 0.91).toInt()
            3000 -> (participantCount * 0.81 * 0.87).toInt()
            8000 -> (participantCount * 0.61 * 0.81).toInt()
            else -> 0
        }.run {
            if (this == 0) 1 else this
        }
    }

    /**
     * Counts 0.1 per second, plus 0.2 more for every second past 25000, grows the result by 1.02
     * raised to day, then scales it by tier. Example: seconds 30000, day 10 gives (3000 + 1000) ×
     * 1.219 ≈ 4875 for 1000 steps and 4046 for 3000 steps; 86400 seconds on day 15 gives 20920 ×
     * 1.346 ≈ 28155.
     */
    fun calcIncome(seconds: Int, day: Int): Int {
        return if (seconds > 25000) {
            (seconds * 0.1 + (seconds - 25000) * 0.2).times(1.02.pow(day)).toInt()
        } else {
            (seconds * 0.1).times(1.02.pow(day)).toInt()
        }.run {
            when (selectedStep) {
                1000 -> this
                3000 -> (this * 0.83).toInt()
                8000 -> (this * 0.67).toInt()
                else -> ZERO
            }
        }
    }

    /**
     * Every screen update happens inside the getRaceInfo callback, so nothing below runs until the
     * presenter calls back with a RaceBean.
     */
    fun loadRaceData() {
        val hashMap = HashMap<String, Int>()
        hashMap["stepNumber"] = selectedStep
        presenter.getRaceInfo(this@RaceActivity, hashMap) {
            raceBean = it
            // Highlights only the selected tier button; an unexpected selectedStep leaves all
            // three states unchanged.
            when (selectedStep) {
                1000 -> {
                    tv_1000.isSelected = true
                    tv_3000.isSelected = false
                    tv_8000.isSelected = false
                }
                3000 -> {
                    tv_1000.isSelected = false
                    tv_3000.isSelected = true
                    tv_8000.isSelected = false
                }
                8000 -> {
                    tv_1000.isSelected = false
                    tv_3000.isSelected = false
                    tv_8000.isSelected = true
                }
            }
            // Both rewards are computed by RewardCalculator from the user's point and
            // startDoublePoint; the tier amount or the free-enrol base is passed in, and the
            // result is truncated to Int.
            val tomorrowReward = RewardCalculator.getTomorrowReward(
                UserManager.getUser(this).point,
                UserManager.getUser(this).startDoublePoint,
                getWinAmount()
            ).toInt()
            val freeEnrollReward = RewardCalculator.getTomorrowReward(
                UserManager.getUser(this).point,
                UserManager.getUser(this).startDoublePoint,
                when (selectedStep) {
                    1000 -> 300
                    3000 -> 380
                    8000 -> 460
                    else -> ZERO
                }
            ).toInt()
            // A tomorrowStatus of 1 hides the free-enrol row; any other value shows it.
            if(raceBean!!.tomorrowStatus == 1){
                rl_free_enroll.visibility = View.GONE
            }else{
                rl_free_enroll.visibility = View.VISIBLE
            }

            tv_race_step.text = "${StepDataManager.getRealTimeStepData(this@RaceActivity)}"
            val tomorrowCalendar = Calendar.getInstance()
            tomorrowCalendar.add(Calendar.DATE, 1)
            // Gives a label such as "03月05日/明天" for tomorrow's card.
            tv_race_after_day.text =
                SimpleDateFormat("MM月dd日/明天").format(tomorrowCalendar.time)


            // setCompoundDrawables uses the drawable's existing bounds, so setBounds must run
            // first or the icon is drawn with zero size; the same pattern repeats for tvTitle2 and
            // tvTitle3.
            if (raceBean!!.tomorrowStatus == 0) {
                val drawable = if(packageName == "com.csxa.show"){
                    resources.getDrawable(R.drawable.icon_race_apply_show)
                }else{
                    resources.getDrawable(R.drawable.icon_race_not_join)
                }
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tvTitle1)?.setCompoundDrawables(null,null,drawable,null)
            }else{
                val drawable = if(packageName == "com.csxa.show"){
                    resources.getDrawable(R.drawable.icon_race_apply_show)
                }else{
                    resources.getDrawable(R.drawable.icon_race_join)
                }
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tvTitle1)?.setCompoundDrawables(null,null,drawable,null)
            }
            val descCalendar = Calendar.getInstance()
            descCalendar.add(Calendar.DATE, 1)
            // Here calcIncome gets Date.day, which is the day of the week (0 for Sunday to 6),
            // whereas the today figures pass Calendar.DATE, the day of the month, so the 1.02
            // growth factor differs between cards. Reward amounts are divided by 10000.0 for the
            // yuan values in the text.
            tv_race_after_day_des.text = Html.fromHtml(
                "达到<font color='#FF5919'>${selectedStep}</font>步即可瓜分红包<br>红包池=报名人数<font color='#FF5919'>（${
                    calcIncome(
                        DateHelper.currentDaySeconds(),
                        descCalendar.time.day
                    )
                }）*${tomorrowReward / 10000.0}元</font><br>免费报名<font color='#FF5919'>+${
                    freeEnrollReward/10000.0
                }</font>元，预估收入<font color='#FF5919'>+${
                    tomorrowReward/ 10000.0
                }</font>元"
            )
            // Cancels any timer from an earlier load before starting a new one; without this, each
            // tier tap would add another task ticking every second.
            timer?.run {
                cancel()
            }
            timer = null
            timerTask?.cancel()
            timerTask = null
            timer = Timer()
            val task = RaceTimerTask(this@RaceActivity)
            timerTask = task
            // First run is immediate, then once every 1000 ms until cancelled here on the next
            // load or in onDestroy.
            timer?.schedule(task,0,1000)
            tv_free_enroll_gold.text = "+${freeEnrollReward}金币"
            tv_race_current_day.text =
                SimpleDateFormat("MM月dd日/今天").format(Date())

            // todayStatus drives the icon beside tvTitle2; for one package name it also writes the
            // joined or not-joined label into the root view while the drawable is being built.
            if(raceBean!!.todayStatus == 0){
                val drawable = if(packageName == "com.csxa.show"){
                    resources.getDrawable(R.drawable.icon_race_proceed_show).apply {
                        rootView?.findViewById<TextView>(R.id.tv_current_not_join)?.text = "未参加"
                    }

                }else{
                    resources.getDrawable(R.drawable.icon_race_not_join)
                }

                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tvTitle2)?.setCompoundDrawables(null,null,drawable,null)
            }else{
                val drawable = if(packageName == "com.csxa.show"){
                    resources.getDrawable(R.drawable.icon_race_proceed_show).apply {
                        rootView?.findViewById<TextView>(R.id.tv_current_not_join)?.text = "已参加"
                    }

                }else{
                    resources.getDrawable(R.drawable.icon_race_join)
                }

                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tvTitle2)?.setCompoundDrawables(null,null,drawable,null)
            }
            // Groups thousands, for example 12345 is shown as "12,345".
            tv_race_going_complete_num.text =
                    DecimalFormat("#,###").format(getParticipantCount())
            // Total pool for a full day (86400 seconds) divided among getParticipantCount people
            // and scaled to yuan; because getParticipantCount uses only the seconds elapsed so
            // far, the share per person is larger early in the day.
            tv_ongoing_income.text =
                    DecimalFormat("#,###.##").format(
                        getWinAmount() * calcIncome(
                            86400, Calendar.getInstance().get(Calendar.DATE)
                        ) / getParticipantCount() / 10000.0
                    ) + "元"

            // Shows the full-day calcIncome value for the current day of the month as a plain
            // number with no grouping.
            tv_race_going_join_num.text =
                calcIncome(
                    86400, Calendar.getInstance().get(Calendar.DATE)
                ).toString()
            tv_ongoing_total_red_wall.text = DecimalFormat("#,###.##").format(
                getWinAmount() * calcIncome(
                    86400, Calendar.getInstance().get(Calendar.DATE)
                ) / 10000.0
            ) + "元"

            val yesterdayDrawable : Drawable
            // yesterdayStatus picks the icon for tvTitle3, and for one package name also sets the
            // label in tv_before_not_join.
            if(raceBean!!.yesterdayStatus == 0){
                yesterdayDrawable = if(packageName == "com.csxa.show"){
                    resources.getDrawable(R.drawable.icon_race_end_show).apply {
                        rootView?.findViewById<TextView>(R.id.tv_before_not_join)?.text = "未参加"
                    }

                }else{
                    resources.getDrawable(R.drawable.icon_race_not_join)
                }
                yesterdayDrawable.setBounds(0, 0, yesterdayDrawable.minimumWidth, yesterdayDrawable.minimumHeight)
                findViewById<TextView>(R.id.tvTitle3)?.setCompoundDrawables(null,null,yesterdayDrawable,null)
            }else{
                yesterdayDrawable = if(packageName == "com.csxa.show"){
                    resources.getDrawable(R.drawable.icon_race_end_show).apply {
                        rootView?.findViewById<TextView>(R.id.tv_before_not_join)?.text = "已参加"
                    }

                }else{
                    resources.getDrawable(R.drawable.icon_race_join)
                }
                yesterdayDrawable.setBounds(0, 0, yesterdayDrawable.minimumWidth, yesterdayDrawable.minimumHeight)
                findViewById<TextView>(R.id.tvTitle3)?.setCompoundDrawables(null,null,yesterdayDrawable,null)
            }

            // The claim button shows only when this step count reaches the selected tier and
            // yesterdayStatus is 1; the three branches differ only in threshold and in which
            // button gets the selected background and colour.
            val stepNum = StepDataManager.getStepData(this@RaceActivity)
            when(selectedStep){
                1000 ->{
                    if(stepNum >= 1000 && raceBean!!.yesterdayStatus == 1){
                        tv_get_reward.visibility = View.VISIBLE
                    }else{
                        tv_get_reward.visibility = View.GONE
                    }
                    if(packageName == "com.csxa.show"){
                        tv_1000.setBackgroundResource(R.drawable.shape_race_select)
                        tv_3000.setBackgroundResource(R.drawable.shape_race_no)
                        tv_8000.setBackgroundResource(R.drawable.shape_race_no)
                        tv_1000.setTextColor(Color.parseColor("#2B8E8B"))
                        tv_3000.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_8000.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                3000->{
                    if(stepNum >= 3000 && raceBean!!.yesterdayStatus == 1){
                        tv_get_reward.visibility = View.VISIBLE
                    }else{
                        tv_get_reward.visibility = View.GONE
                    }
                    if(packageName == "com.csxa.show"){
                        tv_1000.setBackgroundResource(R.drawable.shape_race_no)
                        tv_3000.setBackgroundResource(R.drawable.shape_race_select)
                        tv_8000.setBackgroundResource(R.drawable.shape_race_no)
                        tv_1000.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_3000.setTextColor(Color.parseColor("#2B8E8B"))
                        tv_8000.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                8000->{
                    if(stepNum >= 8000 && raceBean!!.yesterdayStatus == 1){
                        tv_get_reward.visibility = View.VISIBLE
                    }else{
                        tv_get_reward.visibility = View.GONE
                    }
                    if(packageName == "com.csxa.show"){
                        tv_1000.setBackgroundResource(R.drawable.shape_race_no)
                        tv_3000.setBackgroundResource(R.drawable.shape_race_no)
                        tv_8000.setBackgroundResource(R.drawable.shape_race_select)
                        tv_1000.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_3000.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_8000.setTextColor(Color.parseColor("#2B8E8B"))
                    }
                }
            }

            val yesterdayCalendar = Calendar.getInstance()
            yesterdayCalendar.add(Calendar.DATE, -1)
            // Gives a label such as "03月03日/昨天" for yesterday's card.
            tv_race_before_day.text = SimpleDateFormat("MM月dd日/昨天").format(yesterdayCalendar.time)
            findViewById<TextView>(R.id.tvTitle3)?.setCompoundDrawables(null,null,yesterdayDrawable,null)
            val incomeCalendar = Calendar.getInstance()
            incomeCalendar.add(Calendar.DATE, -1)
            // Yesterday's pool uses Date.day of yesterday, the day of the week, as the growth
            // exponent, then scales to yuan with the tier amount.
            tv_before_total_income.text = DecimalFormat("#,###.##").format(
                getWinAmount() * calcIncome(86400, incomeCalendar.time.day) / 10000.0
            )+"元"
            val joinCalendar = Calendar.getInstance()
            joinCalendar.add(Calendar.DATE, -1)
            tv_before_join_num.text =
                    calcIncome(
                        86400,
                        joinCalendar.time.day
                    ).toString()

            // On the 1000 tier with tomorrowStatus 0, each load sends a join request without a
            // tap. The callback is empty, so the screen is not redrawn until the next load.
            if(selectedStep == 1000 && raceBean!!.tomorrowStatus == 0){
                val hMap = HashMap<String, Int>()
                hMap["stepNumber"] = selectedStep
                presenter.joinRace(this@RaceActivity,hMap){}
            }
        }
    }
}
