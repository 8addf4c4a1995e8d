/*
 * Supplies the Locale for each offered language. It uses JDK constants where one exists and
 * otherwise builds a locale from a language code and a country code.
 */
package app.config

import java.util.Locale

/** The fifteen languages the app offers besides English (the fallback). */
object LanguageOptions {

    fun chineseLocale(): Locale = Locale.TRADITIONAL_CHINESE

    fun chineseChinaLocale(): Locale = Locale.SIMPLIFIED_CHINESE

    fun koreaLocale(): Locale = Locale.KOREA

    fun japanLocale(): Locale = Locale.JAPAN

    fun germanLocale(): Locale = Locale.GERMANY

    /**
     * Each call builds a new Locale, so compare results with equals, not by identity.
     */
    fun vietnamLocale(): Locale = Locale("vi", "VN")

    fun indonesiaLocale(): Locale = Locale("in", "ID")

    fun thaiLocale(): Locale = Locale("th", "TH")

    fun hindiLocale(): Locale = Locale("hi", "IN")

    fun russianLocale(): Locale = Locale("ru", "RU")

    /**
     * Portuguese uses the Brazil region.
     */
    fun portugueseLocale(): Locale = Locale("pt", "BR")

    fun spanishLocale(): Locale = Locale("es", "ES")

    fun frenchLocale(): Locale = Locale.FRANCE

    fun italianLocale(): Locale = Locale.ITALY

    fun filipinoLocale(): Locale = Locale("fil", "PH")
}
