package app.ui.handlers

import android.content.Intent
import android.os.Build
import android.os.Environment
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.main.MainActivity
import com.permissionx.guolindev.request.InvisibleFragment
import kotlin.jvm.internal.Lambda
import app.user.ActivityStack

class LogoutOrPermissionAction(private val kind: Int, private val target: Any) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Every activity is finished first. FLAG_ACTIVITY_NEW_TASK lets MainActivity start
            // from the closing PersonalActivity.
            ActivityStack.finishAll()
            val context = target as PersonalActivity
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Unit
        }
        else -> {
            val fragment = target as InvisibleFragment
            // Environment.isExternalStorageManager exists from API 30. Below that, the task
            // continues without the check.
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    fragment.task.a()
                } else {
                    fragment.pb
                    fragment.pb
                }
            } else {
                fragment.task.a()
            }
            Unit
        }
    }
}
