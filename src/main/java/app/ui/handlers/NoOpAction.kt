/*
 * A zero-argument callback whose invoke does nothing, exposed through one shared instance built
 * with arity 0.
 */
package app.ui.handlers

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Function0<Unit>,
    Lambda<Unit>(arity) {
    override fun invoke() {}
    companion object {
        @JvmField
        val INSTANCE: NoOpAction = NoOpAction(0)
    }
}
