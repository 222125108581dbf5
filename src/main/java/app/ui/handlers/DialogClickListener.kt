package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity

/**
 * kind picks the handler: 0 finishes FeedBackActivity and 3 passes the view to the wallpaper
 * preview's click handler. owner must be the matching type. (Kinds 1 and 2 were clicks of tool
 * screens that are not in the project or handle them inline; any other kind was the ad SDK's own
 * reward-close confirm, which its stand-in does itself.)
 */
class DialogClickListener(
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {
    private fun closeFeedback() {
        val activity = owner as FeedBackActivity
        activity.finish()
    }

    private fun preview(v: View) {
        ImageViewPreviewActivity.onPreviewClick((owner as ImageViewPreviewActivity), v)
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                closeFeedback()
                return
            }

            3 -> {
                preview(v)
                return
            }
        }
    }
}
