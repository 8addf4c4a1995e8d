@file:JvmName("b_2")

package e8

/**
 * This builds an a_2 holding an empty array.
 */
fun a(): a_2 = a_2()
