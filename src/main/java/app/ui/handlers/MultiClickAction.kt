/*
 * Invokable whose kind picks the action and which ignores its argument; target must be the class
 * that kind casts to, or a ClassCastException is thrown. Kinds outside 0 to 3 do nothing.
 */
package app.ui.handlers

import android.content.Intent
import app.coroutine.NoOpAction
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment
import com.jallenia.walke.ui.main.MainActivity

class MultiClickAction(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
        0 -> {
            val activity = target as OpenRedEnvelopesActivity
            // The ad check runs only while openedCount is at most 4: a count of 4 passes, and 5
            // does nothing.
            if (activity.openedCount <= 4) {
                activity.checkAd(null, DeferredActionHandler(0, NoOpAction.Instance, activity))
            }
        }
        1 -> (target as SettingActivity).finish()
        // Throws if the fragment is detached, because activity is then null.
        2 -> ((target as MainFragment).activity as MainActivity).showLuckTab()
        3 -> {
            val fragment = target as RaceFragment
            fragment.startActivity(Intent(fragment.requireActivity(), RaceRuleActivity::class.java))
        }
    }
    }
}
