/*
 * Withdrawal screen showing balance, points, up to six withdrawal amounts and a scrolling notice,
 * with the withdraw button gated by a usage-time countdown. initView binds views, starts two
 * background fetches and observes the presenter's amount list; each update refills the notice and
 * header and redraws the items through showAmounts. Notice loading runs through mHandler message
 * 1, posted 300 ms after setup and again on resume when the user key changes. onResume recreates
 * the Timer that onPause cancels, so the two must stay paired.
 */
package com.jallenia.walke.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import certification.WithdrawMethodFetcher
import certification.WithdrawQueryFetcher
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.WithdrawActivityPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityWithdrawBinding
import com.google.gson.Gson
import app.dialog.AppContextHolder
import app.dialog.setOnClickListenerWithDelay
import app.ui.handlers.WithdrawBindCheck
import app.ui.handlers.WithdrawCountdownTask
import app.ui.handlers.WithdrawResultCallback
import app.ui.handlers.WithdrawResultCallback2
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.speedtest.RandomPhoneNumber
import app.speedtest.UsageTimeTracker
import user.UserManager

class WithDrawActivity : BaseActivity<BaseViewModel<*>, ActivityWithdrawBinding>() {
    lateinit var noticeView: com.jallenia.walke.view.weight.MyTextView
    lateinit var moneyText: TextView
    lateinit var goldText: TextView
    lateinit var needGoldText: TextView
    lateinit var withdrawButton: TextView
    lateinit var countdownButton: TextView
    lateinit var noticeLayout: RelativeLayout
    var adContainer: android.widget.LinearLayout? = null
    
    /**
     * Item views in layout order; a position in this list matches the same position in the amount
     * list given to showAmounts.
     */
    val withdrawItemViews = ArrayList<android.view.View>()
    /**
     * Index of the selected amount, starting at the first; it drives both the highlighted item and
     * the needed-points text.
     */
    var selectedIndex = 0
    
    /**
     * Whole seconds of use still required, computed in onResume before the countdown timer starts.
     */
    var usageTimeInSeconds = 0L
    lateinit var timerTask: CountdownTask
    lateinit var timer: Timer
    /**
     * UserManager.userKey at the last checkpoint, compared in onResume to detect a user change.
     */
    var lastUserInfo: String = ""
    lateinit var presenter: WithdrawActivityPresenter



    override fun getLayoutId() : Int{
        return R.layout.activity_withdraw
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListenerWithDelay(2000L) {
            finish()
        }
        noticeView = findViewById(R.id.tv_withdraw_notify)
        moneyText = findViewById(R.id.tv_withdraw_money)
        goldText = findViewById(R.id.tv_withdraw_gold)
        needGoldText = findViewById(R.id.tv_need_gold)
        withdrawButton = findViewById(R.id.tv_withdraw_button)
        countdownButton = findViewById(R.id.tv_countdown_button)
        noticeLayout = findViewById(R.id.rl_notice)
        adContainer = findViewById(R.id.ll_ad_content)
        withdrawButton.setOnClickListenerWithDelay(2000L, WithdrawBindCheck(this))
        withdrawItemViews.add(findViewById(R.id.item1))
        withdrawItemViews.add(findViewById(R.id.item2))
        withdrawItemViews.add(findViewById(R.id.item3))
        withdrawItemViews.add(findViewById(R.id.item4))
        withdrawItemViews.add(findViewById(R.id.item5))
        withdrawItemViews.add(findViewById(R.id.item6))

        // Items stay invisible, keeping their space, until the amount list arrives and showAmounts
        // makes each one visible or gone.
        withdrawItemViews.forEach {
            it.visibility = View.INVISIBLE
        }
        noticeLayout.visibility = View.VISIBLE
        adContainer?.let {
            showBannerAd(it)
            it.setVisibility(View.VISIBLE)
        }
        lastUserInfo = UserManager.userKey(this)
        presenter = WithdrawActivityPresenter()
        
        // Both fetches run on the IO dispatcher independently, so their callbacks may arrive in
        // either order.
        CoroutineScope(Dispatchers.IO).launch(block = WithdrawMethodFetcher(WithdrawResultCallback(this)))

        CoroutineScope(Dispatchers.IO).launch(block = WithdrawQueryFetcher(WithdrawResultCallback2(this)))

        presenter.withdrawAmounts.observe(this, Observer {
            val userActivity = this@WithDrawActivity
            val noticeText = with(userActivity) {
                // Builds 21 entries (i from 0 to 20), each with a random hour count from 1 to 12
                // and a masked phone number, separated by seven spaces with none after the last.
                val sb = StringBuffer()
                for (i in 0..20) {
                    sb.append(
                        (Random().nextInt(12) + 1).toString() + "小时前用户" + RandomPhoneNumber.generateMaskedPhone() + "成功提现100元"
                    )
                    if (i != 20) {
                        sb.append("       ")
                    }
                }
                sb.toString()
            }
            userActivity.noticeView.setText(noticeText)
            // Money and points are read from UserManager again on each update so the header
            // follows the current user.
            userActivity.moneyText.setText("${UserManager.getUser(userActivity).money}元")
            userActivity.goldText.setText(UserManager.getUser(userActivity).point.toString())
            userActivity.showAmounts(it) })

        // Clearing any pending message 1 before posting keeps only one delayed notice load queued.
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1,300)

