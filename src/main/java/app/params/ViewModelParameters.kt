package app.params

import androidx.lifecycle.i0_2
import androidx.lifecycle.l_2
import kotlin.reflect.KClass

/**
 * Only clazz and owner are required; the rest default to null.
 */
class ViewModelParameters<T: Any>(
    val clazz: KClass<T>,
    val owner: l_2,
    val qualifier: f8.a_2? = null,
    val storeProvider: (() -> i0_2)? = null,
    val parametersProvider: (() -> e8.a_2)? = null
)
