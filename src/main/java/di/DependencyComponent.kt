package di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Gives objects outside Android's own classes the app's Koin container, started in App.onCreate.
 */
interface DependencyComponent : KoinComponent {
    companion object {
        fun container(): Koin = GlobalContext.get()
    }
}
