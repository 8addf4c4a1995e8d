package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import pick.random.RandomSource

/**
 * Pick random source base on Thread Local Random
 */
class ThreadLocalRandomSource : RandomSource() {

    /**
     * Looked up on every access, since ThreadLocalRandom.current() belongs to the calling thread.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextIntInRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

}
