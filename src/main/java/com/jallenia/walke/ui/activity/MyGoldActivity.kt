/*
 * Shows a six-day sign-in calendar plus a seventh-day reward, and lets the user start today's
 * double sign. initView creates the presenter and requests data, which arrives through
 * onEarnGoldLoaded. That method stores the bean, starts an automatic double sign when the
 * launching intent carries autoSign, and calls refreshSignState. refreshSignState reads
 * earnGoldBean and dayViews, so it must run only after a bean has been stored. Both callback
 * classes mark the bean as double-signed, post an UpdateUserInformationEvent, reset the signInfo
 * value in MmkvStore and redraw through refreshSignState.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.walke.databinding.ActivityMyGoldBinding
import app.ui.handlers.ActivityClickListener
import app.ui.handlers.MultiClickListener
import listener.EarnGoldLoadListener
import user.UserManager
import app.dialog.AppContextHolder
import app.dialog.MmkvStore
import app.dialog.RewardCalculator
import app.dialog.setOnClickListenerWithDelay
import org.greenrobot.eventbus.EventBus

class MyGoldActivity : BaseActivity<BaseViewModel<*>?, ActivityMyGoldBinding>(), EarnGoldLoadListener {
    companion object {
        /**
         * Lower bound for the today index in refreshSignState, used when continuityDays is 0 or
         * negative.
         */
        private const val DEFAULT_CODE: Int = 0
    }

    internal lateinit var presenter: EarnFragmentPresenter
    internal var earnGoldBean: EarnGoldBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_gold
    }

    override fun initView() {
        presenter = EarnFragmentPresenter(this)
        // Data is requested only when no bean is held yet; the result comes back through
        // onEarnGoldLoaded.
        if (earnGoldBean == null) {
            presenter.fetchEarnData()
        }
        getDataBinding().ivBack.setOnClickListener(ActivityClickListener(0, this))
        // Order matters: list position i stands for day i+1 and is paired with doubleSignPoints[i]
        // in refreshSignState.
        dayViews.add(getDataBinding().includeDay1.root)
        dayViews.add(getDataBinding().includeDay2.root)
        dayViews.add(getDataBinding().includeDay3.root)
        dayViews.add(getDataBinding().includeDay4.root)
        dayViews.add(getDataBinding().includeDay5.root)
        dayViews.add(getDataBinding().includeDay6.root)
        showBannerAd(getDataBinding().flAd)
    }

    override fun initDataObserver() {

    }

    /**
     * Redraws the calendar from earnGoldBean, which must be non-null here. The header shows
     * continuityDays, but shows 1 when it is 0. index is continuityDays - 1, floored at
     * DEFAULT_CODE. With continuityDays 3, index is 2, so cells 0 and 1 are drawn as signed, cell
     * 2 as today and cells 3 to 5 as future days.
     */
    @SuppressLint("SetTextI18n")
    fun refreshSignState() {
        var index: Int
        getDataBinding().tvContinuityDays.text =
            Html.fromHtml(
                "已连续签到<font color='#FF1E00'>" + (if (earnGoldBean!!.continuityDays == 0) 1 else earnGoldBean!!.continuityDays) + "</font>天"
            )
        index =
            if ((earnGoldBean!!.continuityDays - 1) < 0) DEFAULT_CODE else (earnGoldBean!!.continuityDays - 1)
        // The day-7 label switches to the signed text once six consecutive days are reached; its
        // gold amount is set further below.
        if ((earnGoldBean?.continuityDays ?: 0) >= 6) {
            getDataBinding().tvDay7Des.text = "已签到"
        }

        for (i in dayViews.indices) {
            val itemView: View = dayViews[i]
            val ivSeizeGoldIcon = itemView.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val ivDoubleSign = itemView.findViewById<ImageView>(R.id.iv_double_sign)
            val tvSeizeGoldNum = itemView.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tvSeizeGoldDes = itemView.findViewById<TextView>(R.id.tv_seize_gold_des)
            val ivAd = itemView.findViewById<ImageView>(R.id.iv_ad)
            // Each cell's amount is computed from the stored user's point and startDoublePoint
            // plus that day's base value, which is 666 for the first cell.
            tvSeizeGoldNum.text =
                "${RewardCalculator.calculate(
                    UserManager.getUserBean(AppContextHolder.getContext()).point,
                    UserManager.getUserBean(AppContextHolder.getContext()).startDoublePoint,
                    doubleSignPoints[i]
                )}金币"
            if (i < index) {
                ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_gray_my_gold)
                tvSeizeGoldDes.text = "已签到"
                tvSeizeGoldDes.setTextColor(Color.parseColor("#999999"))
                tvSeizeGoldNum.setTextColor(Color.parseColor("#999999"))
                ivAd.visibility = View.GONE
            } else if (i == index) { //设置今日可领取的样式
                // Today's cell looks claimable only while doubleSigned is 0; after a double sign
                // it is drawn like a past day.
                if (earnGoldBean!!.doubleSigned == 0) {

                    ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
                    ivDoubleSign.visibility = View.VISIBLE
                    tvSeizeGoldDes.text = "待签到"
                    ivAd.visibility = View.VISIBLE
                    tvSeizeGoldDes.setTextColor(Color.parseColor("#FF8B00"))
                    tvSeizeGoldNum.setTextColor(Color.parseColor("#333333"))
                } else {
                    ivDoubleSign.visibility = View.GONE
                    ivAd.visibility = View.GONE
                    ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_gray_my_gold)
                    tvSeizeGoldDes.text = "已签到"
                    tvSeizeGoldDes.setTextColor(Color.parseColor("#999999"))
                    tvSeizeGoldNum.setTextColor(Color.parseColor("#999999"))
                }
            } else { //设置未达到领取的样式
                ivAd.visibility = View.GONE
                ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
                // Future cells show a zero-padded day number, so cell 3 shows 04.
                tvSeizeGoldDes.text = "0" + (i + 1)
                tvSeizeGoldDes.setTextColor(Color.parseColor("#999999"))
                tvSeizeGoldNum.setTextColor(Color.parseColor("#333333"))
            }
        }
        //将 index 限制在今日可点的格子之内
        if (index >= dayViews.size) {
            // Example: continuityDays 9 gives index 8, which no cell matched in the loop. It is
            // cut to 5, so the click handler below lands on the sixth cell.
            index = dayViews.size - 1
        }
        if (index < 0) {
            index = 0
        }
        // The sign button's handler is set again on every refresh.
        getDataBinding().btnSign.setOnClickListener(MultiClickListener(this, 0))
        // Day 7 uses the last base value in doubleSignPoints, the seventh entry, which no cell in
        // dayViews uses.
        getDataBinding().tvDay7Gold.text =
            "${RewardCalculator.calculate(
                UserManager.getUserBean(AppContextHolder.getContext()).point,
                UserManager.getUserBean(AppContextHolder.getContext()).startDoublePoint,
                doubleSignPoints[doubleSignPoints.size - 1]
            )}金币"
        // Only the clamped today cell gets this handler. Tapping it asks the presenter for a
        // double sign with the bean's secret, passing DoubleSignRefreshCallback to redraw
        // afterwards.
        dayViews[index].setOnClickListenerWithDelay(2000L) {
            if (earnGoldBean!!.doubleSigned == 0) {
                presenter.doubleSign(this, earnGoldBean!!.doubleSignedSecret, DoubleSignRefreshCallback(this), true)
            }
        }
    }

    private val dayViews: MutableList<View> = ArrayList<View>()
    /**
     * Seven base values: the first six match the six cells in order, and the last feeds the day-7
     * label.
     */
    private val doubleSignPoints = arrayOf(666, 888, 1888, 2888, 3888, 5888, 8888)

    override fun onEarnGoldLoaded(bean: EarnGoldBean?) {
        earnGoldBean = bean
        // With autoSign set, a double sign starts right away. refreshSignState still runs now, and
        // runs again when the presenter invokes DoubleSignCallback.
        if (intent.getBooleanExtra("autoSign", false)) {
            presenter.doubleSign(this, bean!!.doubleSignedSecret, DoubleSignCallback(bean, this), false)
        }
        refreshSignState()
    }

    /**
     * Holds the bean it was created with, so it updates that object even if earnGoldBean is
     * replaced later.
     */
    class DoubleSignCallback(
        private val bean: EarnGoldBean,
        private val activity: MyGoldActivity
    ) : () -> Unit {
        override fun invoke() {
            bean.doubleSigned = 1
            EventBus.getDefault().post(UpdateUserInformationEvent(false, true))
            MmkvStore.putValue("signInfo", 0L)
            activity.refreshSignState()
        }
    }

    /**
     * Reads activity.earnGoldBean at call time, so it updates whichever bean the activity holds
     * when invoked.
     */
    class DoubleSignRefreshCallback(
        private val activity: MyGoldActivity
    ) : () -> Unit {
        override fun invoke() {
            activity.earnGoldBean!!.doubleSigned = 1
            EventBus.getDefault().post(UpdateUserInformationEvent(false, true))
            MmkvStore.putValue("signInfo", 0L)
            activity.refreshSignState()
        }
    }
}
