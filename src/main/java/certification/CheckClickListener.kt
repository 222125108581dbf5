package certification

import android.view.View

/** The agreement tick of the real-name form: each click turns the view's selected state over. */
class CheckClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
    }
}
