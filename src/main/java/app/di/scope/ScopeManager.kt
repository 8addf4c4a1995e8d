package app.di.scope

import registry.ScopeLinkRegistry
import registry.ScopeRegistry
import scoping.Scope

class ScopeManager {
    val scopes = ScopeRegistry()
    private val links = ScopeLinkRegistry()

    val rootScope = Scope("-Root-", true, this)

    /**
     * Only the root scope is cleared. Entries in the scope registry stay.
     */
    fun reset() {
        rootScope.clear()
    }

    fun deleteScope(scopeId: String) {
        scopes.remove(scopeId)
    }
}
