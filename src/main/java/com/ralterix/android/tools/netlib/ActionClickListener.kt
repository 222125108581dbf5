/*
 * Routes one View click to a screen handler, an activity close or a dialog dismiss, chosen by
 * `kind`. `target` is cast to the type that kind expects, so a kind paired with the wrong target
 * throws ClassCastException when clicked.
 */
package com.ralterix.android.tools.netlib

import android.view.View
import com.jallenia.walke.dialog.CertificationDialog
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity

class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                PingRoundnessLibActivity.handleClick(target as PingRoundnessLibActivity, v)
            }
            1 -> {
                ScanningInternetLibActivity.handleClick(target as ScanningInternetLibActivity, v)
            }
            2 -> {
                TodayGasPriceLibActivity.handleClick(target as TodayGasPriceLibActivity, v)
            }

            // Kind 3 closes the ad activity. Any other value outside 0–2 is treated as a
            // CertificationDialog.
            3 -> {
                (target as LocalInsertAdActivity).finish()
            }

            else -> {
                (target as CertificationDialog).dismiss()
            }
        }
    }
}
