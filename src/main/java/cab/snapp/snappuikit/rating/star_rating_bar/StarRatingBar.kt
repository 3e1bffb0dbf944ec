/*
 * Draws a row of star views inside a horizontal LinearLayout and lets the user pick a whole-number
 * rating by tapping or sliding across them, or through accessibility clicks. Touches,
 * accessibility actions and public calls all lead into setRate, which clamps the value, notifies
 * the listener, then repaints the stars at once or posts a staggered fill animation per star on
 * the main looper. Layout settings live in backing fields, and changing any of them through its
 * setter discards and rebuilds the star views. The rating survives configuration changes through
 * SavedState, and star N sits at index N-1 in partialViews.
 */
package cab.snapp.snappuikit.rating.star_rating_bar

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

import cab.snapp.snappuikit.R

import app.core.StarFillAnimation
import app.core.StarView

import java.util.UUID

import kotlin.math.abs

class StarRatingBar @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = R.attr.starRatingBarStyle) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the star views in the order they are added as children, so star N is at index N-1; the
     * accessibility helper relies on that indexing.
     */
    private val partialViews = ArrayList<StarView>()

    // Backing fields are written directly during construction so the star views are only built once
    private var _numStars: Int = 0
    private var _starWidth: Int = 0
    private var _starHeight: Int = 0
    private var _starPaddingHorizontal: Int = 0
    private var _starPaddingVertical: Int = 0
    private var _emptyDrawable: Drawable? = null
    private var _fillDrawable: Drawable? = null

    /**
     * Each of these setters triggers a full rebuild through resetStarViews rather than updating
     * the existing stars.
     */
    var numStars: Int
        get() = _numStars
        set(value) {
            _numStars = value
            resetStarViews()
        }
    var starWidth: Int
        get() = _starWidth
        set(value) {
            _starWidth = value
            resetStarViews()
        }
    var starHeight: Int
        get() = _starHeight
        set(value) {
            _starHeight = value
            resetStarViews()
        }
    var starPaddingHorizontal: Int
        get() = _starPaddingHorizontal
        set(value) {
            _starPaddingHorizontal = value
            resetStarViews()
        }
    var starPaddingVertical: Int
        get() = _starPaddingVertical
        set(value) {
            _starPaddingVertical = value
            resetStarViews()
        }

    /**
     * Changed only by setRate, state restore and the initial attribute read; the touch code
     * compares against it to skip redundant updates.
     */
    var currentRate: Int = 0
        private set

    fun getEmptyDrawable(): Drawable? = _emptyDrawable

    fun setEmptyDrawable(drawable: Drawable) {
        _emptyDrawable = drawable
        resetStarViews()
    }

    fun getFillDrawable(): Drawable? = _fillDrawable

    fun setFillDrawable(drawable: Drawable) {
        _fillDrawable = drawable
        resetStarViews()
    }

    var contentDescriptionList: List<CharSequence>? = null
        @Throws(IllegalStateException::class)
        set(contentDescriptionList) {
            // The list is indexed by star position minus one, so its size must match numStars;
            // with 5 stars a 4-entry list throws here. A valid list also turns on focus and
            // installs the virtual-star accessibility helper, and the polite live region lets
            // screen readers announce changes.
            if (contentDescriptionList!!.size != numStars) {
                throw IllegalStateException("Star-RatingBar content-description list size must be equal to number of stars")
            }
            field = contentDescriptionList
            setFocusable(true)
            exploreByTouchHelper = StarAccessibilityHelper(this)
            ViewCompat.setAccessibilityDelegate(this, exploreByTouchHelper)
            setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE)
        }

    private var downX = 0f
    private var downY = 0f

    var isIndicator: Boolean = false

    var onRatingChangeListener: OnRatingChangeListener? = null

    /**
     * Retrieves star position at x coordinate
     *
     * @param x X coordinate of the [MotionEvent]
     * @return Position of the star, or null if no star at that position
     */
    private fun getStarAt(x: Float): Int? {
        // Uses strict bounds on each star's left and right edges, which are in this bar's
        // coordinates like the event x; an x exactly on an edge, or outside all stars, matches
        // nothing and gives null. The star's tag is read as its 1-based position.
        val starAt = partialViews.firstOrNull { x > it.left && x < it.right }

        if (starAt == null) {
            return null
        } else {
            return starAt.tag as Int?
        }
    }

    private fun createStarViews() {
        // With zero or negative numStars no stars are created and the bar stays empty.
        if (numStars >= 1) {
            for (i in 1..numStars) {
                val starView = StarView(context, i, starWidth, starHeight)
                // Horizontal padding is split across both sides, so the default 20 px gives 10 px
                // left and 10 px right of each star.
                starView.setPadding(starPaddingHorizontal / 2, starPaddingVertical, starPaddingHorizontal / 2, starPaddingVertical)

                _fillDrawable?.let { starView.setFilledDrawable(it) }
                _emptyDrawable?.let { starView.setEmptyDrawable(it) }

                addView(starView)
                partialViews.add(starView)
            }
        }
    }

    private fun resetStarViews() {
        // Children and partialViews are cleared together so the list never refers to views that
        // are no longer attached.
        removeAllViews()
        partialViews.clear()
        createStarViews()
    }

    private fun refreshStarViews() {
        partialViews.forEach {
            // Stars whose position is at most currentRate are filled; with rate 3 of 5, stars 1 to
            // 3 fill and 4 and 5 are empty.
            if (it.tag as Int > currentRate) it.setEmpty() else it.setFilled()
        }
    }

    /**
     * Last animation posted by setRate; it is non-null only after an animated change and serves as
     * the cue to cancel pending posts.
     */
    private var fillAnimation: StarFillAnimation? = null

    /**
     * Initialized only once a content-description list is set; dispatchHoverEvent checks this
     * before use.
     */
    private lateinit var exploreByTouchHelper: StarAccessibilityHelper

    inner class StarAccessibilityHelper(host: View) : ExploreByTouchHelper(host) {
        override fun getVirtualViewAt(x: Float, y: Float): Int {
            // Integer.MIN_VALUE is the helper's invalid id, so while the bar is an indicator hover
            // exploration finds no star.
            return if (isIndicator) {
                Integer.MIN_VALUE
            } else {
                getStarAt(x) ?: Integer.MIN_VALUE
            }
        }

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>?) {
            if (numStars >= 1) {
                // Virtual view ids run from 1 to numStars, the same values as the star tags and
                // currentRate.
                for (i in 1..numStars) {
                    virtualViewIds?.add(i)
                }
            }
        }

        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            when (action) {
                AccessibilityNodeInfoCompat.ACTION_CLICK -> {
                    setRate(virtualViewId)
                    return true
                }
                else -> return false
            }
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            // Both lookups use id minus one; the bounds come from the star's layout edges, which
            // are already relative to this bar.
            node.setText(contentDescriptionList?.get(virtualViewId - 1))
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            val rect = partialViews[virtualViewId - 1]
            node.setBoundsInParent(Rect(rect.left, rect.top, rect.right, rect.bottom))
        }

    }

    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        // Hover events reach the accessibility helper only after a description list has installed
        // it; otherwise they are reported as unhandled.
        return event != null && this::exploreByTouchHelper.isInitialized && exploreByTouchHelper.dispatchHoverEvent(event)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Restores the number directly and repaints without animation and without calling the
        // listener.
        currentRate = savedState.rating
        refreshStarViews()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = StarRatingBar.SavedState(superState)
        // Only the rating is stored; star count, sizes and drawables come again from XML or code.
        ss.rating = currentRate
        return ss
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A per-instance token tags every posted animation, so removeCallbacksAndMessages on the
     * shared main-looper handler clears only this bar's pending fills.
     */
    private val token: String = UUID.randomUUID().toString()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isIndicator) {
            return false
        } else {
            val x = event.x
            val y = event.y
            // Down records the start point, move tracks the finger star by star, and up counts as
            // a tap only if it is short and still.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    getStarAt(x)?.let { if (it != currentRate) setRate(it) }
                }
                MotionEvent.ACTION_UP -> {
                    val upX = downX
                    val upY = downY

                    val eventDuration = event.eventTime - event.downTime
                    // A press longer than 200 ms, or one that drifted more than 5 px on either
                    // axis, is not a tap: down at x=100 and up at x=103 after 150 ms selects the
                    // star under 103, while up at x=110 is ignored. These early returns also skip
                    // the parent call below.
                    if (eventDuration > 200f) {
                        return false
                    }
                    val moveX = abs(upX - event.x)
                    val moveY = abs(upY - event.y)
                    if (moveX > 5f) {
                        return false
                    }
                    if (moveY > 5f) {
                        return false
                    }
                    getStarAt(x)?.let { if (it != currentRate) setRate(it) }
                }
            }
            // Keeps ancestors such as scroll containers from taking over the gesture while the
            // user slides across the stars.
            parent.requestDisallowInterceptTouchEvent(true)
            return true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Claims every touch for this bar so the child star views never receive it and
        // onTouchEvent sees the whole gesture.
        return true
    }

    fun setRate(rate: Int, animate: Boolean = true) {
        var resultRate = rate

        // The equality check runs before clamping, and only the upper bound is clamped: with 5
        // stars, a request for 8 becomes 5.
        if (resultRate == currentRate) return

        resultRate = Math.min(numStars, resultRate)

        currentRate = resultRate

        // The listener fires before any star is repainted, with the clamped value.
        onRatingChangeListener?.onRatingChange(this, currentRate)

        if (animate) {
            val curRate = currentRate

            // Drops fills still queued from an earlier animated change so they cannot overwrite
            // the new state.
            fillAnimation?.let { handler.removeCallbacksAndMessages(token) }

            partialViews.forEach {
                val i = it.tag as Int
                // Stars above the new rate empty at once; each star at or below it gets its own
                // StarFillAnimation with its position and the target rate, posted 15 ms ahead
                // under the shared token.
                if (i > curRate) {
                    it.setEmpty()
                    return@forEach
                }
                val current = StarFillAnimation(it, i, curRate, this)
                handler.postAtTime(current, token, SystemClock.uptimeMillis() + 15)
                fillAnimation = current
            }
        } else {
            refreshStarViews()
        }
    }

    init {
        // Forces left-to-right order so star 1 stays leftmost even in right-to-left locales,
        // matching how getStarAt scans x.
        layoutDirection = View.LAYOUT_DIRECTION_LTR

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.StarRatingBar, defStyleAttr, 0)


        try {
            // The star count must be read before the description list below, because that setter
            // checks the list size against numStars.
            _numStars = a.getInt(R.styleable.StarRatingBar_starRatingBar_numStars, 5)

            if (a.hasValue(R.styleable.StarRatingBar_starRatingBar_contentDescriptionList)) {
                val contentDescriptionTextArray = a.getTextArray(R.styleable.StarRatingBar_starRatingBar_contentDescriptionList)
                contentDescriptionList = contentDescriptionTextArray.toList()
            }

            _starPaddingHorizontal = a.getDimensionPixelSize(R.styleable.StarRatingBar_starRatingBar_starPaddingHorizontal, 20)
            _starPaddingVertical = a.getDimensionPixelSize(R.styleable.StarRatingBar_starRatingBar_starPaddingVertical, 4)
            _starWidth = a.getDimensionPixelSize(R.styleable.StarRatingBar_starRatingBar_starWidth, 0)
            _starHeight = a.getDimensionPixelSize(R.styleable.StarRatingBar_starRatingBar_starHeight, 0)

            // Set directly, so the initial rating neither animates nor reaches the listener.
            currentRate = a.getInt(R.styleable.StarRatingBar_starRatingBar_rating, 0)

            // When the attribute is absent the drawable stays null and createStarViews leaves that
            // drawable unset on each star.
            _emptyDrawable = if (a.hasValue(R.styleable.StarRatingBar_starRatingBar_drawableEmpty)) {
                AppCompatResources.getDrawable(context, a.getResourceId(R.styleable.StarRatingBar_starRatingBar_drawableEmpty, -1))
            } else {
                null
            }

            _fillDrawable = if (a.hasValue(R.styleable.StarRatingBar_starRatingBar_drawableFilled)) {
                AppCompatResources.getDrawable(context, a.getResourceId(R.styleable.StarRatingBar_starRatingBar_drawableFilled, -1))
            } else {
                null
            }

            isIndicator = a.getBoolean(R.styleable.StarRatingBar_starRatingBar_isIndicator, false)
        } finally {
            // Recycled in finally so the typed array is released even if a read or the
            // description-list check throws.
            a.recycle()
        }

        // Stars are built once here from the backing fields, then painted for the initial rating.
        createStarViews()
        refreshStarViews()
    }

    companion object

    class SavedState : View.BaseSavedState {
        var rating: Int = 0
        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            rating = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The rating is written after the superclass data, matching the read order in the
            // parcel constructor.
            out.writeInt(rating)
        }

        /**
         * Named CREATOR so the Android Parcelable machinery can find it when restoring the state.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }


    }

    interface OnRatingChangeListener {
        /**
         * Called from setRate after currentRate is updated, for taps, slides, accessibility clicks
         * and direct calls alike.
         */
        fun onRatingChange(StarRatingBar: StarRatingBar, rating: Int)
    }
}
