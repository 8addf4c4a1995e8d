package app.di.scope

import global.GlobalContext

interface ScopeOwner {
    /**
     * Unless overridden, every owner reads the scope manager of the current global context.
     */
    val scope: ScopeManager
        get() = GlobalContext.current().scopeManager
}
