package cab.snapp.snappuikit.badgedImageButton

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.drawable.updateBounds
import app.core.BadgeDrawable
import app.core.BadgeTarget
import app.core.SnappBadgeHelper
import app.core.isCurrentLocalRtl
import cab.snapp.snappuikit.R
import kotlin.math.max
import kotlin.math.min

/**
 * A custom view class for display an image button with a badge.
 * Usage
 *
 * ```xml
 *{@code
 *<cab.snapp.snappuikit.badgedImageButton.BadgedImageButton
 *     android:id="@+id/button"
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content"
 *     app:drawableTopEnd="@drawable/icon_dynamic_promo"
 *     app:drawableBottomEnd="@drawable/icon_live_channel_actve"
 *     app:drawableBottomStart="@drawable/icon_discount"
 *     app:drawableTopStart="@drawable/ic_attach_file"
 *     app:drawableMargin="8dp"
 *     app:drawablePadding="8dp"
 *      />
 *}
 *  ```
 */
class BadgedImageButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = R.attr.badgedImageButtonStyle
) : AppCompatImageButton(
    context,
    attrs,
    defStyleAttr
),
    BadgeTarget {

    /**
     * Null until the first setBadge.
     */
    private var badgeDrawable: BadgeDrawable? = null
    private var badgePlacement: Int? = null
    /**
     * Tracks whether the badge occupies its corner; setBadgeVisible only acts when this changes.
     */
    private var badgeVisible: Boolean = false

    /**
     * Holds sizes, margins and paddings by physical corner (left/right), while marginState and
     * paddingState keep the logical start/end values. It is nullable because storeShowingDrawables
     * can drop it, and each setter recreates it before writing.
     */
    private var compoundState: DrawableState? = DrawableState()
    private val paddingState = DrawablePadding()
    private val marginState = DrawableMargin()
    private val badgeHelper: SnappBadgeHelper = SnappBadgeHelper(this)

    // Matches none of the placements until a badge is set
    private var placement: Int = BadgeDrawable.NO_PLACEMENT

    /**
     * Resource of the top start drawable, or 0 if there is none.
     */
    @DrawableRes
    private val topStartDrawableRes: Int

    @DrawableRes
    private val topEndDrawableRes: Int

    @DrawableRes
    private val bottomStartDrawableRes: Int

    @DrawableRes
    private val bottomEndDrawableRes: Int

    init {
        // badgeHelper reads its own attributes with the same default style attribute; they are
        // applied when setBadge builds the badge drawable.
        badgeHelper.loadFromAttributes(attrs, defStyleAttr)
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgedImageButton, defStyleAttr, 0)

        // Order matters here. Single-side values are read first, then the per-corner combined
        // attributes, then drawablePadding, and each later one overwrites the earlier ones. For
        // example, drawableTopStartPaddingTop=2dp together with drawablePadding=8dp ends as 8dp on
        // every side.
        paddingState.run {
            drawableTopStartPaddingTop = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopStartPaddingTop, drawableTopStartPaddingTop
            )
            drawableTopStartPaddingStart = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopStartPaddingStart, drawableTopStartPaddingStart
            )
            drawableTopEndPaddingTop = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopEndPaddingTop, drawableTopEndPaddingTop
            )
            drawableTopEndPaddingEnd = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopEndPaddingEnd, drawableTopEndPaddingEnd
            )
            drawableBottomStartPaddingBottom = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomStartPaddingBottom, drawableBottomStartPaddingBottom
            )
            drawableBottomStartPaddingStart = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomStartPaddingStart, drawableBottomStartPaddingStart
            )
            drawableBottomEndPaddingBottom = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomEndPaddingBottom, drawableBottomEndPaddingBottom
            )
            drawableBottomEndPaddingEnd = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomEndPaddingEnd, drawableBottomEndPaddingEnd
            )

            // Combined attributes override the single side values, -1 means not set
            val topStartPadding = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableTopStartPadding, -1)
            // A dimension that resolves to exactly -1 pixels is taken as not set.
            if (topStartPadding != -1) {
                drawableTopStartPaddingTop = topStartPadding
                drawableTopStartPaddingStart = topStartPadding
            }
            val topEndPadding = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableTopEndPadding, -1)
            if (topEndPadding != -1) {
                drawableTopEndPaddingTop = topEndPadding
                drawableTopEndPaddingEnd = topEndPadding
            }
            val bottomStartPadding = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableBottomStartPadding, -1)
            if (bottomStartPadding != -1) {
                drawableBottomStartPaddingBottom = bottomStartPadding
                drawableBottomStartPaddingStart = bottomStartPadding
            }
            val bottomEndPadding = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableBottomEndPadding, -1)
            if (bottomEndPadding != -1) {
                drawableBottomEndPaddingBottom = bottomEndPadding
                drawableBottomEndPaddingEnd = bottomEndPadding
            }
            val allPadding = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawablePadding, -1)
            if (allPadding != -1) {
                drawableTopStartPaddingTop = allPadding
                drawableTopStartPaddingStart = allPadding
                drawableTopEndPaddingTop = allPadding
                drawableTopEndPaddingEnd = allPadding
                drawableBottomStartPaddingBottom = allPadding
                drawableBottomStartPaddingStart = allPadding
                drawableBottomEndPaddingBottom = allPadding
                drawableBottomEndPaddingEnd = allPadding
            }
        }

        // Same precedence as the paddings: single sides first, then the corner-wide values, then
        // drawableMargin overwrites all eight.
        marginState.run {
            drawableTopStartMarginTop = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopStartMarginTop, drawableTopStartMarginTop
            )
            drawableTopStartMarginStart = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopStartMarginStart, drawableTopStartMarginStart
            )
            drawableTopEndMarginTop = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopEndMarginTop, drawableTopEndMarginTop
            )
            drawableTopEndMarginEnd = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableTopEndMarginEnd, drawableTopEndMarginEnd
            )
            drawableBottomStartMarginBottom = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomStartMarginBottom, drawableBottomStartMarginBottom
            )
            drawableBottomStartMarginStart = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomStartMarginStart, drawableBottomStartMarginStart
            )
            drawableBottomEndMarginBottom = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomEndMarginBottom, drawableBottomEndMarginBottom
            )
            drawableBottomEndMarginEnd = array.getDimensionPixelSize(
                R.styleable.BadgedImageButton_drawableBottomEndMarginEnd, drawableBottomEndMarginEnd
            )

            // Combined attributes override the single side values, -1 means not set
            val topStartMargin = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableTopStartMargin, -1)
            if (topStartMargin != -1) {
                drawableTopStartMarginTop = topStartMargin
                drawableTopStartMarginStart = topStartMargin
            }
            val topEndMargin = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableTopEndMargin, -1)
            if (topEndMargin != -1) {
                drawableTopEndMarginTop = topEndMargin
                drawableTopEndMarginEnd = topEndMargin
            }
            val bottomStartMargin = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableBottomStartMargin, -1)
            if (bottomStartMargin != -1) {
                drawableBottomStartMarginBottom = bottomStartMargin
                drawableBottomStartMarginStart = bottomStartMargin
            }
            val bottomEndMargin = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableBottomEndMargin, -1)
            if (bottomEndMargin != -1) {
                drawableBottomEndMarginBottom = bottomEndMargin
                drawableBottomEndMarginEnd = bottomEndMargin
            }
            val allMargin = array.getDimensionPixelSize(R.styleable.BadgedImageButton_drawableMargin, -1)
            if (allMargin != -1) {
                drawableTopStartMarginTop = allMargin
                drawableTopStartMarginStart = allMargin
                drawableTopEndMarginTop = allMargin
                drawableTopEndMarginEnd = allMargin
                drawableBottomStartMarginBottom = allMargin
                drawableBottomStartMarginStart = allMargin
                drawableBottomEndMarginBottom = allMargin
                drawableBottomEndMarginEnd = allMargin
            }
        }

        // These are read after the margin and padding blocks on purpose.
        // setCompoundDrawablesWithIntrinsicBounds calls setDrawableMargins and setDrawablePaddings
        // with defaults taken from marginState and paddingState, so this order pushes the XML
        // values into the corner state.
        topStartDrawableRes = array.getResourceId(R.styleable.BadgedImageButton_drawableTopStart, 0)
        topEndDrawableRes = array.getResourceId(R.styleable.BadgedImageButton_drawableTopEnd, 0)
        bottomStartDrawableRes = array.getResourceId(R.styleable.BadgedImageButton_drawableBottomStart, 0)
        bottomEndDrawableRes = array.getResourceId(R.styleable.BadgedImageButton_drawableBottomEnd, 0)
        // These resource ids stay fixed for the view's lifetime. The corner getters reload them on
        // every read, so a non-zero id wins over a drawable set at runtime whenever the other
        // corners are rebuilt.
        setCompoundDrawablesWithIntrinsicBounds(
            topStartDrawableRes,
            topEndDrawableRes,
            bottomStartDrawableRes,
            bottomEndDrawableRes
        )
        // Recycled only after the last attribute read; the array must not be used past this point.
        array.recycle()
    }

    /**
     * Per-corner state in physical terms, filled from the logical values after the layout
     * direction has been resolved in each set call.
     */
    private class DrawableState {
        var mDrawableTopLeftHeight = 0
        var mDrawableTopLeftWidth = 0
        var mDrawableTopRightHeight = 0
        var mDrawableTopRightWidth = 0
        var mDrawableBottomLeftHeight = 0
        var mDrawableBottomLeftWidth = 0
        var mDrawableBottomRightHeight = 0
        var mDrawableBottomRightWidth = 0
        var mDrawableTopLeftMarginTop = 0
        var mDrawableTopLeftMarginLeft = 0
        var mDrawableTopRightMarginTop = 0
        var mDrawableTopRightMarginRight = 0
        var mDrawableBottomLeftMarginBottom = 0
        var mDrawableBottomLeftMarginLeft = 0
        var mDrawableBottomRightMarginBottom = 0
        var mDrawableBottomRightMarginRight = 0
        var mDrawableTopLeftPaddingTop = 0
        var mDrawableTopLeftPaddingLeft = 0
        var mDrawableTopRightPaddingTop = 0
        var mDrawableTopRightPaddingRight = 0
        var mDrawableBottomLeftPaddingBottom = 0
        var mDrawableBottomLeftPaddingLeft = 0
        var mDrawableBottomRightPaddingBottom = 0
        var mDrawableBottomRightPaddingRight = 0
        val mCompoundRect = Rect()
        /**
         * Indexed by the companion constants. The index order TOP_LEFT, BOTTOM_RIGHT, TOP_RIGHT,
         * BOTTOM_LEFT matches the parameter order of storeShowingDrawables.
         */
        val mShowing = arrayOfNulls<Drawable?>(4)

        /**
         * True only when all sixteen margin and padding values are non-zero; a single zero side
         * makes it false.
         */
        fun hasMetadata(): Boolean = (
            mDrawableTopLeftMarginTop != 0 &&
                mDrawableTopLeftMarginLeft != 0 &&
                mDrawableTopRightMarginTop != 0 &&
                mDrawableTopRightMarginRight != 0 &&
                mDrawableBottomLeftMarginBottom != 0 &&
                mDrawableBottomLeftMarginLeft != 0 &&
                mDrawableBottomRightMarginBottom != 0 &&
                mDrawableBottomRightMarginRight != 0 &&
                mDrawableTopLeftPaddingTop != 0 &&
                mDrawableTopLeftPaddingLeft != 0 &&
                mDrawableTopRightPaddingTop != 0 &&
                mDrawableTopRightPaddingRight != 0 &&
                mDrawableBottomLeftPaddingBottom != 0 &&
                mDrawableBottomLeftPaddingLeft != 0 &&
                mDrawableBottomRightPaddingBottom != 0 &&
                mDrawableBottomRightPaddingRight != 0
            )

        companion object {
            const val TOP_LEFT = 0
            const val BOTTOM_RIGHT = 1
            const val TOP_RIGHT = 2
            const val BOTTOM_LEFT = 3
        }
    }

    /**
     * Rebuilds all four corners with the badge in its placement's corner. When badgePlacement is
     * null or any other value, nothing changes.
     */
    private fun refreshDrawables() {
        /*
         * The badge takes its intrinsic size as bounds
         */
        badgeDrawable?.let {
            it.setBounds(
                0,
                0,
                it.intrinsicWidth,
                it.intrinsicHeight
            )
        }

        /*
         * Show the target's view's drawables and the badge drawable at the specified location
         */
        when (badgePlacement) {
            // The other corners come from the getters, so a corner with an XML resource gets a
            // freshly loaded drawable rather than the one shown before.
            BadgeDrawable.TOP_START -> setCompoundDrawablesWithIntrinsicBounds(badgeDrawable, topEndDrawable, bottomStartDrawable, bottomEndDrawable)
            BadgeDrawable.TOP_END -> setCompoundDrawablesWithIntrinsicBounds(topStartDrawable, badgeDrawable, bottomStartDrawable, bottomEndDrawable)
            BadgeDrawable.BOTTOM_START -> setCompoundDrawablesWithIntrinsicBounds(topStartDrawable, topEndDrawable, badgeDrawable, bottomEndDrawable)
            BadgeDrawable.BOTTOM_END -> setCompoundDrawablesWithIntrinsicBounds(topStartDrawable, topEndDrawable, bottomStartDrawable, badgeDrawable)
        }
    }

    /**
     * Set the margins of the compound drawables by their physical (left/right) corners.
     *
     * @param topLeftMarginTop The margin around the top left drawable, in pixels.
     * @param topLeftMarginLeft The margin around the top left drawable, in pixels.
     * @param topRightMarginTop The margin around the top right drawable, in pixels.
     * @param topRightMarginRight The margin around the top right drawable, in pixels.
     * @param bottomLeftMarginBottom The margin around the bottom left drawable, in pixels.
     * @param bottomLeftMarginLeft The margin around the bottom left drawable, in pixels.
     * @param bottomRightMarginBottom The margin around the bottom right drawable, in pixels.
     * @param bottomRightMarginRight The margin around the bottom right drawable, in pixels.
     */
    private fun setCompoundMargins(
        topLeftMarginTop: Int,
        topLeftMarginLeft: Int,
        topRightMarginTop: Int,
        topRightMarginRight: Int,
        bottomLeftMarginBottom: Int,
        bottomLeftMarginLeft: Int,
        bottomRightMarginBottom: Int,
        bottomRightMarginRight: Int
    ) {
        if (compoundState == null) {
            compoundState = DrawableState()
        }
        compoundState?.apply {
            this.mDrawableTopLeftMarginTop = topLeftMarginTop
            this.mDrawableTopLeftMarginLeft = topLeftMarginLeft
            this.mDrawableTopRightMarginTop = topRightMarginTop
            this.mDrawableTopRightMarginRight = topRightMarginRight
            this.mDrawableBottomLeftMarginBottom = bottomLeftMarginBottom
            this.mDrawableBottomLeftMarginLeft = bottomLeftMarginLeft
            this.mDrawableBottomRightMarginBottom = bottomRightMarginBottom
            this.mDrawableBottomRightMarginRight = bottomRightMarginRight
        }
    }

    /**
     * Set the paddings of the compound drawables by their physical (left/right) corners.
     *
     * @param topLeftPaddingTop The padding around the top left drawable, in pixels.
     * @param topLeftPaddingLeft The padding around the top left drawable, in pixels.
     * @param topRightPaddingTop The padding around the top right drawable, in pixels.
     * @param topRightPaddingRight The padding around the top right drawable, in pixels.
     * @param bottomLeftPaddingBottom The padding around the bottom left drawable, in pixels.
     * @param bottomLeftPaddingLeft The padding around the bottom left drawable, in pixels.
     * @param bottomRightPaddingBottom The padding around the bottom right drawable, in pixels.
     * @param bottomRightPaddingRight The padding around the bottom right drawable, in pixels.
     */
    private fun setCompoundPaddings(
        topLeftPaddingTop: Int,
        topLeftPaddingLeft: Int,
        topRightPaddingTop: Int,
        topRightPaddingRight: Int,
        bottomLeftPaddingBottom: Int,
        bottomLeftPaddingLeft: Int,
        bottomRightPaddingBottom: Int,
        bottomRightPaddingRight: Int
    ) {
        if (compoundState == null) {
            compoundState = DrawableState()
        }
        compoundState?.apply {
            this.mDrawableTopLeftPaddingTop = topLeftPaddingTop
            this.mDrawableTopLeftPaddingLeft = topLeftPaddingLeft
            this.mDrawableTopRightPaddingTop = topRightPaddingTop
            this.mDrawableTopRightPaddingRight = topRightPaddingRight
            this.mDrawableBottomLeftPaddingBottom = bottomLeftPaddingBottom
            this.mDrawableBottomLeftPaddingLeft = bottomLeftPaddingLeft
            this.mDrawableBottomRightPaddingBottom = bottomRightPaddingBottom
            this.mDrawableBottomRightPaddingRight = bottomRightPaddingRight
        }
    }

    /**
     * Store the drawables shown in the corners and record the sizes of their bounds.
     * When all of them are null the stored state is cleared.
     *
     * @param topLeftDrawable The drawable in the top left corner.
     * @param bottomRightDrawable The drawable in the bottom right corner.
     * @param topRightDrawable The drawable in the top right corner.
     * @param bottomLeftDrawable The drawable in the bottom left corner.
     */
    private fun storeShowingDrawables(
        topLeftDrawable: Drawable?,
        bottomRightDrawable: Drawable?,
        topRightDrawable: Drawable?,
        bottomLeftDrawable: Drawable?
    ) {
        // Sizes are taken from the drawables' current bounds, so the bounds must be set before
        // this call.
        if (topLeftDrawable != null || bottomRightDrawable != null || topRightDrawable != null || bottomLeftDrawable != null) {
            if (compoundState == null) {
                compoundState = DrawableState()
            }
            compoundState?.apply {
                mShowing[DrawableState.TOP_LEFT] = topLeftDrawable
                mShowing[DrawableState.BOTTOM_RIGHT] = bottomRightDrawable
                mShowing[DrawableState.TOP_RIGHT] = topRightDrawable
                mShowing[DrawableState.BOTTOM_LEFT] = bottomLeftDrawable
                // A single Rect is reused; each copyBounds overwrites it, so its size is read
                // right after each copy.
                val r = mCompoundRect
                if (topLeftDrawable != null) {
                    topLeftDrawable.copyBounds(r)
                    mDrawableTopLeftWidth = r.width()
                    mDrawableTopLeftHeight = r.height()
                } else {
                    mDrawableTopLeftHeight = 0
                    mDrawableTopLeftWidth = mDrawableTopLeftHeight
                }
                if (bottomRightDrawable != null) {
                    bottomRightDrawable.copyBounds(r)
                    mDrawableBottomRightHeight = r.height()
                    mDrawableBottomRightWidth = r.width()
                } else {
                    mDrawableBottomRightHeight = 0
                    mDrawableBottomRightWidth = mDrawableBottomRightHeight
                }
                if (topRightDrawable != null) {
                    topRightDrawable.copyBounds(r)
                    mDrawableTopRightWidth = r.width()
                    mDrawableTopRightHeight = r.height()
                } else {
                    mDrawableTopRightHeight = 0
                    mDrawableTopRightWidth = mDrawableTopRightHeight
                }
                if (bottomLeftDrawable != null) {
                    bottomLeftDrawable.copyBounds(r)
                    mDrawableBottomLeftHeight = r.height()
                    mDrawableBottomLeftWidth = r.width()
                } else {
                    mDrawableBottomLeftHeight = 0
                    mDrawableBottomLeftWidth = mDrawableBottomLeftHeight
                }
            }
        } else if (compoundState != null) {
            // Without full metadata the whole state is dropped, margins and paddings included, and
            // onDraw then stops after the main drawable. The next
            // setCompoundDrawablesWithIntrinsicBounds recreates the state from marginState and
            // paddingState before storing.
            if (!compoundState!!.hasMetadata()) {
                compoundState = null
            } else { // Clear
                for (i in compoundState!!.mShowing.indices.reversed()) {
                    compoundState!!.mShowing[i] = null
                }
                // Sizes are zeroed so a later draw does not use stale widths or heights as
                // offsets.
                compoundState!!.mDrawableTopLeftWidth = 0
                compoundState!!.mDrawableTopLeftHeight = compoundState!!.mDrawableTopLeftWidth
                compoundState!!.mDrawableTopRightWidth = 0
                compoundState!!.mDrawableTopRightHeight = compoundState!!.mDrawableTopRightWidth
                compoundState!!.mDrawableBottomLeftWidth = 0
                compoundState!!.mDrawableBottomLeftHeight = compoundState!!.mDrawableBottomLeftWidth
                compoundState!!.mDrawableBottomRightWidth = 0
                compoundState!!.mDrawableBottomRightHeight = compoundState!!.mDrawableBottomRightWidth
            }
        }
    }

    /**
     * Set the margin around the top start, top end, bottom end, or bottom start drawable.
     * They are made such structure for handling `differences` because they must act differently
     * with RTL and LTR layout directions
     *
     * @param topStartMarginTop The margin around the top start drawable, in pixels.
     * @param topStartMarginStart The margin around the top start drawable, in pixels.
     * @param topEndMarginTop The margin around the top end drawable, in pixels.
     * @param topEndMarginEnd The margin around the top end drawable, in pixels.
     * @param bottomStartMarginBottom The margin around the bottom start drawable, in pixels.
     * @param bottomStartMarginStart The margin around the bottom start drawable, in pixels.
     * @param bottomEndMarginBottom The margin around the bottom end drawable, in pixels.
     * @param bottomEndMarginEnd The margin around the bottom end drawable, in pixels.
     *
     * @see applyMarginsWithDefaults
     * @see topEndDrawable
     * @see topStartDrawable
     */
    private fun setDrawableMargins(
        topStartMarginTop: Int = marginState.drawableTopStartMarginTop,
        topStartMarginStart: Int = marginState.drawableTopStartMarginStart,
        topEndMarginTop: Int = marginState.drawableTopEndMarginTop,
        topEndMarginEnd: Int = marginState.drawableTopEndMarginEnd,
        bottomStartMarginBottom: Int = marginState.drawableBottomStartMarginBottom,
        bottomStartMarginStart: Int = marginState.drawableBottomStartMarginStart,
        bottomEndMarginBottom: Int = marginState.drawableBottomEndMarginBottom,
        bottomEndMarginEnd: Int = marginState.drawableBottomEndMarginEnd
    ) {
        // Defaults are the stored values, so omitted arguments keep their current values. The
        // logical values are stored first and then mapped to physical corners.
        marginState.run {
            if (topStartMarginTop != drawableTopStartMarginTop) drawableTopStartMarginTop = topStartMarginTop
            if (topStartMarginStart != drawableTopStartMarginStart) drawableTopStartMarginStart = topStartMarginStart
            if (topEndMarginTop != drawableTopEndMarginTop) drawableTopEndMarginTop = topEndMarginTop
            if (topEndMarginEnd != drawableTopEndMarginEnd) drawableTopEndMarginEnd = topEndMarginEnd
            if (bottomStartMarginBottom != drawableBottomStartMarginBottom) {
                drawableBottomStartMarginBottom = bottomStartMarginBottom
            }
            if (bottomStartMarginStart != drawableBottomStartMarginStart) {
                drawableBottomStartMarginStart = bottomStartMarginStart
            }
            if (bottomEndMarginBottom != drawableBottomEndMarginBottom) {
                drawableBottomEndMarginBottom = bottomEndMarginBottom
            }
            if (bottomEndMarginEnd != drawableBottomEndMarginEnd) {
                drawableBottomEndMarginEnd = bottomEndMarginEnd
            }
        }

        // In RTL the start side is physically on the right, so end values fill the left corners
        // and start values fill the right ones. For example, topEndMarginEnd becomes the top left
        // corner's left margin.
        if (context.isCurrentLocalRtl()) {
            setCompoundMargins(
                topLeftMarginTop = topEndMarginTop,
                topLeftMarginLeft = topEndMarginEnd,
                topRightMarginTop = topStartMarginTop,
                topRightMarginRight = topStartMarginStart,
                bottomLeftMarginBottom = bottomEndMarginBottom,
                bottomLeftMarginLeft = bottomEndMarginEnd,
                bottomRightMarginBottom = bottomStartMarginBottom,
                bottomRightMarginRight = bottomStartMarginStart
            )
        } else {
            setCompoundMargins(
                topLeftMarginTop = topStartMarginTop,
                topLeftMarginLeft = topStartMarginStart,
                topRightMarginTop = topEndMarginTop,
                topRightMarginRight = topEndMarginEnd,
                bottomLeftMarginBottom = bottomStartMarginBottom,
                bottomLeftMarginLeft = bottomStartMarginStart,
                bottomRightMarginBottom = bottomEndMarginBottom,
                bottomRightMarginRight = bottomEndMarginEnd
            )
        }
    }

    /**
     * Set the padding around the top start, top end, bottom end, or bottom start drawable.
     * They are made such structure for handling `differences` because they must act differently
     * with RTL and LTR layout directions
     *
     * @param topStartPaddingTop The padding around the top start drawable, in pixels.
     * @param topStartPaddingStart The padding around the top start drawable, in pixels.
     * @param topEndPaddingTop The padding around the top end drawable, in pixels.
     * @param topEndPaddingEnd The padding around the top end drawable, in pixels.
     * @param bottomStartPaddingBottom The padding around the bottom start drawable, in pixels.
     * @param bottomStartPaddingStart The padding around the bottom start drawable, in pixels.
     * @param bottomEndPaddingBottom The padding around the bottom end drawable, in pixels.
     * @param bottomEndPaddingEnd The padding around the bottom end drawable, in pixels.
     *
     * @see topEndDrawable
     * @see topStartDrawable
     */
    private fun setDrawablePaddings(
        topStartPaddingTop: Int = paddingState.drawableTopStartPaddingTop,
        topStartPaddingStart: Int = paddingState.drawableTopStartPaddingStart,
        topEndPaddingTop: Int = paddingState.drawableTopEndPaddingTop,
        topEndPaddingEnd: Int = paddingState.drawableTopEndPaddingEnd,
        bottomStartPaddingBottom: Int = paddingState.drawableBottomStartPaddingBottom,
        bottomStartPaddingStart: Int = paddingState.drawableBottomStartPaddingStart,
        bottomEndPaddingBottom: Int = paddingState.drawableBottomEndPaddingBottom,
        bottomEndPaddingEnd: Int = paddingState.drawableBottomEndPaddingEnd
    ) {
        paddingState.run {
            if (topStartPaddingTop != drawableTopStartPaddingTop) drawableTopStartPaddingTop = topStartPaddingTop
            if (topStartPaddingStart != drawableTopStartPaddingStart) drawableTopStartPaddingStart = topStartPaddingStart
            if (topEndPaddingTop != drawableTopEndPaddingTop) drawableTopEndPaddingTop = topEndPaddingTop
            if (topEndPaddingEnd != drawableTopEndPaddingEnd) drawableTopEndPaddingEnd = topEndPaddingEnd
            if (bottomStartPaddingBottom != drawableBottomStartPaddingBottom) {
                drawableBottomStartPaddingBottom = bottomStartPaddingBottom
            }
            if (bottomStartPaddingStart != drawableBottomStartPaddingStart) {
                drawableBottomStartPaddingStart = bottomStartPaddingStart
            }
            if (bottomEndPaddingBottom != drawableBottomEndPaddingBottom) {
                drawableBottomEndPaddingBottom = bottomEndPaddingBottom
            }
            if (bottomEndPaddingEnd != drawableBottomEndPaddingEnd) {
                drawableBottomEndPaddingEnd = bottomEndPaddingEnd
            }
        }

        // Same start/end to left/right mapping as the margins.
        if (context.isCurrentLocalRtl()) {
            setCompoundPaddings(
                topLeftPaddingTop = topEndPaddingTop,
                topLeftPaddingLeft = topEndPaddingEnd,
                topRightPaddingTop = topStartPaddingTop,
                topRightPaddingRight = topStartPaddingStart,
                bottomLeftPaddingBottom = bottomEndPaddingBottom,
                bottomLeftPaddingLeft = bottomEndPaddingEnd,
                bottomRightPaddingBottom = bottomStartPaddingBottom,
                bottomRightPaddingRight = bottomStartPaddingStart
            )
        } else {
            setCompoundPaddings(
                topLeftPaddingTop = topStartPaddingTop,
                topLeftPaddingLeft = topStartPaddingStart,
                topRightPaddingTop = topEndPaddingTop,
                topRightPaddingRight = topEndPaddingEnd,
                bottomLeftPaddingBottom = bottomStartPaddingBottom,
                bottomLeftPaddingLeft = bottomStartPaddingStart,
                bottomRightPaddingBottom = bottomEndPaddingBottom,
                bottomRightPaddingRight = bottomEndPaddingEnd
            )
        }
    }

    /**
     * With an XML resource, the drawable is reloaded from it on every read and the stored one is
     * ignored. Otherwise the logical corner maps to its physical slot: top start is TOP_RIGHT in
     * RTL and TOP_LEFT in LTR.
     */
    private val topStartDrawable: Drawable?
        get() = if (topStartDrawableRes != 0) {
            AppCompatResources.getDrawable(context, topStartDrawableRes)
        } else {
            if (context.isCurrentLocalRtl()) {
                compoundState?.mShowing?.get(DrawableState.TOP_RIGHT)
            } else {
                compoundState?.mShowing?.get(DrawableState.TOP_LEFT)
            }
        }

    /**
     * Mirror of topStartDrawable: top end is TOP_LEFT in RTL.
     */
    private val topEndDrawable: Drawable?
        get() = if (topEndDrawableRes != 0) {
            AppCompatResources.getDrawable(context, topEndDrawableRes)
        } else {
            if (context.isCurrentLocalRtl()) {
                compoundState?.mShowing?.get(DrawableState.TOP_LEFT)
            } else {
                compoundState?.mShowing?.get(DrawableState.TOP_RIGHT)
            }
        }

    /**
     * Bottom start is BOTTOM_RIGHT in RTL and BOTTOM_LEFT in LTR.
     */
    private val bottomStartDrawable: Drawable?
        get() = if (bottomStartDrawableRes != 0) {
            AppCompatResources.getDrawable(context, bottomStartDrawableRes)
        } else {
            if (context.isCurrentLocalRtl()) {
                compoundState?.mShowing?.get(DrawableState.BOTTOM_RIGHT)
            } else {
                compoundState?.mShowing?.get(DrawableState.BOTTOM_LEFT)
            }
        }

    /**
     * Bottom end is BOTTOM_LEFT in RTL and BOTTOM_RIGHT in LTR.
     */
    private val bottomEndDrawable: Drawable?
        get() = if (bottomEndDrawableRes != 0) {
            AppCompatResources.getDrawable(context, bottomEndDrawableRes)
        } else {
            if (context.isCurrentLocalRtl()) {
                compoundState?.mShowing?.get(DrawableState.BOTTOM_LEFT)
            } else {
                compoundState?.mShowing?.get(DrawableState.BOTTOM_RIGHT)
            }
        }

    /**
     * Modifies sizes, margins and position of the compound drawables using the
     * [padding Values][setCompoundPaddings] and
     * [margin values][setCompoundMargins].
     *
     * @param canvas the `Canvas`
     */
    override fun onDraw(canvas: Canvas) {
        // drawable is the image button's main drawable. It is drawn inside the box left after
        // removing the largest margin on each side.
        if (drawable != null) {
            // draw main icon, unlike drawable base button TextView that have one drawable image
            val verticalMargin = max(
                marginState.drawableTopEndMarginTop,
                marginState.drawableTopStartMarginTop
            )
            // Inside this block the local paddingLeft and paddingRight hold the largest start and
            // end margins and shadow the view's own padding, which is why the view padding is read
            // as this.paddingLeft and this.paddingRight here. Outside the block, paddingLeft and
            // paddingRight mean the view's padding again.
            val paddingLeft = max(
                marginState.drawableTopStartMarginStart,
                marginState.drawableBottomStartMarginStart
            )
            val verticalPadding = max(
                marginState.drawableBottomEndMarginBottom,
                marginState.drawableBottomStartMarginBottom
            )
            val paddingRight = max(
                marginState.drawableTopEndMarginEnd,
                marginState.drawableBottomEndMarginEnd
            )

            // The same four margin maxima that onMeasure added are subtracted here, so the main
            // drawable gets the clamped measured size minus the view padding. Example: measured
            // width 120, start margins 8 and 4, end margins 6 and 0, view padding 10 on each side
            // gives 120 - 8 - 6 - 10 - 10 = 86.
            val width = measuredWidth - paddingLeft - paddingRight - this.paddingLeft - this.paddingRight
            val height = measuredHeight - verticalMargin - verticalPadding - this.paddingTop - this.paddingBottom

            drawable.updateBounds(0, 0, width, height)
            var translateY: Int = paddingTop + verticalMargin

            // In RTL the left side is the end side, so the largest end margin sets the horizontal
            // shift instead of the start one.
            val translateX = if (context.isCurrentLocalRtl()) this.paddingLeft + paddingRight else this.paddingLeft + paddingLeft
            // The canvas is moved without save and restore, so whenever a main drawable exists the
            // corner drawables below are positioned relative to this shifted origin.
            canvas.translate(translateX.toFloat(), translateY.toFloat())
            drawable.draw(canvas)
        }
        // Without corner state, only the main drawable is drawn.
        if (compoundState == null) return

        val drawables = compoundState!!.mShowing

        var drawableLeft = left
        var drawableRight = right
        var drawableTop = top
        var drawableBottom = bottom
        if (drawable != null) {
            // These bounds were set just above with a zero origin, so drawableRight - drawableLeft
            // is the main drawable's width and drawableBottom - drawableTop its height. Without a
            // main drawable the view's left, right, top and bottom in its parent are used, so the
            // differences are the view's own width and height.
            val compoundRect: Rect = drawable.bounds
            drawableLeft = compoundRect.left
            drawableTop = compoundRect.top
            drawableRight = compoundRect.right
            drawableBottom = compoundRect.bottom
        }

        // TOP LEFT
        if (drawables[DrawableState.TOP_LEFT] != null) {
            canvas.save()
            // The offset is relative to the origin shifted above. In LTR, with a main drawable and
            // a corner margin equal to the largest start margin, the margin terms cancel and the
            // drawable lands at scrollX plus its corner padding. Example: view padding 10, margin
            // 8, corner padding 4 gives 10 + 8 - 10 + 4 - 8 = 4.
            canvas.translate(
                (
                    scrollX - paddingLeft + compoundState!!.mDrawableTopLeftPaddingLeft -
                        compoundState!!.mDrawableTopLeftMarginLeft
                    ).toFloat(),
                (
                    scrollY - paddingTop + compoundState!!.mDrawableTopLeftPaddingTop -
                        compoundState!!.mDrawableTopLeftMarginTop
                    ).toFloat()
            )
            drawables[DrawableState.TOP_LEFT]!!.draw(canvas)
            canvas.restore()
        }

        // TOP RIGHT
        if (drawables[DrawableState.TOP_RIGHT] != null) {
            canvas.save()
            // Right aligned: start from the main drawable's width, then subtract the corner
            // drawable's width and padding. In LTR, with a main drawable and a corner margin equal
            // to the largest end margin, the total reduces to measuredWidth - drawable width -
            // corner padding. Example: 120 - 24 - 4 = 92.
            canvas.translate(
                (
                    scrollX + paddingRight + drawableRight - drawableLeft -
                        compoundState!!.mDrawableTopRightWidth -
                        compoundState!!.mDrawableTopRightPaddingRight +
                        compoundState!!.mDrawableTopRightMarginRight
                    ).toFloat(),
                (
                    scrollY - paddingTop + compoundState!!.mDrawableTopRightPaddingTop -
                        compoundState!!.mDrawableTopRightMarginTop
                    ).toFloat()
            )
            drawables[DrawableState.TOP_RIGHT]!!.draw(canvas)
            canvas.restore()
        }

        // BOTTOM RIGHT
        if (drawables[DrawableState.BOTTOM_RIGHT] != null) {
            canvas.save()
            // Horizontally this follows the top right corner. Vertically the total reduces to
            // measuredHeight - drawable height - corner padding when the corner margin equals the
            // largest bottom margin. Example: 80 - 16 - 4 = 60.
            canvas.translate(
                (
                    scrollX + paddingRight + drawableRight - drawableLeft -
                        compoundState!!.mDrawableBottomRightWidth -
                        compoundState!!.mDrawableBottomRightPaddingRight +
                        compoundState!!.mDrawableBottomRightMarginRight
                    ).toFloat(),
                (
                    scrollY + paddingBottom + drawableBottom - drawableTop -
                        compoundState!!.mDrawableBottomRightHeight -
                        compoundState!!.mDrawableBottomRightPaddingBottom +
                        compoundState!!.mDrawableBottomRightMarginBottom
                    ).toFloat()
            )
            drawables[DrawableState.BOTTOM_RIGHT]!!.draw(canvas)
            canvas.restore()
        }

        // BOTTOM LEFT
        if (drawables[DrawableState.BOTTOM_LEFT] != null) {
            canvas.save()
            // Left aligned like the top left corner and bottom aligned like the bottom right
            // corner.
            canvas.translate(
                (
                    scrollX - paddingLeft + compoundState!!.mDrawableBottomLeftPaddingLeft -
                        compoundState!!.mDrawableBottomLeftMarginLeft
                    ).toFloat(),
                (
                    scrollY + paddingBottom + drawableBottom - drawableTop -
                        compoundState!!.mDrawableBottomLeftHeight -
                        compoundState!!.mDrawableBottomLeftPaddingBottom +
                        compoundState!!.mDrawableBottomLeftMarginBottom
                    ).toFloat()
                )
            drawables[DrawableState.BOTTOM_LEFT]!!.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Measure the view and its content to determine the measured width and the
     * measured height. This method is invoked by [.measure] and
     * should be overridden by subclasses to provide accurate and efficient
     * measurement of their contents.
     *
     * @param widthMeasureSpec   horizontal space requirements as imposed by the parent.
     * The requirements are encoded with
     * [View.MeasureSpec].
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     * The requirements are encoded with
     * [View.MeasureSpec].
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Starts from the size super measured, then applies the parent's limits: AT_MOST caps it,
        // EXACTLY replaces it, and UNSPECIFIED keeps it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = measuredWidth
        var height = measuredHeight
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            MeasureSpec.AT_MOST -> width = min(width, widthSize)
            MeasureSpec.EXACTLY -> width = widthSize
        }
        when (heightMode) {
            MeasureSpec.AT_MOST -> height = min(height, heightSize)
            MeasureSpec.EXACTLY -> height = heightSize
        }

        // The largest margin on each side is added after clamping to the spec. An EXACTLY width of
        // 48 with start margins 8 and 0 and end margins 6 and 0 therefore measures 62. onDraw
        // subtracts these same maxima, so both places must change together.
        setMeasuredDimension(
            width +
                max(
                    marginState.drawableTopStartMarginStart,
                    marginState.drawableBottomStartMarginStart
                ) +
                max(
                    marginState.drawableTopEndMarginEnd,
                    marginState.drawableBottomEndMarginEnd
                ),
            height +
                max(
                    marginState.drawableTopEndMarginTop,
                    marginState.drawableTopStartMarginTop
                ) +
                max(
                    marginState.drawableBottomEndMarginBottom,
                    marginState.drawableBottomStartMarginBottom
                )
        )
    }

    /**
     * Passing 0 for every corner clears all corners, a shown badge included, since the badge lives
     * in one of the corner slots.
     */
    fun removeAllIcons() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /*
     * Badge
     */
    override fun setBadge(
        placement: Int,
        text: String?
    ) {
        // placement routes setBadgeMargin and setBadgePadding, while badgePlacement picks the
        // corner in refreshDrawables. Both hold the same value after this call.
        this.placement = placement
        compoundState?.mShowing?.run {
            indices.forEach { if (badgeDrawable != null && this[it] === badgeDrawable) this[it] = null }
        }
        // A new drawable is built on every call, so colors set earlier through
        // setBadgeBackgroundColor or setBadgeTextColor are not carried over.
        badgeDrawable = BadgeDrawable.Builder()
            .also { builder -> badgeHelper.applyAttributes(builder) }
            .text(text)
            .build()
        badgePlacement = placement
        badgeVisible = true
        refreshDrawables()
    }

    /**
     * Sets the color of the badge's background.
     *
     * @param backgroundColor The color to set as the badge's background.
     */
    fun setBadgeBackgroundColor(backgroundColor: Int) {
        // No effect before the first setBadge, while badgeDrawable is still null.
        badgeDrawable?.setBackgroundColor(backgroundColor)
        invalidate()
    }

    /**
     * Sets the margin of the badge at its current placement.
     *
     * @param badgeMarginVertical Vertical margin of the badge.
     * @param badgeMarginHorizontal Horizontal margin of the badge.
     */
    fun setBadgeMargin(badgeMarginVertical: Int, badgeMarginHorizontal: Int) {
        // Before any setBadge the placement is NO_PLACEMENT, so this does nothing.
        when (placement) {
            BadgeDrawable.TOP_START -> setTopStartDrawableMargin(badgeMarginVertical, badgeMarginHorizontal)
            BadgeDrawable.TOP_END -> setTopEndDrawableMargin(badgeMarginVertical, badgeMarginHorizontal)
            BadgeDrawable.BOTTOM_START -> setBottomStartDrawableMargin(badgeMarginVertical, badgeMarginHorizontal)
            BadgeDrawable.BOTTOM_END -> setBottomEndDrawableMargin(badgeMarginVertical, badgeMarginHorizontal)
        }
    }

    /**
     * Sets the padding of the badge at its current placement.
     *
     * @param badgePaddingVertical Vertical padding of the badge.
     * @param badgePaddingHorizontal Horizontal padding of the badge.
     */
    fun setBadgePadding(badgePaddingVertical: Int, badgePaddingHorizontal: Int) {
        when (placement) {
            BadgeDrawable.TOP_START -> setTopStartDrawablePadding(badgePaddingVertical, badgePaddingHorizontal)
            BadgeDrawable.TOP_END -> setTopEndDrawablePadding(badgePaddingVertical, badgePaddingHorizontal)
            BadgeDrawable.BOTTOM_START -> setBottomStartDrawablePadding(badgePaddingVertical, badgePaddingHorizontal)
            BadgeDrawable.BOTTOM_END -> setBottomEndDrawablePadding(badgePaddingVertical, badgePaddingHorizontal)
        }
    }

    /**
     * Sets the color of the badge's text.
     *
     * @param textColor The color to set as the badge's text color.
     */
    fun setBadgeTextColor(textColor: Int) {
        badgeDrawable?.setTextColor(textColor)
        invalidate()
    }

    override fun setBadgeVisible(isVisible: Boolean) {
        // Acts only when the visibility changes; repeated calls with the same value do nothing.
        when {
            isVisible && !badgeVisible -> {
                badgeVisible = true
                refreshDrawables()
            }
            !isVisible && badgeVisible -> {
                badgeVisible = false
                // Hiding rebuilds the corners from the XML resource ids only, with 0 in the
                // badge's corner, so drawables set at runtime in the other corners are not kept.
                // The badge drawable itself is kept, and showing it again reuses it.
                when (badgePlacement) {
                    BadgeDrawable.TOP_START -> setCompoundDrawablesWithIntrinsicBounds(
                        0, topEndDrawableRes,
                        bottomStartDrawableRes, bottomEndDrawableRes
                    )
                    BadgeDrawable.TOP_END -> setCompoundDrawablesWithIntrinsicBounds(
                        topStartDrawableRes, 0,
                        bottomStartDrawableRes, bottomEndDrawableRes
                    )
                    BadgeDrawable.BOTTOM_START -> setCompoundDrawablesWithIntrinsicBounds(
                        topStartDrawableRes, topEndDrawableRes,
                        0, bottomEndDrawableRes
                    )
                    BadgeDrawable.BOTTOM_END -> setCompoundDrawablesWithIntrinsicBounds(
                        topStartDrawableRes, topEndDrawableRes,
                        bottomStartDrawableRes, 0
                    )
                }
            }
        }
    }

    /**
     * Passes the stored values for the other corners, so only the top start pair changes.
     */
    fun setTopStartDrawableMargin(topStartDrawableMarginTop: Int, topStartDrawableMarginStart: Int) {
        setDrawableMargins(
            topEndMarginTop = marginState.drawableTopEndMarginTop,
            topEndMarginEnd = marginState.drawableTopEndMarginEnd,
            bottomStartMarginStart = marginState.drawableBottomStartMarginStart,
            bottomStartMarginBottom = marginState.drawableBottomStartMarginBottom,
            bottomEndMarginEnd = marginState.drawableBottomEndMarginEnd,
            bottomEndMarginBottom = marginState.drawableBottomEndMarginBottom,
            topStartMarginTop = topStartDrawableMarginTop,
            topStartMarginStart = topStartDrawableMarginStart
        )
        // Margins feed onMeasure, so a new layout pass is needed.
        requestLayout()
    }

    fun setTopEndDrawableMargin(topEndDrawableMarginTop: Int, topEndDrawableMarginEnd: Int) {
        setDrawableMargins(
            topStartMarginTop = marginState.drawableTopStartMarginTop,
            topStartMarginStart = marginState.drawableTopStartMarginStart,
            bottomStartMarginStart = marginState.drawableBottomStartMarginStart,
            bottomStartMarginBottom = marginState.drawableBottomStartMarginBottom,
            bottomEndMarginEnd = marginState.drawableBottomEndMarginEnd,
            bottomEndMarginBottom = marginState.drawableBottomEndMarginBottom,
            topEndMarginTop = topEndDrawableMarginTop,
            topEndMarginEnd = topEndDrawableMarginEnd
        )
        requestLayout()
    }

    fun setBottomStartDrawableMargin(bottomStartDrawableMarginBottom: Int, bottomStartDrawableMarginStart: Int) {
        setDrawableMargins(
            topStartMarginTop = marginState.drawableTopStartMarginTop,
            topStartMarginStart = marginState.drawableTopStartMarginStart,
            topEndMarginTop = marginState.drawableTopEndMarginTop,
            topEndMarginEnd = marginState.drawableTopEndMarginEnd,
            bottomEndMarginEnd = marginState.drawableBottomEndMarginEnd,
            bottomEndMarginBottom = marginState.drawableBottomEndMarginBottom,
            bottomStartMarginBottom = bottomStartDrawableMarginBottom,
            bottomStartMarginStart = bottomStartDrawableMarginStart
        )
        requestLayout()
    }

    fun setBottomEndDrawableMargin(bottomEndDrawableMarginBottom: Int, bottomEndDrawableMarginEnd: Int) {
        setDrawableMargins(
            topStartMarginTop = marginState.drawableTopStartMarginTop,
            topStartMarginStart = marginState.drawableTopStartMarginStart,
            topEndMarginTop = marginState.drawableTopEndMarginTop,
            topEndMarginEnd = marginState.drawableTopEndMarginEnd,
            bottomStartMarginStart = marginState.drawableBottomStartMarginStart,
            bottomStartMarginBottom = marginState.drawableBottomStartMarginBottom,
            bottomEndMarginEnd = bottomEndDrawableMarginEnd,
            bottomEndMarginBottom = bottomEndDrawableMarginBottom
        )
        requestLayout()
    }

    fun setTopStartDrawablePadding(topStartDrawablePaddingTop: Int, topStartDrawablePaddingStart: Int) {
        setDrawablePaddings(
            topEndPaddingTop = paddingState.drawableTopEndPaddingTop,
            topEndPaddingEnd = paddingState.drawableTopEndPaddingEnd,
            bottomStartPaddingStart = paddingState.drawableBottomStartPaddingStart,
            bottomStartPaddingBottom = paddingState.drawableBottomStartPaddingBottom,
            bottomEndPaddingEnd = paddingState.drawableBottomEndPaddingEnd,
            bottomEndPaddingBottom = paddingState.drawableBottomEndPaddingBottom,
            topStartPaddingTop = topStartDrawablePaddingTop,
            topStartPaddingStart = topStartDrawablePaddingStart
        )
        // Paddings only move corner drawables inside the view in onDraw without changing its size,
        // so a redraw is enough.
        invalidate()
    }

    fun setTopEndDrawablePadding(topEndDrawablePaddingTop: Int, topEndDrawablePaddingEnd: Int) {
        setDrawablePaddings(
            topStartPaddingStart = paddingState.drawableTopStartPaddingStart,
            topStartPaddingTop = paddingState.drawableTopStartPaddingTop,
            bottomStartPaddingStart = paddingState.drawableBottomStartPaddingStart,
            bottomStartPaddingBottom = paddingState.drawableBottomStartPaddingBottom,
            bottomEndPaddingEnd = paddingState.drawableBottomEndPaddingEnd,
            bottomEndPaddingBottom = paddingState.drawableBottomEndPaddingBottom,
            topEndPaddingTop = topEndDrawablePaddingTop,
            topEndPaddingEnd = topEndDrawablePaddingEnd
        )
        invalidate()
    }

    fun setBottomStartDrawablePadding(bottomStartDrawablePaddingBottom: Int, bottomStartDrawablePaddingStart: Int) {
        setDrawablePaddings(
            topStartPaddingStart = paddingState.drawableTopStartPaddingStart,
            topStartPaddingTop = paddingState.drawableTopStartPaddingTop,
            topEndPaddingTop = paddingState.drawableTopEndPaddingTop,
            topEndPaddingEnd = paddingState.drawableTopEndPaddingEnd,
            bottomEndPaddingEnd = paddingState.drawableBottomEndPaddingEnd,
            bottomEndPaddingBottom = paddingState.drawableBottomEndPaddingBottom,
            bottomStartPaddingBottom = bottomStartDrawablePaddingBottom,
            bottomStartPaddingStart = bottomStartDrawablePaddingStart
        )
        invalidate()
    }

    fun setBottomEndDrawablePadding(bottomEndDrawablePaddingBottom: Int, bottomEndDrawablePaddingEnd: Int) {
        setDrawablePaddings(
            topStartPaddingStart = paddingState.drawableTopStartPaddingStart,
            topStartPaddingTop = paddingState.drawableTopStartPaddingTop,
            topEndPaddingTop = paddingState.drawableTopEndPaddingTop,
            topEndPaddingEnd = paddingState.drawableTopEndPaddingEnd,
            bottomStartPaddingStart = paddingState.drawableBottomStartPaddingStart,
            bottomStartPaddingBottom = paddingState.drawableBottomStartPaddingBottom,
            bottomEndPaddingBottom = bottomEndDrawablePaddingBottom,
            bottomEndPaddingEnd = bottomEndDrawablePaddingEnd
        )
        invalidate()
    }

    /**
     * The other three corners are re-read through the getters, and calling with no argument clears
     * only this corner. The given drawable's bounds are reset to its intrinsic size.
     */
    fun setTopStartDrawable(topStart: Drawable? = null) {
        setCompoundDrawablesWithIntrinsicBounds(
            topStart = topStart,
            topEnd = topEndDrawable,
            bottomStart = bottomStartDrawable,
            bottomEnd = bottomEndDrawable
        )
    }

    fun setTopEndDrawable(topEnd: Drawable? = null) {
        setCompoundDrawablesWithIntrinsicBounds(
            topStart = topStartDrawable,
            topEnd = topEnd,
            bottomStart = bottomStartDrawable,
            bottomEnd = bottomEndDrawable
        )
    }

    fun setBottomStartDrawable(bottomStart: Drawable? = null) {
        setCompoundDrawablesWithIntrinsicBounds(
            topStart = topStartDrawable,
            topEnd = topEndDrawable,
            bottomStart = bottomStart,
            bottomEnd = bottomEndDrawable
        )
    }

    fun setBottomEndDrawable(bottomEnd: Drawable? = null) {
        setCompoundDrawablesWithIntrinsicBounds(
            topStart = topStartDrawable,
            topEnd = topEndDrawable,
            bottomStart = bottomStartDrawable,
            bottomEnd = bottomEnd
        )
    }

    /**
     * Loads the given drawable resources (0 for none) and shows them in the corners,
     * using their intrinsic sizes as bounds.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes topStart: Int = 0,
        @DrawableRes topEnd: Int = 0,
        @DrawableRes bottomStart: Int = 0,
        @DrawableRes bottomEnd: Int = 0
    ) {
        // A resource id of 0 means no drawable for that corner.
        setCompoundDrawablesWithIntrinsicBounds(
            topStart = if (topStart != 0) AppCompatResources.getDrawable(context, topStart) else null,
            topEnd = if (topEnd != 0) AppCompatResources.getDrawable(context, topEnd) else null,
            bottomStart = if (bottomStart != 0) AppCompatResources.getDrawable(context, bottomStart) else null,
            bottomEnd = if (bottomEnd != 0) AppCompatResources.getDrawable(context, bottomEnd) else null
        )
    }

    /**
     * Shows the given drawables in the corners, using their intrinsic sizes as bounds,
     * and reapplies the current margins and paddings.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(
        topStart: Drawable? = null,
        topEnd: Drawable? = null,
        bottomStart: Drawable? = null,
        bottomEnd: Drawable? = null
    ) {
        // Margins and paddings are reapplied first so they match the current layout direction, and
        // so compoundState exists before the drawables are stored.
        setDrawableMargins()
        setDrawablePaddings()

        // Bounds must be set before storing, because storeShowingDrawables reads each corner's
        // width and height from them.
        topStart?.setBounds(0, 0, topStart.intrinsicWidth, topStart.intrinsicHeight)
        bottomStart?.setBounds(0, 0, bottomStart.intrinsicWidth, bottomStart.intrinsicHeight)
        topEnd?.setBounds(0, 0, topEnd.intrinsicWidth, topEnd.intrinsicHeight)
        bottomEnd?.setBounds(0, 0, bottomEnd.intrinsicWidth, bottomEnd.intrinsicHeight)

        // Stored by physical corner in the order top left, bottom right, top right, bottom left;
        // in RTL, start and end swap sides.
        if (context.isCurrentLocalRtl()) {
            storeShowingDrawables(topEnd, bottomStart, topStart, bottomEnd)
        } else {
            storeShowingDrawables(topStart, bottomEnd, topEnd, bottomStart)
        }

        // Only a redraw is requested, because onMeasure does not depend on the corner drawables.
        invalidate()
    }

    /**
     * Apply values to margins, keeping the current ones for the omitted parameters
     *
     * @receiver [BadgedImageButton] the receiver
     * @param topStartMarginTop top margin to the [topStartDrawable]
     * @param topStartMarginStart start margin to the [topStartDrawable]
     * @param topEndMarginTop top margin to the [topEndDrawable]
     * @param topEndMarginEnd end margin to the [topEndDrawable]
     * @param bottomStartMarginBottom bottom margin to the [bottomStartDrawable]
     * @param bottomStartMarginStart start margin to the [bottomStartDrawable]
     * @param bottomEndMarginBottom bottom margin to the [bottomEndDrawable]
     * @param bottomEndMarginEnd end margin to the [bottomEndDrawable]
     */
    private fun BadgedImageButton.applyMarginsWithDefaults(
        topStartMarginTop: Int = marginState.drawableTopStartMarginTop,
        topStartMarginStart: Int = marginState.drawableTopStartMarginStart,
        topEndMarginTop: Int = marginState.drawableTopEndMarginTop,
        topEndMarginEnd: Int = marginState.drawableTopEndMarginEnd,
        bottomStartMarginBottom: Int = marginState.drawableBottomStartMarginBottom,
        bottomStartMarginStart: Int = marginState.drawableBottomStartMarginStart,
        bottomEndMarginBottom: Int = marginState.drawableBottomEndMarginBottom,
        bottomEndMarginEnd: Int = marginState.drawableBottomEndMarginEnd
    ) {
        // Only the margins are stored here. The setBadge call that follows reapplies them through
        // setCompoundDrawablesWithIntrinsicBounds.
        setDrawableMargins(
            topStartMarginTop = topStartMarginTop,
            topStartMarginStart = topStartMarginStart,
            topEndMarginTop = topEndMarginTop,
            topEndMarginEnd = topEndMarginEnd,
            bottomStartMarginBottom = bottomStartMarginBottom,
            bottomStartMarginStart = bottomStartMarginStart,
            bottomEndMarginBottom = bottomEndMarginBottom,
            bottomEndMarginEnd = bottomEndMarginEnd
        )
    }

    /**
     * Holder for margins of the compounds drawables
     *
     * @param drawableTopStartMarginTop top margin to the [topStartDrawable]
     * @param drawableTopStartMarginStart start margin to the [topStartDrawable]
     * @param drawableTopEndMarginTop top margin to the [topEndDrawable]
     * @param drawableTopEndMarginEnd end margin to the [topEndDrawable]
     * @param drawableBottomStartMarginBottom bottom margin to the [bottomStartDrawable]
     * @param drawableBottomStartMarginStart start margin to the [bottomStartDrawable]
     * @param drawableBottomEndMarginBottom bottom margin to the [bottomEndDrawable]
     * @param drawableBottomEndMarginEnd end margin to the [bottomEndDrawable]
     */
    private data class DrawableMargin(
        var drawableTopStartMarginTop: Int = 0,
        var drawableTopStartMarginStart: Int = 0,
        var drawableTopEndMarginTop: Int = 0,
        var drawableTopEndMarginEnd: Int = 0,
        var drawableBottomStartMarginBottom: Int = 0,
        var drawableBottomStartMarginStart: Int = 0,
        var drawableBottomEndMarginBottom: Int = 0,
        var drawableBottomEndMarginEnd: Int = 0
    )

    /**
     * Holder for paddings of the compounds drawables
     *
     * @param drawableTopStartPaddingTop top padding to the [topStartDrawable]
     * @param drawableTopStartPaddingStart start padding to the [topStartDrawable]
     * @param drawableTopEndPaddingTop top padding to the [topEndDrawable]
     * @param drawableTopEndPaddingEnd end padding to the [topEndDrawable]
     * @param drawableBottomStartPaddingBottom bottom padding to the [bottomStartDrawable]
     * @param drawableBottomStartPaddingStart start padding to the [bottomStartDrawable]
     * @param drawableBottomEndPaddingBottom bottom padding to the [bottomEndDrawable]
     * @param drawableBottomEndPaddingEnd end padding to the [bottomEndDrawable]
     */
    private data class DrawablePadding(
        var drawableTopStartPaddingTop: Int = 0,
        var drawableTopStartPaddingStart: Int = 0,
        var drawableTopEndPaddingTop: Int = 0,
        var drawableTopEndPaddingEnd: Int = 0,
        var drawableBottomStartPaddingBottom: Int = 0,
        var drawableBottomStartPaddingStart: Int = 0,
        var drawableBottomEndPaddingBottom: Int = 0,
        var drawableBottomEndPaddingEnd: Int = 0
    )

    /**
     * Set badge to the specified position
     *
     * @param text The text of the badge.
     * @param placement The placement for badge
     * @param badgeMargin Vertical and horizontal margin of the badge.
     */
    fun setBadge(placement: Int, text: String?, badgeMargin: Int) {
        /**
         * The same margin is used vertically and horizontally.
         */
        setBadge(placement, text, badgeMargin, badgeMargin)
    }

    /**
     * Set badge to the specified position
     *
     * @param text The text of the badge.
     * @param placement The placement for badge
     * @param badgeMarginVertical Vertical margin of the badge.
     * @param badgeMarginHorizontal Horizontal margin of the badge.
     */
    fun setBadge(placement: Int, text: String?, badgeMarginVertical: Int, badgeMarginHorizontal: Int) {
        // Margins go in before the badge is set so the refresh that follows picks them up. An
        // unknown placement skips the margins but is still passed on and stored.
        when (placement) {
            BadgeDrawable.TOP_START -> applyMarginsWithDefaults(topStartMarginTop = badgeMarginVertical, topStartMarginStart = badgeMarginHorizontal)
            BadgeDrawable.TOP_END -> applyMarginsWithDefaults(topEndMarginTop = badgeMarginVertical, topEndMarginEnd = badgeMarginHorizontal)
            BadgeDrawable.BOTTOM_START -> applyMarginsWithDefaults(bottomStartMarginBottom = badgeMarginVertical, bottomStartMarginStart = badgeMarginHorizontal)
            BadgeDrawable.BOTTOM_END -> applyMarginsWithDefaults(bottomEndMarginBottom = badgeMarginVertical, bottomEndMarginEnd = badgeMarginHorizontal)
        }
        setBadge(placement, text)
        // Margins feed onMeasure, so a new layout pass is needed.
        requestLayout()
    }
}
