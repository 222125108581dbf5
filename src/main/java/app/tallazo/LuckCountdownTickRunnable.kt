/*
 * Runs on the UI thread for each tick posted by LuckCountdownTimerTask. While seconds remain, it
 * decrements luckBean.timeSlot and shows the preformatted mm:ss text. At zero, it stops the
 * countdown and refreshes the luck and prize views, and nothing happens when luckBean is null.
 */
package app.tallazo

import android.content.Context
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.walke.ui.fragment.LuckFragment
import kotlin.jvm.internal.Ref

internal class LuckCountdownTickRunnable(
    private val fragment: LuckFragment,
    private val remainingSeconds: Int,
    private val timeText: TextView,
    private val minuteRef: Ref.ObjectRef<String>,
    private val secondRef: Ref.ObjectRef<String>,
    private val context: Context
) : Runnable {

    override fun run() {
        fragment.luckBean?.apply {
            if (remainingSeconds > 0) {
                // The label shows the value read before this decrement: timeSlot 65 displays 01:05
                // and then becomes 64.
                this.timeSlot--
                timeText.text = "${minuteRef.element}:${secondRef.element} 后可抽奖"
            } else {
                val drawable =
                    context.resources.getDrawable(
                        R.drawable.icon_luck_watch_video
                    )
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )

                fragment.cancelCountdown()
                fragment.refreshLuckUi()
                fragment.refreshPrizeViews()
            }
        }
    }
}
