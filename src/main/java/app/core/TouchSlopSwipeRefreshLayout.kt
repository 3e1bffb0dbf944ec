/*
 * A SwipeRefreshLayout that stops intercepting a gesture once its sideways travel from the
 * touch-down point exceeds the system touch slop, leaving horizontal drags to its children.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

open class TouchSlopSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context,attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            ACTION_DOWN ->  {
                MotionEvent.obtain(ev).let {
                    lastTouchX = it.x
                    it.recycle()
                }
            }
            ACTION_MOVE -> {
                // Example: with a slop of 16 px, a move 20 px sideways from the down point returns
                // false so the child keeps the event; smaller moves go to the normal refresh
                // handling.
                if (abs(ev.x - lastTouchX) > touchSlop) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
