package app.di.viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Resolves a ViewModel of the given class from the Koin instance tied to this owner (the same
 * instance Koin's own LifecycleOwner.getViewModel gives). The parameters provider is passed on uncalled.
 */
fun <T : ViewModel> LifecycleOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parametersProvider: (() -> DefinitionParameters)?,
): T {
    return resolveKoin().getViewModel(ViewModelParameters(clazz, this, qualifier, parameters = parametersProvider))
}

// The owner is expected to be an Android component
private fun LifecycleOwner.resolveKoin(): Koin {
    // The cast throws ClassCastException when the owner does not implement ComponentCallbacks.
    return (this as ComponentCallbacks).getKoin()
}
