/*
 * Koin definition that builds a new SplashViewModel on each call and ignores its scope and
 * parameters.
 */
package withdraw

import com.jallenia.walke.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return SplashViewModel()
    }
}
