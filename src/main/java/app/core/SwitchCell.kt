/*
 * A list cell that shows an optional icon, overline, title, caption and divider, with a switch
 * built in code and pinned to the end. Construction runs initAttrs, initViews and then fillData.
 * The order matters: initViews reads switchColor and cellBackground, which initAttrs sets, and
 * fillData writes into the views that initViews looks up. Callers read and drive the switch
 * through switchState, switchVisibility, a listener, an Rx stream and an accessibility click hook.
 * Loading hides the switch as INVISIBLE so it keeps its space.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import cab.snapp.snappuikit.R
import com.google.android.material.switchmaterial.SwitchMaterial
import io.reactivex.Observable
import com.jakewharton.rxbinding3.widget.checkedChanges

@Suppress("TooManyFunctions")
class SwitchCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchCellStyle
) : BaseCellView(context, attributeSet, defStyleAttr) {

    /**
     * Holds the PRIMARY or SECONDARY attribute value; it is read once in initViews to pick the
     * switch style, so changing it afterwards does not restyle the switch.
     */
    private var switchColor = 0
    /**
     * Assigned in initViews; every switch accessor below depends on that call having run first.
     */
    private lateinit var switchMaterial: SwitchMaterial

    init {
        initAttrs(attributeSet, defStyleAttr)
        initViews()
        fillData()
    }

    /**
     * Accessibility services that click the switch call listener with the switch's pressed state,
     * not its checked state.
     */
    fun addSwitchOnClickedListenerAccessibility(listener: (isChecked: Boolean) -> Unit) {
        ViewCompat.replaceAccessibilityAction(
            switchMaterial,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            "") { _, _ ->
            listener(isSwitchPressed)
            false
        }
    }

    /**
     * Only a VISIBLE switch is hidden, so a switch that is GONE stays GONE while loading.
     */
    override fun showLoadingContent() {
        if (switchVisibility == VISIBLE) {
            switchVisibility = INVISIBLE
        }
    }

    /**
     * Only restores from INVISIBLE, which leaves a GONE switch untouched.
     */
    override fun hideLoadingContent() {
        if (switchVisibility == INVISIBLE) {
            switchVisibility = VISIBLE
        }
    }

    override fun fillData() {
        setMainIconDrawable(mainIcon)
        setMainIconTint(mainIconColor)
        setTitleText(title)
        setCaptionText(caption)
        setCaptionTopPadding(captionPaddingTop)
        setCaptionBottomPadding(captionPaddingBottom)
        setOverLineText(overLine)
        setTitleTextColor(titleColor)
        setCaptionTextColor(captionColor)
        setOverLineTextColor(overLineColor)
        // Rows are only turned on when their text is non-empty; an empty text leaves the row's
        // current visibility as it is.
        if (title.isNotEmpty()) setTitleVisibility(VISIBLE)
        if (caption.isNotEmpty()) setCaptionVisibility(VISIBLE)
        if (overLine.isNotEmpty()) setOverLineVisibility(VISIBLE)
        // A divider visibility attribute value of 1 hides the divider
        if (cellDividerVisibility == 1) setDividerVisibility(GONE)
        setCellDividerColor(dividerColor)
        setTitleMaxLines(titleMaxLine)
        setCaptionMaxLines(captionMaxLine)
        setOverLineMaxLines(overLineMaxLine)
    }

    companion object {
        const val PRIMARY = 0
        const val SECONDARY = 1
    }

    override fun initAttrs(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // With no attribute set, nothing is read, and fields keep their prior values; switchColor,
        // for example, stays 0, which is PRIMARY.
        attributeSet?.run {
            with(
                context.obtainStyledAttributes(
                    attributeSet, R.styleable.SwitchCell, defStyleAttr,
                    R.style.Widget_UiKit_SwitchCell
                )
            ) {
                cellBackground = getDrawable(R.styleable.SwitchCell_switchCellBackground)
                cellDividerVisibility =
                    getInt(R.styleable.SwitchCell_switchCellDividerVisibility, VISIBLE)
                largeCellMinHeight =
                    getDimensionPixelSize(R.styleable.SwitchCell_switchCellLargeMinHeight, 0)
                mediumCellMinHeight =
                    getDimensionPixelSize(R.styleable.SwitchCell_switchCellMediumMinHeight, 0)
                dividerColor =
                    getColor(R.styleable.SwitchCell_switchCellDividerColor, colorOnSurfaceWeak)
                captionPaddingTop =
                    getDimensionPixelSize(R.styleable.SwitchCell_switchCellCaptionPaddingTop, 0)
                captionPaddingBottom =
                    getDimensionPixelSize(R.styleable.SwitchCell_switchCellCaptionPaddingBottom, 0)
                title = getString(R.styleable.SwitchCell_switchCellTitle).orEmpty()
                caption = getString(R.styleable.SwitchCell_switchCellCaption).orEmpty()
                overLine = getString(R.styleable.SwitchCell_switchCellOverLine).orEmpty()
                titleColor = getColor(R.styleable.SwitchCell_switchCellTitleColor, colorOnSurface)
                captionColor =
                    getColor(
                        R.styleable.SwitchCell_switchCellCaptionColor, colorOnSurfaceWeak
                    )
                overLineColor =
                    getColor(
                        R.styleable.SwitchCell_switchCellOverLineColor, colorOnSurfaceWeak
                    )
                switchColor =
                    getInt(R.styleable.SwitchCell_switchCellSwitchColor, PRIMARY)
                // A result of -1 means the icon attribute is absent, so mainIcon is left as it
                // was.
                getResourceId(R.styleable.SwitchCell_switchCellMainIcon, -1).takeIf { it != -1 }
                    ?.let {
                        mainIcon = AppCompatResources.getDrawable(
                            context,
                            it
                        )
                    }
                // A tint of 0 is used when no tint is given.
                mainIconColor = getColor(R.styleable.SwitchCell_switchCellMainIconTint, 0)
                // Each text row defaults to at most 3 lines.
                titleMaxLine = getInt(R.styleable.SwitchCell_switchCellTitleMaxLines, 3)
                captionMaxLine = getInt(R.styleable.SwitchCell_switchCellCaptionMaxLines, 3)
                overLineMaxLine = getInt(R.styleable.SwitchCell_switchCellOverLineMaxLines, 3)
                // Hands the TypedArray back to the system; no attribute may be read after this.
                recycle()
            }
        }
    }

    override fun initViews() {
        background = cellBackground
        // Starts at the large minimum height; the visibility overrides below re-run the height
        // setting as rows appear.
        minHeight = largeCellMinHeight
        inflate(context, R.layout.layout_cell_switch_large, this)
        titleTv = findViewById(R.id.title_tv)
        captionTv = findViewById(R.id.caption_tv)
        overLineTv = findViewById(R.id.over_line_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        divider = findViewById(R.id.divider)
        // Any switchColor value other than SECONDARY falls back to the primary switch style
        // attribute.
        switchMaterial = SwitchMaterial(
            context, null, when (switchColor) {
                PRIMARY -> R.attr.switchStyle
                SECONDARY -> R.attr.switchStyleSecondary
                else -> R.attr.switchStyle
            }
        )
        addView(switchMaterial)
        run {
            // ConstraintSet targets views by id, so the switch needs a real id before it can be
            // connected.
            switchMaterial.id = View.generateViewId()
            val constraintSet = ConstraintSet()

            // Cloning copies the constraints of all current children, so applyTo does not drop the
            // layout inflated from XML.
            constraintSet.clone(this)
            constraintSet.connect(
                switchMaterial.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                spaceXLarge
            )
            // Tying both top and bottom to the parent centres the switch vertically.
            constraintSet.connect(
                switchMaterial.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                switchMaterial.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(this)
        }
        // Title, overline and caption each end spaceLarge before the switch's start, so no text
        // runs under it; each block clones again and so keeps the earlier blocks' constraints.
        run {
            val constraintSet = ConstraintSet()

            constraintSet.clone(this)

            constraintSet.connect(
                R.id.title_tv,
                ConstraintSet.END,
                switchMaterial.id,
                ConstraintSet.START,
                spaceLarge
            )

            constraintSet.applyTo(this)
        }
        run {
            val constraintSet = ConstraintSet()

            constraintSet.clone(this)

            constraintSet.connect(
                R.id.over_line_tv,
                ConstraintSet.END,
                switchMaterial.id,
                ConstraintSet.START,
                spaceLarge
            )

            constraintSet.applyTo(this)
        }
        run {
            val constraintSet = ConstraintSet()

            constraintSet.clone(this)

            constraintSet.connect(
                R.id.caption_tv,
                ConstraintSet.END,
                switchMaterial.id,
                ConstraintSet.START,
                spaceLarge
            )

            constraintSet.applyTo(this)
        }
    }

    var switchState: Boolean
        get() = switchMaterial.isChecked
        set(isChecked) {
            switchMaterial.isChecked = isChecked
        }

    var switchVisibility: Int
        get() = switchMaterial.visibility
        set(value) {
            switchMaterial.visibility = value
        }

    /**
     * checkedChanges emits the current checked value on subscription and then each change.
     */
    fun switchChange(): Observable<Boolean> = switchMaterial.checkedChanges()

    val isSwitchPressed: Boolean
        get() = switchMaterial.isPressed

    /**
     * Only the switch is enabled or disabled; the rest of the cell keeps its state.
     */
    override fun setCellEnabled(isEnabled: Boolean) {
        switchMaterial.isEnabled = isEnabled
    }

    /**
     * A CompoundButton keeps one change listener, and checkedChanges installs its own while
     * subscribed, so whichever is set last receives changes; null clears it.
     */
    fun setSwitchOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchMaterial.setOnCheckedChangeListener(listener)
    }

    /**
     * Each visibility override re-runs setLargeCellMinHeight after the base change, so the height
     * follows the rows now shown.
     */
    override fun setTitleVisibility(visibility: Int) {
        super.setTitleVisibility(visibility)
        setLargeCellMinHeight()
    }

    override fun setCaptionVisibility(visibility: Int) {
        super.setCaptionVisibility(visibility)
        setLargeCellMinHeight()
    }

    override fun setOverLineVisibility(visibility: Int) {
        super.setOverLineVisibility(visibility)
        setLargeCellMinHeight()
    }
}
