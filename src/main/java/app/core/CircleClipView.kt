/*
 * A surface view clipped to a circle through its outline. The outline provider builds a square
 * with side min(width, height), centred horizontally and aligned to the top. It rounds that square
 * with a radius of half the side, which gives a circle. Measurement keeps whatever size the parent
 * specs give.
 */
package app.core

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

class CircleClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AspectRatioSurfaceView(context, attrs, defStyle) {

    private val path = Path()

    init {
        outlineProvider = CircleOutlineProvider()
        // Without this the outline would only shape shadows, and the surface would still draw as a
        // rectangle.
        clipToOutline = true
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Uses the spec sizes whatever super measured and whatever the spec mode, so under AT_MOST
        // the view fills all the space offered.
        setMeasuredDimension(width, height)

    }

    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int
    ) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        val w = (width / 2.0f)
        val h = 0f

        path.run {
            reset()
            addCircle(w, h, min(w, h), Path.Direction.CW)
            close()
        }
    }

    class CircleOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(
            view: View?,
            outline: Outline?
        ) {
            // For example, a 400×300 view gives side 300, rect (50, 0, 350, 300) and radius 150. A
            // null view yields 0 here, but the method then returns before using it.
            val rect = view?.run { min(width, view.height) } ?: 0
            if (view == null || outline == null) {
                return
            }
            outline.setRoundRect(
                Rect(
                    ((view.width - rect) / 2),
                    0,
                    ((view.width + rect) / 2),
                    rect
                ),
                rect / 2.0f
            )
        }
    }
}
