/*
 * A text input with a trailing action button, inflated from a layout into this LinearLayout. The
 * init block reads the styled attributes once into private fields, and those fields set the stroke
 * and background, the edit text's appearance, hint and line limit, and the button's icon and tint.
 * The button is enabled only while the typed text holds a non-blank character: a text watcher
 * toggles it, and setRightIconEnabled recolours it from rightIconColor. Focusability and cursor
 * visibility are forwarded to the inner edit text. The edit text's focus is mirrored as the bar's
 * selected state. Callers observe button clicks and text through plain listeners or RxBinding
 * observables.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.TextViewCompat
import androidx.core.widget.addTextChangedListener

import cab.snapp.snappuikit.R

import com.google.android.material.R as MaterialR
import com.google.android.material.color.MaterialColors

import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

class ChatInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chatInputBarStyle
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var rightImageButton: AppCompatImageButton
    private lateinit var editText: AppCompatEditText

    private var strokeWidth: Float = DEFAULT_STROKE_WIDTH
    private lateinit var strokeColor: ColorStateList
    private var strokeRadius: Float = DEFAULT_STROKE_RADIUS

    private lateinit var backgroundColor: ColorStateList
    private lateinit var rightIconColor: ColorStateList

    @DrawableRes
    private var rightIconRes: Int? = null
    private var rightIconBackground: Drawable? = null

    private var hint: String? = null
    private var textAppearance: Int? = null
    private var hintTextColor: Int? = null
    private var maxLines: Int = DEFAULT_MAX_LINES

    init {
        // Attaching to this, the third argument, makes the children reachable by findViewById.
        // Both lateinit views must be assigned before the attribute block, because
        // setCursorVisible and the overridden focus setters write to editText.
        LayoutInflater.from(context).inflate(R.layout.chat_input_bar, this, true)
        rightImageButton = findViewById(R.id.rightImageButton)
        editText = findViewById(R.id.editText)
        // The style is resolved from defStyleAttr with Widget_UiKit_ChatInputBar as the fallback.
        // recycle runs in finally, so the TypedArray is returned even when a lookup throws.
        context.obtainStyledAttributes(attrs, R.styleable.ChatInputBar, defStyleAttr, R.style.Widget_UiKit_ChatInputBar).run {
            try {
                backgroundColor =
                    AppCompatResources.getColorStateList(
                        context,
                        getResourceId(
                            R.styleable.ChatInputBar_chatInputBarColor,
                            MaterialR.color.design_box_stroke_color
                        )
                    )
                // A resource id of 0 means the attribute is absent. It becomes null, so no image
                // is set on the button.
                rightIconRes = getResourceId(R.styleable.ChatInputBar_rightIcon, 0).takeIf { it != 0 }
                // getDimension yields pixels, so the dp default is converted first to match.
                strokeWidth = getDimension(
                    R.styleable.ChatInputBar_strokeWidth,
                    context.convertDpToPixel(DEFAULT_STROKE_WIDTH)
                )
                strokeRadius = getDimension(
                    R.styleable.ChatInputBar_strokeRadius,
                    context.convertDpToPixel(DEFAULT_STROKE_RADIUS)
                )
                strokeColor = AppCompatResources.getColorStateList(
                    context,
                    getResourceId(
                        R.styleable.ChatInputBar_strokeColor,
                        MaterialR.color.design_box_stroke_color
                    )
                )
                rightIconColor = AppCompatResources.getColorStateList(
                    context,
                    getResourceId(
                        R.styleable.ChatInputBar_rightIconColor,
                        MaterialR.color.design_default_color_primary
                    )
                )
                rightIconBackground = getDrawable(R.styleable.ChatInputBar_rightIconBackground)
                hint = getString(R.styleable.ChatInputBar_hint)
                textAppearance =
                    getResourceId(R.styleable.ChatInputBar_textAppearance, R.attr.textAppearance)
                // When no hint colour is styled, the fallback is colorOnSurfaceMedium resolved
                // from this view's theme.
                hintTextColor = getColor(
                    R.styleable.ChatInputBar_hintTextColor,
                    MaterialColors.getColor(this@ChatInputBar, R.attr.colorOnSurfaceMedium)
                )
                maxLines = getInteger(R.styleable.ChatInputBar_maxLines, DEFAULT_MAX_LINES)
                // These setters route through the overrides below, so the styled values also reach
                // the inner edit text. Each defaults to true.
                setCursorVisible(getBoolean(R.styleable.ChatInputBar_android_cursorVisible, true))
                isFocusableInTouchMode = getBoolean(R.styleable.ChatInputBar_android_focusableInTouchMode, true)
                isFocusable = getBoolean(R.styleable.ChatInputBar_android_focusable, true)
            } finally {
                recycle()
            }
        }
        this.applyStroke(
            strokeWidth,
            strokeRadius,
            strokeColor,
            backgroundColor
        )
        // Mirroring focus as the selected state lets selected-state colours or drawables on the
        // bar follow the edit text's focus.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> isSelected = hasFocus }
        editText.maxLines = maxLines
        textAppearance?.let { appearance ->
            TextViewCompat.setTextAppearance(this.editText, appearance)
        }
        hintTextColor?.let { color ->
            editText.setHintTextColor(color)
        }
        // A null Editable counts as blank. For example, "  " disables the button and "a" enables
        // it.
        editText.addTextChangedListener(
            afterTextChanged =
            {
                setRightIconEnabled(it?.toString().isNullOrBlank().not())
            }
        )
        rightIconRes?.let { res ->
            rightImageButton.setImageResource(res)
        }
        // The bar starts with empty text, so the button starts disabled. A later setText with
        // non-blank text re-enables it through the watcher.
        setRightIconEnabled(false)
        rightImageButton.background = rightIconBackground
        hint?.let { editText.hint = it }
    }

    companion object {
        const val DEFAULT_STROKE_WIDTH = 1f
        const val DEFAULT_STROKE_RADIUS = 32f
        const val DEFAULT_MAX_LINES = 1
    }

    /**
     * This exposes the live Editable of the edit text, not a copy, and it may be null.
     */
    val text: Editable?
        get() = editText.text

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setOnRightIconClickListener(clickListener: View.OnClickListener) {
        rightImageButton.setOnClickListener(clickListener)
    }

    fun rightIconClicks(): Observable<Unit> {
        return rightImageButton.clicks()
    }

    fun textChanges(): Observable<CharSequence> {
        return editText.textChanges()
    }

    /**
     * For a disabled button, the tint is looked up for the negated enabled state, falling back to
     * defaultColor if no item matches. An enabled button always uses defaultColor. SRC_IN replaces
     * the colour of the icon's opaque pixels.
     */
    fun setRightIconEnabled(isEnabled: Boolean) {
        rightImageButton.apply {
            this.isEnabled = isEnabled
            setColorFilter(
                if (isEnabled.not()) rightIconColor.getColorForState(intArrayOf(-android.R.attr.state_enabled), rightIconColor.defaultColor)
                else rightIconColor.defaultColor,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * This replaces the whole background state list with a single colour. The stroke is then
     * reapplied with the current width, radius and stroke colour.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = ColorStateList.valueOf(color)
        this.applyStroke(
            strokeWidth,
            strokeRadius,
            strokeColor,
            backgroundColor)
    }

    /**
     * The inner edit text follows the bar, so it cannot be focused on its own once the bar is made
     * unfocusable.
     */
    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        editText.isFocusable = focusable
    }

    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        super.setFocusableInTouchMode(focusableInTouchMode)
        editText.isFocusableInTouchMode = focusableInTouchMode
    }

    /**
     * Cursor visibility belongs to the edit text, not to this layout.
     */
    fun setCursorVisible(isCursorVisible: Boolean) {
        editText.isCursorVisible = isCursorVisible
    }

    fun isCursorVisible(): Boolean {
        return editText.isCursorVisible
    }
}
