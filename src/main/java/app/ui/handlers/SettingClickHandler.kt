package app.ui.handlers

import com.jallenia.walke.ui.activity.SettingActivity

/**
 * The activity is held but never read; clicks do nothing.
 */
class SettingClickHandler(
    val activity: SettingActivity
) : (Any?) -> Unit {

    // The click has no effect
    override fun invoke(v: Any?) {
    }
}
