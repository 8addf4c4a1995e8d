/*
 * Finds every generated binding class in the compiled app/binding folder on the test classpath and
 * inflates each through its static three-argument inflate into a throwaway FrameLayout. Any
 * exception raised inside inflate is collected with the class name, and all of them are reported
 * together in one failed assertion. The check for at least 40 bindings guards against a scan that
 * finds nothing and would pass trivially.
 */
package vic.tools.random.pick

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.lang.reflect.InvocationTargetException

class BindingsTest : AppTest() {

    @Test
    fun everyBindingInflatesItsLayoutWithNoMissingView() {
        val dir = File(javaClass.classLoader!!.getResource("app/binding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") || it.endsWith("Binding2.class") }
            .map { Class.forName("app.binding." + it.removeSuffix(".class")) }
            .filter { c -> c.methods.any { it.name == "inflate" && it.parameterTypes.size == 3 } }
        assertTrue("bindings found: ${bindings.size}", bindings.size >= 40)
        val inflater = LayoutInflater.from(activity)
        val failures = bindings.mapNotNull { c ->
            try {
                val inflate = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                // attachToParent is false, so the FrameLayout only supplies layout params.
                assertNotNull(inflate.invoke(null, inflater, FrameLayout(activity), false))
                null
            } catch (e: InvocationTargetException) {
                "${c.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
