/*
 * Runs a capsule draw screen with eight number slots, a start button and a reward dialog. Each
 * resume requests the draw info, and the infoLiveData observer stores it in tallaZoInfo and
 * redraws the text, the start button and the slots. A start click branches on the stored status:
 * it either starts a draw or goes through checkAd with a reload action. Emissions on
 * rewardsLiveData play the Lottie animation and hand the rewards to a TallaZoAnimatorListener.
 * Emissions on barrierLiveData open showRewardDialog, which also writes the new balance into the
 * saved user. All requests go through launchRequest.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.TallaZoInfoBean
import com.jallenia.base.data.bean.TallaZoRewardsBean
import com.jallenia.walke.databinding.FragmentTallaZoBinding
import com.ralterix.android.tools.common.ext.toColor
import app.ui.handlers.DialogShowListener
import app.ui.handlers.LaunchSafeCoroutine
import tallazo.TallaZoDrawCoroutine
import tallazo.TallaZoDrawErrorHandler
import tallazo.TallaZoDrawResultCollector
import app.tallazo.TallaZoInfoCoroutine
import app.tallazo.TallaZoInfoErrorHandler
import app.tallazo.TallaZoInfoResultCollector
import app.toast.ToastUtil
import user.UserManager
import app.dialog.AppContextHolder
import app.dialog.setOnClickListenerWithDelay
import kotlinx.coroutines.launch

class TallaZoFragment : BaseLazyFragment<BaseViewModel<*>, FragmentTallaZoBinding>() {
    /**
     * These view fields are filled in initView and stay null until then. Every use goes through a
     * safe call, so an update that arrives earlier changes nothing on screen.
     */
    var animationView: LottieAnimationView? = null
    var startButton: View? = null
    var startAdView: View? = null
    var startTextView: TextView? = null
    var multipleTextView: TextView? = null

    var item1Layout: View? = null
    var item2Layout: View? = null
    var item3Layout: View? = null
    var item4Layout: View? = null
    var item5Layout: View? = null
    var item6Layout: View? = null
    var item7Layout: View? = null
    var item8Layout: View? = null
    var adContainer: FrameLayout? = null
    var backView: View? = null
    /**
     * Holds the slot layouts in order 1 to 8, so drawValue[i] is shown in slot i+1. A layout that
     * is not found is skipped, which moves the later slots down by one index.
     */
    val itemViews = mutableListOf<View>()

    /**
     * Holds the latest info emission. Both the start click handler and showRewardDialog read it,
     * so it decides which action a click takes.
     */
    var tallaZoInfo: TallaZoInfoBean? = null

    /**
     * Each LiveData is observed with the fragment as lifecycle owner, and the observers are
     * registered in initDataObserver.
     */
    val infoLiveData = MutableLiveData<TallaZoInfoBean>()
    val rewardsLiveData = MutableLiveData<TallaZoRewardsBean>()
    val barrierLiveData = MutableLiveData<BarrierBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_lucky_capsule
    }

    override fun initDataObserver() {
        infoLiveData.observe(this) { response ->
            kotlin.run {
                tallaZoInfo = response
                // A null response is still stored in tallaZoInfo. The next start click then
                // shows the failure toast and requests the info again.
                if (response == null) return@run

                // A multiple of 0 shows the fixed ×50 formula. Any other value shows the
                // random-multiple formula.
                multipleTextView?.text = if (response.multiple == 0) {
                    "获得金币=数字总和 × 50(倍数)"
                } else {
                    "获得金币=数字总和 × 随机倍数"
                }

                // Status 0 offers a plain start and status 1 shows the ad badge with a replay
                // text. Any other status greys the button and shows the come-back-tomorrow text.
                // The same codes drive the click branches in initView.
                when (response.status) {
                    0 -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button)
                        startAdView?.visibility = View.GONE
                        startTextView?.text = "开始"
                    }

                    1 -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button)
                        startAdView?.visibility = View.VISIBLE
                        startTextView?.text = "看视频再玩一次"
                    }

                    else -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button_gray)
                        startAdView?.visibility = View.GONE
                        startTextView?.text = "明天继续"
                    }
                }

                itemViews.forEachIndexed { index, itemView ->
                    val backgroundImage =
                        itemView.findViewById<ImageView>(R.id.must_bg_iv)
                    val numberTextView =
                        itemView.findViewById<TextView>(R.id.must_num_tv)
                    // This is the same test as index < size. For example, drawValue [3, 5, 2]
                    // fills slots 1 to 3 with blue numbers and leaves slots 4 to 8 as white "?".
                    // An empty list shows "?" in every slot.
                    if (index <= response.drawValue.size - 1) {
                        backgroundImage.setImageResource(R.drawable.bg_lucky_capsule_item)
                        val number = response.drawValue[index]
                        numberTextView?.text = number.toString()
                        numberTextView?.setTextColor("#3C82C4".toColor())
                    } else {
                        backgroundImage.setImageResource(R.drawable.bg_lucky_capsule_item_normal)
                        numberTextView?.text = "?"
                        numberTextView?.setTextColor("#FFFFFF".toColor())
                    }
                }
            }
        }

        rewardsLiveData.observe(this) { response ->
            kotlin.run {
                // If the Lottie view was not found, the rewards emission is dropped with no
                // animation and no listener.
                val lottieView = animationView ?: return@run
                lottieView.playAnimation()
                // The listener receives the rewards and the view, so anything that happens after
                // the animation depends on that listener rather than on this observer.
                val animatorListener = TallaZoAnimatorListener(
                    capsuleFragment = this@TallaZoFragment,
                    rewards = response,
                    animationView = lottieView
                )
                lottieView.addAnimatorListener(animatorListener)
            }
        }
        // The dialog opens in barrier mode, which hides the ball, the number and the double
        // button. The stored info is passed as the info argument.
        barrierLiveData.observe(this) { barrierBean ->
            showRewardDialog(barrierBean, tallaZoInfo, true)
        }

    }

    override fun initView() {
        // This is the fragment's root view. It is null if initView runs before the view exists,
        // and then every field below stays null.
        val parent = view
        animationView = parent?.findViewById(R.id.must_lottie_animation_view)
        startButton = parent?.findViewById(R.id.must_start_any)
        startAdView = parent?.findViewById(R.id.must_start_ad_any)
        startTextView = parent?.findViewById(R.id.must_start_tv)
        multipleTextView = parent?.findViewById(R.id.must_multiple_tv)

        item1Layout = parent?.findViewById(R.id.must_item1_layout)
        item2Layout = parent?.findViewById(R.id.must_item2_layout)
        item3Layout = parent?.findViewById(R.id.must_item3_layout)
        item4Layout = parent?.findViewById(R.id.must_item4_layout)
        item5Layout = parent?.findViewById(R.id.must_item5_layout)
        item6Layout = parent?.findViewById(R.id.must_item6_layout)
        item7Layout = parent?.findViewById(R.id.must_item7_layout)
        item8Layout = parent?.findViewById(R.id.must_item8_layout)
        adContainer = parent?.findViewById(R.id.must_ad_fl)

        backView = parent?.findViewById(R.id.must_back_any)

        // Clearing the list first means a recreated view replaces the old slots instead of adding
        // eight more.
        itemViews.clear()
        item1Layout?.let(itemViews::add)
        item2Layout?.let(itemViews::add)
        item3Layout?.let(itemViews::add)
        item4Layout?.let(itemViews::add)
        item5Layout?.let(itemViews::add)
        item6Layout?.let(itemViews::add)
        item7Layout?.let(itemViews::add)
        item8Layout?.let(itemViews::add)

        backView?.visibility = View.GONE

        startButton?.let { startView ->
            startView.setOnClickListenerWithDelay(delay = 2000) {
                val info = tallaZoInfo
                if (info != null) {
                    // A status other than 0 or 1 matches no branch, so a click on the greyed
                    // button does nothing.
                    when (info.status) {
                        0 -> {
                            // 开始
                            startDraw(this@TallaZoFragment)
                        }

                        1 -> {
                            // 看广告
                            (requireActivity() as BaseActivity<*, *>).checkAd(null,
                                TallaZoReloadAction(this)
                            )
                        }
                    }
                } else {
                    // With no info stored yet, the click shows a read-failure toast and requests
                    // the info again instead of drawing.
                    ToastUtil.show("读取幸运扭蛋信息失败")
                    launchRequest(
                        TallaZoInfoCoroutine(),
                        TallaZoInfoResultCollector(this@TallaZoFragment),
                        TallaZoInfoErrorHandler()
                    )
                }
            }
        }
    }

    override fun lazyLoadData() {
        // A banner ad is shown only when the ad container was found in initView.
        adContainer?.let { container ->
            val activity = requireActivity() as BaseActivity<*, *>
            activity.showBannerAd(container)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume refreshes the status and slots after the user comes back, for
        // example after an ad.
        launchRequest(
            TallaZoInfoCoroutine(),
            TallaZoInfoResultCollector(this@TallaZoFragment),
            TallaZoInfoErrorHandler()
        )
    }

    /**
     * Generic over the request's result type T. The suspend request produces a T that is passed to
     * onSuccess, and onError takes a Throwable. The three are bundled into LaunchSafeCoroutine and
     * started with launch.
     */
    fun <T> launchRequest(
        request: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) {
        launch(block = LaunchSafeCoroutine(request, onSuccess, onError))
    }

    /**
     * Builds a non-cancelable reward dialog from dialog_capsule_rewards. It fills in the drawn
     * number and the points, stores the returned balance in the saved user, and shows the dialog
     * unless the activity is finishing.
     */
    fun showRewardDialog(
        response: BarrierBean?,
        info: TallaZoInfoBean?,
        isBarrierHandle: Boolean,
    ) {
        val dialog = Dialog(requireContext(), R.style.RemoveRedDialog)
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_capsule_rewards, null)
        val closeView = dialogView.findViewById<View>(R.id.must_close_any)
        val ballView = dialogView.findViewById<View>(R.id.must_ball_any)

        val numTextView = dialogView.findViewById<TextView>(R.id.must_num_tv)
        val pointTextView = dialogView.findViewById<TextView>(R.id.must_point_tv)
        val contentTextView = dialogView.findViewById<TextView>(R.id.must_content_tv)
        val doubleView = dialogView.findViewById<View>(R.id.must_double_any)

        val okView = dialogView.findViewById<View>(R.id.must_ok_any)
        val adView = dialogView.findViewById<View>(R.id.must_ad_any)
        val okTextView = dialogView.findViewById<TextView>(R.id.must_ok_tv)

        if(isBarrierHandle) {
            ballView?.visibility = View.GONE
            numTextView?.visibility = View.GONE
            doubleView?.visibility = View.GONE
        }

        // A null tallaZoInfo counts as zero drawn values, so the ad-and-reload ok button is used.
        val drawList = tallaZoInfo?.drawValue ?: mutableListOf()
        // Eight or more drawn values means every slot is filled. The ok button then only closes
        // the dialog, and no ad is offered for another round. This count reads the
        // tallaZoInfo field, while the number shown below reads the info argument.
        if(drawList.size >= 8) {
            adView?.visibility = View.GONE
            okTextView?.text = "开心收下"
            okView?.setOnClickListenerWithDelay(delay = 2000) {
                dialog.dismiss()
            }
        } else {
            okView?.setOnClickListenerWithDelay(delay = 2000) {
                (requireActivity() as BaseActivity<*, *>).checkAd(null,
                    TallaZoDismissAndReloadAction(dialog, this)
                )
            }
        }

        // The double button stays visible only when the response exists and accessDoublePoint is
        // 1. Its click listener is still set, but a hidden view gets no clicks.
        if(response == null || response.accessDoublePoint != 1) {
            doubleView?.visibility = View.GONE
        }

        doubleView?.setOnClickListenerWithDelay(delay = 2000) {
            (requireActivity() as BaseActivity<*, *>).checkAd(null,
                TallaZoDoublePointAction(dialog, response, this)
            )
        }

        // Shows the last drawn value from the info argument. For example, [3, 5, 2] shows "2", and
        // a null info or an empty list shows "0".
        numTextView?.text =
            ((info?.drawValue ?: arrayListOf<Int>()).lastOrNull() ?: 0).toString()
        pointTextView?.text = response?.receivePoint?.toString() ?: "0"

        // 更新余额
        val user = UserManager.getUser(AppContextHolder.ContextProvider.getApplicationContext())
        // The saved balance is replaced, not added to. A null response writes point 0 and money
        // 0f.
        user.point = response?.point ?: 0
        user.money = response?.money ?: 0f
        UserManager.saveUser(AppContextHolder.ContextProvider.getApplicationContext(), user)
        contentTextView?.text =
            "金币余额${response?.point ?: 0}≈${response?.money ?: 0f}元"

        closeView?.setOnClickListenerWithDelay(delay = 2000L) {
            dialog.dismiss()
        }

        // Back and outside touches cannot close the dialog, so only the close view, the ok view or
        // an action given the dialog can dismiss it.
        dialog.setContentView(dialogView)
        dialog.setOnShowListener(DialogShowListener(dialog, 1))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // This check runs after the balance was already saved, so a finishing activity still gets
        // the updated user but no dialog.
        if (requireActivity().isFinishing) return
        dialog.show()
    }

    companion object {
        // Disables the start button while the draw request runs.
        @JvmStatic
        fun startDraw(processor: TallaZoFragment) {
            // The button is disabled before the request starts, so a second tap cannot launch
            // another draw while this one is running. Nothing in this method enables it again.
            processor.startButton?.isEnabled = false
            processor.launchRequest(
                TallaZoDrawCoroutine(),
                TallaZoDrawResultCollector(processor),
                TallaZoDrawErrorHandler(processor)
            )
        }
    }
}
