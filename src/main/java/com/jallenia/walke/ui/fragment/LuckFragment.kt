/*
 * Shows a lucky-draw wheel of eight prize cells and a draw button. Draw counts are loaded into
 * luckBean through LuckFragmentPresenter and rendered by refreshLuckUi. initView must run first:
 * it parses the prize table, binds the views, builds a scrolling winner ticker, starts the button
 * pulse, and records the account key and the date. onResume compares those against current values
 * and refetches draw info, doing a daily reset on a date change, before redrawing counts and prize
 * cells. A Timer countdown owned by this fragment starts when draws run out under a time slot, and
 * it is cancelled on each refresh and on destroy.
 */
package com.jallenia.walke.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AppConfig
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.presenter.LuckFragmentPresenter
import com.jallenia.walke.databinding.FragmentLuckyBinding
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.view.weight.MyTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialog.AnimatorCache
import app.dialog.RewardCalculator
import app.dialog.ViewClickHelper
import app.ui.handlers.PageActionHandler
import app.ui.handlers.ActionLambda
import app.tallazo.ExchangeClickListener
import app.tallazo.LuckCountdownTimerTask
import state.RequestCounter
import app.idiom.presenter.LuckSignErrorHandler
import request.SignRequestBlock
import requests.EarnGoldSuccessBlock
import app.speedtest.RandomPhoneNumber
import user.UserManager
import date.DateHelper
import java.util.Random
import java.util.Timer

/**
 * 幸运抽奖页面
 */
class LuckFragment : BaseFragment<BaseViewModel<*>, FragmentLuckyBinding>() {
    private lateinit var tv_luck_people: MyTextView
    private lateinit var iv_rule: ImageView
    private var adContainer: LinearLayout? = null
    private lateinit var tv_progress: TextView
    /**
     * The eight prize cells in wheel order; refreshPrizeViews pairs cell i with prize entry i.
     */
    val imageViews: MutableList<View> = ArrayList<View>()
    /**
     * Prize table parsed once in initView; while it is null, refreshPrizeViews fills no cell.
     */
    private var mLuckParams: List<AppConfig.TurntableDrawParams>? = null
    var spinCount = 0

    // 转盘当前高亮的格子
    var lastSpinIndex = 0
    private lateinit var luckNum: TextView
    private var marginPx = 0
    val columnCount = 3
    private var randomTxt: String = ""

    /**
     * The timer and its task are created together in startLuckCountdown and nulled together in
     * cancelCountdown, so at most one countdown runs.
     */
    private var mCountdownTimer: Timer? = null
    private var mCountdownTask: LuckCountdownTimerTask? = null
    
    lateinit var presenter: LuckFragmentPresenter

    //记录上次登录的账号
    private var userKey: String = ""
    
    // 记录是否已经显示过广告
    private var hasShownAd = false
    
    // 每日抽奖最大次数
    val maxDailyChances = 10

    // 是否进行自动抽奖
    private var isPerformAutoLucky = false

    var hasLoaded = false
    
    // Banner广告防抖时间戳
    private var lastBannerAdTime = 0L
    
    // 抽奖按钮
    private lateinit var luckButton: View

    override fun getLayoutId(): Int = R.layout.fragment_lucky

    override fun initDataObserver() {
    }

