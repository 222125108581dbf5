/*
 * Shows the user's point balance and money, a seven-day sign-in strip, a list of newbie tasks, a
 * list of daily tasks and a banner ad. Data arrives either through the presenter's
 * onEarnGoldLoaded callback or through an EarnGoldEvent. Both paths store earnGoldBean and call
 * refreshGoldViews, which rebuilds the sign strip and both task lists and then reloads the balance
 * labels. onResume compares the current user ID and date with the values saved in initView to
 * decide whether to refetch, replace refreshId, reset the ad throttle and which sign-request
 * handler to launch. initView must run before onResume, because the presenter and the cached views
 * are lateinit.
 */
package com.jallenia.walke.ui.fragment

import app.wechat.WechatBinder
import app.ui.handlers.MultiActionFunction
import app.ui.handlers.UiActionFunction
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeLinearLayout
import com.cscm.union.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.walke.databinding.FragmentEarnGoldBinding
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import com.jallenia.walke.ui.main.MainActivity
import com.gyf.immersionbar.ImmersionBar
import listener.EarnGoldLoadListener
import date.DateHelper
import event.EarnGoldEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import request.SignRequestBlock
import app.idiom.presenter.LuckSignErrorHandler
import app.idiom.presenter.StartSignHandler
import request.TaskSuccessBlock
import user.UserManager
import app.dialog.AppContextHolder
import app.dialog.RewardCalculator
import app.dialog.ViewClickHelper
import java.util.UUID

class EarnFragment: BaseFragment<BaseViewModel<*>, FragmentEarnGoldBinding>(), EarnGoldLoadListener {

    /**
     * Adapter for the newbie task list only, created lazily in updateTaskList. Its process flag
     * limits the TaskSuccessBlock callback in onResume to one task-list rebuild per user; the
     * daily-task adapter is never stored here.
     */
    private var taskAdapter: EarnTaskAdapter? = null
    /**
     * Time in epoch milliseconds of the last banner request. showAd compares it with the current
     * time to enforce the 30 s gap once adShown is true.
     */
    private  var lastAdTime = 0L
    // View 缓存
    private lateinit var totalGoldView: TextView
    private lateinit var moneyView: TextView
    private lateinit var withdrawLayout: LinearLayout
    private lateinit var signLayout: ShapeLinearLayout
    private lateinit var totalSignDayView: TextView
    private lateinit var signItem1: LinearLayout
    private lateinit var signItem2: LinearLayout
    private lateinit var signItem3: LinearLayout
    private lateinit var signItem4: LinearLayout
    private lateinit var signItem5: LinearLayout
    private lateinit var signItem6: LinearLayout
    private lateinit var signItem7: LinearLayout
    /**
     * Holds the seven day views in order, so an index here is also an index into dailyRewards.
     * initView clears it before adding, so the list never grows past seven entries.
     */
    private val signItems = ArrayList<View>()

    private lateinit var adContentLayout: LinearLayout
    var earnGoldBean: EarnGoldBean? = null
    /**
     * Base amount for each sign-in day, indexed 0..6 in step with signItems. It needs at least
     * seven entries, or updateSignView throws when it indexes it.
     */
    private val dailyRewards = arrayOf(666, 888, 1888, 2888, 3888, 5888, 8888)

    // 广告是否已展示过，展示过后需间隔30秒才再次展示
    private var adShown = false
    lateinit var scrollView: NestedScrollView

    // Presenter
    lateinit var presenter: EarnFragmentPresenter

    // 每次重新拉取数据时重新生成
    private var refreshId: String = UUID.randomUUID().toString()

    // 存储上一次的用户ID
    private var lastUserId: String = ""

    // 存储上一次的日期
    private var lastDate: String = ""

    /**
     * A null result is ignored, so the previous bean and views stay as they are. The bean passed
     * in is modified in place: daily tasks with type 2 or id "58" are removed before it is stored.
     */
    override fun onEarnGoldLoaded(data: EarnGoldBean?) {
       data?.let {

           // 移除不需要展示的日常任务
           it.pointDailyTaskList.removeAll { task ->
               task.type == 2 || task.id == "58"
           }

           // The bean is stored before refreshGoldViews because every update method reads
           // earnGoldBean rather than taking a parameter.
           this.earnGoldBean  = it
           refreshGoldViews()
       }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_earn_gold
    }

    override fun initDataObserver() {
    }

