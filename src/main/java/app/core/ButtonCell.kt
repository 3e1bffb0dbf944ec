/*
 * Builds a list cell that pairs the base cell's text lines and icons with a trailing SnappButton
 * whose look depends on a numeric style attribute. The init block runs three overridden steps in a
 * fixed order: initAttrs reads XML attributes into private fields, initViews inflates the layout,
 * creates the button and wires constraints, and fillData pushes the stored values into the views.
 * The button exists only after initViews, so any member touching it before then fails on the
 * lateinit property. Loading hooks hide and restore the button and optional icon while keeping
 * their layout space.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import cab.snapp.snappuikit.R
import cab.snapp.snappuikit.SnappButton
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

public class ButtonCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonCellStyle,
) : BaseCellView(context, attributeSet, defStyleAttr) {

    /**
     * Created in code, not inflated, during initViews; its id comes from View.generateViewId, so
     * it is found through this property rather than by a resource id.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public lateinit var button: SnappButton

    private var buttonIcon: Drawable? = null

    @ColorInt
    private var buttonIconTint: Int = 0

    private var buttonIconGravity: Int = 3

    /**
     * Property initializers above init run first, so these defaults hold when initAttrs skips
     * reading because the attribute set is null.
     */
    private var buttonIconPadding: Int = spaceSmall

    private var labelTextAppearance: Int = -1

    /**
     * Chooses the button's style attribute and colouring in initViews: 1 and 2 pick their own
     * branches, and any other value, including this -1 default, takes the else branches.
     */
    private var buttonStyle: Int = -1

    private var initialButtonText: String = ""

    @ColorInt
    private var buttonColor: Int = -1

    @ColorInt
    private var buttonBackgroundColor: Int = -1

    /**
     * The order matters: initViews needs buttonStyle and the colours read by initAttrs, and
     * fillData needs the views and button that initViews creates.
     */
    init {
        initAttrs(attributeSet, defStyleAttr)
        initViews()
        fillData()
    }

    private fun setButtonStrokeColor(@ColorInt strokeColor: Int) {
        button.strokeColor = ColorStateList.valueOf(strokeColor)
    }

    /**
     * Clones the constraints currently applied, so earlier connections survive, then links the
     * given view's end to the button's start with a spaceLarge margin; the button must already be
     * added with its id.
     */
    private fun setEndConstraintAccordingToButton(@IdRes viewId: Int) {
        val set = ConstraintSet()
        set.clone(this)
        set.connect(viewId, ConstraintSet.END, button.id, ConstraintSet.START, spaceLarge)
        set.applyTo(this)
    }

    /**
     * Builds a two-state list in which the pressed state uses the colour's RGB with alpha 31 out
     * of 255 and every other state is transparent; for example 0xFF2196F3 becomes 0x1F2196F3 while
     * pressed.
     */
    private fun setRippleColor(@ColorInt rippleColor: Int) {
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            )
        val colors =
            intArrayOf(
                Color.argb(
                    31,
                    Color.red(rippleColor),
                    Color.green(rippleColor),
                    Color.blue(rippleColor)
                ),
                Color.TRANSPARENT
            )

        button.rippleColor = ColorStateList(states, colors)
    }

    /**
     * Reads straight from the button, so it reflects later setButtonText calls, not only the XML
     * value.
     */
    public val buttonText: CharSequence
        get() = button.text

    public fun setButtonText(buttonText: CharSequence) {
        button.text = buttonText
    }

    @Suppress("unused")
    public var buttonVisibility: Int
        get() = button.visibility
        set(visibility) {
            button.visibility = visibility
        }

    public fun setButtonOnClickListener(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
    }

    @Suppress("unused")
    public fun setButtonOnLongClickListener(listener: View.OnLongClickListener) {
        button.setOnLongClickListener(listener)
    }

    /**
     * Does nothing when attributeSet is null, leaving all fields at their declared defaults.
     */
    override fun initAttrs(attributeSet: AttributeSet?, defStyleAttr: Int) {
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ButtonCell,
                defStyleAttr,
                R.style.Widget_UiKit_ButtonCell
            )
            cellBackground = typedArray.getDrawable(R.styleable.ButtonCell_buttonCellBackground)
            cellDividerVisibility =
                typedArray.getInt(
                    R.styleable.ButtonCell_buttonCellDividerVisibility,
                    0
                )
            largeCellMinHeight =
                typedArray.getDimensionPixelSize(R.styleable.ButtonCell_buttonCellLargeMinHeight, 0)
            mediumCellMinHeight =
                typedArray.getDimensionPixelSize(R.styleable.ButtonCell_buttonCellMediumMinHeight, 0)
            dividerColor =
                typedArray.getColor(
                    R.styleable.ButtonCell_buttonCellDividerColor,
                    colorOnSurfaceWeak
                )
            captionPaddingTop = typedArray.getDimensionPixelSize(
                R.styleable.ButtonCell_buttonCellCaptionPaddingTop,
                0
            )
            captionPaddingBottom = typedArray.getDimensionPixelSize(
                R.styleable.ButtonCell_buttonCellCaptionPaddingBottom,
                0
            )
            buttonStyle = typedArray.getInteger(R.styleable.ButtonCell_buttonCellButtonStyle, 0)
            // The caption's text appearance is read from the TextCell styleable, without a default
            // style resource, and recycled in finally so the array is released even if the read
            // throws.
            val textCellArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextCell, defStyleAttr, 0)
            labelTextAppearance = try {
                textCellArray.getResourceId(R.styleable.TextCell_textCellLabelTextAppearance, -1)
            } finally {
                textCellArray.recycle()
            }
            title = typedArray.getString(R.styleable.ButtonCell_buttonCellTitle).orEmpty()
            caption = typedArray.getString(R.styleable.ButtonCell_buttonCellCaption).orEmpty()
            overLine = typedArray.getString(R.styleable.ButtonCell_buttonCellOverLine).orEmpty()
            initialButtonText =
                typedArray.getString(R.styleable.ButtonCell_buttonCellButtonText).orEmpty()
            titleColor =
                typedArray.getColor(R.styleable.ButtonCell_buttonCellTitleColor, colorOnSurface)
            captionColor =
                typedArray.getColor(
                    R.styleable.ButtonCell_buttonCellCaptionColor,
                    colorOnSurfaceMedium
                )
            overLineColor =
                typedArray.getColor(
                    R.styleable.ButtonCell_buttonCellOverLineColor,
                    colorOnSurfaceMedium
                )
            // A missing resource gives -1, which leaves mainIcon unchanged instead of setting it
            // to null.
            val mainIconRes =
                typedArray.getResourceId(R.styleable.ButtonCell_buttonCellMainIcon, -1)
            if (mainIconRes != -1) mainIcon =
                AppCompatResources.getDrawable(context, mainIconRes)
            mainIconColor =
                typedArray.getColor(R.styleable.ButtonCell_buttonCellMainIconTint, 0)
            buttonColor = typedArray.getColor(
                R.styleable.ButtonCell_buttonCellButtonColor,
                colorError
            )
            buttonBackgroundColor = typedArray.getColor(
                R.styleable.ButtonCell_buttonCellButtonBackgroundColor,
                colorSecondary
            )
            buttonIcon = typedArray.getDrawable(R.styleable.ButtonCell_buttonCellButtonIcon)
            buttonIconTint = typedArray.getColor(
                R.styleable.ButtonCell_buttonCellButtonIconTint,
                colorSecondary
            )
            buttonIconGravity =
                typedArray.getColor(R.styleable.ButtonCell_buttonCellButtonIconGravity, 3)
            buttonIconPadding =
                typedArray.getDimensionPixelSize(
                    R.styleable.ButtonCell_buttonCellButtonIconPadding,
                    spaceSmall
                )
            titleMaxLine = typedArray.getInt(R.styleable.ButtonCell_buttonCellTitleMaxLines, 3)
            captionMaxLine = typedArray.getInt(R.styleable.ButtonCell_buttonCellCaptionMaxLines, 3)
            overLineMaxLine =
                typedArray.getInt(R.styleable.ButtonCell_buttonCellOverLineMaxLines, 3)
            val optionalIconRes =
                typedArray.getResourceId(R.styleable.ButtonCell_buttonCellOptionalIcon, -1)
            if (optionalIconRes != -1) optionalIcon =
                AppCompatResources.getDrawable(context, optionalIconRes)
            optionalIconColor =
                typedArray.getColor(R.styleable.ButtonCell_buttonCellOptionalIconTint, 0)
            // Recycled only after every read; any read added to this block must stay above this
            // line.
            typedArray.recycle()
        }
    }

    override fun initViews() {
        background = cellBackground
        // Starts at the large minimum; setLargeCellMinHeight runs again whenever a text line's
        // visibility changes.
        minHeight = largeCellMinHeight

        View.inflate(context, R.layout.layout_cell_button_large, this)

        titleTv = findViewById(R.id.title_tv)
        captionTv = findViewById(R.id.caption_tv)
        overLineTv = findViewById(R.id.over_line_tv)
        mainIconIv = findViewById(R.id.main_icon_iv)
        optionalIconIv = findViewById(R.id.optional_icon_iv)
        divider = findViewById(R.id.divider)

        // The style attribute picked here sets the button's base look; the colour branches below
        // then apply the configured colours on top of it.
        button = SnappButton(context, null, when (buttonStyle) {
            1 -> R.attr.buttonStyleOutlined
            2 -> R.attr.materialButtonStyle
            else -> R.attr.textButtonStyle
        })
        button.id = View.generateViewId()
        button.minHeight = buttonHeightSmall
        button.minWidth = 0
        button.minimumWidth = 0
        button.setPaddingRelative(spaceMedium, 0, spaceMedium, 0)
        // The button stays fixed size and centred, with small min height and zero min width so its
        // width follows its text and horizontal padding.
        button.progressMode = 3
        button.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        addView(button)

        // Outlined style colours both text and stroke; style 2 changes only the background tint;
        // every other value colours the text, which also sets the ripple.
        when (buttonStyle) {
            1 -> {
                setButtonTextColor(buttonColor)
                setButtonStrokeColor(buttonColor)
            }

            2 -> setButtonBackgroundColor(buttonBackgroundColor)

            else -> setButtonTextColor(buttonColor)
        }

        // Places the button between the title's end and the optional icon's start, centred
        // vertically by linking top and bottom to the parent, with bias 1 pushing it to the end.
        ConstraintSet().apply {
            clone(this@ButtonCell)
            connect(
                button.id,
                ConstraintSet.END,
                R.id.optional_icon_iv,
                ConstraintSet.START,
                spaceSmall
            )
            connect(
                button.id,
                ConstraintSet.START,
                R.id.title_tv,
                ConstraintSet.END,
                spaceLarge
            )
            connect(button.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(button.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            setHorizontalBias(button.id, 1f)
            // When the optional icon is GONE, the end margin becomes spaceXLarge instead of
            // spaceSmall.
            setGoneMargin(button.id, ConstraintSet.END, spaceXLarge)
            applyTo(this@ButtonCell)
        }
        // Each text line's end is tied to the button's start so long text wraps before reaching
        // it; each call clones and reapplies the full set.
        setEndConstraintAccordingToButton(R.id.title_tv)
        setEndConstraintAccordingToButton(R.id.over_line_tv)
        setEndConstraintAccordingToButton(R.id.caption_tv)
    }

    override fun fillData() {
        setMainIconDrawable(mainIcon)
        setOptionalIconDrawable(optionalIcon)
        setMainIconTint(mainIconColor)
        setOptionalIconTint(optionalIconColor)
        setTitleText(title)
        setCaptionText(caption)
        setCaptionTopPadding(captionPaddingTop)
        setCaptionTextAppearance(labelTextAppearance)
        setCaptionBottomPadding(captionPaddingBottom)
        setOverLineText(overLine)
        setButtonText(initialButtonText)
        setTitleTextColor(titleColor)
        setCaptionTextColor(captionColor)
        setOverLineTextColor(overLineColor)
        // Lines are shown only when their text is non-empty; empty ones keep whatever visibility
        // the inflated layout gives them.
        if (title.isNotEmpty()) setTitleVisibility(VISIBLE)
        if (caption.isNotEmpty()) setCaptionVisibility(VISIBLE)
        if (overLine.isNotEmpty()) setOverLineVisibility(VISIBLE)
        // An attribute value of 1 hides the divider; other values leave it as inflated.
        if (cellDividerVisibility == 1) setDividerVisibility(GONE)
        setCellDividerColor(dividerColor)
        setTitleMaxLines(titleMaxLine)
        setCaptionMaxLines(captionMaxLine)
        setOverLineMaxLines(overLineMaxLine)
        updateButtonIcon(buttonIcon, buttonIconGravity, buttonIconTint, buttonIconPadding)
    }

    /**
     * Keeps the current top and bottom padding and replaces only the relative start and end.
     */
    public fun setButtonPadding(startPadding: Int, endPadding: Int) {
        button.setPaddingRelative(
            startPadding,
            button.paddingTop,
            endPadding,
            button.paddingBottom
        )
    }

    /**
     * The ripple follows the text colour, so each change of text colour also recolours the pressed
     * feedback.
     */
    public fun setButtonTextColor(@ColorInt buttonTextColor: Int) {
        button.setTextColor(toTextColorStateList(buttonTextColor))
        setRippleColor(buttonTextColor)
    }

    public fun setButtonBackgroundColor(@ColorInt buttonBgColor: Int) {
        button.backgroundTintList = toTextColorStateList(buttonBgColor)
    }

    /**
     * INVISIBLE rather than GONE keeps the views' space, so constraints tied to the button do not
     * shift while loading; views already GONE or INVISIBLE are left alone.
     */
    override fun showLoadingContent() {
        val currentVisibility = optionalIconVisibility
        if (currentVisibility != null && currentVisibility == VISIBLE) setOptionalIconVisibility(INVISIBLE)
        if (buttonVisibility == VISIBLE) buttonVisibility = INVISIBLE
    }

    /**
     * Only INVISIBLE views are restored, so a GONE button or icon stays GONE; one that was
     * INVISIBLE before loading also becomes VISIBLE here.
     */
    override fun hideLoadingContent() {
        val currentVisibility = optionalIconVisibility
        if (currentVisibility != null && currentVisibility == INVISIBLE) setOptionalIconVisibility(VISIBLE)
        if (buttonVisibility == INVISIBLE) buttonVisibility = VISIBLE
    }

    public fun startButtonLoading() {
        button.startAnimating()
    }

    public fun stopButtonLoading() {
        button.stopAnimating()
    }

    /**
     * Only the button's enabled state changes; the rest of the cell is not touched.
     */
    override fun setCellEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    /**
     * Every text-line visibility override recomputes the minimum height through the base class
     * after the change.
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

    /**
     * RxBinding installs its own click listener on the button while subscribed, so this stream and
     * setButtonOnClickListener replace each other.
     */
    public fun buttonClick(): Observable<Unit> {
        return button.clicks()
    }

    @Suppress("unused")
    @JvmOverloads
    public fun updateButtonIcon(
        buttonIcon: Drawable? = null,
        iconGravity: Int = 3,
        @ColorInt buttonIconTint: Int = 0,
        iconPadding: Int = spaceSmall,
    ) {
        // Mutating keeps tint changes from reaching other users of the same drawable's shared
        // state; a null icon removes the current icon.
        val icon = buttonIcon?.mutate()
        button.icon = icon
        button.iconGravity = iconGravity
        // A tint of 0 is skipped, so the button keeps any tint set earlier instead of clearing it.
        if (buttonIconTint != 0) button.iconTint = toTextColorStateList(buttonIconTint)
        button.iconPadding = iconPadding
    }

    /**
     * These values match the numbers the buttonStyle branches in initViews compare against: 1 for
     * outlined, 2 for the filled background branch, 0 for the else branch.
     */
    public companion object {
        public const val BORDERLESS: Int = 0
        public const val OUTLINE: Int = 1
        public const val FULL: Int = 2
    }
}
