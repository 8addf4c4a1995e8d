package vic.tools.random.pick.contain.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/**
 * Exposes slide offsets as fractions of the view's own size.
 */
class SlideRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    private var yPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * Sets the horizontal location of this view relative to its [left] position.
     * This effectively positions the object post-layout, in addition to wherever the object's
     * layout placed it.
     *
     * @param value the fraction to slide horizontally
     */
    var xFraction: Float = 0f
        set(value) {
            field = value
            // Before layout the size is 0, so the offset is deferred to the first pre-draw and the
            // stored value is applied again then.
            if (height == 0) {
                if (preDrawListener == null) {
                    preDrawListener = ViewTreeObserver.OnPreDrawListener {
                        // Removed first so it fires once; returning true lets that frame draw.
                        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                        preDrawListener = null
                        xFraction = xFraction
                        true
                    }
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                }
            } else {
                // E.g. width 400 and value 0.5 give translationX 200.
                translationX = width * value
            }
        }

    /**
     * Sets the vertical location of this view relative to its [top] position.
     * This effectively positions the object post-layout, in addition to wherever the object's
     * layout placed it.
     *
     * @param value The fraction to slide vertically
     */
    var yFraction: Float = 0f
        set(value) {
            field = value
            if (height == 0) {
                if (yPreDrawListener == null) {
                    yPreDrawListener = ViewTreeObserver.OnPreDrawListener {
                        viewTreeObserver.removeOnPreDrawListener(yPreDrawListener)
                        yPreDrawListener = null
                        yFraction = yFraction
                        true
                    }
                    viewTreeObserver.addOnPreDrawListener(yPreDrawListener)
                }
            } else {
                translationY = height * value
            }
        }
}
