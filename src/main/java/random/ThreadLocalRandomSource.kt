/*
 * Wraps each calling thread's ThreadLocalRandom as a kotlin.random.Random; the suppressions allow
 * extending the library-internal AbstractPlatformRandom, and nextInt(from, until) delegates
 * directly, returning a value from from inclusive to until exclusive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Pick random source base on Thread Local Random
 */
class ThreadLocalRandomSource : AbstractPlatformRandom() {

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

}
