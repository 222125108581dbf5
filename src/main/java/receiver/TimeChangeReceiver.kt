package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import event.StepsEvent
import org.greenrobot.eventbus.EventBus

/**
 * Registered by App for date changes, the minute tick and clock changes. Steps are kept per day,
 * so each of these may change what "today's steps" are: the step views are told to re-read them.
 */
class TimeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EventBus.getDefault().post(StepsEvent())
    }
}
