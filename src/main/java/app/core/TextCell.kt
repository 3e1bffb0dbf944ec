/*
 * Builds a text-only cell in three steps: XML attributes are read into fields, the large or small
 * layout is inflated according to size, and the fields are then pushed into its child views.
 * Fields such as title, size and the icons are not declared here. This class adds a label with its
 * own text, color, appearance and line limit. Loading mode moves the optional icon and the label
 * between VISIBLE and INVISIBLE.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import cab.snapp.snappuikit.R
import com.google.android.material.textview.MaterialTextView

/**
 * Cell view that only contains texts in it.
 * @see BaseCellView
 *
 * Layouts used in this cell is:
 * [R.layout.layout_cell_text_large]
 * [R.layout.layout_cell_text_small]
 *
 * @param attributeSet custom attributes provided by user.
 * @param defStyleAttr default style, which is [R.attr.textCellStyle] unless changed.
 * */
class TextCell
/**
 * The overloads let the view be built from code with only a context, or inflated from XML.
 */
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textCellStyle
) : BaseCellView(context, attributeSet, defStyleAttr) {

    // Nullable because it is found only in initViews, and it stays null if the inflated layout has
    // no label_tv.
    private var labelView: MaterialTextView? = null
    private var label: String = ""
    // -1 means no appearance was set, and setLabelAppearance skips it.
    @StyleRes private var labelAppearance: Int = -1
    // Without attributes, fillData still applies this -1, and -1 as a ColorInt is opaque white.
    @ColorInt private var labelColor: Int = -1

    // The order matters: initViews needs size to pick a layout, and fillData needs the views it
    // found. The fields above are declared before this block, so their initializers run first and
    // do not overwrite what initAttrs reads.
    init {
        initAttrs(attributeSet, defStyleAttr)
        initViews()
        fillData()
    }

    override fun initAttrs(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // With a null attribute set nothing is read, not even the defStyleAttr style, so every
        // field keeps its prior value.
        attributeSet?.let {
            // Values resolve from the XML attributes first, then from the theme style named by
            // defStyleAttr, then from Widget_UiKit_TextCell.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TextCell, defStyleAttr, R.style.Widget_UiKit_TextCell)
            cellBackground = typedArray.getDrawable(R.styleable.TextCell_textCellBackground)
            cellDividerVisibility = typedArray.getInt(R.styleable.TextCell_textCellDividerVisibility, 0)
            largeCellMinHeight = typedArray.getDimensionPixelSize(R.styleable.TextCell_textCellLargeCellMinHeight, 0)
            mediumCellMinHeight = typedArray.getDimensionPixelSize(R.styleable.TextCell_textCellMediumCellMinHeight, 0)
            smallCellMinHeight = typedArray.getDimensionPixelSize(R.styleable.TextCell_textCellSmallCellMinHeight, 0)
            dividerColor = typedArray.getColor(R.styleable.TextCell_textCellDividerColor, -1)
            captionPaddingTop = typedArray.getDimensionPixelSize(R.styleable.TextCell_textCellCaptionPaddingTop, 0)
            captionPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.TextCell_textCellCaptionPaddingBottom, 0)

            // 0 selects the large layout and 1 the small one in initViews; any other value
            // inflates no layout.
            size = typedArray.getInt(R.styleable.TextCell_textCellSize, 0)
            title = typedArray.getString(R.styleable.TextCell_textCellTitle) ?: ""
            caption = typedArray.getString(R.styleable.TextCell_textCellCaption) ?: ""
            overLine = typedArray.getString(R.styleable.TextCell_textCellOverLine) ?: ""
            label = typedArray.getString(R.styleable.TextCell_textCellLabel) ?: ""

            titleColor = typedArray.getColor(R.styleable.TextCell_textCellTitleColor, colorOnSurface)
            captionColor = typedArray.getColor(R.styleable.TextCell_textCellCaptionColor, colorOnSurfaceWeak)
            overLineColor = typedArray.getColor(R.styleable.TextCell_textCellOverLineColor, colorOnSurfaceWeak)
            labelColor = typedArray.getColor(R.styleable.TextCell_textCellLabelColor, colorOnSurface)

            // -1 marks a missing resource, and the icon field is then left unchanged rather than
            // set to null.
            typedArray.getResourceId(R.styleable.TextCell_textCellMainIcon, -1).also { resId ->
                if (resId != -1) mainIcon = AppCompatResources.getDrawable(context, resId)
            }
            mainIconColor = typedArray.getColor(
                R.styleable.TextCell_textCellMainIconTint, 0
            )
            typedArray.getResourceId(R.styleable.TextCell_textCellOptionalIcon, -1).also { resId ->
                if (resId != -1) optionalIcon = AppCompatResources.getDrawable(context, resId)
            }
            optionalIconColor = typedArray.getColor(
                R.styleable.TextCell_textCellOptionalIconTint, 0
            )
            titleMaxLine = typedArray.getInt(R.styleable.TextCell_textCellTitleMaxLines, 3)
            captionMaxLine = typedArray.getInt(R.styleable.TextCell_textCellCaptionMaxLines, 3)
            overLineMaxLine = typedArray.getInt(R.styleable.TextCell_textCellOverLineMaxLines, 3)
            labelMaxLine = typedArray.getInt(R.styleable.TextCell_textCellLabelMaxLines, 2)
            labelAppearance = typedArray.getResourceId(R.styleable.TextCell_textCellLabelTextAppearance, -1)
            // Recycled only after the last read; the array must not be used afterwards.
            typedArray.recycle()
        }
    }

    override fun setCellEnabled(isEnabled: Boolean) {
        labelView?.isEnabled = isEnabled
    }

    override fun initViews() {
        when (size) {
            0 -> {
                minHeight = largeCellMinHeight
                inflate(context, R.layout.layout_cell_text_large, this)
            }
            1 -> {
                minHeight = smallCellMinHeight
                inflate(context, R.layout.layout_cell_text_small, this)
            }
        }

        // Both layouts are searched with the same ids, so a view missing from the chosen layout
        // yields null.
        titleTv = findViewById(R.id.title_tv)
        captionTv = findViewById(R.id.caption_tv)
        overLineTv = findViewById(R.id.over_line_tv)
        labelView = findViewById(R.id.label_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        optionalIconIv = findViewById(R.id.optional_icon_iv)
        divider = findViewById(R.id.divider)
    }

    private fun setLabelAppearance(@StyleRes styleResId: Int) {
        // Negative ids, such as the -1 sentinel, mean no appearance was configured.
        if (styleResId < 0) return
        labelView?.let { TextViewCompat.setTextAppearance(it, styleResId) }
    }

    // The appearance is applied before setLabelColor, so the label color overrides any text color
    // the appearance sets. Each text view is made VISIBLE only when its string is non-empty;
    // otherwise the layout's own visibility stays.
    override fun fillData() {
        background = cellBackground
        setLabelAppearance(labelAppearance)
        setMainIconDrawable(mainIcon)
        setOptionalIconDrawable(optionalIcon)
        setMainIconTint(mainIconColor)
        setOptionalIconTint(optionalIconColor)
        setTitleText(title)
        setCaptionText(caption)
        setCaptionTopPadding(captionPaddingTop)
        setCaptionBottomPadding(captionPaddingBottom)
        setOverLineText(overLine)
        setLabel(label)

        setTitleTextColor(titleColor)
        setCaptionTextColor(captionColor)
        setOverLineTextColor(overLineColor)
        setLabelColor(labelColor)

        if (title.isNotEmpty()) {
            setTitleVisibility(VISIBLE)
        }
        if (caption.isNotEmpty()) {
            setCaptionVisibility(VISIBLE)
        }
        if (overLine.isNotEmpty()) {
            setOverLineVisibility(VISIBLE)
        }
        if (label.isNotEmpty()) {
            setLabelVisibility(VISIBLE)
        }

        // 1 hides the divider; any other value leaves the layout's visibility.
        if (cellDividerVisibility == 1) setDividerVisibility(GONE)

        setCellDividerColor(dividerColor)
        setTitleMaxLines(titleMaxLine)
        setCaptionMaxLines(captionMaxLine)
        setOverLineMaxLines(overLineMaxLine)
        setLabelMaxLines(labelMaxLine)
    }

    // INVISIBLE keeps the views' space. Only views that are currently VISIBLE change, so
    // hideLoadingContent can restore just the ones set to INVISIBLE. A null labelVisibility
    // matches neither check.
    override fun showLoadingContent() {
        optionalIconVisibility.let { if (it == VISIBLE) setOptionalIconVisibility(INVISIBLE) }
        labelVisibility.let { if (it == VISIBLE) setLabelVisibility(INVISIBLE) }
    }

    override fun hideLoadingContent() {
        optionalIconVisibility.let { if (it == INVISIBLE) setOptionalIconVisibility(VISIBLE) }
        labelVisibility.let { if (it == INVISIBLE) setLabelVisibility(VISIBLE) }
    }

    // On a large cell, each title, caption or overline visibility change recomputes the minimum
    // height through setLargeCellMinHeight; a change to the label's visibility does not.
    override fun setCaptionVisibility(visibility: Int) {
        super.setCaptionVisibility(visibility)
        if (size == 0) setLargeCellMinHeight()
    }

    override fun setOverLineVisibility(visibility: Int) {
        super.setOverLineVisibility(visibility)
        if (size == 0) setLargeCellMinHeight()
    }

    override fun setTitleVisibility(visibility: Int) {
        super.setTitleVisibility(visibility)
        if (size == 0) setLargeCellMinHeight()
    }

    fun setLabel(@StringRes labelRes: Int) {
        labelView?.text = context.getString(labelRes)
    }

    fun setLabel(label: CharSequence) {
        labelView?.text = label
    }

    fun setLabelColor(@ColorInt color: Int) {
        labelView?.setTextColor(color)
    }

    fun setLabelMaxLines(maxLines: Int) {
        labelView?.maxLines = maxLines
        // Only a value of 1 turns on uniform auto-size, so a single line shrinks to fit; a later
        // call with another value does not turn it off.
        if (maxLines == 1) labelView?.let { TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) }
    }

    fun setLabelVisibility(visibility: Int) {
        labelView?.visibility = visibility
    }

    // Both getters return null when the layout has no label_tv.
    val labelText: CharSequence?
        get() = labelView?.text

    val labelVisibility: Int?
        get() = labelView?.visibility
}
