package vic.tools.random.pick.contain.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holder of a list title item's action row (ListDataAdapter inflates it here); a plain frame, nothing is blurred. */
class BlurLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
