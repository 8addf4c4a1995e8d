package app.di.viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.l_2
import app.di.scope.ScopeManager
import app.params.ViewModelParameters
import app.params.resolveViewModel
import context.AndroidContextExt
import kotlin.reflect.KClass
import pick.value.ValueArray
import qualifier.Qualifier

/**
 * Resolves a ViewModel of the given class from the scope manager tied to this owner. The
 * parameters provider is passed on uncalled.
 */
fun <T : ViewModel> l_2.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parametersProvider: (() -> ValueArray)?,
): T {
    val scopeHandle = resolveScope()
    val viewModelParameters = ViewModelParameters(clazz, this, qualifier, parameters = parametersProvider)
    return scopeHandle.resolveViewModel(viewModelParameters)
}

// The owner is expected to be an Android component
private fun l_2.resolveScope(): ScopeManager {
    // The cast throws ClassCastException when the owner does not implement ComponentCallbacks.
    val scopeHandle = AndroidContextExt.scopeManager(this as ComponentCallbacks)
    return scopeHandle
}
