package app.config

import java.util.Locale

object LanguageConfig {

    /**
     * The languages in the order of the language page: 0 chinese, 1 chineseChina, 2 english, 3 korea, 4 japan,
     * 5 german, 6 vietnam, 7 indonesia, 8 thai, 9 hindi, 10 russian, 11 portuguese, 12 spanish, 13 french,
     * 14 italian, 15 filipino.
     */
    fun getLangLocale(): List<Locale> = listOf(
        LanguageOptions.chineseLocale(),
        LanguageOptions.chineseChinaLocale(),
        Locale.ENGLISH,
        LanguageOptions.koreaLocale(),
        LanguageOptions.japanLocale(),
        LanguageOptions.germanLocale(),
        LanguageOptions.vietnamLocale(),
        LanguageOptions.indonesiaLocale(),
        LanguageOptions.thaiLocale(),
        LanguageOptions.hindiLocale(),
        LanguageOptions.russianLocale(),
        LanguageOptions.portugueseLocale(),
        LanguageOptions.spanishLocale(),
        LanguageOptions.frenchLocale(),
        LanguageOptions.italianLocale(),
        LanguageOptions.filipinoLocale()
    )
}
