package app.util

import android.content.Context
import android.content.res.Resources

/** dp/px conversion and screen metrics. */
object DensityUtil {

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** Screen width in pixels. */
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Display density (pixels per dp); screenWidth() / density() is the screen width in dp. */
    fun density(): Float = Resources.getSystem().displayMetrics.density
}
