package app.util

import android.os.SystemClock
import android.view.View

/** Click listener that ignores a click coming within [interval] ms of the last one it passed on. */
abstract class SafeClickListener(private val interval: Long = 1000L) : View.OnClickListener {

    // Starting one interval back lets the first click through whatever the clock reads.
    private var lastClickTime = -interval

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        lastClickTime = now
        onSafeClick(v)
    }

    abstract fun onSafeClick(v: View)
}
