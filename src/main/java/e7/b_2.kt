@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package e7

import java.util.Random
import kotlin.random.AbstractPlatformRandom

internal class b_2 : AbstractPlatformRandom() {
    /**
     * impl asks h on every access; no Random is held by this class.
     */
    private val h = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random
        get() = h.get()
}
