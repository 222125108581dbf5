/*
 * Opens the phone login screen when the user's valid flag is 0, and the personal screen for any
 * other value.
 */
package app.tallazo

import android.content.Intent
import android.view.View
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.fragment.MyFragment
import user.UserManager

internal class OpenProfileAction(
    private val fragment: MyFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Read on each click, so a change to the flag takes effect on the next tap.
        val valid = UserManager.getUserBean().valid
        val fragment = fragment
        if (valid == 0) {
            fragment.startActivity(Intent(fragment.context, PhoneLoginActivity::class.java))
        } else {
            fragment.startActivity(Intent(fragment.context, PersonalActivity::class.java))
        }
    }
}
