/*
 * Pairs a scope registry with a root scope tied to the given Koin; reset closes the root scope and
 * deleteScope removes one registered scope by id.
 */
package app.di.scope

import org.koin.core.Koin
import org.koin.core.registry.PropertyRegistry
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

class ScopeManager(koin: Koin) {
    val scopes = ScopeRegistry()
    private val properties = PropertyRegistry()

    val rootScope = Scope("-Root-", true, koin)

    fun reset() {
        rootScope.close()
    }

    fun deleteScope(scopeId: String) {
        scopes.deleteScopeInstance(scopeId)
    }
}
