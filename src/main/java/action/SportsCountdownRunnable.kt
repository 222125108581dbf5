package action

import android.widget.TextView
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/** One second of an exercise countdown: one second less, then the adapter redraws the button. */
class SportsCountdownRunnable(
    private val bean: EarnGoldBean.SportsClockInList,
    private val adapter: EarnTaskAdapter,
    private val tvView: TextView,
    private val buttonView: TextView,
) : Runnable {
    override fun run() {
        bean.timeSlot--
        adapter.updateSportsTaskButton(bean, tvView, buttonView)
    }
}
