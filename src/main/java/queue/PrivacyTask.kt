package queue

import ad.loader.AdCallbackRegistry
import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import task.TaskCallback

/** The privacy consent dialog, for a user who has not agreed yet. */
class PrivacyTask(private val activity: FragmentActivity, private val fragment: MainFragment) : DialogTask() {
    /** Agreeing saves the consent and moves on; declining closes the page. */
    interface Callback : TaskCallback, AdCallbackRegistry

    override fun show(queue: DialogQueue) {
        fragment.showPrivacy(object : Callback {
            override fun next() = queue.next()

            override fun setCallback(afterCall: () -> Unit) {
                AdLocalCache.setPrivacyAgree(true)
                afterCall()
                next()
            }

            override fun release() = activity.finish()
        })
    }
}
