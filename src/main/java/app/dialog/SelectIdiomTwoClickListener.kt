/*
 * On click, deselects selectedView and selects otherView, so otherView stands for the second idiom
 * here. It then writes that idiom's meaning and source into descView and sourceView, each behind a
 * bold label rendered from HTML.
 */
package app.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.jallenia.base.data.bean.SubmitAnswer

internal class SelectIdiomTwoClickListener(
    private val selectedView: TextView,
    private val otherView: TextView,
    private val descView: TextView,
    private val answer: SubmitAnswer,
    private val sourceView: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        selectedView.isSelected = false
        otherView.isSelected = true
        descView.text =
            Html.fromHtml("<b><font>释义：</font></b>" + answer.idiomTwoDesc)
        sourceView.text =
            Html.fromHtml("<b><font>出处：</font></b>" + answer.idiomTwoSource)
    }
}
