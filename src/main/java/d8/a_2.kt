package d8

import z7.b_2
import z7.e_2

class a_2(
    private val c: Boolean,
    private val d: Boolean,
) {

    private val a: ArrayList<b_2<*>> = ArrayList()
    private val b: ArrayList<j8.b_2> = ArrayList()

    fun b(): ArrayList<b_2<*>> {
        return a
    }

    fun c(): ArrayList<j8.b_2> {
        return b
    }

    // Combines the definition's own options with this module's defaults.
    private fun d(definition: b_2<*>, options: e_2) {
        // Each flag is ORed in, so the module flags c and d can switch an option on but never off.
        definition.g().c(options.b() || c)
        definition.g().d(options.a() || d)
    }

    fun <T> a(definition: b_2<T>, options: e_2) {
        val item = definition
        // The options are merged before the definition is stored in a.
        d(item, options)
        a.add(item)
    }
}
