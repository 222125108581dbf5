package queue

import androidx.fragment.app.FragmentActivity

/** The campaign ("activity") dialog slot of the start-up queue: the app has no campaign to show. */
class ActivityTask(private val activity: FragmentActivity) : DialogTask() {
    override fun shouldShow(): Boolean = false

    override fun show(queue: DialogQueue) = queue.next()
}
