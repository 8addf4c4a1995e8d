@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e7

import java.io.Serializable
import kotlin.internal.IMPLEMENTATIONS
import kotlin.random.Random
import kotlin.random.checkRangeBounds
import kotlin.random.fastLog2

abstract class c_2 {

    abstract fun b(bitCount: Int): Int

    abstract fun c(): Int

    open fun d(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        var n: Int
        val diff = until - from
        // A range of exactly 2^31 values, such as from = Int.MIN_VALUE and until = 0, overflows
        // diff to Int.MIN_VALUE. That size is still a power of two.
        if (diff > 0 || diff == Int.MIN_VALUE) {
            // x and -x keeps only the lowest set bit, so 8 and -8 = 8, while 12 and -12 = 4.
            if ((diff and -diff) == diff) {
                // Range size is a power of two: take exactly that many bits.
                val bitCount = fastLog2(diff)
                return from + b(bitCount)
            } else {
                // Rejects values that would bias the remainder.
                var shiftedValue: Int
                do {
                    // The shift leaves a non-negative 31-bit value, so % gives a remainder in 0
                    // until diff.
                    shiftedValue = c().ushr(1)
                    n = shiftedValue % diff
                } while (shiftedValue - n + (diff - 1) < 0)

                return from + n
            }
        } else {
            // Range does not fit into an Int: retry until the value lies inside it.
            var result: Int
            do {
                result = c()
            } while (result !in from..<until)
            return result
        }
    }

    /**
     * Every call is forwarded to g.
     */
    companion object a_2 : c_2(), Serializable {
        private val g: Random = IMPLEMENTATIONS.defaultPlatformRandom()

        override fun b(bitCount: Int): Int {
            return g.nextBits(bitCount)
        }

        override fun c(): Int {
            return g.nextInt()
        }

        override fun d(from: Int, until: Int): Int {
            return g.nextInt(from, until)
        }
    }
}
