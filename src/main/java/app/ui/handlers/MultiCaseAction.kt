/*
 * Bundles deferred actions keyed by kind, and each branch casts target to the type it needs. Kind
 * 0 reloads the scratch-card data and kind 1 clears the stored sign value, then restarts at
 * MainActivity. Kind 2 returns the activity's ViewModelStore, and any other kind calls target as a
 * one-argument function with true.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import android.content.Intent
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.main.MainActivity
import app.dialog.MmkvStore
import app.user.ActivityStack

class MultiCaseAction(
    private val kind: Int,
    private val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as GuaGuaActivity).loadData(true)
                Unit
            }

            // signInfo is reset to 0 before every activity is finished.
            // MainActivity then starts in a new task.
            1 -> {
                MmkvStore.putValue("signInfo", 0L)
                ActivityStack.finishAll()
                val context = target as SettingActivity
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                Unit
            }

            // This is the only branch that returns a value other than Unit, so a caller using kind
            // 2 gets the store itself.
            2 -> {
                (target as ComponentActivity).viewModelStore
            }

            else -> {
                val flag = true
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Boolean, Any?>).invoke(flag)
                Unit
            }
        }
}
