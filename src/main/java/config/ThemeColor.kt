package config

/** The six styles of the style page, in the order of its radio buttons; value() is the saved style index. */
enum class ThemeColor(private val index: Int) {
    ORIGINAL_COLOR(0),
    DEEP_BLUE_COLOR(1),
    DEEP_GREEN_COLOR(2),
    LIME_GREEN_COLOR(3),
    DEEP_ORANGE_COLOR(4),
    DEEP_GRAY_COLOR(5);

    fun value(): Int = index
}
