/*
 * Draws the earn-gold task list. convert resets a recycled row, then fills it according to whether
 * the item is a newbie, daily point or sports task. Reward labels come from RewardCalculator using
 * the current user's point values. Each button's click is handled by an action object built from
 * the bean and this adapter. The two update methods draw an mm:ss countdown on the button and keep
 * the pending runnable in the view's tag, so a rebind or the next tick can cancel it. loggedIn is
 * read while binding, so it must be set before rows are bound to affect the invite row.
 */
package com.jallenia.walke.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import action.BindPhoneClick
import action.BindWechatClick
import action.FillInviteCodeClick
import action.PointCountdownRunnable
import action.ReceivePointClick
import action.ReceiveSportsClick
import action.SportsCountdownRunnable
import action.WithdrawClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscm.union.R
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.presenter.EarnFragmentPresenter
import app.dialog.AppContextHolder
import app.dialog.RewardCalculator
import app.dialog.ViewClickHelper
import user.UserManager

/**
 * Binds three item kinds from EarnGoldBean into one row layout. Rows are recycled, so each bind
 * first clears what the row's last item left (its countdown, claim icon, click listener, grey
 * reward and hidden counters), and each branch sets visibility and button style on every bind.
 */
class EarnTaskAdapter(
    activity: FragmentActivity,
    val presenter: EarnFragmentPresenter,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_earn_task, mutableListOf()) {

    /**
     * Keeps the constructor's FragmentActivity under the wider Activity type.
     */
    val activity: Activity = activity

    /**
     * Read in convert by the invite row (daily point type 3): when true that bean's access becomes
     * 1 and the claim button shows, otherwise the invite button shows.
     */
    var loggedIn: Boolean = false

    /** Set by the earn tab once its task list was drawn after a (re)load. */
    var process = false

    /**
     * Formats bean.timeSlot as zero-padded mm:ss, e.g. 65 gives "01" and "05", so "01:05", and 600
     * gives "10:00". While the value is not negative, it decrements the bean's own timeSlot and
     * posts a PointCountdownRunnable one second later. A negative value switches the button to the
     * white claim style with the video icon.
     */
    @SuppressLint("SetTextI18n")
    fun updatePointDailyCountdown(bean: EarnGoldBean.PointDailyTaskList, tvView: TextView, buttonView:TextView) {
        val timeSlot = bean.timeSlot
        var min = (timeSlot / 60).toString()
        var seconds = (timeSlot % 60).toString()
        if (min.length == 1) {
            min = "0$min"
        }
        if (seconds.length == 1) {
            seconds = "0$seconds"
        }
        tvView.setText("$min:$seconds")
        // At 0 the row still shows "00:00", timeSlot becomes -1 and one more tick is posted. Only
        // a negative value reaches the claim branch.
        if (timeSlot >= 0) {
            bean.timeSlot--
            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_green_do_sport_button)
            tvView.setTextColor(Color.parseColor("#FF5919"))
            // Removing the runnable stored under this tag first leaves at most one pending
            // countdown runnable on the view.
            val tag = tvView.getTag(R.id.gift_act_banner_view_tag)
            if (tag is Runnable) {
                tvView.removeCallbacks(tag)
            }

            val runnable = PointCountdownRunnable(this, bean, tvView, buttonView)
            tvView.setTag(R.id.gift_act_banner_view_tag, runnable)
            tvView.postDelayed(runnable, 1000L)
        } else {
            tvView.setText("领取")
            tvView.setTextColor(Color.parseColor("#FFFFFF"))
            buttonView.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to
            // its minimum width and height first. A null drawable simply clears the left icon.
            val drawable = context.getDrawable(R.drawable.icon_luck_watch_video)
            drawable?.apply {
                setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            tvView.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Uses the same mm:ss formatting as the daily countdown, e.g. 125 gives "02:05". A positive
     * timeSlot shows the time and posts a SportsCountdownRunnable after one second. A zero or
     * negative value ends the countdown with the claim style.
     */
    fun updateSportsTaskButton(bean: EarnGoldBean.SportsClockInList, tvView: TextView, buttonView:TextView) {
        val timeSlot = bean.timeSlot
        var min = (timeSlot / 60).toString()
        var seconds = (timeSlot % 60).toString()
        if (min.length == 1) {
            min = "0$min"
        }
        if (seconds.length == 1) {
            seconds = "0$seconds"
        }
        // Unlike the daily countdown, zero already ends the countdown here, and this method does
        // not decrement bean.timeSlot itself.
        if (timeSlot > 0) {
            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_green_do_sport_button)
            tvView.setText("$min:$seconds")
            tvView.setTextColor(Color.parseColor("#FF5919"))
            val tag = tvView.getTag(R.id.gift_act_banner_view_tag)
            if (tag is Runnable) {
                tvView.removeCallbacks(tag)
            }

            val runnable = SportsCountdownRunnable(bean, this, tvView, buttonView)
            tvView.setTag(R.id.gift_act_banner_view_tag, runnable)
            tvView.postDelayed(runnable, 1000L)
        } else {
            // Status 2 is the value convert maps to the claim button, so later binds of this bean
            // skip the countdown.
            bean.status = 2
            // 领取
            tvView.setText("领取")
            tvView.setTextColor(context.resources.getColor(com.kwad.sdk.R.color.white))
            buttonView.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
            val drawable = context.getDrawable(R.drawable.icon_luck_watch_video)
            drawable?.apply {
                setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            tvView.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Rows are dispatched by item class. Within each class, an unknown type hides the row. Items
     * of any other class keep the rest of the holder's views as they were.
     */
    override fun convert(viewHolder: BaseViewHolder, item: Any) {
        // Both update methods keep their runnable under gift_act_banner_view_tag. Removing it here
        // stops the previous item's countdown from writing into this row's button.
        val recycledButton = viewHolder.getView<TextView>(R.id.but_earn_gold_ok)
        (recycledButton.getTag(R.id.gift_act_banner_view_tag) as? Runnable)?.let { recycledButton.removeCallbacks(it) }
        recycledButton.setCompoundDrawables(null, null, null, null)
        recycledButton.setOnClickListener(null)
        viewHolder.setTextColor(R.id.tv_task_gold_num, Color.parseColor("#FF8B00"))
        // setGone with false makes both counters visible. The newbie branch hides them again,
        // while the other two branches fill them with progress.
        viewHolder.setGone(R.id.tv_motion_process1, false).setGone(R.id.tv_motion_process2, false)
        when (item) {
            is EarnGoldBean.NewbieTaskList -> {
                val bean = item
                val ivLogo = viewHolder.getView<ImageView>(R.id.iv_item_earn_task)
                val tvTaskName = viewHolder.getView<TextView>(R.id.tv_item_earn_name_task)
                val processView1 = viewHolder.getView<TextView>(R.id.tv_motion_process1)
                val processView2 = viewHolder.getView<TextView>(R.id.tv_motion_process2)
                val illustrateView = viewHolder.getView<TextView>(R.id.tv_item_earn_illustrate_task)
                val goldNumView = viewHolder.getView<TextView>(R.id.tv_task_gold_num)
                val buttonView = viewHolder.getView<TextView>(R.id.but_earn_gold_ok)
                processView1.setVisibility(View.GONE)
                processView2.setVisibility(View.GONE)
                illustrateView.setVisibility(View.VISIBLE)
                buttonView.setTextColor(Color.parseColor("#FF5919"))
                buttonView.setBackgroundResource(R.drawable.bg_earn_gold_green_do_sport_button)
                // The reward label is "+" followed by RewardCalculator's result for the user's
                // point, startDoublePoint and this task's point. The user info is fetched once per
                // argument through the app context provider.
                goldNumView.setText(
                    "+" + RewardCalculator.calculate(
                        UserManager.getUserInfo(
                            AppContextHolder.contextProvider.get()).point, UserManager.getUserInfo(
                            AppContextHolder.contextProvider.get()).startDoublePoint, bean.point)
                )
                // Made visible before the type switch, so a row hidden earlier for an unknown type
                // does not stay hidden when it is reused for a known type.
                viewHolder.itemView.setVisibility(View.VISIBLE)
                when (bean.type) {
                    1 -> {
                        // 首次提现
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_wall)
                        tvTaskName.setText("首次提现")
                        illustrateView.setText("首次提现送大量金币")
                        buttonView.setText("去提现")
                        // Each newbie type attaches its own click class, built from the bean and
                        // this adapter, through ViewClickHelper with a 2000 ms argument.
                        ViewClickHelper.setOnClickListenerWithDelay(buttonView, 2000L, WithdrawClick(bean, this))
                    }

                    2 -> {
                        // 绑定手机号
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_phone)
                        tvTaskName.setText("绑定手机号")
                        illustrateView.setText("安全保障，赚得更安心")
                        buttonView.setText("去绑定")
                        ViewClickHelper.setOnClickListenerWithDelay(buttonView, 2000L, BindPhoneClick(bean, this))
                    }

                    3 -> {
                        // 绑定微信号
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_wechat)
                        tvTaskName.setText("绑定微信号")
                        illustrateView.setText("绑定微信，福利领不停")
                        buttonView.setText("去绑定")
                        ViewClickHelper.setOnClickListenerWithDelay(buttonView, 2000L, BindWechatClick(bean, this))
                    }

                    4 -> {
                        // 填写邀请码
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_code)
                        tvTaskName.setText("填写邀请码")
                        illustrateView.setText("填入邀请人的邀请码得奖励")
                        buttonView.setText("去填写")
                        ViewClickHelper.setOnClickListenerWithDelay(buttonView, 2000L, FillInviteCodeClick(bean, this))
                    }

                    else -> viewHolder.itemView.setVisibility(View.GONE)
                }
                // Checked after the type switch, so a completed task of any known type switches to
                // the claim style but keeps that type's click object. An unknown type stays
                // hidden.
                if (bean.isComplete == 1) {
                    buttonView.setText("领取")
                    buttonView.setTextColor(Color.parseColor("#ffffff"))
                    buttonView.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
                    val drawable = context.getDrawable(R.drawable.icon_luck_watch_video)
                    drawable?.apply {
                        setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    }
                    buttonView.setCompoundDrawables(drawable, null, null, null)
                }
            }

            is EarnGoldBean.PointDailyTaskList -> {
                val bean = item
                val ivLogo = viewHolder.getView<ImageView>(R.id.iv_item_earn_task)
                val tvTaskName = viewHolder.getView<TextView>(R.id.tv_item_earn_name_task)
                val tvCurrentTimes = viewHolder.getView<TextView>(R.id.tv_motion_process1)
                val tvTotalTimes = viewHolder.getView<TextView>(R.id.tv_motion_process2)
                val illustrateView = viewHolder.getView<TextView>(R.id.tv_item_earn_illustrate_task)
                val goldNumView = viewHolder.getView<TextView>(R.id.tv_task_gold_num)
                val buttonView = viewHolder.getView<TextView>(R.id.but_earn_gold_ok)
                // Same reward label as in the newbie branch, computed from the user's point values
                // and this task's point.
                goldNumView.setText(
                    "+" + RewardCalculator.calculate(
                        UserManager.getUserInfo(
                            AppContextHolder.contextProvider.get()).point, UserManager.getUserInfo(
                            AppContextHolder.contextProvider.get()).startDoublePoint, bean.point)
                )
                viewHolder.itemView.setVisibility(View.VISIBLE)
                when (bean.type) {
                    2 -> {
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_video)
                        tvTaskName.setText("看视频赚金币")
                        illustrateView.setText("每日可以看视频拆红包")
                        // Done once completeNumber reaches total, e.g. 5 of 5. Otherwise a
                        // positive timeSlot starts the countdown, with buttonView passed as both
                        // text and button. With neither, the watch label shows. The grey reward
                        // colour is undone by the reset at the next bind.
                        if (bean.completeNumber >= bean.total) {
                            buttonView.setText("已完成")
                            buttonView.setTextColor(Color.parseColor("#FFFFFF"))
                            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_complete)
                            goldNumView.setTextColor(Color.parseColor("#999999"))
                        } else if (bean.timeSlot > 0) {
                            //  待领取 展示定时的按钮
                            updatePointDailyCountdown(bean, buttonView, buttonView)
                        } else {
                            // 看一看
                            buttonView.setText("看一看")
                            buttonView.setTextColor(Color.parseColor("#FF5919"))
                            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_green_do_sport_button)
                        }
                    }

                    3 -> {
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_friend)
                        tvTaskName.setText("邀请赚金币")
                        illustrateView.setText("好友填写您的邀请码并提现")
                        // access is written on the bean itself, so it stays 1 on the item after
                        // this bind.
                        if (loggedIn) {
                            bean.access = 1
                            buttonView.setText("领取")
                            buttonView.setTextColor(Color.parseColor("#ffffff"))
                            buttonView.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
                            val drawable = context.getDrawable(R.drawable.icon_luck_watch_video)
                            drawable?.apply {
                                setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            }
                            buttonView.setCompoundDrawables(drawable, null, null, null)

                        } else {
                            buttonView.setText("去邀请")
                            buttonView.setTextColor(Color.parseColor("#FF5919"))
                            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_green_do_sport_button)
                        }
                    }

                    else -> viewHolder.itemView.setVisibility(View.GONE)
                }
                // 统一处理进度
                tvCurrentTimes.setText(bean.completeNumber.toString())
                // Progress and the ReceivePointClick listener are set after the type switch, so
                // every daily row gets them, e.g. 2 of 5 shows "2" and "/5".
                tvTotalTimes.setText("/" + bean.total)
                //统一处理按钮
                ViewClickHelper.setOnClickListenerDefault(buttonView, ReceivePointClick(bean, this))
            }

            is EarnGoldBean.SportsClockInList -> {
                val bean = item
                val ivLogo = viewHolder.getView<ImageView>(R.id.iv_item_earn_task)
                val tvTaskName = viewHolder.getView<TextView>(R.id.tv_item_earn_name_task)
                val tvCurrentTimes = viewHolder.getView<TextView>(R.id.tv_motion_process1)
                val tvTotalTimes = viewHolder.getView<TextView>(R.id.tv_motion_process2)
                val illustrateView = viewHolder.getView<TextView>(R.id.tv_item_earn_illustrate_task)
                val goldNumView = viewHolder.getView<TextView>(R.id.tv_task_gold_num)
                val buttonView = viewHolder.getView<TextView>(R.id.but_earn_gold_ok)
                // Sports rows keep the counters that the reset made visible and fill in progress
                // before the type switch.
                illustrateView.setVisibility(View.VISIBLE)
                goldNumView.setText(
                    "+" + RewardCalculator.calculate(
                        UserManager.getUserInfo(
                            AppContextHolder.contextProvider.get()).point, UserManager.getUserInfo(
                            AppContextHolder.contextProvider.get()).startDoublePoint, bean.point)
                )
                // 统一处理进度
                tvCurrentTimes.setText(bean.completeNumber.toString())
                tvTotalTimes.setText("/" + bean.total)
                viewHolder.itemView.setVisibility(View.VISIBLE)
                when (bean.type) {
                    1 -> {
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_basketball)
                        // Only the task name depends on the package name. The icon and description
                        // are the same either way.
                        if (context.packageName == "com.day.walker"){
                            tvTaskName.setText("仰卧起坐")
                        }else{
                            tvTaskName.setText("平板支撑")
                        }
                        illustrateView.setText("坚持1分钟，促进血液循环")
                    }

                    2 -> {
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_swim)
                        if (context.packageName == "com.day.walker"){
                            tvTaskName.setText("走路")
                        }else{
                            tvTaskName.setText("散步")
                        }
                        illustrateView.setText("饭后百步走，提神醒脑")

                    }

                    3 -> {
                        // 乒乓球
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_pingpang)
                        if (context.packageName == "com.day.walker"){
                            tvTaskName.setText("跑步")
                        }else{
                            tvTaskName.setText("打乒乓球")
                        }
                        illustrateView.setText("工作之余动一动，缓解压力")
                    }

                    4 -> {
                        // 羽毛球
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_badminton)
                        if (context.packageName == "com.day.walker"){
                            tvTaskName.setText("游泳")
                        }else{
                            tvTaskName.setText("打羽毛球")
                        }
                        illustrateView.setText("坚持运动出汗，强身健体")
                    }

                    5 -> {
                        // 喝水
                        ivLogo.setImageResource(R.drawable.icon_earn_gold_water)
                        tvTaskName.setText("喝水")
                        illustrateView.setText("每天8杯水，多喝多健康")
                    }

                    else -> viewHolder.itemView.setVisibility(View.GONE)
                }
                // A finished task gets the grey "done" style and no click listener, because the
                // listener below is attached only in the else branch and the reset cleared the old
                // one.
                if (bean.completeNumber >= bean.total) {
                    buttonView.setText("已领取")
                    buttonView.setTextColor(Color.parseColor("#FFFFFF"))
                    buttonView.setBackgroundResource(R.drawable.bg_earn_gold_complete)
                    goldNumView.setTextColor(Color.parseColor("#999999"))
                } else {
                    when (bean.status) {
                        0 -> {
                            // 点击后去领取 - 做运动
                            buttonView.setText("做运动")
                            buttonView.setTextColor(Color.parseColor("#FF5919"))
                            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_green_do_sport_button)
                        }

                        // When this countdown finds timeSlot at zero or below,
                        // updateSportsTaskButton sets the bean's status to 2 and shows the claim
                        // style.
                        1 ->
                            // 倒计时
                            updateSportsTaskButton(bean, buttonView, buttonView)

                        2 -> {
                            // 领取
                            buttonView.setText("领取")
                            buttonView.setTextColor(Color.parseColor("#FFFFFF"))
                            buttonView.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
                            val drawable = context.getDrawable(R.drawable.icon_luck_watch_video)
                            drawable?.apply {
                                setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            }
                            buttonView.setCompoundDrawables(drawable, null, null, null)

                        }
                    }
                    // Attached with the default helper, unlike the 2000 ms variant used for newbie
                    // rows.
                    ViewClickHelper.setOnClickListenerDefault(buttonView, ReceiveSportsClick(bean, this))
                }

            }
        }
    }
}
