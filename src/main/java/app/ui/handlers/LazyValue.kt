package app.ui.handlers

import com.jallenia.base.data.bean.WithdrawLogBean

/**
 * kind 0 hands back the captured bean. (The other kind ran PermissionX's own fragment internals,
 * which are the library's and not kept.)
 */
class LazyValue(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> target as WithdrawLogBean
        else -> Unit
    }
}
