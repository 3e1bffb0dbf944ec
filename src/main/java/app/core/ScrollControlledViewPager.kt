/*
 * ViewPager whose swipe paging stays off until setCanScroll(true); both touch hooks short-circuit
 * on the flag, so the superclass sees no touches while it is false.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

internal class ScrollControlledViewPager : ViewPager {
    /**
     * Starts false, so a newly built pager ignores swipes.
     */
    private var canScroll = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }
}
