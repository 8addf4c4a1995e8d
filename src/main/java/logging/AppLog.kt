/*
 * Thin pass-throughs to android.util.Log at debug and error levels.
 */
package logging

import android.util.Log

object AppLog {

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
