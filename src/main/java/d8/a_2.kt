package d8

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options
import org.koin.dsl.ScopeSet

class a_2(
    private val c: Boolean,
    private val d: Boolean,
) {

    private val a: ArrayList<BeanDefinition<*>> = ArrayList()
    private val b: ArrayList<ScopeSet> = ArrayList()

    fun b(): ArrayList<BeanDefinition<*>> {
        return a
    }

    fun c(): ArrayList<ScopeSet> {
        return b
    }

    // Combines the definition's own options with this module's defaults.
    private fun d(definition: BeanDefinition<*>, options: Options) {
        // Each flag is ORed in, so the module flags c and d can switch an option on but never off.
        definition.options.isCreatedAtStart = options.isCreatedAtStart || c
        definition.options.override = options.override || d
    }

    fun <T> a(definition: BeanDefinition<T>, options: Options) {
        val item = definition
        // The options are merged before the definition is stored in a.
        d(item, options)
        a.add(item)
    }
}
