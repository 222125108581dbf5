/*
 * Routes one click to one of several screens by casting the held activity to the type its mode
 * expects, so the mode and the activity passed in must match or the click throws a
 * ClassCastException.
 */
package app.ui.handlers

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import com.jallenia.walke.ui.activity.IdiomActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.webutil.WebUtilLibActivity

// mode: 0/1/2 关闭对应页面, 3 网页工具页点击, 其他 切换插屏广告视频静音
class ActivityClickDispatcher(
    val activity: FragmentActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (activity as DeviceDetailsActivity).finish()
            1 -> (activity as IdiomActivity).finish()
            2 -> (activity as RaceRuleActivity).finish()
            3 -> WebUtilLibActivity.handleClick(activity as WebUtilLibActivity, v)
            else -> {
                val adActivity = activity as LocalInsertAdActivity
                // The view's selected flag doubles as the mute state: an unselected button mutes
                // the video and becomes selected, and a selected one unmutes it and clears the
                // flag.
                val muted = !v.isSelected
                adActivity.videoView.setMute(muted)
                v.isSelected = muted
            }
        }
    }
}
