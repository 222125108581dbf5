package app.user

import android.app.Activity

/** The app's open screens, in the order they were created; BaseActivity adds and removes itself. */
object ActivityStack {
    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every open screen (logout). */
    fun finishAll() {
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }
}
