/*
 * Extends the AppCompat toolbar with an end icon button, its own navigation icon button and a
 * centered action button, and positions these and the title texts itself. The constructor turns
 * styled attributes into the fields below. It creates the end icon and action button only when
 * their attributes are set, so their later setters do nothing otherwise. The navigation button can
 * also be created by setNavigationIcon. Showing the action button moves the title into savedTitle,
 * and hiding it restores the title. onLayout lets the superclass lay out first, then moves the
 * icons, the action button and the texts in that order.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import cab.snapp.snappuikit.R
import cab.snapp.snappuikit.imagebutton.SnappImageButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class SnappToolbar : Toolbar {

    /**
     * Created only in the constructor, when the endIcon attribute names a drawable. It stays null
     * otherwise, and then every end icon setter below does nothing.
     */
    private var endIconImageButton: SnappImageButton? = null
    /**
     * Created either in the constructor from the navigationIcon attribute or on first use by
     * setNavigationIcon(Drawable). The overrides here never call super, so the icon and listener
     * live in this child.
     */
    private var navigationIconImageButton: SnappImageButton? = null
    /**
     * Exists only when actionButtonText was non-empty at construction. It is styled through the
     * toolbarActionButtonStyle theme attribute passed as its default style.
     */
    private var actionMaterialButton: MaterialButton? = null
    /**
     * Read once in the constructor to decide whether to create the action button. Later updates
     * only change the text of a button that already exists.
     */
    private var actionButtonText: String? = null

    /**
     * Read-only access to the private buttons as plain ImageButton and Button types. Each is null
     * when that button was never created.
     */
    val endIconButton: ImageButton?
        get() = endIconImageButton

    val navigationIconButton: ImageButton?
        get() = navigationIconImageButton

    val actionButton: Button?
        get() = actionMaterialButton

    @DrawableRes
    private var endIconRes: Int = 0

    /**
     * A value of 0 means no tint. The constructor and setEndIconTint both skip tinting on 0, so a
     * fully transparent color cannot be used as a tint.
     */
    @ColorInt
    private var endIconTint: Int = 0

    @DrawableRes
    private var endIconBackgroundRes: Int = 0

    /**
     * Consulted by layoutTitleAndSubtitle on every layout pass. When false, the text is
     * start-aligned between the neighbouring children instead of centered.
     */
    private var titleCentered: Boolean = false
    private var subtitleCentered: Boolean = false

    @DrawableRes
    private var navigationIconRes: Int = 0

    @ColorInt
    private var navigationIconTint: Int = 0

    @DrawableRes
    private var navigationIconBackgroundRes: Int = 0
    /**
     * Holds the title while the action button occupies the center. It is filled by the constructor
     * and showActionButton and written back by hideActionButton. It starts empty, so hiding before
     * anything is saved leaves the title empty.
     */
    private var savedTitle: CharSequence? = ""
    /**
     * Kept so that a navigation button created later by setNavigationIcon still receives a
     * listener set before the button existed.
     */
    private var navigationClickListener: OnClickListener? = null

    /**
     * Works on any Toolbar, defaulting to this one, by matching a direct child's text against that
     * toolbar's current title. It returns null when no child shows that text.
     */
    fun getTitleTextView(toolbar: Toolbar = this): TextView? {
        return toolbar.findTextView(toolbar.title)
    }

    fun getSubtitleTextView(toolbar: Toolbar = this): TextView? {
        return toolbar.findTextView(toolbar.subtitle)
    }

    fun isTitleCentered(): Boolean = titleCentered
    fun isSubtitleCentered(): Boolean = subtitleCentered

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.toolbarStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val themedContext = context
        val attributeSet = attrs

        // Falls back to the AppCompat toolbar style when neither the XML nor the theme attribute
        // supplies a value. Each field is overwritten only when its attribute is present, so
        // absent ones keep 0 or false.
        val typedArray = themedContext.obtainStyledAttributes(
                attributeSet,
                R.styleable.SnappToolbar,
                defStyleAttr,
                androidx.appcompat.R.style.Widget_AppCompat_Toolbar
        )

        if (typedArray.hasValue(R.styleable.SnappToolbar_endIcon)) {
            endIconRes = typedArray.getResourceId(
                    R.styleable.SnappToolbar_endIcon,
                    0
            )
        }
        if (typedArray.hasValue(R.styleable.SnappToolbar_endIconTint)) endIconTint = typedArray.getColor(
                R.styleable.SnappToolbar_endIconTint, 0
        )

        if (typedArray.hasValue(R.styleable.SnappToolbar_endIconBackground)) {
            endIconBackgroundRes = typedArray.getResourceId(
                    R.styleable.SnappToolbar_endIconBackground, 0
            )
        }

        if (typedArray.hasValue(R.styleable.SnappToolbar_navigationIconBackground)) {
            navigationIconBackgroundRes = typedArray.getResourceId(
                    R.styleable.SnappToolbar_navigationIconBackground, 0
            )
        }

        if (typedArray.hasValue(R.styleable.SnappToolbar_actionButtonText)) actionButtonText = typedArray.getString(R.styleable.SnappToolbar_actionButtonText)

        if (typedArray.hasValue(R.styleable.SnappToolbar_titleCentered)) titleCentered =
                typedArray.getBoolean(R.styleable.SnappToolbar_titleCentered, false)

        if (typedArray.hasValue(R.styleable.SnappToolbar_subtitleCentered)) subtitleCentered =
                typedArray.getBoolean(R.styleable.SnappToolbar_subtitleCentered, false)

        if (typedArray.hasValue(R.styleable.SnappToolbar_navigationIconTint)) navigationIconTint = typedArray.getColor(
                R.styleable.SnappToolbar_navigationIconTint, 0
        )
        typedArray.recycle()

        // The navigation icon comes from the standard Toolbar styleable rather than this widget's
        // own, with the Material Components toolbar style as fallback.
        val toolbarTypedArray = context.obtainStyledAttributes(
                attributeSet,
                androidx.appcompat.R.styleable.Toolbar,
                defStyleAttr,
                R.style.Widget_MaterialComponents_Toolbar
        )
        if (toolbarTypedArray.hasValue(androidx.appcompat.R.styleable.Toolbar_navigationIcon)) {
            navigationIconRes = toolbarTypedArray.getResourceId(androidx.appcompat.R.styleable.Toolbar_navigationIcon, 0)
        }
        toolbarTypedArray.recycle()

        // Background and tint are applied only when their attributes were set; a tint of 0 leaves
        // the icon untinted. Exceptions in this block are caught, so construction continues.
        if (endIconRes != 0 && endIconImageButton == null) {
            try {
                val icon = AppCompatResources.getDrawable(context, endIconRes)
                SnappImageButton(context).also {
                    endIconImageButton = it
                    addView(it)
                }
                if (endIconBackgroundRes != 0) endIconImageButton?.setBackgroundResource(endIconBackgroundRes)
                endIconImageButton?.setImageDrawable(icon)
                if (endIconTint != 0) endIconImageButton?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(endIconTint))
                }
            } catch (e: Exception) {
            }
        }

        // The button is created only if the field is still null, and then updated in place.
        // Background and tint follow the same rule that 0 means unset.
        if (navigationIconRes != 0) {
            try {
                if (navigationIconImageButton == null) {
                    SnappImageButton(context).also {
                        navigationIconImageButton = it
                        addView(it)
                    }
                }

                val icon = AppCompatResources.getDrawable(context, navigationIconRes)
                navigationIconImageButton?.apply {
                    if (navigationIconBackgroundRes != 0) setBackgroundResource(navigationIconBackgroundRes)
                    setImageDrawable(icon)
                    if (navigationIconTint != 0) ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(navigationIconTint))
                }

            } catch (e: Exception) {
            }
        }

        // An empty or missing actionButtonText means no action button at all. When one is made,
        // the current title is moved into savedTitle and cleared so the button alone shows in the
        // center.
        if (!actionButtonText.isNullOrEmpty() && actionMaterialButton == null) {
            try {
                MaterialButton(context, null, R.attr.toolbarActionButtonStyle).also {
                    actionMaterialButton = it
                    addView(it)
                }
                savedTitle = title
                title = ""
                actionMaterialButton?.text = actionButtonText
            } catch (e: Exception) {
            }
        }
        val background = getBackground()
        if (background == null || background is ColorDrawable) {
            // Replaces a missing or plain color background with a shape drawable that supports elevation overlays.
            val backgroundDrawable = MaterialShapeDrawable()
            // With no background the fill color is 0, which is fully transparent; an existing
            // ColorDrawable keeps its color.
            backgroundDrawable.fillColor = ColorStateList.valueOf((background as? ColorDrawable?)?.color ?: 0)
            backgroundDrawable.initializeElevationOverlay(context)
            // Elevation is copied once here; later changes reach the drawable through the
            // setElevation override.
            backgroundDrawable.elevation = ViewCompat.getElevation(this)
            ViewCompat.setBackground(this, backgroundDrawable)
        }
    }

    /**
     * savedTitle takes whatever title is current, unless the action button is already visible and
     * the title has already been saved and cleared.
     */
    fun showActionButton() {
        if (actionMaterialButton?.visibility != View.VISIBLE) {
            savedTitle = title
            title = ""
        }
        actionMaterialButton?.visibility = View.VISIBLE
    }

    /**
     * Puts back the title stored by the constructor or showActionButton. The title is written even
     * when no action button exists, since only the visibility call is null-guarded.
     */
    fun hideActionButton() {
        actionMaterialButton?.visibility = View.GONE
        title = savedTitle
    }

    /**
     * Goes through the String overload, which also records the text in actionButtonText.
     */
    fun setActionButtonText(@StringRes actionButtonTextResId: Int) {
        setActionButtonText(context?.getString(actionButtonTextResId))
    }

    /**
     * Never creates the button: without one from construction, only actionButtonText changes.
     */
    fun setActionButtonText(text: String?) {
        actionButtonText = text
        actionMaterialButton?.text = text
    }

    /**
     * Only swaps the image of an end icon created in the constructor. With none, the drawable is
     * resolved and then unused.
     */
    fun setEndIcon(@DrawableRes drawableResId: Int) {
        setEndIcon(AppCompatResources.getDrawable(context, drawableResId))
    }

    /**
     * Resolves the resource through AppCompatResources and hands it to the Drawable overload,
     * which can create the button.
     */
    override fun setNavigationIcon(@DrawableRes drawableResId: Int) {
        setNavigationIcon(AppCompatResources.getDrawable(context, drawableResId))
    }

    /**
     * Stores the tint and applies it to an existing button. A value of 0 is stored but leaves the
     * current tint in place.
     */
    fun setNavigationIconTint(navigationIconTint: Int) {
        this.navigationIconTint = navigationIconTint
        navigationIconImageButton?.let {
            if (navigationIconTint != 0)
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(navigationIconTint)
                )
        }
    }

    /**
     * Same rule as the navigation tint: 0 is stored but does not clear a tint already applied.
     */
    fun setEndIconTint(@ColorInt endIconTint: Int) {
        this.endIconTint = endIconTint
        endIconImageButton?.let {
            if (endIconTint != 0)
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(endIconTint)
                )
        }
    }

    /**
     * Has an effect only when the action button was created at construction.
     */
    fun setActionButtonIcon(@DrawableRes drawableResId: Int) {
        setActionButtonIcon(AppCompatResources.getDrawable(context, drawableResId))
    }

    fun setActionButtonIcon(drawable: Drawable?) {
        actionMaterialButton?.icon = drawable
    }

    /**
     * The drawable goes into this class's own button, which is created on first use and given any
     * listener already stored by setNavigationOnClickListener.
     */
    override fun setNavigationIcon(drawable: Drawable?) {
        if (navigationIconImageButton == null) {
            SnappImageButton(context).also {
                navigationIconImageButton = it
                addView(it)
                if (navigationClickListener != null) it.setOnClickListener(navigationClickListener)
            }
        }
        navigationIconImageButton?.setImageDrawable(drawable)
        invalidate()
    }

    fun setEndIcon(drawable: Drawable?) {
        endIconImageButton?.setImageDrawable(drawable)
    }

    /**
     * Stored first so a button created afterwards picks it up. With no button yet, the listener
     * only waits in the field.
     */
    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        navigationClickListener = listener
        navigationIconImageButton?.setOnClickListener(listener)
    }

    /**
     * Applied to this class's navigation button only; with no button, the description is not kept
     * anywhere.
     */
    override fun setNavigationContentDescription(description: CharSequence?) {
        navigationIconImageButton?.contentDescription = description
    }

    override fun setNavigationContentDescription(resId: Int) {
        setNavigationContentDescription(context?.getString(resId))
    }

    /**
     * This setter and the ones below for the end icon and action button act only on buttons
     * created in the constructor, and do nothing otherwise.
     */
    fun setEndIconClickListener(listener: OnClickListener?) {
        endIconImageButton?.setOnClickListener(listener)
    }

    fun setActionButtonClickListener(listener: OnClickListener?) {
        actionMaterialButton?.setOnClickListener(listener)
    }

    fun setEndIconClickable(isClickable: Boolean) {
        endIconImageButton?.isClickable = isClickable
    }

    fun setActionButtonClickable(isClickable: Boolean) {
        actionMaterialButton?.isClickable = isClickable
    }

    fun setEndIconEnabled(isEnabled: Boolean) {
        endIconImageButton?.isEnabled = isEnabled
    }

    fun setActionButtonEnabled(isEnabled: Boolean) {
        actionMaterialButton?.isEnabled = isEnabled
    }

    /**
     * Keeps the MaterialShapeDrawable background's elevation in step with the view, so its
     * elevation overlay stays current.
     */
    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        MaterialShapeUtils.setElevation(this, elevation)
    }

    /**
     * Once attached, passes the ancestors' summed elevation to the shape background so the overlay
     * reflects absolute elevation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MaterialShapeUtils.setParentAbsoluteElevation(this)
    }

    fun setTitleCentered(titleCentered: Boolean) {
        // Layout is requested only on an actual change, since layoutTitleAndSubtitle reads the
        // flag on every pass.
        if (this.titleCentered != titleCentered) {
            this.titleCentered = titleCentered
            requestLayout()
        }
    }

    fun setSubtitleCentered(subtitleCentered: Boolean) {
        if (this.subtitleCentered != subtitleCentered) {
            this.subtitleCentered = subtitleCentered
            requestLayout()
        }
    }

    /** Finds the direct child text view that displays the given text.  */
    private fun Toolbar.findTextView(text: CharSequence?): TextView? {
        // Returns the first match in child order, so a title and subtitle showing equal text both
        // resolve to the same view.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView && TextUtils.equals(child.text, text)
            ) {
                return child
            }
        }
        return null
    }

    /**
     * The superclass places every child first. The nested functions then move only horizontal
     * bounds, except for the icons, which are also re-sized and vertically centered.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Sizes the end icon as a square 1.5 times its measured icon size, each side first raised
        // to at least 24dp, and centers it vertically in the toolbar.
        fun layoutEndIcon(endIconButton: View) {
            val titleTextView: TextView? = getTitleTextView()

            val width = measuredWidth
            val titleWidth = titleTextView?.measuredWidth ?: 0
            // Where the title would sit if centered, computed from its measured width whatever the
            // centering flags are. A missing title gives width 0, a point at the center.
            val titleCenteredLeft = width / 2 - titleWidth / 2
            val titleCenteredRight = titleCenteredLeft + titleWidth

            // 24dp in the system display density
            val minWidthPixels = (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160 * 24f).roundToInt()

            // For example, at 480 dpi the minimum is 72 px. A 48 px icon is raised to 72 and
            // scaled to a 108 px button, and paddingTop becomes 108 - 72 = 36.
            val buttonSize = max(
                endIconButton.measuredWidth
                    .let { if (it < minWidthPixels) minWidthPixels else it } * 1.5f,
                endIconButton.measuredHeight
                    .let { if (it < minWidthPixels) minWidthPixels else it } * 1.5f
            ).toInt()

            // The button is 1.5 times the icon size and reaches past the padding by the extra size
            val paddingTop = buttonSize - (buttonSize / 1.5f).roundToInt()
            // Turned off because the button reaches paddingTop pixels past the padding edge and
            // would otherwise be clipped.
            if (clipToPadding) {
                clipToPadding = false
            }
            // In LTR the button ends paddingTop pixels beyond the right padding edge; in RTL it
            // starts that far before the left one. With paddingRight 48 on a 1080 px toolbar and
            // the 108 px button, LTR bounds are 960 to 1068.
            val endIconLeft = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                paddingLeft - paddingTop
            } else {
                width - paddingRight - buttonSize + paddingTop
            }

            val endIconRight = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                paddingLeft + buttonSize - paddingTop
            } else {
                width - paddingRight + paddingTop
            }
            // The side facing the center is clamped so the button stays out of the centered
            // title's span. A 400 px title on that toolbar spans 340 to 740, so 960 is kept. A
            // clamped button is laid out narrower than its measured size.
            val (safeLeft, safeRight) = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                val safeRight =
                    if (endIconRight <= titleCenteredLeft
                    ) endIconRight else titleCenteredLeft
                endIconLeft to safeRight
            } else {
                val safeLeft = if (endIconLeft < titleCenteredRight
                ) titleCenteredRight else endIconLeft
                safeLeft to endIconRight
            }
            val top = measuredHeight / 2 - buttonSize / 2
            // Measured exactly to the square size so the button's measured size matches the bounds
            // set just below.
            endIconButton.measure(
                MeasureSpec.makeMeasureSpec(
                    buttonSize,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    buttonSize,
                    MeasureSpec.EXACTLY
                )
            )
            endIconButton.layout(safeLeft, top, safeRight, top + buttonSize)
        }

        // Mirrors layoutEndIcon on the start side with the same sizing. In LTR it starts
        // paddingTop pixels before the left padding edge, and its right edge is clamped to the
        // centered title's left. In RTL it sits on the right with its left edge clamped.
        fun layoutNavIcon(navigationIconButton: View) {
            val titleTextView: TextView? = getTitleTextView()
            val width = measuredWidth
            val titleWidth = titleTextView?.measuredWidth ?: 0
            val titleCenteredLeft = width / 2 - titleWidth / 2
            val titleCenteredRight = titleCenteredLeft + titleWidth

            // 24dp in the system display density
            val minWidthPixels = (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160 * 24f).roundToInt()

            val buttonSize = max(
                navigationIconButton.measuredWidth.let { if (it < minWidthPixels) minWidthPixels else it } * 1.5f,
                navigationIconButton.measuredHeight.let { if (it < minWidthPixels) minWidthPixels else it } * 1.5f
            ).toInt()

            // The button is 1.5 times the icon size and reaches past the padding by the extra size
            val paddingTop = buttonSize - (buttonSize / 1.5f).roundToInt()
            if (clipToPadding) {
                clipToPadding = false
            }
            // With paddingLeft 48 and the 108 px button, LTR bounds are 48 - 36 = 12 to 120, well
            // left of a centered title starting at 340.
            val navIconLeft = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - paddingRight - buttonSize + paddingTop
            } else {
                paddingLeft - paddingTop
            }

            val navIconRight = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                width - paddingRight + paddingTop
            } else {
                paddingLeft + buttonSize - paddingTop
            }
            val (safeLeft, safeRight) = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                val safeLeft =
                    if (navIconLeft >= titleCenteredRight
                    ) navIconLeft else titleCenteredRight
                safeLeft to navIconRight
            } else {
                val safeRight =
                    if (navIconRight > titleCenteredLeft
                    ) titleCenteredLeft else navIconRight
                navIconLeft to safeRight
            }
            val top = measuredHeight / 2 - buttonSize / 2
            navigationIconButton.measure(
                MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY)
            )
            navigationIconButton.layout(safeLeft, top, safeRight, top + buttonSize)
        }

        // Keeps the action button centered horizontally, trimming it equally on both sides until
        // it clears the nearest visible children on either side of center. Its vertical position
        // from the superclass is kept.
        fun layoutActionButton() {
            val actionButton = actionMaterialButton ?: return
            val width = measuredWidth
            val buttonWidth = actionButton.measuredWidth
            val buttonLeft = width / 2 - buttonWidth / 2
            val buttonRight = buttonLeft + buttonWidth

            var startAvailableSpace = 0
            var endAvailableSpace = width
            val startPadding = paddingLeft
            val endPadding = width - paddingRight

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE && child != actionButton) {
                    // A child counts only if it lies wholly on one side of the center line; one
                    // straddling the center is ignored by both tests.
                    if (child.right < width / 2 && child.right > startAvailableSpace) {
                        startAvailableSpace = child.right
                    }
                    if (child.left > width / 2 && child.left < endAvailableSpace) {
                        endAvailableSpace = child.left
                    }
                }
            }

            startAvailableSpace = max(startAvailableSpace, startPadding)
            endAvailableSpace = min(endAvailableSpace, endPadding)

            // Calculate potential overlap
            var leftOverlap = max(0, startAvailableSpace - buttonLeft)
            val rightOverlap = max(0, buttonRight - endAvailableSpace)

            // Trimming the larger overlap from both ends keeps the button centered. On 1080 px, a
            // 900 px button spans 90 to 990. With limits 156 and 960, the overlaps are 66 and 30,
            // so the button becomes 156 to 924, 768 px wide.
            leftOverlap = max(leftOverlap, rightOverlap)

            if (leftOverlap > 0) {
                val newLeft = buttonLeft + leftOverlap
                val newRight = buttonRight - leftOverlap
                // Re-measured at the narrowed width so its content is laid out for the new bounds.
                actionButton.measure(
                    MeasureSpec.makeMeasureSpec(newRight - newLeft, MeasureSpec.EXACTLY),
                    actionButton.measuredHeightAndState
                )
                actionButton.layout(newLeft, actionButton.top, newRight, actionButton.bottom)
            } else {
                actionButton.layout(buttonLeft, actionButton.top, buttonRight, actionButton.bottom)
            }
        }

        // Places the title and subtitle between the nearest visible non-text children on each side
        // of center, using the same boundary scan as the action button.
        fun layoutTitleAndSubtitle() {
            val titleTextView: TextView? = getTitleTextView()
            val subtitleTextView: TextView? = getSubtitleTextView()

            if (titleTextView == null && subtitleTextView == null) return

            val viewWidth = measuredWidth
            val center = viewWidth / 2

            // Start and end boundaries for centering
            var startAvailableSpace = 0
            var endAvailableSpace = viewWidth

            val startPadding = paddingLeft
            val endPadding = viewWidth - paddingRight

            // Calculate occupied space (excluding title and subtitle)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE || child == titleTextView || child == subtitleTextView) continue

                // Left side occupied space
                if (child.right < center && child.right > startAvailableSpace) {
                    startAvailableSpace = child.right
                }
                // Right side occupied space
                if (child.left > center && child.left < endAvailableSpace) {
                    endAvailableSpace = child.left
                }
            }

            // Apply padding constraints
            startAvailableSpace = max(startAvailableSpace, startPadding)
            endAvailableSpace = min(endAvailableSpace, endPadding)

            // Centered text stays on the toolbar's center and is trimmed equally from both ends if
            // it crosses a boundary. Otherwise it is placed after the start margin, with its width
            // capped to what fits.
            fun layoutTextView(textView: TextView, isCentered: Boolean, textMarginStart: Int, textMarginEnd: Int) {
                if (isCentered) {
                    var left = center - textView.measuredWidth / 2
                    var right = left + textView.measuredWidth

                    // Adjust if exceeding buffer zones
                    val startOverflow = max(0, startAvailableSpace - left)
                    val endOverflow = max(0, right - endAvailableSpace)

                    // A 900 px title centered on 1080 px spans 90 to 990. With limits 156 and 960,
                    // the larger overflow, 66, is cut from each end, giving 156 to 924.
                    val adjustment = max(startOverflow, endOverflow)

                    if (adjustment > 0) {
                        left += adjustment
                        right -= adjustment

                        textView.measure(
                            MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                            textView.measuredHeightAndState
                        )
                        textView.layout(left, textView.top, right, textView.bottom)
                        return
                    }
                    textView.layout(left, textView.top, right, textView.bottom)
                } else {
                    // Align to the start boundary, shrinking the text to fit between the boundaries minus the margins
                    val left: Int
                    val right: Int
                    var availableWidth = textView.measuredWidth

                    // Taken as an absolute value, so crossed boundaries still give a positive
                    // span. If the span is no more than the two margins, the width becomes 0.
                    // Example: limits 156 and 960 give 804; with 16 px margins, a 900 px text is
                    // cut to 772 and placed at 172 to 944 in LTR. Shorter text keeps its measured
                    // width.
                    val boundsWidth = abs(endAvailableSpace - startAvailableSpace)
                    if (boundsWidth > textMarginStart + textMarginEnd) {
                        if (textMarginEnd + availableWidth + textMarginStart > boundsWidth) {
                            availableWidth = boundsWidth - textMarginEnd - textMarginStart
                        }
                    } else {
                        availableWidth = 0
                    }
                    textView.measure(
                        MeasureSpec.makeMeasureSpec(
                            availableWidth,
                            MeasureSpec.EXACTLY
                        ),
                        textView.measuredHeightAndState
                    )

                    if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                        // The expression reduces to endAvailableSpace minus the start margin, so
                        // in RTL the text ends that far inside the right boundary and extends
                        // leftward by its width.
                        right = viewWidth - (viewWidth - endAvailableSpace) - textMarginStart
                        left = right - availableWidth
                    } else {
                        left = startAvailableSpace + textMarginStart
                        right = left + availableWidth
                    }

                    textView.layout(left, textView.top, right, textView.bottom)
                }
            }

            // Title and subtitle are placed independently, each with its own centering flag but
            // both with the title margins. Their tops and bottoms stay where the superclass put
            // them.
            if (titleTextView != null) {
                layoutTextView(
                    titleTextView,
                    titleCentered,
                    titleMarginStart,
                    titleMarginEnd
                )
            }

            if (subtitleTextView != null) {
                layoutTextView(
                    subtitleTextView,
                    subtitleCentered,
                    titleMarginStart,
                    titleMarginEnd
                )
            }

        }

        // The icons are laid out before the action button and texts so that those boundary scans
        // see the icons' final bounds rather than the superclass positions.
        endIconImageButton?.let { layoutEndIcon(it) }

        navigationIconImageButton?.let { layoutNavIcon(it) }

        layoutActionButton()
        layoutTitleAndSubtitle()
    }
}
