package e7

import java.util.Random

internal class b_2 : a_2() {
    /**
     * e() asks h on every call; no Random is held by this class.
     */
    private val h = `b_2$a`()

    override fun e(): Random = h.get()
}
