/*
 * A section header view with a title, a subtitle, a coloured rounded square and one action that is
 * either a button or a chip. The constructor reads styled attributes and then pushes them through
 * the same public setters callers use later, so XML styling and runtime calls follow one set of
 * visibility rules. Each text setter hides its view when the text is null or blank. Setter order
 * matters, because a later setter can show a view that an earlier one hid.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cab.snapp.snappuikit.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sectionHeaderViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated attached to this FrameLayout, so the layout's views become its children.
     */
    private val binding = LayoutSectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var title: String? = ""
    private var buttonText: String? = ""
    private var subtitle: String? = ""
    private val buttonHeight: Int
    private val squareColor: Int
    private val type: Int

    companion object {
        const val BUTTON = 0
        const val CHIP = 1
    }

    init {
        // Every attribute must be read before recycle() below, since the TypedArray can't be used
        // after it.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SectionHeaderView, defStyleAttr, 0)
        // Falls back to the theme's buttonHeightSmall dimension when the view doesn't set
        // headerButtonHeight.
        buttonHeight = typedArray.getDimensionPixelSize(
            R.styleable.SectionHeaderView_headerButtonHeight,
            context.getDimenFromAttribute(R.attr.buttonHeightSmall)
        )
        title = typedArray.getString(R.styleable.SectionHeaderView_headerTitle)
        subtitle = typedArray.getString(R.styleable.SectionHeaderView_headerSubtitle)
        buttonText = typedArray.getString(R.styleable.SectionHeaderView_headerButtonText)
        // Must be BUTTON or CHIP; any other value makes setType throw while the view is being
        // constructed.
        type = typedArray.getInt(R.styleable.SectionHeaderView_headerType, BUTTON)
        // squareColor is a non-null Int that is 0 when the attribute is absent, so the later
        // setSquareBackgroundColor call always takes its visible branch.
        squareColor = typedArray.getColor(R.styleable.SectionHeaderView_headerSquareColor, 0)
        typedArray.recycle()

        // If the title is blank, setTitle hides subtitle, square and button, but the setters after
        // it can show them again.
        setTitle(title)
        setSubtitle(subtitle)
        setButtonText(buttonText)
        // Runs after setButtonText, so the type decides the button's final visibility.
        setType(type)
        val headerSquare = binding.headerSquare
        // setSquareBackgroundColor casts the square's background to MaterialShapeDrawable, so this
        // drawable must be in place before any colour is set.
        val headerSquareBackground = MaterialShapeDrawable()
        // Corner size comes from the theme's cornerRadiusTiny, and is 0f (sharp corners) when that
        // attribute is missing.
        headerSquareBackground.shapeAppearanceModel = ShapeAppearanceModel()
            .withCornerSize(
                headerSquare.context.getDimensionFromThemeAttribute(
                    R.attr.cornerRadiusTiny,
                    0f
                )
            )
        headerSquare.background = headerSquareBackground
        setSquareBackgroundColor(squareColor)
        binding.actionButton.layoutParams.height = buttonHeight
    }

    fun setButtonText(buttonText: String?) {
        val actionButton = binding.actionButton
        // A whitespace-only string counts as no text and hides the button.
        if (buttonText != null && !buttonText.isBlank()) {
            actionButton.visibility = View.VISIBLE
            actionButton.text = buttonText
        } else {
            actionButton.visibility = View.GONE
        }
    }

    /**
     * Init never calls this, so chip text appears only once a caller sets it.
     */
    fun setChipText(chipText: String?) {
        val actionChip = binding.actionChip
        if (chipText != null && !chipText.isBlank()) {
            actionChip.visibility = View.VISIBLE
            actionChip.text = chipText
        } else {
            actionChip.visibility = View.GONE
        }
    }

    fun setOnButtonClickListener(onButtonClickListener: View.OnClickListener) {
        binding.actionButton.setOnClickListener(onButtonClickListener)
    }

    fun setSquareBackgroundColor(squareBackgroundColor: Int?) {
        val headerSquare = binding.headerSquare
        // A non-null colour recolours the existing drawable in place, and null hides the square.
        if (squareBackgroundColor != null) {
            headerSquare.visibility = View.VISIBLE
            val headerSquareBackground = headerSquare.background as MaterialShapeDrawable
            headerSquareBackground.fillColor = ColorStateList.valueOf(squareBackgroundColor)
            headerSquare.background = headerSquareBackground
        } else {
            headerSquare.visibility = View.GONE
        }
    }

    fun setSubtitle(subtitle: String?) {
        val headerSubtitle = binding.headerSubtitle
        if (subtitle != null && !subtitle.isBlank()) {
            headerSubtitle.visibility = View.VISIBLE
            headerSubtitle.setText(subtitle)
        } else {
            headerSubtitle.visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        val headerTitle = binding.headerTitle
        // With no title, the title, subtitle, square and button are all hidden, but the chip is
        // left as it was.
        if (title != null && !title.isBlank()) {
            headerTitle.visibility = View.VISIBLE
            headerTitle.text = title
        } else {
            binding.headerTitle.visibility = View.GONE
            binding.headerSubtitle.visibility = View.GONE
            binding.headerSquare.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        }
    }

    fun setType(type: Int) {
        when (type) {
            BUTTON -> {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionChip.visibility = View.GONE
            }
            CHIP -> {
                binding.actionButton.visibility = View.GONE
                binding.actionChip.visibility = View.VISIBLE
            }
            else -> throw IllegalArgumentException("Type not supported, must be either $BUTTON(button) or $CHIP(chip)")
        }
    }
}
