/*
 * Reacts only to the initial press on the scratch-card view and consumes every touch event by
 * returning true. If no data has loaded, the press triggers a reload. Once today's cards are
 * finished, it shows a toast telling the user to come back tomorrow.
 */
package app.ui.handlers

import android.view.MotionEvent
import android.view.View
import com.jallenia.walke.ui.activity.GuaGuaActivity
import app.idiom.presenter.GuaguaLaunchAction
import app.toast.ToastUtil

class GuaGuaTouchListener(private val activity: GuaGuaActivity) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val bean = activity.bean
            if (bean == null) {
                activity.loadData(true)
            } else if (bean.todayComplete) {
                ToastUtil.showShort("明天再来刮卡吧！")
            } else if (bean.timeSlot <= 0) {
                // Scratching is blocked and an ad check starts only when timeSlot is not positive
                // and no plays remain. The same reload action is passed to checkAd directly and
                // inside the launch action.
                if (bean.remainNumber == 0) {
                    activity.showAdImage?.visibility = View.GONE
                    activity.canScratch = false
                    val presenter = activity.presenter
                    val onResult = MultiEventFunction(1, activity)
                    val reload = MultiCaseAction(0, activity)
                    activity.checkAd(reload, GuaguaLaunchAction(presenter, onResult, reload))
                }
            }
        }
        return true
    }
}