        getBinding().tvRule.setOnClickListenerWithDelay(2000L) {
          startActivity(
              Intent(
                  this,
                  WebViewActivity::class.java
              ).apply {
                  this.putExtra("url", "http://rules.example/withdraw?appId=APP_ID&aliasCode=")
              })
      }
    }

    override fun onPause() {
        super.onPause()
        timer.cancel()
        timerTask.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A cancelled Timer and TimerTask cannot be scheduled again, so each resume builds fresh
        // ones for onPause to cancel.
        timer = Timer()
        timerTask = CountdownTask()
        // Uses the cached user, else parses the JSON stored in shared preferences and caches it; a
        // missing or empty entry falls back to a default UserBean.
        val userInfo = if(UserManager.cachedUser == null) {
            val userInfoSharedPreferences = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            val userInfo = userInfoSharedPreferences.getString("user_info_bean_json","")
            if (userInfo.isNullOrEmpty()){
                null
            }else{
                UserManager.cachedUser = Gson().fromJson(userInfo, UserManager.UserBeanType().type)
                UserManager.cachedUser
            }

        }else{
            UserManager.cachedUser
        }?: UserBean()
        // A user who has already withdrawn, or whose usage time already qualifies, gets the
        // withdraw button with no countdown.
        if (userInfo.hasWithdraw != 0) {
            countdownButton.visibility = View.GONE
            withdrawButton.visibility = View.VISIBLE
        } else {
            if (UsageTimeTracker.canWithdraw()) {
                countdownButton.visibility = View.GONE
                withdrawButton.visibility = View.VISIBLE
            } else {
                // seconds of use still needed before withdrawing unlocks
                val limitMillis = UsageTimeTracker.limitMillis
                val sessionUsageMillis =
                    System.currentTimeMillis() - UsageTimeTracker.sessionStartMillis
                val usedMillis = AppContextHolder.context()
                    .getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
                    .getLong(
                        "total_use_time",
                        0L
                    )

                // For example, a 600000 ms limit with 200000 ms stored and 100000 ms this session
                // leaves 300000 ms, which is 300 seconds.
                val totalUsageMillis = usedMillis + sessionUsageMillis
                val remainingMillis = limitMillis - totalUsageMillis

                usageTimeInSeconds = remainingMillis / 1000
                // Ticks start at once and repeat every 1000 ms on the timer thread.
                timer.schedule(timerTask, 0, 1000)
            }
        }

        // reload the notices when the user has changed
        if (lastUserInfo != UserManager.userKey(this)) {
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1,300)
        }
        lastUserInfo = UserManager.userKey(this)
    }

    override fun onStop() {
        super.onStop()
        // Recording the key on stop lets the check in onResume catch a user change made while this
        // screen was hidden.
        lastUserInfo = UserManager.userKey(this)
    }

    override fun initDataObserver() {
    }

    override fun handleMessage(msg: android.os.Message): Boolean {
        when(msg.what) {
            // Only message code 1 is acted on, loading notices through the presenter; other codes
            // are ignored.
            1 ->{
                presenter.loadNotice()
            }
        }
        return false
    }

    fun showAmounts(amounts: ArrayList<String>) {
        try{
            // Needed points are the selected amount times 10000 with thousands grouping, so "1"
            // shows as "10,000"; a bad index or non-numeric amount is caught and leaves the old
            // text.
            needGoldText.setText(DecimalFormat("#,###").format(
                amounts.get(selectedIndex).toFloat() * 10000
            ))
        }catch (e:Exception){
            e.printStackTrace()
        }

        for (index in withdrawItemViews.indices) {
            val item = withdrawItemViews[index]
            run {
                // An index past the end of the list throws, which hides that item and moves to the
                // next, so fewer than six amounts hide the trailing items.
                val data = try {
                    amounts[index]
                } catch (e: Exception) {
                    item.visibility = View.GONE
                    return@run
                }
                item.visibility = View.VISIBLE
                val containerLayout = item.findViewById<LinearLayout>(R.id.ll_root)
                val iconImage = item.findViewById<ImageView>(R.id.iv_check)
                val moneyText = item.findViewById<TextView>(R.id.tv_money)
                val addGoldText = item.findViewById<TextView>(R.id.tv_gold)
                moneyText.text = "￥$data"
                try {
                    // Each item's point value is its amount times 10000 truncated to an integer; a
                    // non-numeric amount leaves the previous text.
                    addGoldText.setText("${(data.toFloat() * 10000).toInt()}")
                }catch (e:Exception){
                    e.printStackTrace()
                }

                // The selected item marks both its money text and container as selected; other
                // items clear only the container and the icon.
                if (selectedIndex == index) {
                    moneyText.isSelected = true
                    containerLayout.isSelected = true
                    // the check mark is only shown on the 0.3 option
                    if (data == "0.3" || data == "0.30") {
                        iconImage.visibility = View.VISIBLE
                    } else {
                        iconImage.visibility = View.GONE
                    }
                } else {
                    containerLayout.isSelected = false
                    iconImage.visibility = View.GONE
                }
                // Tapping records the index and redraws the whole list from the same amounts,
                // which re-attaches every listener.
                item.setOnClickListenerWithDelay(2000L) {
                    selectedIndex = index
                    showAmounts(amounts)
                }
            }
        }
    }

    /**
     * Runs on the Timer's background thread each second and forwards the tick to the UI thread as
     * a WithdrawCountdownTask given this activity and this task.
     */
    inner class CountdownTask : TimerTask() {
        override fun run() {
            this@WithDrawActivity.runOnUiThread(
                WithdrawCountdownTask(
                    0,
                    this@WithDrawActivity,
                    this
                )
            )
        }
    }
}
