package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.SettingActivity
import app.speedtest.DialogUtils

class CancelAccountClick(
    val activity: SettingActivity
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Nothing is cancelled here; that work happens in the actions passed to the confirmation
        // dialog.
        DialogUtils.showConfirmDialog(
            activity,
            "\u8d26\u53f7\u6ce8\u9500\u540e\uff0c\u60a8\u7684\u8d26\u6237\u4fe1\u606f\u5c06\u88ab\u5220\u9664\uff0c\u8bf7\u8c28\u614e\u64cd\u4f5c\uff01\uff01\uff01\u786e\u8ba4\u6ce8\u9500\uff1f",
            "\u6ce8\u9500",
            "\u53d6\u6d88",
            androidx.activity.result.a_2(1, activity),
            androidx.constraintlayout.core.a_2(1)
        )
    }
}
