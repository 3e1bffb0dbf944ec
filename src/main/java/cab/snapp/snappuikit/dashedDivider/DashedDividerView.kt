/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The init
 * block reads the style attributes once and sets up the paint's color, cap and dash pattern. After
 * each measure pass, onMeasure rebuilds the path and sets the stroke width to the view's
 * thickness, and onDraw only strokes that path. All dash fields are private and have no setters,
 * so the dash style cannot change after construction.
 */
package cab.snapp.snappuikit.dashedDivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getIntOrThrow
import cab.snapp.snappuikit.R

class DashedDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * The init block sets color, cap, style and dash effect on this paint; onMeasure then sets its
     * stroke width for each new size.
     */
    private val paint = Paint()
    /**
     * Rebuilt in every onMeasure call and only drawn in onDraw, so the line always matches the
     * last measured size.
     */
    private val path = Path()

    // if it is false, it is vertical
    private var horizontal = true

    // dash attributes
    @ColorInt
    private var dashColor: Int = 0

    @Dimension
    private var dashLength: Float = 0f

    @Dimension
    private var dashGap: Float = 0f

    private var roundDash = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    /**
     * The stroke is as thick as the whole cross dimension, so the dashes fill the view. For
     * example, a horizontal 200x4 px view gets stroke width 4 and a path from (0,2) to (200,2).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure can run many times, so the path is cleared first; without the reset, old
        // segments would pile up and still be drawn.
        path.reset()
        val x = (measuredWidth / 2).toFloat()
        val y = (measuredHeight / 2).toFloat()
        if (horizontal) {
            paint.strokeWidth = measuredHeight.toFloat()
            path.moveTo(0f, y)
            // The control point sits on the same line as both ends, so the quadratic curve is a
            // straight segment.
            path.quadTo(x, y, measuredWidth.toFloat(), y)
        } else {
            paint.strokeWidth = measuredWidth.toFloat()
            path.moveTo(x, 0f)
            path.quadTo(x, 0f, x, measuredHeight.toFloat())
        }
    }

    init {
        attrs?.run {
            // Skipped when attrs is null, so the theme's dashedDividerViewStyle is never read; the
            // color then stays 0 (transparent) and the dash length and gap stay 0.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedDividerView, R.attr.dashedDividerViewStyle, 0)

            if (typedArray.hasValue(R.styleable.DashedDividerView_dashColor)) {
                dashColor = typedArray.getColor(R.styleable.DashedDividerView_dashColor, dashColor)
            }
            if (typedArray.hasValue(R.styleable.DashedDividerView_dashLength)) {
                dashLength = typedArray.getDimensionPixelSize(R.styleable.DashedDividerView_dashLength, dashLength.toInt()).toFloat()
            }
            if (typedArray.hasValue(R.styleable.DashedDividerView_dashGap)) {
                dashGap = typedArray.getDimensionPixelSize(R.styleable.DashedDividerView_dashGap, dashGap.toInt()).toFloat()
            }
            if (typedArray.hasValue(R.styleable.DashedDividerView_isRoundDash)) {
                roundDash = typedArray.getBooleanOrThrow(R.styleable.DashedDividerView_isRoundDash)
            }
            if (typedArray.hasValue(R.styleable.DashedDividerView_direction)) {
                // A direction value of 1 makes the line vertical; any other value keeps it
                // horizontal.
                horizontal = typedArray.getIntOrThrow(R.styleable.DashedDividerView_direction) != 1
            }
            typedArray.recycle()
        }
        paint.strokeCap = if (roundDash) Paint.Cap.ROUND else Paint.Cap.BUTT
        paint.color = dashColor
        paint.style = Paint.Style.STROKE
        // The dash pattern alternates dash and gap and starts at phase 0. For example, a length of
        // 8 and a gap of 4 draw 8 px on, then 4 px off, repeated.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashGap), 0F)
    }

    companion object
}
