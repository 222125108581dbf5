/*
 * Runs the home screen of the step app. It fills the presenter's list of four top random items,
 * binds views, hides the earning widgets for channels "003" and "004", and wires every click to an
 * action object through setOnClickListenerWithDelay. Step counts come from onStepCount and from
 * StepService replies polled every 500 ms; both paths end in updateChart, which redraws the chart
 * and calls updateStepDisplay. Three java.util.Timer pairs drive the step poll, the withdraw
 * countdown and the double-gold countdown, and post UI work back through runOnUiThread. EventBus
 * is registered at the end of initView and unregistered in onDestroy.
 */
package com.jallenia.walke.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.handlers.ViewClickHandler3
import app.ui.handlers.SettingMenuClick
import app.ui.handlers.ViewClickHandler2
import app.ui.handlers.PageActionHandler
import app.ui.handlers.TabSelectHandler
import app.ui.handlers.SwitchClickHandler
import app.tallazo.FunctionLambda1
import app.tallazo.LoanLibOpenListener
import app.tallazo.CurrencyLibOpenListener
import app.tallazo.CalendarOpenListener
import app.ui.handlers.UiActionFunction
import app.ui.handlers.MultiClickAction
import app.ui.handlers.ViewClickAction
import app.tallazo.EarnTabSwitchAction
import app.tallazo.ShowMainActivityAction
import app.tallazo.LevelClickListener
import app.tallazo.RandomItemClickListener
import app.tallazo.MainFragmentStepClickListener
import listeners.RaceTickAction
import listeners.StartupJokeAction
import app.dialog.AppConfig2
import app.dialog.RewardCalculator
import app.dialog.AppContextHolder
import app.dialog.setOnClickListenerWithDelay
import app.speedtest.UsageTimeTracker
import com.airbnb.lottie.LottieAnimationView
import com.allen.library.shape.ShapeLinearLayout
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.bean.StepDataBean
import com.jallenia.base.presenter.MainFragmentPresenter
import com.jallenia.walke.databinding.FragmentMainBinding
import com.jallenia.walke.service.StepService
import com.jallenia.walke.view.weight.LineChartView
import com.ralterix.android.tools.widget.joke.JokeFragment
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.step.StepDataManager
import helper.AnimationHelper
import date.DateHelper
import app.view.RandomDataListener
import home.TaskChainView
import app.dialog.DialogHelper
import app.toast.ToastUtil
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import event.EarnGoldEvent
import event.StartDoubleEvent
import event.UsageEvent
import types.RandomTypeCodes

/**
 * Implements Handler.Callback so that StepService replies, delivered through replyMessenger,
 * arrive in handleMessage. It also implements RandomDataListener and TaskChainView so the
 * presenter and the base class can push stage, reward and random-item changes back into the views.
 */
