package cab.snapp.driver.performancereport.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * A ring chart: each data point a slice as large as its share of the whole (by its size; a
 * negative point is drawn by its size too), in a colour of its own, clockwise from the top. With
 * no points, or only zeros, a grey ring shows.
 */
class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var dataPoints = FloatArray(0)
    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setDataPoints(points: FloatArray) {
        dataPoints = points.copyOf()
        contentDescription = points.joinToString()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val ring = size * RING_WIDTH
        paint.strokeWidth = ring
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + ring / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + ring / 2
        bounds.set(left, top, left + size - ring, top + size - ring)
        val total = dataPoints.sumOf { abs(it).toDouble() }.toFloat()
        if (total == 0f) {
            paint.color = EMPTY_COLOR
            canvas.drawArc(bounds, 0f, 360f, false, paint)
            return
        }
        var start = -90f
        dataPoints.forEachIndexed { index, point ->
            val sweep = 360f * abs(point) / total
            paint.color = COLORS[index % COLORS.size]
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }

    private companion object {
        const val RING_WIDTH = 0.18f
        const val EMPTY_COLOR = 0xFFE2E5EA.toInt()
        val COLORS = intArrayOf(0xFF1F6FEB.toInt(), 0xFF12A150.toInt(), 0xFFF5B400.toInt(), 0xFFD93025.toInt())
    }
}
