package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.ChooseLoginActivity

/**
 * Shared click listener whose behaviour is chosen by [kind].
 */
class SwitchClickListener(
    val kind: Int,
    val searchView: Any
    ) : View.OnClickListener {
    /**
     * searchView must have the type this kind expects, or the cast throws ClassCastException. Any
     * kind other than 0 treats searchView as a callback and passes false.
     */
    override fun onClick(v: View) {
        when(kind){
            0 -> {
                // toggles the selected state of the agreement check
                val mChooseLoginBinding = (searchView as ChooseLoginActivity).mDataBinding

                // bool holds the current selected state, so the assignment below inverts it.
                var bool = true
                if (!(searchView as ChooseLoginActivity).mDataBinding.agreementCheck.isSelected)
                    bool = false

                mChooseLoginBinding.agreementCheck.isSelected = !bool
            }
            else -> (searchView as (Boolean) -> Unit).invoke(false)
        }
    }
}