class MainFragment : BaseTaskChainFragment<BaseViewModel<*>, FragmentMainBinding>(),
    Handler.Callback,
    RandomDataListener,
    TaskChainView {

    /**
     * Created in a field initializer, so its Handler is bound to the looper of the thread that
     * constructs the fragment. It is attached as replyTo on every poll message so the service has
     * somewhere to answer.
     */
    private val replyMessenger = Messenger(Handler(this))
    private lateinit var presenter: MainFragmentPresenter
    /**
     * Scratch buffer for updateChart: it is cleared and refilled from StepDataManager on every
     * call and is read nowhere else.
     */
    private val stepDataList = arrayListOf<StepDataBean>()
    /**
     * The step poll timer and its task are created in onServiceConnected and cancelled there on a
     * reconnect, and again in onDestroy.
     */
    private var stepTimer: Timer? = null
    private var stepTask: TimerTask? = null
    /**
     * The withdraw countdown pair is rebuilt by every updateWithdrawTimer call, stopped in onPause
     * and cancelled in onDestroy.
     */
    private var countdownTimer: Timer? = null
    private var countdownTask: CountdownTask? = null
    /**
     * Snapshots taken in initView, onResume and onStop. onResume compares them with fresh values
     * to decide whether to reload dialogs, the chart and the banner.
     */
    private var lastUserInfo = ""
    private var lastDate = ""
    /**
     * Reward amounts for the seven stage slots. Index i belongs to topLayoutList[i], and
     * refreshSevenDayLayout runs over exactly these seven indices.
     */
    val rewardRember = arrayOf(600, 1000, 2000, 3000, 5000, 7000, 10000)
    /**
     * Points at the presenter's own list once initView finishes, so it and the presenter share the
     * same beans. refreshRandomItems reads one entry per randomList slot, so the list needs at
     * least four entries.
     */
    var randomDataList: ArrayList<RandomDataBean>? = null
    private lateinit var rl_earn_way: RelativeLayout
    private lateinit var tv_today_step_num: TextView
    private lateinit var tv_withdraw: TextView
    private lateinit var tv_getgold: TextView
    private lateinit var iv_phone_lottery: FrameLayout
    private lateinit var lav_double_gold: LottieAnimationView
    private lateinit var tv_start_double: TextView
    private lateinit var tv_download: TextView
    private lateinit var tv_top_gold1: TextView
    private lateinit var tv_top_gold2: FrameLayout
    private lateinit var tv_top_gold3: TextView
    private lateinit var iv_top_turntable: FrameLayout
    private lateinit var seize_gold_item1: ConstraintLayout
    private lateinit var seize_gold_item2: ConstraintLayout
    private lateinit var seize_gold_item3: ConstraintLayout
    private lateinit var seize_gold_item4: ConstraintLayout
    private lateinit var seize_gold_item5: ConstraintLayout
    private lateinit var seize_gold_item6: ConstraintLayout
    private lateinit var seize_gold_item7: ConstraintLayout
    /**
     * The three lists are parallel by index. topList[i] is the frame and randomList[i] the view
     * for random slot i, while topLayoutList holds the seven stage items.
     */
    private val topList = ArrayList<FrameLayout>()
    private val randomList = ArrayList<View>()
    private val topLayoutList = ArrayList<View>()
    private lateinit var ll_ad_content: LinearLayout
    private lateinit var rl_timer: RelativeLayout
    private lateinit var tv_timer: TextView
    lateinit var tv_data_detail: TextView
    lateinit var iv_data_detail: ImageView
    private lateinit var ll_step_data: ShapeLinearLayout

    private lateinit var tv_today_step_course: TextView
    private lateinit var tv_today_step_power: TextView
    private lateinit var tv_today_hour: TextView
    private lateinit var tv_today_min: TextView
    lateinit var scrollChartView: LineChartView

    private lateinit var iv_race: ImageView

    private lateinit var fl_h5: FrameLayout
    private lateinit var tv_h5: ImageView

    private lateinit var fl_top_1: FrameLayout
    private lateinit var fl_top_2: FrameLayout
    private lateinit var fl_top_3: FrameLayout
    private lateinit var fl_top_4: FrameLayout

    /**
     * Set from the result of bindService. It is checked before binding again and before unbinding.
     */
    private var serviceBound = false
    /**
     * Stage boundary for the seven-day row: days below it count as claimed, the day equal to it is
     * current, and days above it are future.
     */
    var showStage = 0

    /** Whether the step chart is open (the detail toggles flip it). */
    var pendingRefresh = false
    /**
     * Banner throttle state used by loadBannerAd. onResume clears showBanner on a date change so
     * the next load skips the 30-second wait.
     */
    private var showBanner = false
    private var showAdTime = 0L

    override fun createMainFragment(): MainFragment = this

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView() {
        // The presenter must exist before requirePresenter reads the lateinit field on the next
        // line.
        presenter = MainFragmentPresenter(this)
        val mainPresenter = requirePresenter()
        val randomData = mainPresenter.randomDataList
        // The first two slots are always gold items (randomType 1) with a random point value from
        // the presenter.
        val firstGold = RandomDataBean()
        firstGold.status = 0
        firstGold.point = MainFragmentPresenter.randomPoint()
        firstGold.randomType = 1
        randomData.add(firstGold)
        val secondGold = RandomDataBean()
        secondGold.status = 0
        secondGold.point = MainFragmentPresenter.randomPoint()
        secondGold.randomType = 1
        randomData.add(secondGold)
        // The third slot depends on the stage. Above stage 6 it is a point item with a random
        // value; otherwise it is a barrier item worth 0.
        if (mainPresenter.stage > 6) {
            val pointItem = RandomDataBean()
            pointItem.randomType = RandomTypeCodes.point.code
            pointItem.status = 0
            pointItem.point = MainFragmentPresenter.randomPoint()
            randomData.add(pointItem)
        } else {
            val barrierItem = RandomDataBean()
            barrierItem.status = 0
            barrierItem.point = 0
            barrierItem.randomType = RandomTypeCodes.barrier.code
            randomData.add(barrierItem)
        }
        // The fourth slot has randomType 3. Its h5Type later chooses the icon in
        // refreshRandomItems.
        val h5Item = RandomDataBean()
        h5Item.status = 0
        h5Item.point = 0
        h5Item.randomType = 3
        val channel = AppConfig2.channel
        // Channels 001, 002 and 005 always get h5Type 5; every other channel takes the presenter's
        // pattern entry at positionIndex.
        h5Item.h5Type = if (channel != "005" && channel != "001" && channel != "002") {
            mainPresenter.pattern[mainPresenter.positionIndex]
        } else {
            5
        }
        randomData.add(h5Item)
        // Aliases the presenter's list instead of copying it, so changes made through either
        // reference are seen by both.
        randomDataList = randomData

        rl_earn_way = binding.rlEarnWay
        tv_today_step_num = binding.tvTodayStepNum
        tv_withdraw = binding.tvWithdraw
        tv_getgold = binding.tvGetgold
        iv_phone_lottery = binding.ivPhoneLottery
        lav_double_gold = binding.lavDoubleGold
        tv_start_double = binding.tvStartDouble
        tv_download = binding.tvDownload
        tv_top_gold1 = binding.tvTopGold1
        tv_top_gold2 = binding.tvTopGold2
        tv_top_gold3 = binding.tvTopGold3
        iv_top_turntable = binding.ivTopTurntable

        seize_gold_item1 = binding.seizeGoldItem1.root
        seize_gold_item2 = binding.seizeGoldItem2.root
        seize_gold_item3 = binding.seizeGoldItem3.root
        seize_gold_item4 = binding.seizeGoldItem4.root
        seize_gold_item5 = binding.seizeGoldItem5.root
        seize_gold_item6 = binding.seizeGoldItem6.root
        seize_gold_item7 = binding.seizeGoldItem7.root

        ll_ad_content = binding.llAdContent
        rl_timer = binding.rlTimer
        tv_timer = binding.tvTimer
        tv_data_detail = binding.tvDataDetail
        iv_data_detail = binding.ivDataDetail
        ll_step_data = binding.llStepData

        tv_today_step_course = binding.tvTodayStepCourse
        tv_today_step_power = binding.tvTodayStepPower
        tv_today_hour = binding.tvTodayHour
        tv_today_min = binding.tvTodayMin
        scrollChartView = binding.scrollChartMain
        iv_race = binding.ivRace
        fl_h5 = binding.flH5
        tv_h5 = binding.tvH5

        fl_top_1 = binding.flTop1
        fl_top_2 = binding.flTop2
        fl_top_3 = binding.flTop3
        fl_top_4 = binding.flTop4

        // The insertion order maps data index to view. Index 0 goes to fl_top_3 and tv_top_gold3,
        // 1 to fl_top_1 and tv_top_gold1, 2 to fl_top_2 and tv_top_gold2, and 3 to fl_top_4 and
        // the turntable. So the h5 item always lands in the turntable slot.
        topList.clear()
        topList.add(fl_top_3)
        topList.add(fl_top_1)
        topList.add(fl_top_2)
        topList.add(fl_top_4)
        randomList.clear()
        randomList.add(tv_top_gold3)
        randomList.add(tv_top_gold1)
        randomList.add(tv_top_gold2)
        randomList.add(iv_top_turntable)
        topLayoutList.clear()
        topLayoutList.add(seize_gold_item1)
        topLayoutList.add(seize_gold_item2)
        topLayoutList.add(seize_gold_item3)
        topLayoutList.add(seize_gold_item4)
        topLayoutList.add(seize_gold_item5)
        topLayoutList.add(seize_gold_item6)
        topLayoutList.add(seize_gold_item7)

        // Channels "003" and "004" hide the earning, lottery, ad, timer, race and h5 widgets and
        // show only today's data and the step-data panel. Every other channel does the reverse and
        // starts the looping animations.
        if (channel == "003" || channel == "004") {
            binding.rlEarnWay.visibility = View.GONE
            iv_phone_lottery.visibility = View.GONE
            binding.clPhone.visibility = View.GONE
            tv_withdraw.visibility = View.GONE
            binding.viewBottom.visibility = View.VISIBLE
            binding.clMainXYZP.visibility = View.GONE
            binding.tvAdTitle.visibility = View.GONE
            binding.llTaskContent.visibility = View.GONE
            ll_ad_content.visibility = View.GONE
            binding.rlTimer.visibility = View.GONE
            iv_race.visibility = View.GONE
            fl_h5.visibility = View.GONE
            binding.llTodayData.visibility = View.VISIBLE
            binding.llStepData.visibility = View.VISIBLE
        } else {
            try {
                val animatorSet = AnimatorSet()
                // A wobble from -6 to 6 degrees and back, 300 ms per cycle, repeated forever.
                // Animator failures are swallowed so that layout setup continues.
                val rotation = ObjectAnimator.ofFloat(iv_phone_lottery, "rotation", -6.0f, 0.0f, 6.0f, 0.0f, -6.0f)
                rotation.duration = 300
                rotation.repeatCount = ValueAnimator.INFINITE
                animatorSet.play(rotation)
                animatorSet.start()
            } catch (ignored: Exception) {
            }

            iv_phone_lottery.visibility = View.VISIBLE
            rl_earn_way.visibility = View.VISIBLE
            tv_getgold.visibility = View.VISIBLE
            ll_ad_content.visibility = View.VISIBLE
            iv_race.visibility = View.VISIBLE
            try {
                val animatorSet = AnimatorSet()
                // A 10% pulse on both axes, 2000 ms per cycle, repeated forever. updateStepDisplay
                // applies the same pattern to tv_getgold.
                val scaleX = ObjectAnimator.ofFloat(iv_race, "scaleX", 1.0f, 1.1f, 1.0f)
                val scaleY = ObjectAnimator.ofFloat(iv_race, "scaleY", 1.0f, 1.1f, 1.0f)
                scaleX.duration = 2000
                scaleY.duration = 2000
                scaleX.repeatCount = ValueAnimator.INFINITE
                scaleY.repeatCount = ValueAnimator.INFINITE
                animatorSet.playTogether(scaleX, scaleY)
                animatorSet.start()
            } catch (ignored: Exception) {
            }
            fl_h5.visibility = View.VISIBLE
            binding.llTodayData.visibility = View.GONE
            binding.llStepData.visibility = View.GONE
        }

        // Hidden for every channel, yet it still gets a click listener further down.
        binding.clMainGGK.visibility = View.GONE
        // Puts a fresh JokeFragment into flMainJoke. StartupJokeAction is posted on ivRotate so it
        // runs only after that view has been laid out.
        val jokeFragment = JokeFragment.newInstance(null)
        childFragmentManager.beginTransaction()
            .replace(R.id.flMainJoke, jokeFragment)
            .commit()
        binding.ivRotate.post(StartupJokeAction(this))

        AnimationHelper.startBounce(tv_top_gold1)
        AnimationHelper.startBounce(tv_top_gold2)
        AnimationHelper.startBounce(fl_top_1)
        AnimationHelper.startBounce(fl_top_2)
        AnimationHelper.startBounce(binding.clPhone)
        try {
            val flashAnimation = AlphaAnimation(0f, 1f)
            flashAnimation.repeatCount = Animation.INFINITE
            flashAnimation.duration = 500
            tv_h5.startAnimation(flashAnimation)
        } catch (ignored: java.lang.Exception) {
        }
        // Starts the third gold item's bounce one second after the others.
        tv_top_gold3.postDelayed({ AnimationHelper.startBounce(tv_top_gold3) }, 1000)

        // Every click in this block goes through setOnClickListenerWithDelay with 2000 ms. Each
        // action object receives this fragment so it can call back into it.
        binding.clMainZWDK.setOnClickListenerWithDelay(2000L, ViewClickHandler3(1, this))

        binding.clMainZYD.setOnClickListenerWithDelay(2000L, EarnTabSwitchAction(this))

        binding.clMainDBS.setOnClickListenerWithDelay(2000L, SettingMenuClick(1, this))

        binding.clMainGGK.setOnClickListenerWithDelay(2000L, MultiClickAction(2, this))

        binding.clMainXYZP.setOnClickListenerWithDelay(2000L, MultiClickAction(2, this))

        binding.clMainFDJS.setOnClickListenerWithDelay(2000L, LoanLibOpenListener(this))

        binding.clMainHLHS.setOnClickListenerWithDelay(2000L, CurrencyLibOpenListener(this))

        binding.clMainBMI.setOnClickListenerWithDelay(2000L, CalendarOpenListener(this))
        iv_phone_lottery.setOnClickListenerWithDelay(2000L, ShowMainActivityAction(0, this))
        tv_withdraw.setOnClickListenerWithDelay(2000L, SwitchClickHandler(this, 5))
        binding.clPhone.setOnClickListenerWithDelay(2000L, UiActionFunction(2, this))

        // Passes each stage item its index, 0 to 6, matching rewardRember and
        // refreshSevenDayLayout.
        for (i in topLayoutList.indices) {
            topLayoutList[i].setOnClickListenerWithDelay(2000L, LevelClickListener(i, this))
        }

        // Random slots get a click listener with their index only outside channels "003" and
        // "004". In those two channels they are hidden and never become clickable.
        for (i in randomList.indices) {
            val item = randomList[i]
            val itemChannel = AppConfig2.channel
            if (itemChannel != "003" && itemChannel != "004") {
                item.setOnClickListenerWithDelay(2000L, RandomItemClickListener(this, i))
            } else {
                item.visibility = View.GONE
            }
        }

        rl_earn_way.setOnClickListenerWithDelay(2000L, PageActionHandler(3, this))
        tv_getgold.setOnClickListenerWithDelay(2000L, MainFragmentStepClickListener(this))
        scrollChartView.setOnClickListenerWithDelay(2000L, ViewClickHandler2(this, 5))
        tv_data_detail.setOnClickListenerWithDelay(2000L, ViewClickAction(this, 4))

        ll_step_data.setOnClickListenerWithDelay(2000L, FunctionLambda1(1, this))

        rl_timer.setOnClickListenerWithDelay(2000L, TabSelectHandler(this, 1))

        // Setup ends with the banner, today's chart, the withdraw countdown, the random items and
        // the startup dialogs, in that order. EventBus is registered after that, so a sticky
        // UsageEvent delivered at registration runs updateWithdrawTimer a second time.
        loadBannerAd()
        updateChart(StepDataManager.getTodaySteps(AppContextHolder.ContextProvider.get()))

        //设置提现时间
        updateWithdrawTimer()
        refreshRandomItems()
        showStartupDialogs()
        // 注册EventBus
        EventBus.getDefault().register(this)
        // 记录进入界面信息
        lastUserInfo = UserManager.userInfoString(AppContextHolder.ContextProvider.get())
        lastDate = DateHelper.today()

    }

    fun requirePresenter(): MainFragmentPresenter {
        return presenter
    }

    /**
     * Only what == 1 carries a step count, read from the "steps" int extra. Any exception is
     * printed and dropped. Returning false lets the Handler run its own handleMessage afterwards.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            if (msg.what == 1) {
                val steps = msg.data.getInt("steps")
                updateChart(steps)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels all three timer pairs so that none of their tasks post to views after
        // destruction.
        stepTask?.cancel()
        stepTask = null
        stepTimer?.cancel()
        stepTimer = null
        countdownTask?.cancel()
        countdownTask = null
        countdownTimer?.cancel()
        countdownTimer = null

        // Unbinds only when bindService reported success. serviceBound is not cleared afterwards.
        if (serviceBound) {
                requireContext().unbindService(serviceConnection)
        }
        refreshTask?.cancel()
        refreshTimer?.cancel()
        refreshTask = null
        refreshTimer = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops only the withdraw countdown. The step poll and the double-gold countdown keep running
     * while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        countdownTimer?.cancel()
        countdownTask?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A changed user-info string means another user or changed user data, so the dialogs and
        // the chart are reloaded.
        if (UserManager.userInfoString(AppContextHolder.ContextProvider.get()) != lastUserInfo) {
            showStartupDialogs()
            updateChart(StepDataManager.getTodaySteps(AppContextHolder.ContextProvider.get()))
        }
        lastUserInfo = UserManager.userInfoString(AppContextHolder.ContextProvider.get())
        // Always rebuilds the withdraw countdown that onPause stopped.
        updateWithdrawTimer()
        // On a new day the dialogs, chart and banner are reloaded, and clearing showBanner lets
        // the banner bypass the throttle. On the same day, only the banner, random items and
        // seven-day row are refreshed.
        if (lastDate != DateHelper.today()) {
            showStartupDialogs()
            showBanner = false
            loadBannerAd()
            updateChart(StepDataManager.getTodaySteps(AppContextHolder.ContextProvider.get()))
        } else {
            loadBannerAd()
            refreshRandomItems()
            refreshSevenDayLayout()
        }
        lastDate = DateHelper.today()
    }

    override fun onStop() {
        super.onStop()
        lastUserInfo = UserManager.userInfoString(AppContextHolder.ContextProvider.get())
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun initDataObserver() {

    }

    override fun isTaskChainEnabled(): Boolean {
        return true
    }

    /**
     * The first call always shows the banner because showBanner starts false. After that, a call
     * proceeds only when at least 30000 ms have passed since showAdTime. For example, with
     * showAdTime at 0 the second call passes and stamps the current time, and a third call 10 s
     * later returns early. The host activity must be a BaseActivity, or the cast throws.
     */
    fun loadBannerAd() {
        if (showBanner) {
            if (System.currentTimeMillis() - showAdTime < 30000) {
                return
            }
            showAdTime = System.currentTimeMillis()
        }
        if (isAdded) {
            val layout = ll_ad_content
            showBanner = true
            (activity as BaseActivity<*, *>).showBannerAd(layout, null)
        }
    }

    /**
     * Each connection starts a poll that asks StepService for the count every 500 ms. The answers
     * come back through replyMessenger to handleMessage.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // 每开始连接一次都需要取消上一次的Task和Timer，避免重复调用
            stepTask?.cancel()
            stepTimer?.cancel()

            // The task runs on the Timer's own thread. It wraps the binder in a Messenger and
            // sends a what = 0 message whose replyTo is this fragment's Messenger; the first send
            // happens immediately.
            stepTimer = Timer()
            stepTask = object : TimerTask() {
                override fun run() {
                    val messenger = Messenger(service)
                    val msg = Message.obtain(null, 0)
                    msg.replyTo = replyMessenger
                    messenger.send(msg)
                }
            }
            //定时器开始工作 延迟0毫秒 每500毫秒触发一次

            stepTimer?.schedule(stepTask, 0, 500)
        }

        // Nothing happens on disconnect, so the poll timer keeps firing until the next connection
        // or onDestroy.
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Binds and starts StepService only when the device has a step detector or a step counter.
     * Without either sensor, serviceBound stays false and every call repeats the sensor check. The
     * chart is updated from the given count in every case.
     */
    override fun onStepCount(steps: Int) {
        // 只有在没绑定服务时才重新绑定服务
        if (!serviceBound) {
            val sensorManager =
                requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            val counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            if (detector != null || counter != null) {
                val intent = Intent(requireContext(), StepService::class.java)
                serviceBound =
                    requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

                // From Android O on, the service is started with startForegroundService; earlier
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    ContextCompat.startForegroundService(requireContext(), intent)
                } else {
                    requireContext().startService(intent)
                }
            }
        }
        updateChart(steps)
    }

    /**
     * 重新读取步数数据，按日期列表生成每天步数（无数据的天补0），
     * 刷新今日步数显示并更新折线图。
     */
    fun updateChart(steps: Int) {
        // Reloads all stored step records and refreshes today's numbers before building the chart
        // series.
        stepDataList.clear()
        val stepData =
            StepDataManager.getStepDataList(AppContextHolder.ContextProvider.get())
        stepDataList.addAll(stepData)
        updateStepDisplay(steps)
        val result = arrayListOf<Int>()
        val dateList = DateHelper.recentDates()
        // Looks up each date from DateHelper.recentDates in the stored records. A date with no
        // record adds 0, so every listed date gets at least one value.
        for (date in dateList) {
            var found = false
            for (data in stepDataList) {
                if (data.curDate == date) {
                    result.add(data.steps)
                    found = true
                }
            }
            if (!found) {
                result.add(0)
            }
        }
        // Both bounds start at 0, so min never goes above 0 and max never goes below 0. For the
        // series [1200, 0, 3400], max is 3400 and min is 0.
        var maxValue = 0
        var minValue = 0
        for (data in result) {
            if (maxValue < data) {
                maxValue = data
            }
            if (minValue > data) {
                minValue = data
            }
        }
        // The x labels are the dates and the y labels come from the chart itself. yScale is the
        // second y label, which the chart uses for its scale.
        val valueListOfString = scrollChartView.calcYLabels(maxValue.toString(), minValue.toString())
        scrollChartView.let {
            it.xLabels = dateList.toTypedArray()
            it.yLabels = valueListOfString
            it.values = result.toIntArray()
            // Relies on calcYLabels returning at least two labels.
            it.yScale = BigDecimal(it.yLabels[1])
            it.invalidate()
        }
    }

    /**
     * 今日步数显示：步数、公里（每步0.6米）、时长、千卡，以及可兑换的金币。
     */
    @SuppressLint("SetTextI18n")
    fun updateStepDisplay(steps: Int) {
        // Makes only the last character of the count 40 dip in size. For example, "1234" gets the
        // span on the final "4".
        val stepStr = "" + steps
        setSpanSizeText(tv_today_step_num, stepStr, 40, stepStr.length - 1, stepStr.length)

        //公里计算
        val stepCourseDomain = steps * 0.6
        var stepCourseStr = "${String.format("%.2f", stepCourseDomain / 1000)}公里"
        setSpanSizeText(tv_today_step_course, stepCourseStr, 11, stepCourseStr.length - 2, stepCourseStr.length)

        //分钟计算
        val devideSixty = 60.toDouble()
        // Treats the metres divided by 60 as a minute count. For 10000 steps, 6000 / 60 = 100, so
        // hour = 1 and min = 40, shown as "01" and "40". Values below 10 get a leading zero.
        val secondsDomain = stepCourseDomain / devideSixty
        val hour = (secondsDomain / devideSixty).toInt()
        if (hour < 10){
            tv_today_hour.text = "0${hour}"
        }else{
            tv_today_hour.text ="${hour}"
        }

        val min = (secondsDomain % devideSixty).toInt()

        if (min < 10){
            tv_today_min.text = "0$min"
        }else{
            tv_today_min.text ="$min"
        }

        // Calories are the same minute count × 200 / 60. For 10000 steps that is 100 × 200 / 60 =
        // 333, shown as "333千卡".
        var calCalory = "" + (secondsDomain * 200 / devideSixty).toInt()
        var cal = "${calCalory}千卡"
        setSpanSizeText(tv_today_step_power, cal, 11, cal.length-2, cal.length)

        // Exchangeable steps are today's count minus the stored offset, with the count capped at
        // 30000. For example, 35000 steps with an offset of 2000 give 28000.
        val offset = StepDataManager.getStepOffset(AppContextHolder.ContextProvider.get())
        var step = steps - offset
        if (steps > 30000){
            step = 30000 - offset
        }
        var goldStr: String = "继续努力"

        // Below 100 exchangeable steps, the pulse stops and the label shows the encouragement
        // text.
        if (step < 100){
            AnimationHelper.stop(tv_getgold)
            goldStr = "继续努力"
            tv_getgold.text = goldStr
        }else{
            // The pulse starts only when none runs yet. It is registered in
            // AnimationHelper.animators so AnimationHelper.stop can end it later.
            if (AnimationHelper.animators[tv_getgold] == null){
                try {

                    val animatorSet = AnimatorSet()
                    val scaleX = ObjectAnimator.ofFloat(tv_getgold, "scaleX", 1.0f, 1.1f, 1.0f)
                    val scaleY = ObjectAnimator.ofFloat(tv_getgold, "scaleY", 1.0f, 1.1f, 1.0f)
                    scaleX.duration = 2000
                    scaleY.duration = 2000
                    scaleX.repeatCount = ValueAnimator.INFINITE
                    scaleY.repeatCount = ValueAnimator.INFINITE
                    animatorSet.playTogether(scaleX, scaleY)
                    animatorSet.start()
                    AnimationHelper.animators[tv_getgold] = animatorSet

                }catch (e:Exception){

                }
            }

            // The exchange label shows the reward for half the exchangeable steps, formatted with
            // the user's point and double settings. For example, 28000 steps format 14000.
            val user = UserManager.userBean(AppContextHolder.ContextProvider.get())
            goldStr = "兑换${RewardCalculator.formatReward(user.point, user.startDoublePoint, step.toLong()/ 2)}金币"
            tv_getgold.text = goldStr

        }


        // Channels "003" and "004" always end with the encouragement text, overriding whatever was
        // set above.
        val channel = AppConfig2.channel
        if (channel == "003" || channel == "004") {
            goldStr = "继续努力"
            tv_getgold.text = goldStr
        }

    }

    @SuppressLint("SetTextI18n")
    override fun refreshRandomItems() {
        val channel = AppConfig2.channel
        if (channel == "003" || channel == "004") {
            return
        }
        if (randomDataList == null) {
            return
        }
        for (i in randomList.indices) {
            val randomDataBean = randomDataList!![i]
            val item = randomList[i]
            val frame = topList[i]
            val status = randomDataBean.status
            if (status == 1) {
                item.visibility = View.GONE
                frame.visibility = View.GONE
            } else {
                when (randomDataBean.randomType) {
                    1 -> {
                        item.visibility = View.VISIBLE
                        item.setBackgroundResource(R.drawable.bg_main_fragment_top_gold)
                        if (item is TextView) {
                            val user = UserManager.userBean(AppContextHolder.ContextProvider.get())
                            item.text = "+${RewardCalculator.formatReward(user.point, user.startDoublePoint, randomDataBean.point.toLong())}"
                        } else {
                            binding.tvTopGold2Num.visibility = View.VISIBLE
                            binding.ivTopGold2.visibility = View.GONE
                            val user = UserManager.userBean(AppContextHolder.ContextProvider.get())
                            binding.tvTopGold2Num.text = "+${RewardCalculator.formatReward(user.point, user.startDoublePoint, randomDataBean.point.toLong())}"
                        }
                    }
                    2 -> {
                        item.visibility = View.VISIBLE
                        if (item is TextView) {
                            item.text = ""
                        }
                        item.setBackgroundResource(R.drawable.icon_main_top_star)
                    }
                    3 -> {
                        if (item is TextView) {
                            item.text = ""
                        }
                        val h5Type = randomDataBean.h5Type
                        if (h5Type == 7 || h5Type == 8) {
                            frame.visibility = View.VISIBLE
                            item.visibility = View.GONE
                        } else {
                            frame.visibility = View.GONE
                            item.visibility = View.VISIBLE
                        }

                        // h5Type 1, 2 and 5 each pick an icon. Any other h5Type hides both the
                        // item and its frame.
                        when (randomDataBean.h5Type) {
                            1 -> item.setBackgroundResource(R.drawable.icon_main_h5png)
                            2 -> item.setBackgroundResource(R.drawable.icon_main_top_turntable)
                            5 -> item.setBackgroundResource(R.drawable.icon_main_top_clockin)
                            else -> {
                                item.visibility = View.GONE
                                frame.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    override val appType: String
        get() = AppConfig2.channel

    /**
     * The remaining double-gold seconds go straight to startRefreshTimer, which restarts that
     * countdown.
     */
    override fun setDoubleLeftSeconds(seconds: Int) = startRefreshTimer(seconds)

    /**
     * A null bean is ignored. Otherwise the bean is forwarded as an EarnGoldEvent.
     */
    override fun update(bean: EarnGoldBean?) {
        bean?.let { onEarnGoldResult(it) }
    }

    override fun setCurrentStage(stage: Int) {
        showStage = stage
        // 根据新的阶段刷新七日对应的待领取图标
        refreshSevenDayLayout()
    }

    @SuppressLint("SetTextI18n")
    fun refreshSevenDayLayout() {
        // Renders the seven stage items against showStage. Each item's tip is floated 2 px up and
        // down over 2000 ms, repeating forever.
        for (i in rewardRember.indices) {
            val item = topLayoutList[i]
            val tvTips = item.findViewById<TextView>(R.id.tv_suspension)
            val ivGoldIcon = item.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val ivAdShow = item.findViewById<ImageView>(R.id.iv_ad_show)
            val tvGoldNum = item.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tvGoldDes = item.findViewById<TextView>(R.id.tv_seize_gold_des)

            try {
                val anim = AnimatorSet()
                val goleAnim =
                    ObjectAnimator.ofFloat(tvTips, "translationY", 0f, -2f, 0f, 2f, 0f);
                goleAnim.setDuration(2000);
                goleAnim.repeatCount = ValueAnimator.INFINITE
                anim.play(goleAnim);
                anim.start();
            }catch (e: Exception){

            }
            val context = AppContextHolder.ContextProvider.get()
            // Slots 0 to 5 show their formatted reward; slot 6 shows the mystery-gift text
            // instead.
            if(i < 6){
                tvTips.text = "+${RewardCalculator.formatReward(
                    UserManager.userBean(context).point,
                    UserManager.userBean(context).startDoublePoint,
                    rewardRember[i].toLong()
                )}"
                tvGoldNum.text = RewardCalculator.formatReward(
                    UserManager.userBean(context).point,
                    UserManager.userBean(context).startDoublePoint,
                    rewardRember[i].toLong()
                ).toString()
            }else{
                tvTips.text = "神秘礼物"
                tvGoldNum.text = "神秘\n礼物"
            }
            val curDay = i

            // For example, with showStage 3, slots 0 to 2 are grey and claimed, slot 3 shows the
            // double star, and slots 4 to 6 show their day number. With showStage 7 all seven
            // slots are claimed and labelled "通关".
            if (curDay < showStage) {
                // 已领取过
                ivAdShow.visibility = View.GONE
                tvGoldNum.visibility = View.GONE
                ivGoldIcon.setImageResource(R.drawable.icon_storm_gold_gray)
                tvTips.visibility = View.VISIBLE
                tvTips.setTextColor(Color.WHITE)
                tvGoldDes.text = "已领"
                tvGoldDes.setTextColor(resources.getColor(R.color.c999999))
                if (showStage == 7) {
                    tvGoldDes.text = "通关"
                }
            } else if (curDay == showStage) {

                // 当前可领
                ivAdShow.visibility = View.VISIBLE
                tvGoldNum.visibility = View.GONE
                tvTips.setTextColor(Color.WHITE)
                // The last slot, index 6, uses the chest icon whether it is current or future.
                if (i == rewardRember.size - 1) {
                    ivGoldIcon.setImageResource(R.drawable.icon_storm_chest)
                } else {
                    ivGoldIcon.setImageResource(R.drawable.icon_double_star)
                }
                tvTips.visibility = View.VISIBLE
                tvGoldDes.text = "可翻倍"
                tvGoldDes.setTextColor(resources.getColor(R.color.c333333))
            } else {
                // 未来天数
                if (i == rewardRember.size - 1) {
                    tvGoldNum.visibility = View.GONE
                    ivGoldIcon.setImageResource(R.drawable.icon_storm_chest)
                } else {
                    tvGoldNum.visibility = View.VISIBLE
                    ivGoldIcon.setImageResource(R.drawable.icon_storm_gold_light)
                }
                // Future slots replace the tip with the plain formatted amount without a "+". This
                // applies to slot 6 too, which overwrites its mystery-gift tip.
                tvTips.text = "${RewardCalculator.formatReward(
                    UserManager.userBean(context).point,
                    UserManager.userBean(context).startDoublePoint,
                    rewardRember[i].toLong()
                )}"
                tvGoldDes.text = "${i + 1}天"
                tvGoldDes.setTextColor(resources.getColor(R.color.c333333))
            }
        }
    }



    /**
     * Does not update views directly. It broadcasts the result as an EarnGoldEvent for EventBus
     * subscribers.
     */
    override fun onEarnGoldResult(responseEarn: EarnGoldBean) {
        val event = EarnGoldEvent()
        event.data = responseEarn
        EventBus.getDefault().post(event)
    }

    /**
     * Copies the four fields into the existing bean instead of replacing it, so the presenter's
     * shared list keeps the same objects. It then schedules RaceTickAction for the same index:
     * after 3000 ms for slots 2 and 3, or 60000 ms for the gold slots 0 and 1.
     */
    override fun onRandomItemUpdated(index: Int, randomDataBean: RandomDataBean) {
        randomDataList!![index].point = randomDataBean.point
        randomDataList!![index].h5Type = randomDataBean.h5Type
        randomDataList!![index].randomType = randomDataBean.randomType
        randomDataList!![index].status = randomDataBean.status
        refreshRandomItems()
        val delay = if (index > 1) 3000L else 60000L
        iv_race.postDelayed(
            RaceTickAction(index, this),
            delay
        )
    }

    /**
     * Runs on the Timer thread and posts each tick to the UI thread. seconds is decremented after
     * it is shown, so 125 displays "02:05…" and the next tick shows "02:04…". Every tick,
     * including the final one, saves the usage time and restarts the session timer in
     * UsageTimeTracker.
     */
    inner class CountdownTask : TimerTask() {
        override fun run() {
            activity?.runOnUiThread {
                // One tick: the time left as mm:ss, or the withdraw hint once it is up.
                if (seconds > 0) {
                    tv_timer.text = String.format("%02d:%02d后可提现0.3元", seconds / 60, seconds % 60)
                } else {
                    cancel()
                    countdownTimer?.cancel()
                    tv_timer.text = "请及时绑定微信提现0.3元"
                }
                UsageTimeTracker.saveUsageTime()
                UsageTimeTracker.startSessionTimer()
                seconds--
            }
        }
    }

    /**
     * Written by updateWithdrawTimer and read and decremented by CountdownTask. Both happen on the
     * main thread.
     */
    var seconds = 0L

    @SuppressLint("SetTextI18n")
    fun updateWithdrawTimer() {

        // Channels "003" and "004" only hide the timer row. Everyone else gets a fresh Timer and
        // CountdownTask on every call, replacing any running pair.
        val channel = AppConfig2.channel
        if (channel == "003" || channel == "004") {
            rl_timer.visibility = View.GONE
            return
        }
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTask?.cancel()
        countdownTask = null
        countdownTimer = Timer()
        countdownTask = CountdownTask()
        val user = UserManager.userBean(AppContextHolder.ContextProvider.get())


        // Users with hasWithdraw == 0 get either the bind hint, once enough usage has built up, or
        // a live countdown. All other users have the row hidden.
        if (user.hasWithdraw == 0){

            if (UsageTimeTracker.canWithdraw()) {
                countdownTimer?.cancel()
                countdownTask?.cancel()
                tv_timer.text = "请及时绑定微信提现0.3元"
            } else {
                // 当前会话时间
                val sessionDuration = System.currentTimeMillis() - UsageTimeTracker.sessionStartMillis
                // 今日累计
                val totalToday = AppContextHolder.ContextProvider.get().getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
                    .getLong("total_use_time", 0)
                val total = totalToday + sessionDuration
                seconds = ((UsageTimeTracker.limitMillis - total) / 1000)
                countdownTimer!!.schedule(countdownTask, 0, 1000)
            }
            // The row is made visible only when the "has_start" flag is set; this branch never
            // hides it.
            val sp = AppContextHolder.ContextProvider.get().getSharedPreferences("has_start", Context.MODE_PRIVATE)
            if (sp.getBoolean("has_start",false)){
                rl_timer.visibility = View.VISIBLE

            }

        }else{
            countdownTimer?.cancel()
            countdownTask?.cancel()
            rl_timer.visibility = View.GONE
        }




    }

    // 事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(startDoubleEvent: StartDoubleEvent) {
        // The current stage's reward, claimed after its video (LevelAdCallback).
        presenter.launch({ execute { getApi().receiveBarrierPoint(HashMap()) } }, { result ->
            if (result is Result.Success) {
                // On success the user's point and money are saved, the stage moves one past
                // showStage (which redraws the seven-day row), and the reward dialog appears.
                // Failure toasts the server message, and an error in the call toasts a network
                // hint.
                val user = UserManager.getUser(AppContextHolder.get())
                user.point = result.data.point
                user.money = result.data.money
                UserManager.saveUser(AppContextHolder.get(), user)
                continuityNumber = showStage + 1
                setCurrentStage(continuityNumber)
                activity?.let { DialogHelper.showRewardDialog(it, true, result.data.receivePoint, result.data.point, result.data.money) }
            } else if (result is Result.Failure) {
                ToastUtil.show(result.errorMsg)
            }
        }, { ToastUtil.show("当前网络不稳定，请重新操作") })
    }

    /**
     * Sticky, so a UsageEvent posted before registration is still delivered when initView
     * registers. Each delivery rebuilds the withdraw countdown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(startUse: UsageEvent) {
        updateWithdrawTimer()
    }


    companion object {
        @JvmStatic
        fun setSpanSizeText(textView:TextView?, content:String, size:Int, start:Int, end:Int){
            val style = SpannableString(content)
            style.setSpan(
                AbsoluteSizeSpan(size, true),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView?.text = style
        }

    }


    /**
     * The double-gold countdown pair. startRefreshTimer replaces it and onDestroy cancels it.
     */
    private var refreshTimer: Timer? = null
    private var refreshTask: TimerTask? = null
    var refreshPeriod = 0
    /**
     * Counts down from the given seconds, once per second, starting immediately. It shows hours,
     * minutes and seconds, so 3725 displays "01:02:05" and then decrements. At zero it cancels
     * itself and shows the offer text again.
     */
    override fun startRefreshTimer(seconds: Int) {
        refreshTimer?.cancel()
        refreshTask?.cancel()
        refreshPeriod = seconds
        refreshTask = object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // One tick of double-gold mode: the time left, or the offer again once it is up.
                    if (refreshPeriod > 0) {
                        tv_start_double.text = String.format("%02d:%02d:%02d", refreshPeriod / 3600, refreshPeriod / 60 % 60, refreshPeriod % 60)
                        refreshPeriod--
                    } else {
                        cancel()
                        refreshTimer?.cancel()
                        tv_start_double.text = "开启双倍"
                    }
                }

            }
        }
        refreshTimer = Timer()
        refreshTimer?.schedule(refreshTask, 0, 1000)
    }
}
