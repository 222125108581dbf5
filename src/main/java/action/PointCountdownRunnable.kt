package action

import android.widget.TextView
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

/** One second of a daily task's countdown: the adapter redraws it and counts on. */
class PointCountdownRunnable(
    private val adapter: EarnTaskAdapter,
    private val bean: EarnGoldBean.PointDailyTaskList,
    private val tvView: TextView,
    private val buttonView: TextView,
) : Runnable {
    override fun run() = adapter.updatePointDailyCountdown(bean, tvView, buttonView)
}
