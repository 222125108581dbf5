/*
 * Shows five red envelopes, a point and money balance, and a reward dialog for each envelope
 * opened. initView looks up the views and collects the five envelope layouts into itemViews;
 * loadData launches the fetch coroutine and shows a banner ad. Two LiveData fields drive the
 * screen. stormLiveData sets how many envelopes are already opened. barrierLiveData records a new
 * opening, saves the new balance to the stored user, redraws the envelopes and shows the reward
 * dialog. refreshEnvelopes turns openedCount into each envelope's look and click handler.
 */
package com.jallenia.walke.ui.activity

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.walke.databinding.ActivityOpenRedEnvelopesBinding
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import app.ui.handlers.DialogFullScreenListener
import app.ui.handlers.LaunchSafeCoroutine
import app.ui.handlers.MultiClickAction
import app.ui.handlers.OpenRedEnvelopesErrorHandler
import app.ui.handlers.ProgressFetchCoroutine
import app.ui.handlers.RedEnvelopeDialogClick
import app.ui.handlers.ResultLiveDataCoroutine
import app.ui.handlers.SwitchClickHandler
import kotlinx.coroutines.launch
import user.UserManager
import app.dialog.AppContextHolder
import app.dialog.MmkvStore
import app.dialog.setOnClickListenerWithDelay
import org.greenrobot.eventbus.EventBus

class OpenRedEnvelopesActivity : BaseActivity<BaseViewModel<*>?, ActivityOpenRedEnvelopesBinding>() {

    private var backView: View? = null
    private var pointTextView: TextView? = null
    private var moneyTextView: TextView? = null
    private var item1View: View? = null
    private var item2View: View? = null
    private var item3View: View? = null
    private var item4View: View? = null
    private var item5View: View? = null
    private var adContainer: FrameLayout? = null

    /**
     * Number of envelopes drawn as opened; every envelope whose index is below it is shown opened.
     */
    var openedCount: Int = 0
    /**
     * Each amount is displayed divided by 10000 with a 元 suffix, so 3000 shows 0.3元 and 20000
     * shows 2.0元.
     */
    private val amounts = arrayOf(3000, 5000, 8000, 10000, 20000)
    private val itemViews = ArrayList<View>()

    companion object {
        // Indexes itemViews by the positions of amounts, so itemViews must hold all five layouts;
        // with fewer, the list lookup throws IndexOutOfBoundsException. Opened envelopes get their
        // amount shown and their click handler removed. Unopened ones get a new MultiClickAction
        // handler.
        private fun refreshEnvelopes(act: OpenRedEnvelopesActivity) {
            for (i in act.amounts.indices) {
                val item = act.itemViews[i]
                val bgIv = item.findViewById<ImageView?>(R.id.must_bg_iv)
                val logoIv = item.findViewById<View?>(R.id.must_not_opened_any)
                val numTv = item.findViewById<TextView?>(R.id.must_opened_tv)
                val amount = "${act.amounts[i] / 10000f}元"
                numTv?.text = amount

                if (i < act.openedCount) {
                    bgIv?.setImageResource(R.drawable.ic_open_red_envelopes_opened)
                    numTv?.visibility = View.VISIBLE
                    logoIv?.visibility = View.GONE
                    item.setOnClickListener(null)
                } else {
                    bgIv?.setImageResource(R.drawable.ic_open_red_envelopes_not_opened)
                    numTv?.visibility = View.GONE
                    logoIv?.visibility = View.VISIBLE
                    item.setOnClickListenerWithDelay(2000L, MultiClickAction(0, act))
                }
            }
        }
    }

    val stormLiveData = MutableLiveData<StormBean?>()
    val barrierLiveData = MutableLiveData<BarrierBean?>()

    override fun getLayoutId(): Int {
        return R.layout.activity_open_red_envelopes
    }

