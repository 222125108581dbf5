/*
 * Koin definition that ignores its scope and parameters and always returns the process-wide
 * lifecycle scope of ProcessLifecycleOwner.
 */
package withdraw

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LifecycleScopeFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return ProcessLifecycleOwner.get().lifecycleScope
    }
}
