/*
 * A do-nothing zero-argument action; use the INSTANCE field instead of building new ones.
 */
package app.dialog

import kotlin.jvm.internal.Lambda

class NoOpUnitAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpUnitAction(0)
    }
}