    override fun initView() {

        ImmersionBar.with(this).init()

        backView = findViewById(R.id.must_back_any)
        pointTextView = findViewById(R.id.must_point_tv)
        moneyTextView = findViewById(R.id.must_money_tv)
        item1View = findViewById(R.id.must_item1_layout)
        item2View = findViewById(R.id.must_item2_layout)
        item3View = findViewById(R.id.must_item3_layout)
        item4View = findViewById(R.id.must_item4_layout)
        item5View = findViewById(R.id.must_item5_layout)
        adContainer = findViewById(R.id.must_ad_fl)

        // The back view closes the screen.
        backView?.setOnClickListenerWithDelay(2000L) { finish() }

        // 收集 itemViews
        itemViews.clear()
        // Items are added in on-screen order and skipped when not found, so position i matches
        // amounts[i] only if all five are present.
        item1View?.let(itemViews::add)
        item2View?.let(itemViews::add)
        item3View?.let(itemViews::add)
        item4View?.let(itemViews::add)
        item5View?.let(itemViews::add)
    }

    override fun loadData() {

        // The fetch runs inside LaunchSafeCoroutine, with OpenRedEnvelopesErrorHandler passed for
        // failures.
        launch(
            block = LaunchSafeCoroutine(
                ProgressFetchCoroutine(),
                ResultLiveDataCoroutine(this),
                OpenRedEnvelopesErrorHandler()
            )
        )

        adContainer?.let { showBannerAd(it) }
    }

    override fun initDataObserver() {
        stormLiveData.observe(this) { bean ->
            val continuity = bean?.continuityNumber ?: 0
            // The fetched value replaces any local count; a null bean or null continuityNumber
            // resets it to 0.
            openedCount = continuity
            // An envelope opens only when the user taps it (or the reward dialog's button).
            refreshEnvelopes(this)
        }

        barrierLiveData.observe(this) { bean ->
            val application = AppContextHolder.getContext()
            // The stored user's point and money are overwritten with the returned values, or 0
            // when missing, and saved before the labels change.
            val userBean = UserManager.getUserBean(application).apply {
                point = bean?.point ?: 0
                money = bean?.money ?: 0f
            }
            UserManager.saveUserBean(application, userBean)

            // 更新 UI
            pointTextView?.text = "${bean?.point ?: 0}"
            moneyTextView?.text = "${bean?.money ?: 0f}"

            // Each barrier result counts as one more opened envelope. For example, 2 becomes 3,
            // and the third envelope turns opened.
            openedCount++
            refreshEnvelopes(this)

            // dialog
            val dialog = Dialog(this@OpenRedEnvelopesActivity, R.style.RemoveRedDialog)
            val view: View =
                LayoutInflater.from(this@OpenRedEnvelopesActivity)
                    .inflate(R.layout.dialog_obtain_rewards, null)
            val closeButton = view.findViewById<View?>(R.id.must_close_any)
            val amountTextView = view.findViewById<TextView?>(R.id.must_money_tv)
            val okButton = view.findViewById<View?>(R.id.must_ok_any)
            val wxLoginView = view.findViewById<View?>(R.id.must_ad_any)
            val okTextView = view.findViewById<TextView?>(R.id.must_ok_tv)

            closeButton?.setOnClickListenerWithDelay(2000L, SwitchClickHandler(dialog, 1))
            okButton?.setOnClickListenerWithDelay(
                2000L,
                RedEnvelopeDialogClick(this@OpenRedEnvelopesActivity, dialog, 0)
            )

            // After the fifth opening, openedCount is 5 and no envelopes remain, so the
            // must_ad_any view is hidden and the button text changes.
            if (openedCount > 4) {
                wxLoginView?.visibility = View.GONE
                okTextView?.text = "开心收下"
            }

            // receivePoint uses the same scale as amounts, so 5000 shows 0.5元.
            amountTextView?.text = "${(bean?.receivePoint ?: 0) / 10000f}元"
            dialog.setContentView(view)
            dialog.setOnShowListener(
                DialogFullScreenListener(dialog, 0)
            )
            // The dialog can be left only through its close or ok buttons.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // No dialog is shown while the activity is finishing; the progress is still saved
            // below.
            if (!isFinishing) {
                dialog.show()
            }

            // Saves the local count under OpenRedEnvelopesProgress and posts an update event.
            MmkvStore.putValue("OpenRedEnvelopesProgress", openedCount)
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
        }
    }

    /**
     * Refills the labels from the stored user each time the screen resumes. This also picks up
     * values saved by the barrierLiveData observer.
     */
    override fun onResume() {
        super.onResume()
        val application = AppContextHolder.getContext()
        val userBean = UserManager.getUserBean(application)
        pointTextView?.text = "${userBean.point}"
        moneyTextView?.text = "${userBean.money}"
    }
}
