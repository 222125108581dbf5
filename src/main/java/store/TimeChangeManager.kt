package store

import android.content.BroadcastReceiver

/** Keeps the one time-change receiver App registers, so it is never registered twice. */
object TimeChangeManager {
    var receiver: BroadcastReceiver? = null
}
