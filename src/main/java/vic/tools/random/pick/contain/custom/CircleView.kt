/*
 * Draws a colored wheel with one equal sector per label and spins it to pick a label at random.
 * setDataArray must run first: it sets the labels, colors, sector size and text size that onDraw
 * reads. spin animates the shared angle, redrawing each frame, and at the end maps the final angle
 * back to a label that it passes to the callback.
 */
package vic.tools.random.pick.contain.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import logging.AppLog
import vic.tools.random.pick.R
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class CircleView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val TAG = CircleView::class.java.simpleName
    private var angle = 0f
    private var startAngle = 0f
    private var sectorAngle = 0f
    private lateinit var mBkColorPaint: Paint
    private lateinit var mTextPaint: Paint
    private val textSize = 42f
    private var textColor = Color.BLACK
    private lateinit var mColorList: IntArray
    private var mDataTxtArray = ArrayList<String>()
    private var animDuration: Long = 500
    private var callback: OnCircleCallback? = null

    init {
        initPaints()
    }

    private fun drawWheel(canvas: Canvas) {
        if (mDataTxtArray.isEmpty()) {
            return
        }
        // With 4 items (90 degrees each) and angle 90, the first sector starts at 90 - (180 + 90 -
        // 45) = -135 degrees, and each next one starts sectorAngle further on.
        startAngle = angle - (sectorAngle * 2 + 90 - sectorAngle / 2)
        val oval = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val cx = (oval.left + oval.right) / 2
        val cy = (oval.top + oval.bottom) / 2
        val radius = (oval.right - oval.left) / 2 * 0.7f
        val arrayLength = mDataTxtArray.size
        for (i in 0 until arrayLength) {
            // Item i takes color i, so mColorList must be at least as long as the label list.
            mBkColorPaint.color = mColorList[i]

            canvas.save()
            canvas.drawArc(oval, startAngle, sectorAngle, true, mBkColorPaint)

            // label position at the middle of the sector
            val radian = (startAngle + sectorAngle / 2) * Math.PI.toFloat() / 180
            val arcX = cx + (radius * cos(radian.toDouble())).toFloat()
            val arcY = cy + (radius * sin(radian.toDouble())).toFloat()
            // Rotating by the sector's middle angle plus 90 about the label point makes the text
            // run along the circle's tangent there; restore below undoes it before the next item.
            canvas.rotate(90 + startAngle + sectorAngle / 2, arcX, arcY)

            drawLabel(canvas, mDataTxtArray[i], arcX, arcY, mTextPaint, radius)

            startAngle += sectorAngle
            canvas.restore()
        }
    }

    /**
     * draw item label
     *
     * @param canvas raw
     * @param text   label text
     * @param x      label center x
     * @param y      label center y
     * @param paint  label paint
     */
    private fun drawLabel(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        paint: Paint,
        radius: Float
    ) {
        val textRect = Rect()
        paint.getTextBounds(text, 0, text.length, textRect)
        val nTextDisplayLength = textRect.width()
        // The allowed width is the sector's share of the diameter, converted as dp to pixels; for
        // radius 350, 4 items and density 2 it is 175 * 2 + 0.5, truncated to 350.
        val nMaxLength = dpToPx(context, radius * 2 * (sectorAngle / 360))
        AppLog.debug(TAG, "nTextDisplayLength:$nTextDisplayLength")
        AppLog.debug(TAG, "nMaxLength:$nMaxLength")
        if (nTextDisplayLength > nMaxLength) {
            // Labels wider than that are cut to their first character plus two dots.
            canvas.drawText("${text[0]}..", x, y, paint)
        } else {
            canvas.drawText(text, x, y, paint)
        }
    }

    private fun initPaints() {
        mBkColorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBkColorPaint.strokeWidth = 0f
        mBkColorPaint.style = Paint.Style.FILL
        mBkColorPaint.isAntiAlias = true

        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textSize = textSize
        mTextPaint.color = textColor
        mTextPaint.strokeWidth = 3f
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    fun spin() {
        // Without labels there is no sector to land on.
        if (mDataTxtArray.isEmpty()) return
        // Math.random is below 1, so this gives 4 to 11 full turns, plus 0 to 359 extra degrees.
        val randomCircles = (8 * Math.random()).toInt() + 4
        val randomAngle = (360 * Math.random()).toInt()
        // randomAngle is below 360, so randomAngle / 360 is 0 in integer division and the duration
        // is randomCircles * 500 ms, e.g. 2000 ms for 4 turns.
        val duration = (randomCircles + randomAngle / 360) * animDuration
        // With 4 items, angle 90, 5 turns and 200 extra degrees the target is 2090; 2090 % 360 %
        // 90 = 20, so the animation ends at 2090 - 20 + 90 = 2160, a multiple of 90.
        val targetAngle = randomCircles * 360 + randomAngle + angle
        // end the spin on a sector boundary
        val animator = ValueAnimator.ofFloat(
            angle,
            targetAngle - targetAngle % 360 % sectorAngle + sectorAngle
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        // Each frame folds the value into 0 until 360, adding 360 before the second % so negative
        // values also land in range, then schedules a redraw.
        animator.addUpdateListener { animation ->
            angle =
                ((animation.animatedValue.toString().toFloat() % 360) + 360) % 360
            ViewCompat.postInvalidateOnAnimation(this)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                angle = (angle % 360 + 360) % 360
                // With 4 items and a final angle of 0, index = ((3 + 0) % 4 + 3) % 4 = 2, so
                // nSelectIndex is 1 and item 1 is reported; an angle of 90 gives index 3 and item
                // 0.
                val index: Float = (
                        ((((mDataTxtArray.size - 1f) + (angle / sectorAngle))) % mDataTxtArray.size) + (mDataTxtArray.size - 1f)
                        ) % mDataTxtArray.size
                val nSelectIndex = mDataTxtArray.size - 1 - index
                val newIndex = nSelectIndex.roundToInt()
                val pos = if (newIndex < 0f) newIndex + mDataTxtArray.size else newIndex
                // pos must land in 0 until size or this index throws.
                notifyCallback(mDataTxtArray[pos])
            }
        })
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWheel(canvas)
    }

    fun setDataArray(array: ArrayList<String>) {
        // The caller's list itself is kept, not a copy.
        mDataTxtArray = array
        val arrayLength = mDataTxtArray.size
        mColorList = IntArray(arrayLength)
        val colorRes = resources.getIntArray(R.array.color_mix)
        for (i in 0 until arrayLength) {
            // This throws if the color_mix resource holds fewer entries than there are labels.
            mColorList[i] = colorRes[i]
        }
        // An empty list makes this Infinity; drawWheel and spin return early before using it.
        sectorAngle = 360f * (1 / mDataTxtArray.size.toFloat())
        angle = sectorAngle
        //超过30项过多，适当缩减项目字体
        if (mDataTxtArray.size > 30) {
            mTextPaint.textSize = 30f
        } else {
            mTextPaint.textSize = textSize
        }
        invalidate()
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    interface OnCircleCallback {
        fun onSelected(selectText: String)
    }

    private fun notifyCallback(selectText: String) {
        callback?.onSelected(selectText)
    }


    fun setCircleCallback(callback: OnCircleCallback?) {
        this.callback = callback
    }

    companion object
}
