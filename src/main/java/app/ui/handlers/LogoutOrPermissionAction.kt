/*
 * Runs a deferred action chosen by kind. Kind 0 calls ActivityStack.finishAll and then starts
 * MainActivity in a new task from the PersonalActivity context. Every other kind does nothing and
 * returns Unit.
 */
package app.ui.handlers

import android.content.Intent
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.main.MainActivity
import app.user.ActivityStack

class LogoutOrPermissionAction(private val kind: Int, private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            ActivityStack.finishAll()
            val context = target as PersonalActivity
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Unit
        }
        // kind 1 was a step of PermissionX's own storage request, which nothing here reaches
        else -> Unit
    }
}
