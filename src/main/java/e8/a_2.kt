package e8

class a_2(
    vararg values: Any?
) {
    /**
     * The vararg array is kept as passed. With no arguments it is empty.
     */
    private val a: Array<out Any?> = values

    companion object
}
