package app.ui.handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.tools.conversion.ConversionClickListener
import com.ralterix.android.tools.device.DeviceDetailsActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import listeners.DialogActionClickListener
import reward.RewardManager

/**
 * kind picks the handler: 0 finishes FeedBackActivity and 1–3 pass the view to static click
 * handlers. Any other value handles closing a LocalRewardActivity. owner must be the matching
 * type.
 */
class DialogClickListener(
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {
    private fun closeFeedback() {
        val activity = owner as FeedBackActivity
        activity.finish()
    }

    private fun deviceDetails(v: View) {
        DeviceDetailsActivity.onDeviceDetailsClick((owner as DeviceDetailsActivity), v)
    }

    private fun classFragment(v: View) {
        ClassFragment.onSecondNewsSpeedClick((owner as ClassFragment), v)
    }

    private fun preview(v: View) {
        ImageViewPreviewActivity.onPreviewClick((owner as ImageViewPreviewActivity), v)
    }

    // Closing before the countdown ends pauses the video and asks the user to confirm.
    private fun onRewardClose() {
        val activity = owner as LocalRewardActivity
        // With no seconds left, the listener is told the reward is complete before the screen
        // finishes. remainingSeconds must hold a Number, or the cast throws.
        if ((activity.rewardViewModel().remainingSeconds.value as Number).toInt() <= 0) {
            RewardManager.listener?.onComplete()
            activity.finish()
            return
        }
        val videoView = activity.videoView
        videoView.pause()
        // The countdown is halted while the confirm dialog is open.
        activity.rewardViewModel().isCountingDown = false
        val intValue = (activity.rewardViewModel().remainingSeconds.value as Number).toInt()
        val giveUpCallback = OwnerCallback(activity, 3)
        val continueCallback = DeferredActionFunction(4, activity)
        val dialog = Dialog(activity, R.style.NormalDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_confirm, null)
        val tipView = view.findViewById<TextView>(R.id.tv_tip)
        val giveUpView = view.findViewById<View>(R.id.tv_give_up)
        val continueView = view.findViewById<View>(R.id.tv_continue)
        // Shows the seconds read after pausing, so 12 gives "观看视频12s后即可获得奖励".
        tipView.text = "观看视频${intValue}s后即可获得奖励"
        giveUpView.setOnClickListener(ConversionClickListener(1, dialog, giveUpCallback))
        continueView.setOnClickListener(DialogActionClickListener(0, dialog, continueCallback))
        dialog.setContentView(view)
        val window = dialog.window
        // window can be null, and then the dialog keeps its default size.
        if (window != null) {
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
        // Tapping outside or pressing back dismisses the dialog without running either button's
        // listener.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                closeFeedback()
                return
            }

            1 -> {
                deviceDetails(v)
                return
            }

            2 -> {
                classFragment(v)
                return
            }

            3 -> {
                preview(v)
                return
            }

            else -> {
                onRewardClose()
                return
            }
        }
    }
}
