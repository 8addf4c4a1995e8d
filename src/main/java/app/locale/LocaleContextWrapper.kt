/*
 * Builds a context whose resources use a chosen locale and also makes that locale the process
 * default.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

  companion object {
    fun wrap(context: Context, newLocale: Locale): LocaleContextWrapper {
      val res = context.resources
      val configuration = res.configuration
      var localeContext = context

      try {
        // From API 24, a new configuration context holds the locale list. Earlier versions update
        // the shared resources in place, so the original context is the one that gets wrapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          configuration.setLocale(newLocale)
          val localeList = LocaleList(newLocale)
          LocaleList.setDefault(localeList)
          configuration.setLocales(localeList)
          localeContext = context.createConfigurationContext(configuration)
        } else {
          val configurationCopy = Configuration(context.resources.configuration)
          Locale.setDefault(newLocale)
          configurationCopy.setLocale(newLocale)
          res.updateConfiguration(configurationCopy, res.displayMetrics)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }

      return LocaleContextWrapper(localeContext)
    }

  }
}
