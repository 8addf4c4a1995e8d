package pick.random

import java.util.Random

/** A source of random numbers backed by a [java.util.Random]. */
abstract class RandomSource {

    abstract val random: Random

    /** A random Int from [from] (inclusive) until [until] (exclusive). */
    open fun nextIntInRange(from: Int, until: Int): Int = from + random.nextInt(until - from)
}
