/*
 * Carries what a caller supplies to obtain a view model of class T: its lifecycle owner, plus an
 * optional qualifier and lazily supplied store owner and definition parameters.
 */
package app.params

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class ViewModelParameters<T: Any>(
    val clazz: KClass<T>,
    val owner: LifecycleOwner,
    val qualifier: Qualifier? = null,
    val storeProvider: (() -> ViewModelStoreOwner)? = null,
    val parametersProvider: (() -> DefinitionParameters)? = null
)
