/*
 * A start-up queue task. It shows the double-gold offer through the home fragment, and the queue
 * moves on when the fragment calls next.
 */
package chain

import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.fragment.MainFragment
import queue.DialogQueue
import queue.DialogTask
import task.TaskCallback

/** The offer to start double-gold mode. */
class DoubleRewardStep(private val activity: FragmentActivity, private val fragment: MainFragment) : DialogTask() {
    /**
     * A marker type, so only this step's callback fits showDoubleDialog.
     */
    interface Callback : TaskCallback

    override fun show(queue: DialogQueue) = fragment.showDoubleDialog(object : Callback {
        override fun next() = queue.next()
    })
}
