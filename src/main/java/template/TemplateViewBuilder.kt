package template

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cscm.union.R
import com.ralterix.android.ad.repository.model.FeedBean

/**
 * Builds the text part of a house feed ad from its template layout and fills it from the ad.
 */
class TemplateViewBuilder {
    private var view: View? = null

    fun createView(inflater: LayoutInflater, layoutRes: Int): View =
        inflater.inflate(layoutRes, null).also { view = it }

    fun bindData(activity: Activity, bean: FeedBean) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_feed_title)?.text = bean.title
        root.findViewById<TextView>(R.id.tv_feed_desc)?.text = bean.desc
    }
}
