/*
 * A cell view that inflates a large plate layout holding a title, a main icon, a divider and a
 * plate frame. Construction runs in a fixed order: attributes are read into base-class fields,
 * views are looked up, and then fillData applies those fields to the views. During loading the
 * plate is hidden but keeps its space, and it is restored only if loading hid it. Callers fill the
 * plate through updatePlate, which also forces the frame visible.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import cab.snapp.snappuikit.R

/**
 * @property plateFrame the frame whose visibility is not read from xml attributes and is only
 * changed programmatically.
 */
class PlateCellView
@JvmOverloads
constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = R.attr.plateCellStyle,
) : BaseCellView(context, attributeSet, defStyleAttr) {

    private lateinit var plateFrame: FrameLayout
    // Both accessors go straight to plateFrame, a lateinit field, so using them before initViews
    // runs throws.
    var plateVisibility: Int
        get() = plateFrame.visibility
        set(value) {
            plateFrame.setVisibility(value)
        }

    // This order is required, because fillData reads the fields set by initAttrs and the views
    // found by initViews.
    init {
        initAttrs(attr = attributeSet, defStyleAttr = defStyleAttr)
        initViews()
        fillData()
    }

    // The plate keeps its space while loading content is shown.
    override fun showLoadingContent() {
        if (plateVisibility == VISIBLE) {
            plateVisibility = INVISIBLE
        }
    }

    // Only INVISIBLE is restored, so a plate that was GONE before loading stays GONE.
    override fun hideLoadingContent() {
        if (plateVisibility == INVISIBLE) {
            plateVisibility = VISIBLE
        }
    }

    override fun fillData() {
        background = cellBackground
        setMainIconDrawable(mainIcon)
        setMainIconTint(mainIconColor)
        setTitleText(title)
        setTitleTextColor(titleColor)
        // An empty title leaves the title's visibility unchanged, and a non-empty one also
        // switches the cell to its large minimum height.
        if (title.isNotEmpty()) {
            setTitleVisibility(VISIBLE)
        }
        // The attribute value 1 hides the divider.
        if (cellDividerVisibility == 1) {
            setDividerVisibility(GONE)
        }
        setCellDividerColor(dividerColor)
        setTitleMaxLines(titleMaxLine)
    }

    override fun initAttrs(attr: AttributeSet?, defStyleAttr: Int) {
        // With no AttributeSet nothing is read, and the fields keep whatever values BaseCellView
        // gave them.
        attr?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    attr,
                    R.styleable.PlateCell,
                    defStyleAttr,
                    R.style.Widget_UiKit_PlateCell,
                )

            // If the given AttributeSet lacks this attribute, the default 1 applies, so fillData
            // hides the divider.
            cellDividerVisibility =
                typedArray.getInt(R.styleable.PlateCell_plateCellDividerVisibility, 1)
            largeCellMinHeight =
                typedArray.getDimensionPixelSize(
                    R.styleable.PlateCell_plateCellLargeCellMinHeight,
                    0,
                )
            mediumCellMinHeight =
                typedArray.getDimensionPixelSize(
                    R.styleable.PlateCell_plateCellMediumCellMinHeight,
                    0,
                )
            dividerColor = typedArray.getColor(R.styleable.PlateCell_plateCellDividerColor, -1)
            title = typedArray.getString(R.styleable.PlateCell_plateCellTitle).orEmpty()
            titleColor =
                typedArray.getColor(R.styleable.PlateCell_plateCellTitleColor, colorOnSurface)

            // The -1 sentinel means no icon resource was set, and mainIcon then keeps its previous
            // value.
            typedArray
                .getResourceId(
                    R.styleable.PlateCell_plateCellMainIcon,
                    -1,
                ).takeIf { it != -1 }
                ?.let {
                    mainIcon = AppCompatResources.getDrawable(context, it)
                }
            mainIconColor = typedArray.getColor(R.styleable.PlateCell_plateCellMainIconTint, 0)

            titleMaxLine = typedArray.getInt(R.styleable.PlateCell_plateCellTitleMaxLines, 3)

            // Recycling happens only after every value above has been read.
            typedArray.recycle()
        }
    }

    override fun initViews() {
        // The cell starts at the medium minimum height, and setTitleVisibility later switches it
        // to the large one.
        minHeight = mediumCellMinHeight
        inflate(context, R.layout.layout_cell_plate_large, this)
        titleTv = findViewById(R.id.title_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        plateFrame = findViewById(R.id.cell_plate_frame)
        divider = findViewById(R.id.divider)
    }

    // The lambda runs only when mainIconIv is non-null, but the icon is made visible either way.
    fun loadProfileIcon(func: (AppCompatImageView.() -> Unit)) {
        mainIconIv?.func()
        setMainIconVisibility(VISIBLE)
    }

    // The enabled state only changes the plate frame's alpha and leaves the rest of the cell
    // untouched.
    override fun setCellEnabled(isEnabled: Boolean) {
        setViewEnabledAlpha(plateFrame, isEnabled)
    }

    override fun setTitleVisibility(visibility: Int) {
        super.setTitleVisibility(visibility)
        setLargeCellMinHeight()
    }

    // The frame is made visible after the lambda runs, even while loading content is shown.
    fun updatePlate(func: (FrameLayout.() -> Unit)) {
        plateFrame.func()
        plateFrame.setVisibility(View.VISIBLE)
    }
}
