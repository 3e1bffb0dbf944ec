/*
 * Abstract ConstraintLayout base for list cells that resolves theme colours and dimensions once at
 * construction, holds optional references to title, caption, overline and subtitle text views, two
 * icons and a divider, and exposes null-safe setters that do nothing while a reference is null.
 * Text setters call setLargeCellMinHeight when size equals LARGE, so the minimum height follows
 * which rows are GONE. Loading works by adding a ViewStub, inflating a caller-given layout into
 * it, and remembering the inflated id so the matching hide call can find and remove that view.
 * Subclasses supply the abstract hooks that hide and show extra content and apply enabled state.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import cab.snapp.snappuikit.R
import com.google.android.material.color.MaterialColors

abstract class BaseCellView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), Loadable {

    /**
     * Cell-level configuration fields; none of them is read by this class except the min-height
     * fields, size and the caption padding values.
     */
    var cellBackground: Drawable? = null
    /**
     * Default 0 equals VISIBLE_DIVIDER.
     */
    var cellDividerVisibility = 0
    var largeCellMinHeight = 0
    var mediumCellMinHeight = 0
    var alternativeMediumCellMinHeight = 0
    var smallCellMinHeight = 0
    /**
     * Compared against LARGE (0) by the text setters; the default 0 means a new cell is treated as
     * large until size is changed.
     */
    var size = 0
    val cellSize: Int
        get() = size
    var buttonHeightSmall = 0

    /**
     * Reused by the caption padding setters: each replaces one vertical side and takes the other
     * side from these fields, and neither setter writes these fields back.
     */
    var captionPaddingTop = 0
    var captionPaddingBottom = 0

    var captionMaxLine = MAX_LINES
    var captionColor = Color.WHITE
    var caption = EMPTY_STRING
    var captionTv: AppCompatTextView? = null
    val captionText: CharSequence?
        get() = captionTv?.text
    val captionVisibility: Int?
        get() = captionTv?.visibility

    var title = EMPTY_STRING
    var titleColor = Color.WHITE
    var titleMaxLine = MAX_LINES
    var titleTv: AppCompatTextView? = null
    val titleText: CharSequence?
        get() = titleTv?.text
    val titleVisibility: Int?
        get() = titleTv?.visibility

    var overLine = EMPTY_STRING
    var overLineColor = Color.WHITE
    var overLineMaxLine = MAX_LINES
    var overLineTv: AppCompatTextView? = null
    val overLineText: CharSequence?
        get() = overLineTv?.text
    val overLineVisibility: Int?
        get() = overLineTv?.visibility

    var subtitle = EMPTY_STRING
    @ColorInt
    var subtitleColor = Color.WHITE
    var subtitleMaxLine = MAX_LINES
    var subtitleTv: AppCompatTextView? = null

    var mainIcon: Drawable? = null
    @ColorInt
    var mainIconColor = 0
    var mainIconIv: AppCompatImageView? = null
    val mainIconVisibility: Int?
        get() = mainIconIv?.visibility

    var optionalIcon: Drawable? = null
    @ColorInt
    var optionalIconColor = 0
    var optionalIconIv: AppCompatImageView? = null
    val optionalIconVisibility: Int?
        get() = optionalIconIv?.visibility

    var divider: View? = null

    val dividerVisibility: Int?
        get() = divider?.visibility


    @ColorInt
    var dividerColor = Color.WHITE
    @ColorInt
    var colorOnSurfaceMedium = Color.WHITE
    @ColorInt
    var colorOnSurfaceWeak = Color.WHITE
    @ColorInt
    var colorOnSurface = Color.WHITE
    @ColorInt
    var colorPrimary = Color.WHITE
    @ColorInt
    var colorSecondary = Color.WHITE
    @ColorInt
    var colorError = Color.WHITE
    @ColorInt
    var colorOnError = Color.WHITE

    var spaceSmall = 0
    var spaceMedium = 0
    var spaceLarge = 0
    var spaceXLarge = 0

    var iconSize2XLarge = 0
    var iconSizeXSmall = 0
    var iconSizeSmall = 0

    /**
     * The -1 defaults equal View.NO_ID, for which findViewById returns null, so a hide call before
     * any show removes nothing.
     */
    var labelMaxLine = LABEL_MAX_LINES
    private var loadingViewId = -1
    private var loadingInflatedId = -1

    private var captionLoadingViewId = -1
    private var captionLoadingInflatedId = -1

    init {
        // Each colour falls back to white when the theme lacks the attribute, and each dimension
        // below is looked up with 0 passed as the default.
        colorOnSurfaceMedium = MaterialColors.getColor(context, R.attr.colorOnSurfaceMedium, Color.WHITE)
        colorOnSurfaceWeak = MaterialColors.getColor(context, R.attr.colorOnSurfaceWeak, Color.WHITE)
        colorOnSurface = MaterialColors.getColor(context, R.attr.colorOnSurface, Color.WHITE)
        colorPrimary = MaterialColors.getColor(context, R.attr.colorPrimary, Color.WHITE)
        colorSecondary = MaterialColors.getColor(context, R.attr.colorSecondary, Color.WHITE)
        colorError = MaterialColors.getColor(context, R.attr.colorError, Color.WHITE)
        colorOnError = MaterialColors.getColor(context, R.attr.colorOnError, Color.WHITE)

        // Full width and content height, so a cell stretches across its parent and grows with its
        // rows.
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        iconSize2XLarge = context.getDimensionPixelSizeFromThemeAttribute(R.attr.iconSize2XLarge, 0)
        iconSizeSmall = context.getDimensionPixelSizeFromThemeAttribute(R.attr.iconSizeSmall, 0)
        iconSizeXSmall = context.getDimensionPixelSizeFromThemeAttribute(R.attr.iconSizeXSmall, 0)

        spaceSmall = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceSmall, 0)
        spaceMedium = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceMedium, 0)
        spaceLarge = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceLarge, 0)
        spaceXLarge = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceXLarge, 0)
        buttonHeightSmall = context.getDimensionPixelSizeFromThemeAttribute(R.attr.buttonHeightSmall, 0)
    }

    abstract fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int)

    abstract fun initViews()

    abstract fun fillData()

    /**
     * Making a ViewStub VISIBLE inflates it, so layoutResource must be set first; the inflated
     * view replaces the stub and takes its layout params and inflatedId. If the id is missing or
     * not a ViewStub, the safe cast gives null and nothing happens.
     */
    fun inflateStub(@LayoutRes layoutId: Int, id: Int) {
        val stub = findViewById<View>(id) as? ViewStub
        stub?.layoutResource = layoutId
        stub?.visibility = View.VISIBLE
        stub?.layoutDirection = layoutDirection
    }

    /**
     * Calling hideCaptionLoading first removes any earlier caption loader, so repeated calls leave
     * at most one. The caption is made INVISIBLE rather than GONE so it keeps its space and the
     * loader has a box to sit in.
     */
    override fun showCaptionLoading(@LayoutRes loadingLayout: Int) {
        hideCaptionLoading()

        setCaptionVisibility(INVISIBLE)

        val loadingViewStub = ViewStub(context)
        loadingViewStub.id = View.generateViewId()
        loadingViewStub.inflatedId = View.generateViewId()

        captionLoadingViewId = loadingViewStub.id
        captionLoadingInflatedId = loadingViewStub.inflatedId
        // The stub must be a child before its layoutParams exist and before ConstraintSet.clone
        // can see it.
        addView(loadingViewStub)

        loadingViewStub.layoutParams.apply {
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }

        // Pin the loading stub over the caption, aligned to its start
        val resId = R.id.caption_tv
        // Constraints target the layout id caption_tv, not the captionTv reference, so a subclass
        // whose caption view has another id gets no anchoring. Constraining all four sides centres
        // the loader on the caption, and a horizontal bias of 0 moves it to the start edge.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(captionLoadingViewId, ConstraintSet.START, resId, ConstraintSet.START)
        constraintSet.connect(captionLoadingViewId, ConstraintSet.END, resId, ConstraintSet.END)
        constraintSet.connect(captionLoadingViewId, ConstraintSet.TOP, resId, ConstraintSet.TOP)
        constraintSet.connect(captionLoadingViewId, ConstraintSet.BOTTOM, resId, ConstraintSet.BOTTOM)
        constraintSet.setHorizontalBias(captionLoadingViewId, 0f)
        constraintSet.applyTo(this)

        // Inflation happens after applyTo so the inflated view inherits the stub's constrained
        // layout params.
        inflateStub(loadingLayout, captionLoadingViewId)
    }

    /**
     * Sets the caption VISIBLE whatever its visibility was before, and removes the inflated loader
     * by the id stored in showCaptionLoading.
     */
    override fun hideCaptionLoading() {
        setCaptionVisibility(VISIBLE)
        findViewById<View>(captionLoadingInflatedId)?.let {
            removeView(it)
        }
    }

    /**
     * Calling hideLoading first clears an earlier loader; the content rows are made INVISIBLE,
     * keeping their measured space, so the cell height does not jump while the full-size loader
     * covers it.
     */
    override fun showLoading(@LayoutRes loadingLayout: Int) {
        hideLoading()

        setMainIconVisibility(INVISIBLE)
        setTitleVisibility(INVISIBLE)
        setOverLineVisibility(INVISIBLE)
        setCaptionVisibility(INVISIBLE)

        // Subclass hook, run before the loader is added, for content this class does not know
        // about.
        showLoadingContent()

        val loadingViewStub = ViewStub(context)
        loadingViewStub.id = View.generateViewId()
        loadingViewStub.inflatedId = View.generateViewId()

        loadingViewId = loadingViewStub.id
        loadingInflatedId = loadingViewStub.inflatedId
        addView(loadingViewStub)

        loadingViewStub.layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
        }

        inflateStub(loadingLayout, loadingViewId)
    }

    abstract fun showLoadingContent()

    override fun hideLoading() {
        setMainIconVisibility(VISIBLE)
        setTitleVisibility(VISIBLE)
        setOverLineVisibility(VISIBLE)
        setCaptionVisibility(VISIBLE)

        // Runs after the base rows are made visible and before the loader view is removed.
        hideLoadingContent()

        findViewById<View>(loadingInflatedId)?.let {
            removeView(it)
        }
    }

    abstract fun hideLoadingContent()

    fun setCaptionBottomPadding(bottomPadding: Int) {
        captionTv?.setPaddingRelative(0, captionPaddingTop, 0, bottomPadding)
    }

    /**
     * A value of 1 also turns on uniform auto-sizing so the caption shrinks to fit one line; other
     * values leave any auto-size setting that was set earlier unchanged.
     */
    fun setCaptionMaxLines(maxLines: Int) {
        captionTv?.maxLines = maxLines
        if (maxLines == 1) {
            captionTv?.let {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }
        }
    }

    fun setCaptionText(@StringRes captionTextResId: Int) {
        captionTv?.text = context.getString(captionTextResId)
        if (cellSize == LARGE) setLargeCellMinHeight()
    }

    /**
     * Only negative values are skipped; 0 is passed through to TextViewCompat.
     */
    fun setCaptionTextAppearance(@StyleRes captionTextAppearance: Int) {
        if (captionTextAppearance < 0) {
            return
        }
        captionTv?.let { TextViewCompat.setTextAppearance(it, captionTextAppearance) }
    }

    /**
     * The enabled state gets the given colour and the disabled state gets a faded copy, so
     * setEnabled changes the text look through the view's state.
     */
    fun setCaptionTextColor(@ColorInt captionTextColor: Int) {
        captionTv?.setTextColor(toTextColorStateList(captionTextColor))
    }

    fun setCaptionTopPadding(topPadding: Int) {
        captionTv?.setPaddingRelative(0, topPadding, 0, captionPaddingBottom)
    }

    open fun setCaptionVisibility(visibility: Int) {
        captionTv?.visibility = visibility
    }

    fun setCellDividerColor(@ColorInt cellDeviderColor: Int) {
        divider?.setBackgroundColor(cellDeviderColor)
    }

    fun setDividerVisibility(visibility: Int) {
        divider?.visibility = visibility
    }

    /**
     * Icons are dimmed by view alpha and text by its colour state list, which switches when
     * isEnabled is propagated here; setCellEnabled then lets the subclass handle its own views.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mainIconIv?.let { setViewEnabledAlpha(it, enabled) }
        optionalIconIv?.let { setViewEnabledAlpha(it, enabled) }
        mainIconIv?.isEnabled = enabled
        optionalIconIv?.isEnabled = enabled
        titleTv?.isEnabled = enabled
        captionTv?.isEnabled = enabled
        overLineTv?.isEnabled = enabled
        setCellEnabled(enabled)
    }

    abstract fun setCellEnabled(enabled:Boolean)

    /**
     * A null drawable from the resource lookup clears the image but leaves the visibility as it
     * was; a non-null one also makes the icon visible.
     */
    fun setMainIcon(@DrawableRes iconRes: Int) {
        val drawable = AppCompatResources.getDrawable(context, iconRes)
        mainIconIv?.setImageDrawable(drawable)
        if (drawable != null) {
            setMainIconVisibility(VISIBLE)
        }
    }

    fun setMainIconClickListener(clickListener: OnClickListener) {
        mainIconIv?.setOnClickListener(clickListener)
    }

    fun setMainIconDrawable(drawable: Drawable?) {
        mainIconIv?.setImageDrawable(drawable)
        if (drawable != null) {
            setMainIconVisibility(VISIBLE)
        }
    }

    /**
     * The values are rotation angles in degrees around the X and Y axes.
     */
    fun setMainIconRotation(xRotation: Float, yRotation: Float) {
        mainIconIv?.rotationX = xRotation
        mainIconIv?.rotationY = yRotation
    }

    /**
     * A tint of 0 is ignored rather than applied. mutate() gives this view its own drawable state,
     * so the tint does not spread to other users of the same resource drawable. Only the drawable
     * currently set is tinted; later setMainIcon calls do not reapply mainIconColor.
     */
    fun setMainIconTint(@ColorInt tintColor: Int) {
        if (tintColor == 0) return

        mainIconColor = tintColor
        mainIconIv?.drawable?.let {
            DrawableCompat.setTint(it.mutate(), tintColor)
        }
    }

    fun setMainIconVisibility(visibility: Int) {
        mainIconIv?.visibility = visibility
    }

    /**
     * Same rules as setMainIcon: visibility changes only when a drawable was found.
     */
    fun setOptionalIcon(@DrawableRes iconRes: Int) {
        val drawable = AppCompatResources.getDrawable(context, iconRes)
        optionalIconIv?.setImageDrawable(drawable)
        if (drawable != null) {
            setOptionalIconVisibility(VISIBLE)
        }
    }

    fun setOptionalIconDrawable(drawable: Drawable?) {
        optionalIconIv?.setImageDrawable(drawable)
        if (drawable != null) {
            setOptionalIconVisibility(VISIBLE)
        }
    }

    fun setOptionalIconRotation(xRotation: Float, yRotation: Float) {
        optionalIconIv?.rotationX = xRotation
        optionalIconIv?.rotationY = yRotation
    }

    /**
     * Same rules as setMainIconTint: 0 is skipped and the current drawable is mutated before
     * tinting.
     */
    fun setOptionalIconTint(@ColorInt tintColor: Int) {
        if (tintColor == 0) return

        optionalIconColor = tintColor
        optionalIconIv?.drawable?.let {
            DrawableCompat.setTint(it.mutate(), tintColor)
        }
    }

    fun setOptionalIconVisibility(visibility: Int) {
        optionalIconIv?.visibility = visibility
    }

    fun setOverLineMaxLines(maxLines: Int) {
        overLineTv?.maxLines = maxLines
    }

    fun setOverLineText(@StringRes overLineTextResId: Int) {
        overLineTv?.text = context.getString(overLineTextResId)
        if (cellSize == LARGE) setLargeCellMinHeight()
    }

    fun setOverLineTextColor(@ColorInt captionTextColor: Int) {
        overLineTv?.setTextColor(toTextColorStateList(captionTextColor))
    }

    open fun setOverLineVisibility(visibility: Int) {
        overLineTv?.visibility = visibility
    }

    /**
     * Open so subclasses can add behaviour, unlike the title, caption and overline text setters.
     */
    open fun setSubtitleText(subtitle: CharSequence) {
        subtitleTv?.text = subtitle
        if (cellSize == LARGE) setLargeCellMinHeight()
    }

    fun setSubtitleTextColor(@ColorInt subtitleTextColor: Int) {
        subtitleTv?.setTextColor(toTextColorStateList(subtitleTextColor))
    }

    open fun setSubtitleVisibility(visibility: Int) {
        subtitleTv?.visibility = visibility
    }

    fun setTitleMaxLines(maxLines: Int) {
        titleTv?.maxLines = maxLines
    }

    fun setTitleText(@StringRes titleTextResId: Int) {
        titleTv?.text = context.getString(titleTextResId)
        if (cellSize == LARGE) setLargeCellMinHeight()
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        titleTv?.setTextColor(toTextColorStateList(titleTextColor))
    }

    open fun setTitleVisibility(visibility: Int) {
        titleTv?.visibility = visibility
    }

    /**
     * Any GONE row among title, caption and overline picks mediumCellMinHeight; a null view has
     * null visibility, which does not equal GONE. Example: title and overline VISIBLE, caption
     * GONE gives mediumCellMinHeight; all three VISIBLE or INVISIBLE gives largeCellMinHeight.
     */
    fun setLargeCellMinHeight() {
        val newMinHeight = if (titleTv?.visibility == GONE || captionTv?.visibility == GONE || overLineTv?.visibility == GONE) {
            mediumCellMinHeight
        } else {
            largeCellMinHeight
        }
        minHeight = newMinHeight
    }

    fun setCaptionText(caption: CharSequence) {
        captionTv?.text = caption
        if (cellSize == LARGE) setLargeCellMinHeight()
    }

    fun setOverLineText(overLine: CharSequence) {
        overLineTv?.text = overLine
        if (cellSize == LARGE) setLargeCellMinHeight()
    }

    fun setTitleText(title: CharSequence) {
        titleTv?.text = title
        if (cellSize == LARGE) setLargeCellMinHeight()
    }

    companion object {
        const val MAX_LINES = 3
        const val LABEL_MAX_LINES = 2
        const val EMPTY_STRING = ""

        const val LARGE = 0
        const val SMALL = 1

        const val VISIBLE_DIVIDER = 0
        const val GONE_DIVIDER = 1

        const val ENABLED_ALPHA = 255
        const val DISABLED_ALPHA = 82
        const val RIPPLE_ALPHA = 31

        /**
         * The disabled colour keeps the RGB and replaces the alpha with DISABLED_ALPHA. Example:
         * 0x80FF0000 stays 0x80FF0000 when enabled and becomes 0x52FF0000 when disabled, since 82
         * is 0x52.
         */
        @JvmStatic
        fun toTextColorStateList(@ColorInt color: Int): ColorStateList {
            return ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                intArrayOf(color, Color.argb(DISABLED_ALPHA, Color.red(color), Color.green(color), Color.blue(color)))
            )
        }

        // Disabled alpha is DISABLED_ALPHA / ENABLED_ALPHA
        @JvmStatic
        fun setViewEnabledAlpha(view: View, isEnabled: Boolean) {
            // 82 / 255 is about 0.32, the same opacity toTextColorStateList gives disabled text,
            // so icons and text fade alike.
            view.alpha = if (isEnabled) 1f else 0.32156864f
        }
    }
}
