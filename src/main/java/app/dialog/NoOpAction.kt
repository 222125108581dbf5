/*
 * Action taking no arguments whose invoke does nothing; INSTANCE is a shared copy.
 */
package app.dialog

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