    override fun initView() {
        // Eight entries, one per prize cell; type 2 entries render as phone fragments and the rest
        // as gold, whose shown amount goes through RewardCalculator.
        mLuckParams = Gson().fromJson(
            """[{"type":1,"number":1000,"weight":0.3,"twoWeight":0.96},{"type":2,"number":1,"weight":0.3,"twoWeight":0},{"type":1,"number":2000,"weight":0.1,"twoWeight":0.02},{"type":2,"number":2,"weight":0.15,"twoWeight":0},{"type":1,"number":3000,"weight":0.05,"twoWeight":0.015},{"type":2,"number":5,"weight":0.05,"twoWeight":0},{"type":1,"number":4000,"weight":0.03,"twoWeight":0.01},{"type":2,"number":10,"weight":0.02,"twoWeight":0}]""",
            object : TypeToken<List<AppConfig.TurntableDrawParams>>() {}.type
        )

        this.tv_luck_people = binding.tvLuckPeople
        this.iv_rule = binding.ivRule
        this.tv_progress = binding.tvProgress
        // 设置兑换按钮点击事件
        binding.tvDuihuan.setOnClickListener(ExchangeClickListener())

        val luckViewRoot = binding.luckView.root

        // 收集所有奖励项的View
        this.imageViews.clear()

        // 获取抽奖次数显示控件
        this.luckNum = binding.tvDes

        // The order of these adds fixes which prize entry each cell shows.
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item0))
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item1))
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item2))
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item3))
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item4))
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item5))
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item6))
        this.imageViews.add(luckViewRoot.findViewById(R.id.rl_item7))

        // 获取抽奖按钮 - 在luckView布局内部
        this.luckButton = luckViewRoot.findViewById(R.id.rl_item8)

        this.adContainer = binding.llBottom

        // Builds 21 winner lines (i runs from 0 to 20 inclusive), each from a random entry and a
        // masked phone number, with a seven-space gap after every line but the last.
        val strb = StringBuffer()
        for (i in 0..20) {
            val random = Random().nextInt(8)
            val params = mLuckParams?.get(random)
            var text = ""
            if (params != null) {
                if (params.type == 2) {
                    text = "恭喜用户" + RandomPhoneNumber.generateMaskedPhone() + "集齐手机碎片成功兑换华为P50一台"
                } else {
                    text = "恭喜" + RandomPhoneNumber.generateMaskedPhone() + "获得" + params.number + "金币"
                }
            }
            strb.append(text)
            if (i != 20) {
                strb.append("       ")
            }
        }
        randomTxt = strb.toString()

        // 抽奖按钮循环缩放动画
        val animatorSet = AnimatorSet()
        // Pulses 1.0 → 1.1 → 1.0 every 2 s, forever, and the set is kept in
        // AnimatorCache under the button.
        val scaleX = ObjectAnimator.ofFloat(luckButton, "scaleX", 1.0f, 1.1f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(luckButton, "scaleY", 1.0f, 1.1f, 1.0f)
        scaleX.duration = 2000L
        scaleY.duration = 2000L
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        AnimatorCache.animatorSets.put(luckButton, animatorSet)

        tv_luck_people.setText(randomTxt)

        // 初始化转盘奖励显示
        refreshPrizeViews()

        // 初始化按钮点击事件
        ViewClickHelper.setOnClickListenerWithDelay(iv_rule, 2000L, PageActionHandler(2, this))
        // Both listeners use a 2000 ms click delay; performAutoDraw reaches the draw button's
        // listener through performClick.
        ViewClickHelper.setOnClickListenerWithDelay(luckButton, 2000L, ActionLambda(3, this))

        presenter = LuckFragmentPresenter()

        val activity = requireActivity()
        // Stored so that onResume can detect an account switch by comparing keys.
        userKey = UserManager.getUserKey(activity)

        // 初始化日期
        lastDate = DateHelper.getTodayDate()
    }

    override fun onResume() {
        super.onResume()
        
        // 切换了账号
        if (!UserManager.getUserKey(requireActivity()).equals(userKey)) {
            fetchLuckyConfig {
                refreshLuckUi()
                refreshPrizeViews()
            }
        }
        userKey = UserManager.getUserKey(requireActivity())
        
        // 检测跨天
        val date = DateHelper.getTodayDate()
        // On a date change the day's reset runs; RequestCounter is zeroed right after the sign
        // request is launched, not when it completes.
        if (lastDate != date) {
            // 跨天后重置广告显示标志
            hasShownAd = false
            showBannerAd()
            fetchLuckyConfig {
                refreshLuckUi()
                refreshPrizeViews()
            }
            // 拉取金币奖励数据
            presenter.launch(
                SignRequestBlock(),
                EarnGoldSuccessBlock(presenter, EarnGoldSuccessHandler, this.activity),
                LuckSignErrorHandler()
            )
            
            // 计数器归0
            RequestCounter.count = 0
        } else {
            // 同一天内也显示Banner广告
            showBannerAd()
            
            // 更新抽奖次数
            val luckBean = this.luckBean
            // Refetches only when nothing is loaded yet or timeSlot is positive; otherwise the
            // cached counts stay on screen.
            if (luckBean == null || luckBean.timeSlot > 0) {
                fetchLuckyConfig {
                    refreshLuckUi()
                    refreshPrizeViews()
                }
            }
        }
        // Stored after both branches, so the next resume compares against today.
        lastDate = DateHelper.getTodayDate()
    }

    /**
     * 刷新次数-UI
     */
    fun refreshLuckUi() {
        //清除倒计时
        cancelCountdown()

        // Shows the fragment count out of 100; for example, a mobileFragment of 37 gives 37/100
        // with the 37 colored.
        tv_progress.text =
            Html.fromHtml("<font color='#FFF3CF'>${luckBean?.mobileFragment}</font>" + "/" + 100)
        
        // Branch order matters: having no draws left today wins over having none left right now.
        // Example: todayLeftNumber 5, remainNumber 0 and a positive timeSlot give 10 - 5 = 5,
        // which is greater than 3, so a countdown runs; with todayLeftNumber 8 the difference is
        // 2, so the watch-video prompt shows instead.
        when {
            luckBean!!.todayLeftNumber <= 0 -> {
                luckNum.setText("次数已用完")
                // This early return skips the auto-draw retry below, so isPerformAutoLucky stays
                // set.
                return
            }

            luckBean!!.remainNumber <= 0 -> {
                if (maxDailyChances - luckBean!!.todayLeftNumber > 3 && luckBean!!.timeSlot > 0) {
                    // Clears the video icon before the countdown task writes its text.
                    luckNum.setCompoundDrawables(null, null, null, null)
                    startLuckCountdown(luckNum)
                } else {
                    // setCompoundDrawables draws nothing for a drawable without bounds, hence the
                    // setBounds call to its minimum size.
                    val drawable = resources.getDrawable(R.drawable.icon_luck_watch_video)        //左边的图形
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                    luckNum.setText("观看视频可获取次数")
                    luckNum.setCompoundDrawables(drawable, null, null, null)
                }
            }

            else -> {
                luckNum.setText("剩余抽奖次数：" + luckBean!!.remainNumber + "次")
                luckNum.setCompoundDrawables(null, null, null, null)
            }
        }
        // Retries a draw that performAutoDraw could not make earlier.
        if (isPerformAutoLucky) {
            performAutoDraw()
        }
    }

    /**
     * 倒计时
     */
    private fun startLuckCountdown(tvCountdown: TextView) {
        // Cancelling first keeps a repeated call from leaving an older timer running.
        cancelCountdown()

        // 打开定时器任务
        mCountdownTimer = Timer()
        val task = LuckCountdownTimerTask(this, tvCountdown)
        mCountdownTask = task
        // Runs the task at once and then every 1000 ms on the Timer's own thread, not on the main
        // thread.
        mCountdownTimer?.schedule(task, 0, 1000)
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        // Cancels both the task and the timer; with nothing scheduled, the safe calls do nothing.
        mCountdownTask?.cancel()
        mCountdownTask = null

        mCountdownTimer?.cancel()
        mCountdownTimer = null
    }

    /**
     * 显示底部Banner广告（带防抖机制）
     */
    fun showBannerAd() {
        // Banner广告防抖：如果已经显示过且在30秒内，不重复加载
        if (hasShownAd) {
            // Example: with hasShownAd set and the last load 12000 ms ago, this returns early; at
            // 30000 ms or more the banner reloads.
            val currentTime = System.currentTimeMillis()
            // Throttle window is 30000 ms from the last load.
            if (currentTime - lastBannerAdTime < 30000) {
                return
            }
        }

        // Checked after the throttle, so a detached fragment or a missing container neither loads
        // a banner nor moves the timestamp.
        if (!isAdded || adContainer == null) {
            return
        }

        hasShownAd = true
        // The host is cast to MainActivity, which does the banner loading into adContainer.
        lastBannerAdTime = System.currentTimeMillis()
        
        // 加载Banner广告
        (activity as MainActivity).showBannerAd(adContainer!!, "")
    }

    /**
     * 设置奖励展示布局
     */
    @SuppressLint("SetTextI18n")
    fun refreshPrizeViews() {
        val imageViews = this.imageViews
        val size = imageViews.size
        
        // Walks the eight cells; if the prize table is null, the loop breaks at the first index.
        for (index in 0..<size) {
            val params: AppConfig.TurntableDrawParams = mLuckParams?.get(index) ?: break
            val item = imageViews.get(index)
            val tvDes: TextView = item.findViewById(R.id.tv_des_item0)
            val imageView: ImageView = item.findViewById(R.id.iv_icon_item0)
            
            // Gold labels show the RewardCalculator result from the user's point, startDoublePoint
            // and the entry's number, not the raw number.
            tvDes.text = if (params.type == 2) {
                // 集齐手机碎片
                "手机碎片X" + params.number
            } else {
                // 金币
                val point = "金币" + RewardCalculator.calculateReward(
                    UserManager.getUserInfo(requireActivity()).point,
                    UserManager.getUserInfo(requireActivity()).startDoublePoint,
                    params.number
                )
                point
            }
            
            imageView.setImageResource(
                if (params.type == 2) R.drawable.ic_luck_huawei else R.drawable.icon_luck_gold
            )
        }
    }

    /**
     * 执行抽奖动作
     */
    fun performAutoDraw() {
        // 标记需要自动抽奖，无法立即抽奖时保留标记
        isPerformAutoLucky = true

        // The flag survives an early return (no data, or countdown running), and refreshLuckUi
        // retries the draw.
        if (luckBean == null) {
            return
        }
        if (luckBean?.timeSlot!! > 0) {
            return
        }
        // The click goes through the delayed listener set in initView; the flag is cleared only
        // after a click is issued.
        luckButton.performClick()
        isPerformAutoLucky = false
    }

    // 记录上次进入页面的日期
    private var lastDate: String = ""

    /**
     * Callers pass the redraw steps; this method only stores the fetched bean and then runs them.
     */
    private fun fetchLuckyConfig(callback: () -> Unit) {
        presenter.getLuckInfo(activity) {
            luckBean = it
            // The callback runs after luckBean is set, so refreshLuckUi reads the new data.
            callback.invoke()
        }
    }

    /**
     * Latest draw info from getLuckInfo; it is null until the first fetch, and performAutoDraw
     * waits while it is null.
     */
    var luckBean: LuckBean? = null
    
    /**
     * 页面销毁
     */
    override fun onDestroy() {
        // Stops the countdown Timer so its thread does not outlive the fragment.
        super.onDestroy()
        // 清理倒计时
        cancelCountdown()
    }

    /**
     * 页面停止
     */
    override fun onStop() {
        // Saving the key on stop lets onResume detect an account change made while the page was
        // hidden.
        super.onStop()
        // 更新用户key
        userKey = UserManager.getUserKey(requireActivity())
    }
}
