package app.ui.handlers

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import dialog.WithdrawDialog
import report.EventReporter

/**
 * Serves two roles. As a ListenerSet event it passes owner, which must be an
 * AnalyticsListener.EventTime, to DefaultAnalyticsCollector.I. As a dialog callback it reports
 * "withdraw".
 */
class WithdrawEventHandler(
    val owner: Any,
) : ListenerSet.Event<AnalyticsListener>, WithdrawDialog.OnClickCallback {
    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.I(owner as AnalyticsListener.EventTime, listener)
    }

    override fun onClick() {
        EventReporter().reportEvent("withdraw")
    }
}
