/*
 * Builds a card made of a rounded, tinted image view with a button laid over its bottom edge and a
 * row of status icon and status text beneath it. Everything is created in code during init: styled
 * attributes are read first, then each child is built and added, and finally one ConstraintSet
 * links them. The private fields hold the styled values. Each public setter writes its field and
 * pushes the same value straight to the matching child, so the children must already exist.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cab.snapp.snappuikit.R
import cab.snapp.snappuikit.SnappButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView

/**
 * The defaults let the view be styled through the chatLiveLocationStyle theme attribute, with
 * defStyleRes as the fallback style.
 */
class ChatLiveLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chatLiveLocationStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Exposed as a static field so Java callers can pass the same fallback style.
         */
        @JvmField
        val defStyleRes: Int = R.style.Widget_UiKit_ChatLiveLocation
    }

    /**
     * Corner radius in pixels, used for both the image clip and its background shape.
     */
    private var backgroundRadius: Float = 0.0f
    private var backgroundColor: Int = 0
    private var buttonHeight: Int = 0
    private var buttonMargin: Int = 0
    private var buttonText: String = ""
    private var buttonEnabled: Boolean = true
    private var enabledColor: Int = 0
    private var disabledColor: Int = 0
    private var statusText: String = ""
    /**
     * Zero means unset: init only applies this color when it is non-zero, otherwise the text keeps
     * its text appearance color.
     */
    private var statusTextColor: Int = 0
    private var statusIconRes: Int = 0
    /**
     * Zero means unset: init only tints the status icon when this is non-zero.
     */
    private var statusIconTint: Int = 0
    /**
     * Zero means unset: the icon then keeps wrap-content size.
     */
    private var statusIconSize: Int = 0
    private var statusIconVisible: Boolean = true
    private var statusTextVisible: Boolean = true
    private var statusTopMargin: Int = 0
    private var iconTextMargin: Int = 0
    private lateinit var shapeAbleImageView: ShapeableImageView
    private lateinit var button: SnappButton
    private lateinit var statusLayoutView: LinearLayout
    private lateinit var statusIconView: AppCompatImageView
    private lateinit var statusTextView: MaterialTextView

    /**
     * Returns the image view built in init, so its picture can be set from outside.
     */
    fun getImageView(): ShapeableImageView {
        return shapeAbleImageView
    }

    /**
     * Returns the button built in init.
     */
    fun getButton(): SnappButton {
        return button
    }

    init {
        // The attribute lookup falls back from XML to the theme style attribute, then to
        // defStyleRes.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatLiveLocation, defStyleAttr, defStyleRes)
        try {
            backgroundRadius =
                typedArray.getDimensionPixelSize(R.styleable.ChatLiveLocation_chatLiveLocationBackgroundRadius, 0).toFloat()
            backgroundColor = typedArray.getColor(R.styleable.ChatLiveLocation_chatLiveLocationBackgroundColor, 0)
            buttonHeight = typedArray.getDimensionPixelSize(
                R.styleable.ChatLiveLocation_chatLiveLocationButtonHeight,
                resolve(context, R.attr.buttonHeightSmall)?.let { context.getResources().getDimensionPixelSize(it.resourceId) } ?: 0)
            buttonText = typedArray.getString(R.styleable.ChatLiveLocation_chatLiveLocationButtonText) ?: ""
            buttonMargin = typedArray.getDimensionPixelSize(R.styleable.ChatLiveLocation_chatLiveLocationButtonMargin, 0)
            buttonEnabled = typedArray.getBoolean(R.styleable.ChatLiveLocation_chatLiveLocationButtonEnabled, true)
            enabledColor = typedArray.getColor(
                R.styleable.ChatLiveLocation_chatLiveLocationButtonEnabledColor,
                resolve(context, R.attr.colorSecondary)?.let { context.getResources().getColor(it.resourceId) } ?: 0)
            disabledColor = typedArray.getColor(
                R.styleable.ChatLiveLocation_chatLiveLocationButtonDisabledColor,
                resolve(context, R.attr.colorOnSurfaceVariant)?.let { context.getResources().getColor(it.resourceId) } ?: 0)
            statusText = typedArray.getString(R.styleable.ChatLiveLocation_chatLiveLocationStatusText) ?: ""
            statusTextColor = typedArray.getColor(R.styleable.ChatLiveLocation_chatLiveLocationStatusTextColor, 0)
            statusIconRes = typedArray.getResourceId(R.styleable.ChatLiveLocation_chatLiveLocationStatusIcon, 0)
            statusIconTint = typedArray.getColor(R.styleable.ChatLiveLocation_chatLiveLocationStatusIconTint, 0)
            statusIconSize = typedArray.getDimensionPixelSize(R.styleable.ChatLiveLocation_chatLiveLocationStatusIconSize, 0)
            statusIconVisible = typedArray.getBoolean(R.styleable.ChatLiveLocation_chatLiveLocationStatusIconVisible, true)
            statusTextVisible = typedArray.getBoolean(R.styleable.ChatLiveLocation_chatLiveLocationStatusTextVisible, true)
            statusTopMargin = typedArray.getDimensionPixelSize(R.styleable.ChatLiveLocation_chatLiveLocationStatusTopMargin, 0)
            typedArray.getDimensionPixelSize(R.styleable.ChatLiveLocation_chatLiveLocationStatusEndMargin, 0)
            typedArray.getDimensionPixelSize(R.styleable.ChatLiveLocation_chatLiveLocationStatusStartMargin, 0)
            iconTextMargin = typedArray.getDimensionPixelSize(R.styleable.ChatLiveLocation_chatLiveLocationStatusIconTextMarginBetween, 0)
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
        // The ConstraintSet below names this layout by its id, so one must exist.
        if (getId() == View.NO_ID) {
            setId(View.generateViewId())
        }
        setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val shapeableImageView: ShapeableImageView = ShapeableImageView(getContext())
        shapeableImageView.setId(View.generateViewId())
        // MATCH_CONSTRAINT (0) sizes come from the constraints set at the end of init.
        shapeableImageView.setLayoutParams(LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT))
        // The clip shape and the background shape both use the same corner radius, so the tinted
        // background and the image share rounded corners.
        shapeableImageView.setShapeAppearanceModel(
            ShapeAppearanceModel(
            ).withCornerSize(backgroundRadius)
        )
        shapeableImageView.setBackground(
            MaterialShapeDrawable(
                ShapeAppearanceModel(
                ).withCornerSize(backgroundRadius)
            )
        )
        shapeableImageView.setBackgroundTintList(
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(backgroundColor))
        )
        shapeableImageView.setScaleType(ImageView.ScaleType.FIT_XY)
        this.shapeAbleImageView = shapeableImageView
        addView(this.shapeAbleImageView)
        // Every child gets a generated id because ConstraintSet.connect identifies views only by
        // id.
        val button: SnappButton = SnappButton(getContext(), null, R.attr.materialButtonStyleSecondary)
        button.setId(View.generateViewId())
        val layoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, buttonHeight)
        layoutParams.setMarginStart(buttonMargin)
        layoutParams.setMarginEnd(buttonMargin)
        // The margin is applied on start, end and bottom, so the button sits inset from the
        // image's sides and bottom edge.
        layoutParams.bottomMargin = buttonMargin
        button.setLayoutParams(layoutParams)
        // A zero bottom inset lets the button's drawn background reach its bottom margin.
        button.setInsetBottom(0)
        button.setText(buttonText)
        button.setEnabled(buttonEnabled)
        button.setBackgroundTintList(
            ColorStateList(
                arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(enabledColor, disabledColor)
            )
        )
        this.button = button
        addView(this.button)
        val linearLayout: LinearLayout = LinearLayout(getContext())
        linearLayout.setId(View.generateViewId())
        linearLayout.setOrientation(LinearLayout.HORIZONTAL)
        val layoutParams2: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams2.topMargin = statusTopMargin
        linearLayout.setLayoutParams(layoutParams2)
        // In an RTL horizontal row the first child, the icon, sits at the right end, and the text
        // follows to its left.
        linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        linearLayout.setGravity(Gravity.CENTER_VERTICAL)
        this.statusLayoutView = linearLayout
        addView(this.statusLayoutView)
        val appCompatImageView: AppCompatImageView = AppCompatImageView(getContext())
        appCompatImageView.setId(View.generateViewId())
        if (statusIconSize != 0) {
            appCompatImageView.setLayoutParams(LayoutParams(statusIconSize, statusIconSize))
        }
        // getLayoutParams is null when no size was set, so a statusIconSize of 0 falls through to
        // wrap-content.
        val layoutParams4: LayoutParams = appCompatImageView.getLayoutParams() as LayoutParams? ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // With the icon on the right, its left margin is the gap between icon and text.
        layoutParams4.leftMargin = iconTextMargin
        appCompatImageView.setLayoutParams(layoutParams4)
        appCompatImageView.setVisibility(if (statusIconVisible) View.VISIBLE else View.GONE)
        appCompatImageView.setImageResource(statusIconRes)
        if (statusIconTint != 0) {
            appCompatImageView.setImageTintList(ColorStateList.valueOf(statusIconTint))
        }
        this.statusIconView = appCompatImageView
        this.statusLayoutView.addView(this.statusIconView)
        // The third constructor argument styles the text from the theme's textAppearanceOverline
        // attribute.
        val materialTextView: MaterialTextView = MaterialTextView(getContext(), null, R.attr.textAppearanceOverline)
        materialTextView.setId(View.generateViewId())
        materialTextView.setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        materialTextView.setText(statusText)
        materialTextView.setVisibility(if (statusTextVisible) View.VISIBLE else View.GONE)
        if (statusTextColor != 0) {
            materialTextView.setTextColor(statusTextColor)
        }
        this.statusTextView = materialTextView
        this.statusLayoutView.addView(this.statusTextView)
        val constraintSet: ConstraintSet = ConstraintSet()
        // Cloning happens after all three children are added, so the set starts from their current
        // constraints and applyTo can find each of them by id.
        constraintSet.clone(this)
        constraintSet.connect(this.shapeAbleImageView.getId(), ConstraintSet.RIGHT, getId(), ConstraintSet.RIGHT)
        constraintSet.connect(this.shapeAbleImageView.getId(), ConstraintSet.LEFT, getId(), ConstraintSet.LEFT)
        constraintSet.connect(this.shapeAbleImageView.getId(), ConstraintSet.TOP, getId(), ConstraintSet.TOP)
        // The image fills the space from the top of this view down to the top of the status row.
        constraintSet.connect(this.shapeAbleImageView.getId(), ConstraintSet.BOTTOM, this.statusLayoutView.getId(), ConstraintSet.TOP)
        // The button is tied to the image's bottom and both sides, so with its margins it stays
        // inside the image's lower edge.
        constraintSet.connect(this.button.getId(), ConstraintSet.BOTTOM, this.shapeAbleImageView.getId(), ConstraintSet.BOTTOM)
        constraintSet.connect(this.button.getId(), ConstraintSet.LEFT, this.shapeAbleImageView.getId(), ConstraintSet.LEFT)
        constraintSet.connect(this.button.getId(), ConstraintSet.RIGHT, this.shapeAbleImageView.getId(), ConstraintSet.RIGHT)
        // Only the bottom of the status row is constrained, keeping it at the bottom of this view.
        constraintSet.connect(this.statusLayoutView.getId(), ConstraintSet.BOTTOM, getId(), ConstraintSet.BOTTOM)
        constraintSet.applyTo(this)
    }

    /**
     * Each setter writes the stored field and then updates the child built in init.
     */
    fun setButtonEnabled(isEnabled: Boolean) {
        buttonEnabled = isEnabled
        this.button.setEnabled(isEnabled)
    }

    fun setButtonText(text: String) {
        buttonText = text
        this.button.setText(text)
    }

    fun setStatusIcon(@DrawableRes resId: Int) {
        statusIconRes = resId
        this.statusIconView.setImageResource(resId)
    }

    fun setStatusIconTint(color: Int) {
        statusIconTint = color
        // Unlike init, a color of 0 is applied as given here rather than skipped.
        this.statusIconView.setImageTintList(ColorStateList.valueOf(color))
    }

    fun setStatusIconVisible(isVisible: Boolean) {
        statusIconVisible = isVisible
        this.statusIconView.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    fun setStatusText(text: String) {
        statusText = text
        this.statusTextView.setText(text)
    }

    fun setStatusTextColor(color: Int) {
        statusTextColor = color
        // Unlike init, a color of 0 is applied here as well.
        this.statusTextView.setTextColor(color)
    }

    fun setStatusTextVisible(isVisible: Boolean) {
        statusTextVisible = isVisible
        this.statusTextView.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

}
