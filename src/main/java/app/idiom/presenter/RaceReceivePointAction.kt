/*
 * Handles the reply to a gold-reward request. On success it builds a full-screen race dialog from
 * a per-package layout, fills in the issue and step dates, and labels the button with the reward.
 * The button click handler receives the dialog and a retry lambda that calls
 * presenter.receiveGoldReward with values copied from the reply. On failure it shows the error
 * message as a toast.
 */
package app.idiom.presenter

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import app.config.AppDialogConfig
import app.toast.ToastUtil
import com.cscm.union.R
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.RaceActivityPresenter
import app.dialog.DismissAndInvokeClick
import app.dialog.FullScreenOnShowListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RaceReceivePointAction(
    private val activity: Activity?,
    private val onComplete: () -> Unit,
    private val presenter: RaceActivityPresenter
) : (Result<GetGoldBean>) -> Unit {
  override fun invoke(result: Result<GetGoldBean>) {
    if (result is Result.Success) {
      val resultBean = result.data
      val doublePointSecret = resultBean.doublePointSecret
      // Only a value of exactly 1 counts as VIP access.
      val isVip = resultBean.accessDoublePoint == 1
      val ttVideoAdType = resultBean.receivePoint
      val point = resultBean.point
      val money = resultBean.money
      // With no activity the method returns early, so onComplete is not called.
      if (activity == null) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
        return
      }
      val at = activity
      val realDoRetryAction = {
        if (at == null) {
          ToastUtil.showToast("当前网络不稳定，请重新操作")
        } else {
          // The values captured from this reply are sent again unchanged on each click.
          presenter.receiveGoldReward(
              at,
              doublePointSecret, isVip,
              ttVideoAdType, point, money
          )
        }
      }
      val dialog = Dialog(activity, R.style.ADDialogStyle)
      val inflater = LayoutInflater.from(activity)
      // the race dialog layout depends on which app package is running
      val view = inflater.inflate(
          AppDialogConfig.values()
              .firstOrNull { it.packageName == activity.packageName }?.raceDialog ?: 0,
          null
      )
      val tvRaceIssue = view.findViewById<TextView>(R.id.tv_race_issue)
      val tvStep1Date = view.findViewById<TextView>(R.id.tv_step1_date)
      val tvStep2Date = view.findViewById<TextView>(R.id.tv_step2_date)
      val tvStep3Date = view.findViewById<TextView>(R.id.tv_step3_date)
      val tvStep4Date = view.findViewById<TextView>(R.id.tv_step4_date)
      val tvButton = view.findViewById<TextView>(R.id.tv_button)
      val fb = SimpleDateFormat("MMdd")
      val today = Calendar.getInstance()
      // Despite its name, this holds the next day, and tomorrow holds two days ahead.
      today.add(Calendar.DATE, 1)
      val tomorrow = Calendar.getInstance()
      tomorrow.add(Calendar.DATE, 2)
      val issue = Calendar.getInstance()
      issue.add(Calendar.DATE, 1)
      // Run on day D, the issue number and steps 2 and 3 show D+1, step 1 shows D, and step 4
      // shows D+2.
      tvRaceIssue.text = "成功报名" + fb.format(issue.time) + "期达标赛"
      tvStep1Date.text = SimpleDateFormat("MM月dd日").format(Date()) + "(今天)"
      tvStep2Date.text = SimpleDateFormat("MM月dd日").format(today.time) + "(00:00)"
      tvStep3Date.text = SimpleDateFormat("MM月dd日").format(today.time) + "(23:59)"
      tvStep4Date.text = SimpleDateFormat("MM月dd日").format(tomorrow.time) + "(00:00)"
      // The coin count shown on the button comes from receivePoint, not from point.
      tvButton.text = "领取奖励" + ttVideoAdType + "金币"
      tvButton.setOnClickListener(DismissAndInvokeClick(realDoRetryAction, dialog))
      dialog.setContentView(view)
      dialog.setOnShowListener(FullScreenOnShowListener(dialog))
      // Taps outside the dialog do not dismiss it, but the back key still can, because cancelable
      // is left at its default.
      dialog.setCanceledOnTouchOutside(false)
      // Showing a dialog on a finishing activity can throw WindowManager.BadTokenException, so it
      // is skipped.
      if (!activity.isFinishing) {
        dialog.show()
      }
      // This runs whether or not the dialog was actually shown.
      onComplete()
    }
    // A result that is neither Success nor Failure is ignored.
    if (result is Result.Failure) {
      ToastUtil.showToast(result.errorMsg)
    }
  }
}
