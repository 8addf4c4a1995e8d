/*
 * Sends Koin log messages to Android's Log under the "[Koin]" tag; levels other than DEBUG, INFO
 * and ERROR print nothing.
 */
package app.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidLogger(level: Level) : Logger(level) {

    private fun log(msg: String, level: Level) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> {
            }
        }
    }

    override fun log(level: Level, msg: String) {
        // Compares by enum order, so a logger set to INFO drops DEBUG messages.
        if (this.level <= level) {
            log(msg, level)
        }
    }
}
