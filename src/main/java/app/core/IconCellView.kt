/*
 * A list-cell view with title, caption, overline and subtitle texts, three icons (main, secondary,
 * optional) and a badge, built on BaseCellView. The init block sets it up in a fixed order:
 * initAttrs copies styled XML attributes into fields, initViews inflates the small or large layout
 * and binds the child views, and fillData pushes those fields into the views. The setter order
 * matters because fillData calls the same public setters used at runtime, and those setters depend
 * on the views bound in initViews. For large cells (size 0), text visibility changes also reapply
 * the large minimum height, and the loading methods hide and restore the trailing icons and badge
 * without changing their layout space.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import cab.snapp.snappuikit.R
import com.google.android.material.textview.MaterialTextView

class IconCellView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.iconCellStyle
) : BaseCellView(context, attributeSet, defStyleAttr), BadgeTarget {

    /**
     * Text appearance ids use -1 for "not set", matching the getResourceId defaults in initAttrs
     * and the guards in the setTextAppearance wrappers.
     */
    private var titleTextAppearance = -1
    private var captionTextAppearance = -1
    private var overLineTextAppearance = -1
    private var subtitleTextAppearance = -1
    private val badgeHelper = SnappBadgeHelper(this)
    private var badgeTv: MaterialTextView? = null
    private var secondaryIconIv: AppCompatImageView? = null

    /**
     * 0 is the plain cell and 1 is the variant with an enlarged main icon and the alternative
     * medium minimum height, applied in initViews.
     */
    private var iconCellType = 0
    private var secondaryIconDrawable: Drawable? = null

    /**
     * Stored so fillData can apply the XML tint after the drawable is set; 0 means no tint,
     * because setSecondaryIconTint ignores 0.
     */
    @ColorInt private var secondaryIconTint = 0
    /**
     * Reports GONE when no badge view was inflated, so the loading methods leave a missing badge
     * alone.
     */
    private val badgeVisibility: Int
        get() = badgeTv?.visibility ?: GONE

    /**
     * Any visibility change in a large cell reapplies the large minimum height, so adding or
     * removing a text line never lets the cell shrink below it.
     */
    override fun setCaptionVisibility(visibility: Int) {
        super.setCaptionVisibility(visibility)

        // size 0 is the large cell
        if (size == 0) {
            setLargeCellMinHeight()
        }
    }

    override fun setCellEnabled(isEnabled: Boolean) {
        badgeTv?.isEnabled = isEnabled
        secondaryIconIv?.isEnabled = isEnabled
        // The alpha is set in addition to the enabled flag so the disabled icon looks faded as
        // well as ignoring input.
        secondaryIconIv?.apply { setViewEnabledAlpha(this, isEnabled) }
    }

    /**
     * @param overLineTextAppearanceId id of style for text view
     */
    fun setOverLineTextAppearance(overLineTextAppearanceId: Int) {
        if (overLineTextAppearanceId != -1) {
            overLineTv.setTextAppearance(overLineTextAppearanceId)
        }
    }

    override fun setOverLineVisibility(visibility: Int) {
        super.setOverLineVisibility(visibility)

        if (size == 0) {
            setLargeCellMinHeight()
        }
    }

    fun setSecondaryIcon(@DrawableRes iconResId: Int) {
        // The lookup can return null; in that case the image is cleared but the current visibility
        // is left as it is.
        val secondaryIconDrawable = getDrawable(context, iconResId)
        secondaryIconIv?.setImageDrawable(secondaryIconDrawable)
        if (secondaryIconDrawable != null) setSecondaryIconVisibility(View.VISIBLE)
    }

    fun setSecondaryIconClickListener(clickListener: OnClickListener) {
        secondaryIconIv?.setOnClickListener(clickListener)
    }

    fun setSecondaryIconDrawable(drawable: Drawable?) {
        secondaryIconIv?.setImageDrawable(drawable)
        if (drawable != null) setSecondaryIconVisibility(View.VISIBLE)
    }

    fun setSecondaryIconRotation(rotationX: Float, rotationY: Float) {
        secondaryIconIv?.rotationX = rotationX
        secondaryIconIv?.rotationY = rotationY
    }

    fun setSecondaryIconTint(@ColorInt color: Int) {
        // A color of 0 is treated as "no tint" and leaves both the stored tint and the drawable
        // unchanged.
        if (color == 0) return

        this.secondaryIconTint = color
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same resource drawable; with no drawable set yet, nothing is
        // tinted.
        secondaryIconIv?.drawable?.apply { DrawableCompat.setTint(mutate(), color) }
    }

    fun setSecondaryIconVisibility(visibility: Int) {
        secondaryIconIv?.visibility = visibility
    }

    /**
     * Null when the layout has no secondary icon view; comparisons with VISIBLE or INVISIBLE are
     * then false.
     */
    val secondaryIconVisibility: Int?
        get() = secondaryIconIv?.visibility

    /**
     * @param subtitle set subtitle text
     *
     *   subtitle will visible if it's length is more than 0 else will be hide
     */
    override fun setSubtitleText(subtitle: CharSequence) {
        super.setSubtitleText(subtitle)

        // An empty subtitle is hidden rather than shown as a blank line, so the large-cell icon
        // resize below follows the text.
        if (subtitle.isNotEmpty()) setSubtitleVisibility(VISIBLE)
        else setSubtitleVisibility(GONE)
    }

    /**
     * @param subtitleTextAppearanceId id of style for text view
     */
    fun setSubtitleTextAppearance(subtitleTextAppearanceId: Int) {
        if (subtitleTextAppearanceId != -1) {
            subtitleTv.setTextAppearance(subtitleTextAppearanceId)
        }
    }

    override fun setSubtitleVisibility(visibility: Int) {
        super.setSubtitleVisibility(visibility)

        // icon cell type 1 keeps its enlarged main icon
        if (size == 0 && iconCellType != 1) {
            setLargeCellMinHeight()

            if (visibility == VISIBLE) {
                mainIconIv?.layoutParams?.width = iconSizeSmall
                mainIconIv?.layoutParams?.height = iconSizeSmall
            } else {
                mainIconIv?.layoutParams?.width = iconSizeXSmall
                mainIconIv?.layoutParams?.height = iconSizeXSmall
            }
        }
    }

    /**
     * @param titleTextAppearanceId id of style for text view
     */
    fun setTitleTextAppearance(titleTextAppearanceId: Int) {
        if (titleTextAppearanceId != -1) {
            titleTv.setTextAppearance(titleTextAppearanceId)
        }
    }

    override fun setTitleVisibility(visibility: Int) {
        super.setTitleVisibility(visibility)

        if (size == 0) {
            setLargeCellMinHeight()
        }
    }

    override fun initAttrs(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // With no attribute set (a cell created from code), every field keeps its initial value
        // and fillData works with those.
        attributeSet?.let {
            val iconCellAttrs =
                context.obtainStyledAttributes(it, R.styleable.IconCell, defStyleAttr, R.style.Widget_UiKit_IconCell)
            cellBackground = iconCellAttrs.getDrawable(R.styleable.IconCell_iconCellBackground)
            cellDividerVisibility =
                iconCellAttrs.getInt(R.styleable.IconCell_iconCellDividerVisibility, 0)
            largeCellMinHeight =
                iconCellAttrs.getDimensionPixelSize(R.styleable.IconCell_iconCellLargeCellMinHeight, 0)
            mediumCellMinHeight =
                iconCellAttrs.getDimensionPixelSize(R.styleable.IconCell_iconCellMediumCellMinHeight, 0)
            alternativeMediumCellMinHeight = iconCellAttrs.getDimensionPixelSize(
                R.styleable.IconCell_iconCellAlternativeMediumCellMinHeight,
                0
            )

            smallCellMinHeight =
                iconCellAttrs.getDimensionPixelSize(R.styleable.IconCell_iconCellSmallCellMinHeight, 0)
            dividerColor = iconCellAttrs.getColor(R.styleable.IconCell_iconCellDividerColor, Color.WHITE)
            captionPaddingTop =
                iconCellAttrs.getDimensionPixelSize(R.styleable.IconCell_iconCellCaptionPaddingTop, 0)
            captionPaddingBottom =
                iconCellAttrs.getDimensionPixelSize(R.styleable.IconCell_iconCellCaptionPaddingBottom, 0)
            // Size 0 (large) is the default; initViews chooses the layout from this value.
            size = iconCellAttrs.getInt(R.styleable.IconCell_iconCellSize, 0)
            iconCellType = iconCellAttrs.getInt(R.styleable.IconCell_iconCellType, 0)

            titleTextAppearance =
                iconCellAttrs.getResourceId(R.styleable.IconCell_iconCellTitleTextAppearance, -1)
            captionTextAppearance =
                iconCellAttrs.getResourceId(R.styleable.IconCell_iconCellCaptionTextAppearance, -1)
            overLineTextAppearance =
                iconCellAttrs.getResourceId(R.styleable.IconCell_iconCellOverLineTextAppearance, -1)
            subtitleTextAppearance =
                iconCellAttrs.getResourceId(R.styleable.IconCell_iconCellOverLineTextAppearance, -1)

            title = iconCellAttrs.getString(R.styleable.IconCell_iconCellTitle) ?: ""
            caption = iconCellAttrs.getString(R.styleable.IconCell_iconCellCaption) ?: ""
            overLine = iconCellAttrs.getString(R.styleable.IconCell_iconCellOverLine) ?: ""
            subtitle = iconCellAttrs.getString(R.styleable.IconCell_iconCellSubtitle) ?: ""
            titleColor = iconCellAttrs.getColor(R.styleable.IconCell_iconCellTitleColor, colorOnSurface)
            captionColor =
                iconCellAttrs.getColor(R.styleable.IconCell_iconCellCaptionColor, colorOnSurfaceMedium)
            overLineColor =
                iconCellAttrs.getColor(R.styleable.IconCell_iconCellOverLineColor, colorOnSurfaceMedium)
            subtitleColor =
                iconCellAttrs.getColor(R.styleable.IconCell_iconCellSubtitleColor, colorOnSurfaceMedium)

            val mainIconResId = iconCellAttrs.getResourceId(R.styleable.IconCell_iconCellMainIcon, -1)
            // Icons are loaded only for a real resource id; -1 leaves the field unset so fillData
            // passes no drawable.
            if (mainIconResId != -1) mainIcon = getDrawable(context, mainIconResId)

            // Tint defaults are 0, which the tint setters take as "leave the drawable's own
            // colors".
            mainIconColor = iconCellAttrs.getColor(R.styleable.IconCell_iconCellMainIconTint, 0)

            val secondaryIconResId =
                iconCellAttrs.getResourceId(R.styleable.IconCell_iconCellSecondaryIcon, -1)
            if (secondaryIconResId != -1) secondaryIconDrawable = getDrawable(context, secondaryIconResId)

            secondaryIconTint = iconCellAttrs.getColor(R.styleable.IconCell_iconCellSecondaryIconTint, 0)

            val optionalIconResId =
                iconCellAttrs.getResourceId(R.styleable.IconCell_iconCellOptionalIcon, -1)
            if (optionalIconResId != -1) optionalIcon = getDrawable(context, optionalIconResId)

            optionalIconColor = iconCellAttrs.getColor(R.styleable.IconCell_iconCellOptionalIconTint, 0)

            // Each text defaults to at most three lines.
            titleMaxLine = iconCellAttrs.getInt(R.styleable.IconCell_iconCellTitleMaxLines, 3)
            captionMaxLine = iconCellAttrs.getInt(R.styleable.IconCell_iconCellCaptionMaxLines, 3)
            overLineMaxLine = iconCellAttrs.getInt(R.styleable.IconCell_iconCellOverLineMaxLines, 3)
            subtitleMaxLine = iconCellAttrs.getInt(R.styleable.IconCell_iconCellSubtitleMaxLines, 3)

            // The TypedArray must be released once read; every value has already been copied into
            // fields.
            iconCellAttrs.recycle()
        }
    }

    override fun initViews() {
        // For a size other than 0 or 1, no layout is inflated.
        when (size) {
            // small cell
            1 -> {
                minHeight = smallCellMinHeight
                inflate(context, R.layout.layout_cell_icons_small, this)
            }
            // large cell
            0 -> {
                minHeight = largeCellMinHeight
                inflate(context, R.layout.layout_cell_icons_large, this)
            }
        }

        titleTv = findViewById(R.id.title_tv)
        captionTv = findViewById(R.id.caption_tv)
        overLineTv = findViewById(R.id.over_line_tv)
        subtitleTv = findViewById(R.id.subtitle_tv)

        mainIconIv = findViewById(R.id.main_icon_iv)
        secondaryIconIv = findViewById(R.id.secondary_icon_iv)
        optionalIconIv = findViewById(R.id.optional_icon_iv)

        divider = findViewById(R.id.divider)
        badgeTv = findViewById(R.id.cell_badge)

        // Type 1 raises the medium minimum height and makes the main icon 2XLarge with FIT_XY
        // scaling, which stretches the image to fill that square.
        when (iconCellType) {
            1 -> {
                mediumCellMinHeight = alternativeMediumCellMinHeight
                mainIconIv?.layoutParams?.width = iconSize2XLarge
                mainIconIv?.layoutParams?.height = iconSize2XLarge
                mainIconIv?.scaleType = ImageView.ScaleType.FIT_XY
            }
        }
    }

    /**
     * @param func loads the profile image into the main icon view
     */
    fun loadProfileIcon(func: (imageView: AppCompatImageView) -> Unit) {
        // The loader runs only when a main icon view exists, but the icon is made visible either
        // way.
        mainIconIv?.let { func.invoke(it) }
        setMainIconVisibility(VISIBLE)
    }

    override fun fillData() {
        background = cellBackground

        setMainIconDrawable(mainIcon)
        setOptionalIconDrawable(optionalIcon)

        // Drawables are set before tints, because the tint setters act on whatever drawable the
        // view holds at that moment.
        setSecondaryIconDrawable(this.secondaryIconDrawable)

        setMainIconTint(this.mainIconColor)
        setSecondaryIconTint(this.secondaryIconTint)
        setOptionalIconTint(this.optionalIconColor)

        // Text appearances come before the explicit colors below, since a later appearance would
        // override the text color.
        setTitleTextAppearance(titleTextAppearance)
        setCaptionTextAppearance(captionTextAppearance)
        setOverLineTextAppearance(overLineTextAppearance)
        setSubtitleTextAppearance(subtitleTextAppearance)

        setTitleText(this.title)
        setCaptionText(this.caption)

        setCaptionTopPadding(this.captionPaddingTop)
        setCaptionBottomPadding(this.captionPaddingBottom)

        setOverLineText(this.overLine)
        setSubtitleText(this.subtitle)

        setTitleTextColor(this.titleColor)
        setCaptionTextColor(this.captionColor)
        setOverLineTextColor(this.overLineColor)
        setSubtitleTextColor(this.subtitleColor)

        // Visibility is only switched on here; an empty title or caption keeps whatever visibility
        // the layout declares.
        if (title.isNotEmpty()) setTitleVisibility(VISIBLE)

        if (caption.isNotEmpty()) setCaptionVisibility(VISIBLE)

        if (overLine.isNotEmpty()) setOverLineVisibility(VISIBLE)

        if (subtitle.isNotEmpty()) setSubtitleVisibility(VISIBLE)

        // divider visibility 1 hides the divider
        if (cellDividerVisibility == 1) setDividerVisibility(GONE)

        setCellDividerColor(this.dividerColor)

        setTitleMaxLines(titleMaxLine)
        setCaptionMaxLines(captionMaxLine)
        setOverLineMaxLines(overLineMaxLine)
        subtitleTv?.maxLines = subtitleMaxLine
    }

    override fun setBadge(placement: Int, text: String?) {
        BadgeDrawable.Builder().apply {
            badgeHelper.applyAttributes(this)
            // Only the large cell writes the text into the badge; other sizes get a badge
            // background without text.
            if (size == 0) {
                text(text)
                badgeTv?.background = build()
            } else {
                badgeTv?.background = build()
            }
        }
    }

    fun setBadgeColor(@ColorInt color: Int) {
        (badgeTv?.background as? BadgeDrawable)?.setBackgroundColor(color)
    }

    override fun setBadgeVisible(isVisible: Boolean) {
        if (isVisible) {
            badgeTv?.visibility = VISIBLE
        } else {
            badgeTv?.visibility = GONE
        }
    }

    /**
     * Only elements that are currently VISIBLE become INVISIBLE, which keeps their space so the
     * row does not jump while loading.
     */
    override fun showLoadingContent() {
        if (optionalIconVisibility == VISIBLE) setOptionalIconVisibility(INVISIBLE)
        if (secondaryIconVisibility == VISIBLE) setSecondaryIconVisibility(INVISIBLE)
        if (badgeVisibility == VISIBLE) badgeTv?.visibility = INVISIBLE
    }

    override fun hideLoadingContent() {
        // Restores only elements left INVISIBLE by showLoadingContent, so an element that was GONE
        // before loading stays GONE; for example, a hidden badge is not revealed.
        if (optionalIconVisibility == INVISIBLE) setOptionalIconVisibility(VISIBLE)
        if (secondaryIconVisibility == INVISIBLE) setSecondaryIconVisibility(VISIBLE)
        if (badgeVisibility == INVISIBLE) setBadgeVisible(true)
    }

    companion object {
        const val REGULAR_APPEARANCE = 0
        const val LARGE_APPEARANCE = 1
    }

    /**
     * The badge helper reads its attributes before initAttrs, and the views must be inflated
     * before fillData can set their contents.
     */
    init {
        badgeHelper.loadFromAttributes(attributeSet, defStyleAttr)
        initAttrs(attributeSet, defStyleAttr)
        initViews()
        fillData()
    }
}