    /**
     * Caches the bound views, wires the withdraw click, builds the presenter, records the baseline
     * user ID and date, and registers for EventBus.
     */
    override fun initView() {
        scrollView = binding.scrollView
        // 初始化控件
        totalGoldView = binding.tvTotalGold
        moneyView = binding.tvMoney
        withdrawLayout = binding.ivWithdraw

        signLayout = binding.llSign
        totalSignDayView = binding.tvTotalSignDay
        signItem1 = binding.signItem1.root
        signItem2 = binding.signItem2.root
        signItem3 = binding.signItem3.root
        signItem4 = binding.signItem4.root
        signItem5 = binding.signItem5.root
        signItem6 = binding.signItem6.root
        signItem7 = binding.signItem7.root
        // signItems is cleared first so that a second initView call rebuilds the seven entries
        // instead of appending another seven.
        signItems.clear()
        signItems.add(signItem1)
        signItems.add(signItem2)
        signItems.add(signItem3)
        signItems.add(signItem4)
        signItems.add(signItem5)
        signItems.add(signItem6)
        signItems.add(signItem7)
        adContentLayout = binding.llAdContent

        // 提现点击事件
        ViewClickHelper.click(withdrawLayout, 2000L, UiActionFunction(1, this))

        // 初始化状态栏
        ImmersionBar.with(requireActivity()).init()

        // 初始化Presenter
        presenter = EarnFragmentPresenter(this)
        // These two values are the baselines that onResume compares against to detect an account
        // switch or a new day.
        lastUserId = UserManager.getUserId(AppContextHolder.getContext())
        lastDate = DateHelper.getCurrentDate()
        // EventBus throws if a subscriber registers twice, so registration is guarded. onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑 EventBus
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(initEarnPageEvent: EarnGoldEvent) {
        // Unlike onEarnGoldLoaded, the event's bean is stored without removing any daily tasks.
        earnGoldBean = initEarnPageEvent.data
        refreshGoldViews()

    }

    // 处理广告展示
    override fun onResume() {
        // When the user changed, the process flag is reset, refreshId is replaced and data is
        // fetched again. The stored ID is then updated so that the same switch is not handled
        // twice. A date change and a user change can both apply on the same resume, which fetches
        // data and also launches a sign request.
        super.onResume()
        // 检查用户是否发生变化
        if(UserManager.getUserId(AppContextHolder.getContext()) != lastUserId)
            {
                // Clearing the flag lets the next TaskSuccessBlock callback rebuild the task list
                // for the new user.
                taskAdapter?.process  = false
                refreshId = UUID.randomUUID().toString()
                presenter.fetchEarnData()
           }
        lastUserId =  UserManager.getUserId(AppContextHolder.getContext())

        // On a new day, clearing adShown lets showAd request the banner at once, without waiting
        // out the 30 s gap. The sign request then runs with StartSignHandler instead of
        // TaskSuccessBlock.
        if (lastDate != DateHelper.getCurrentDate()) {
            // 如果日期发生变化，则重置广告状态
            adShown = false
            showAd()
            refreshId = UUID.randomUUID().toString()
            presenter.launch(
                SignRequestBlock(),
                StartSignHandler(presenter, activity),
                LuckSignErrorHandler()
            )
        } else {
            showAd()
            // Without a bean nothing has loaded yet, so the full fetch runs. Otherwise only the
            // balance labels are refreshed, from UserManager's user.
            if (earnGoldBean == null) {
                presenter.fetchEarnData()
            } else {
                totalGoldView.text = UserManager.getUser(AppContextHolder.getContext()).point.toString()
                moneyView.text = "≈" + UserManager.getUser(AppContextHolder.getContext()).money + "元"
            }

            presenter.launch(
                SignRequestBlock(),
                TaskSuccessBlock({
                    // Runs the rebuild only on the first success after the flag was cleared. If
                    // taskAdapter is still null, the check passes and the assignment does nothing,
                    // so updateTaskList runs on every success until the adapter exists.
                    if (taskAdapter?.process != true) {
                        taskAdapter?.process = true
                        updateTaskList()
                    }
                }),
                LuckSignErrorHandler()
            )
        }
        // Updated after both branches so that the next resume on the same day takes the else path.
        lastDate = DateHelper.getCurrentDate()

    }

    override fun onStop() {
        super.onStop()
        // Saving the ID here too means a user switch made while the fragment was visible is not
        // treated as a change on the next resume.
        lastUserId = UserManager.getUserId(AppContextHolder.getContext())
    }

    /**
     * Throttles banner requests. After the first show, a request 20 000 ms after lastAdTime
     * returns early, while one 31 000 ms after it proceeds. The fragment must be attached and
     * hosted by MainActivity, or the cast throws. adShown and lastAdTime are set before the banner
     * call.
     */
    fun showAd() {
            if(adShown) {
                if(System.currentTimeMillis() - lastAdTime < 30 * 1000L){
                    return
                }
            }
            if(isAdded.not()){
                return
            }
            val adLayout = adContentLayout
            adShown = true
            lastAdTime = System.currentTimeMillis()
            (activity as MainActivity).showBannerAd(adLayout)
    }

    @SuppressLint("SetTextI18n")
    fun refreshGoldViews() {
        // The sign strip and task lists are built from earnGoldBean, but the two labels read
        // UserManager's user, so they can differ from the bean's own values.
        updateSignView()
        updateTaskList()
        totalGoldView.text = UserManager.getUser(AppContextHolder.getContext()).point.toString()
        moneyView.text = "≈" + UserManager.getUser(AppContextHolder.getContext()).money + "元"

    }

    @SuppressLint("SetTextI18n")
    fun updateSignView() {
        totalSignDayView.let {
            // A streak of 0 is shown as 1, so a user with no streak sees day 1.
            val continuityDays = if(earnGoldBean?.continuityDays == 0){
                1
            }else
                earnGoldBean!!.continuityDays
            it.text =
                Html.fromHtml("已连续签到<font color='#FF5919'>${continuityDays}</font>天")
        }
        signLayout.visibility = View.VISIBLE
        // 设置每日金币 没了就默认第一天
        val progress = if(earnGoldBean!!.continuityDays - 1 < 0){
            0
        }else{
            earnGoldBean!!.continuityDays - 1
        }

        signItems.forEachIndexed { index, view ->
            val imgGold = view.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val tvDay = view.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tvReward = view.findViewById<TextView>(R.id.tv_seize_gold_des)
            val adIcon = view.findViewById<ImageView>(R.id.ivAd)
            // The amount shown for each day comes from the user's point and startDoublePoint
            // values combined with that day's base in dailyRewards.
            tvDay.text = RewardCalculator.getSeizeGoldFromAdSceneAmountAddSeizeGoldDayNum(
                UserManager.getUser(AppContextHolder.getContext()).point,
                UserManager.getUser(AppContextHolder.getContext()).startDoublePoint,
                dailyRewards[index]
            ).toString()
            val bg = view.findViewById<View>(R.id.ll_sign_item_lay)

            when {
                index < progress -> {
                    imgGold.setImageResource(R.drawable.icon_earn_gold_rewards)
                    tvReward.text = "已领"
                    tvReward.setTextColor(Color.parseColor("#999999"))
                    tvDay.setTextColor(Color.parseColor("#7D7D7D"))
                    bg.setBackgroundResource(R.drawable.shape_earn_gold_2_bg)
                    adIcon.visibility = View.GONE
                }

                // In today's slot, doubleSigned 0 means not yet signed: the ad icon shows and the
                // slot stays highlighted. Any other value renders it as signed.
                index == progress -> {
                    if (earnGoldBean!!.doubleSigned == 0) {
                        imgGold.setImageResource(R.drawable.icon_earn_gold_rewards_flashearn)
                        tvReward.text = "待签到"
                        tvReward.setTextColor(Color.parseColor("#333333"))
                        tvDay.setTextColor(Color.parseColor("#D67200"))
                        bg.setBackgroundResource(R.drawable.shape_earn_gold_white)
                        adIcon.visibility = View.VISIBLE
                    } else {
                        imgGold.setImageResource(R.drawable.icon_earn_gold_rewards)
                        tvReward.text = "已签到"
                        tvReward.setTextColor(Color.parseColor("#999999"))
                        tvDay.setTextColor(Color.parseColor("#7D7D7D"))
                        bg.setBackgroundResource(R.drawable.shape_earn_gold_2_bg)
                        adIcon.visibility = View.GONE
                    }

                }

                else -> {
                    // Among upcoming days, only the seventh (index 6) uses the chest icon.
                    when (index) {
                        6 -> {
                            imgGold.setImageResource(R.drawable.icon_storm_chest)
                        }

                        else -> {
                            imgGold.setImageResource(R.drawable.icon_earn_gold_rewards_flashearn)
                        }
                    }
                    tvReward.text = "第${index + 1}天"
                    tvReward.setTextColor(Color.parseColor("#333333"))
                    tvDay.setTextColor(Color.parseColor("#D67200"))
                    bg.setBackgroundResource(R.drawable.shape_earn_gold_white)
                    adIcon.visibility = View.GONE
                }

            }
        }
        // The click target is progress clamped to 0..6. For example, continuityDays 9 gives
        // progress 8, so the click goes to item 6; in that case all seven items were drawn as
        // claimed.
        val i = if(progress >= 7){
            6
        }else{
            progress
        }
        val index = if(i<0){
            0
        }else{
            i
        }
        ViewClickHelper.click(signItems[index], 2000L, MultiActionFunction(1, this))
    }

    // 更新任务列表
    fun updateTaskList() {
        // Without a bean there is nothing to build, and both lists keep their previous contents.
        earnGoldBean ?: return
        // 更新任务数据
        val newbieTasks = arrayListOf<EarnGoldBean.NewbieTaskList>()
        val dailyTasks = arrayListOf<Any>()
        // ======================================= 新手任务 开始 =======================================
        if(earnGoldBean!!.newbieTaskList.isNotEmpty()){
            // For types 1 to 4, a task the server left incomplete (isComplete 0) is marked done
            // locally when the matching user flag is 1. For example, a type 2 task with bindMobile
            // 1 becomes isComplete 1. This changes the bean's items in place.
            var hiddenCount = 0
            earnGoldBean!!.newbieTaskList.forEach() { item ->
                if (item.type == 1) {
                    val user = UserManager.getUser(AppContextHolder.getContext())
                    if(user.hasWithdraw == 1 && item.isComplete == 0){
                        item.isComplete = 1
                    }
                }
                if (item.type == 2) {
                    val user = UserManager.getUser(AppContextHolder.getContext())
                    if(user.bindMobile == 1 && item.isComplete == 0){
                        item.isComplete = 1
                    }
                }
                if (item.type == 3) {
                    val user = UserManager.getUser(AppContextHolder.getContext())
                    if(user.bindWechat == 1 && item.isComplete == 0){
                        item.isComplete = 1
                    }
                }

                if (item.type == 4) {
                    val user = UserManager.getUser(AppContextHolder.getContext())
                    if(user.bindInviteCode == 1 && item.isComplete == 0){
                        item.isComplete = 1
                    }
                }
                // Tasks with isComplete -1 are hidden, and hiddenCount counts them. If every newbie
                // task is hidden, the list is hidden.
                if(item.isComplete != -1){
                    newbieTasks.add(item)
                }else{
                    hiddenCount++
                }
            }
            // The list is hidden only when every newbie task has isComplete -1; an empty source
            // list is hidden as well.
            if(hiddenCount == earnGoldBean!!.newbieTaskList.size){
                binding.rvNewbieTask.visibility = View.GONE
            }else{
                binding.rvNewbieTask.visibility = View.VISIBLE
            }
        }else{
            binding.rvNewbieTask.visibility = View.GONE
        }

        // The adapter is built once. Its first callback calls updateTaskList again, and its second
        // starts a WeChat bind with "earn". A pool size of 0 for view type 0 and a view cache size
        // of 0 mean holders of that type are not kept for reuse.
        if (binding.rvNewbieTask.adapter == null) {
            binding.rvNewbieTask.layoutManager = LinearLayoutManager(requireContext())
            taskAdapter =
                EarnTaskAdapter(requireActivity(), presenter, { updateTaskList() }, {
                    WechatBinder().bind("earn")
                })
            binding.rvNewbieTask.recycledViewPool.setMaxRecycledViews(0, 0)
            binding.rvNewbieTask.setItemViewCacheSize(0)
            binding.rvNewbieTask.adapter = taskAdapter
        }
        // The list is passed to the adapter even when the RecyclerView is hidden, so the adapter
        // always holds the latest filtered list.
        taskAdapter?.setList(newbieTasks)  // 设置 任务列表

        // ======================================= 新手任务 结束 =======================================

        // ======================================= 日常任务 开始 =======================================
        if(earnGoldBean!!.pointDailyTaskList.isNotEmpty()){
            earnGoldBean!!.pointDailyTaskList.forEach {
                if(it.type == 2 || it.type == 3){
                    dailyTasks.add(it)
                }
            }
        }

        // Clock-in items of types 1 to 5 join the same mixed list as daily tasks. An empty id is
        // filled with the current time in milliseconds; later calls keep that id because it is
        // then non-empty.
        if(earnGoldBean!!.sportsClockInList.isNotEmpty()){
            earnGoldBean!!.sportsClockInList.forEach {item ->
                if(item.type == 1 || item.type == 2 || item.type == 3 || item.type == 4 || item.type == 5){
                    if(TextUtils.isEmpty(item.id)){
                        item.id = System.currentTimeMillis().toString()
                    }
                    dailyTasks.add(item)
                }
            }
        }
        // ======================================= 日常任务 结束 =======================================

        val adapter = binding.rvDailyTask.adapter
        // On first creation, the new adapter receives dailyTasks inside apply. The local adapter
        // is still null then, so the list is set only once.
        if( adapter == null){
            binding.rvDailyTask.layoutManager = LinearLayoutManager(requireContext())
            EarnTaskAdapter(requireActivity(), presenter, { updateTaskList() }, {
                WechatBinder().bind("earn")
            }).apply {
                binding.rvDailyTask.recycledViewPool.setMaxRecycledViews(0, 0)
                binding.rvDailyTask.setItemViewCacheSize(0)
                binding.rvDailyTask.adapter = this
                setList(dailyTasks)
            }

        }
        (adapter as? EarnTaskAdapter)?.setList(dailyTasks)  // 设置 任务列表
    }
}
