package app.di.scope

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

interface ScopeOwner {
    /**
     * Unless overridden, every owner reads the Koin instance of the current global context.
     */
    val scope: Koin
        get() = GlobalContext.get().koin
}
