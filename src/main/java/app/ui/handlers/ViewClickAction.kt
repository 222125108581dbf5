/*
 * Runs one of several screen-specific click actions, chosen by the integer action code. Each code
 * casts the stored target to the host type that code expects. The target is typed only as a
 * context-menu listener, so pairing a code with a target of another type throws ClassCastException
 * when the click arrives, not at construction. Codes 0 and 2 finish their activity, 1 and 5 start
 * another activity, 3 launches a loading request, 4 toggles a chart panel, and every other code
 * dismisses a dialog.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import callbacks.FailureAction
import com.cscm.union.R
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import app.dialog.LoadingDialogHelper
import requests.idiomBlock
import requests.idiomError
import requests.idiomSuccess

class ViewClickAction(
    @JvmField val target: View.OnCreateContextMenuListener,
    @JvmField val action: Int
) : Function1<View, Unit> {
    // The action index decides which host type the target is cast to.
    override fun invoke(it: View) {
        when (action) {
            3 -> {
                val f = target as IdiomFragment
                val v = f.extraRewardEntry
                // The entry view may be null; when present it is made unclickable before the
                // request is launched.
                if (v != null) {
                    v.isClickable = false
                }
                LoadingDialogHelper.show(f.requireActivity(), "数据加载中")
                // The success and failure callbacks are each built with the fragment, so their
                // results are tied to it.
                f.presenter.launch(idiomBlock(), idiomSuccess(PageActionHandler(1, f)), idiomError(FailureAction(0, f)))
            }

            0 -> {
                var f = target as ClockInActivity
                f.finish()
            }
            2 -> {
                var f = target as WithDrawActivity
                f.finish()
            }
            4 -> {
                var f = target as MainFragment
                f.pendingRefresh = true
                // The label text itself holds the panel state; each tap switches the label, arrow
                // icon and chart visibility together.
                if (f.tv_data_detail.text == "展开") {
                    f.tv_data_detail.text = "关闭"
                    f.iv_data_detail.setImageResource(R.drawable.icon_upper)
                    f.scrollChartView.setVisibility(View.VISIBLE)
                } else {
                    f.tv_data_detail.text = "展开"
                    f.iv_data_detail.setImageResource(R.drawable.icon_down)
                    f.scrollChartView.setVisibility(View.GONE)
                }

            }
            1 -> {
                var f = target as RaceActivity
                f.startActivity(Intent(f, RaceRuleActivity::class.java))
            }
            5 -> {
                var f = target as MyFragment
                f.startActivity(Intent(f.activity, WithDrawActivity::class.java))
            }

            else -> {
                // Any code not listed above, including negative values, treats the target as a
                // Dialog.
                var f = target as Dialog
                f.dismiss()
            }
        }
    }


    }
