package app.ui.handlers

import app.permission.PermissionCallback
import com.jallenia.base.data.bean.WithdrawLogBean
import com.permissionx.guolindev.request.InvisibleFragment
import kotlin.jvm.internal.Lambda

/**
 * kind 0 hands back the captured bean; other kinds call q only when o() is true.
 */
class LazyValue(val kind: Int, val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> target as WithdrawLogBean
        else -> {
            val it = target as InvisibleFragment
            if (it.o()) it.q(PermissionCallback(it))
            Unit
        }

    }
}
