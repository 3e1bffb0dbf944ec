/*
 * A LinearLayout that shows a voucher code view inflated through its binding and, only when XML
 * attributes are given, appends a copy button built in code. Attributes for the code's text,
 * background and color are applied at once. The button's text, icon, colors and text appearance
 * are first read into fields, falling back to theme values, and then applied while the button is
 * built. The public setters then change either the code view or the button, and any setter
 * touching the button needs it to have been built.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.snappuikit.R
import cab.snapp.snappuikit.SnappButton
import com.google.android.material.button.MaterialButton

class VoucherCodeCopyCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    @AttrRes defStyleAttr: Int = R.attr.voucherCodeCopyCardStyle) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is assigned only in init when attrs is non-null. Reading it otherwise throws
     * UninitializedPropertyAccessException, and that includes setEnabled.
     */
    private lateinit var copyButton: SnappButton

    /**
     * This initializer runs before init, so tvCode already exists when attribute parsing calls
     * setCodeText and the other code setters.
     */
    private val binding = VoucherCodeCopyCardBinding.inflate(LayoutInflater.from(context), this)

    private var copyButtonText: String = ""

    private var copyButtonIconColor: ColorStateList? = null

    private var copyButtonTextColor: ColorStateList? = null

    private var copyButtonRippleColor: ColorStateList? = null

    /**
     * A value of -1 means no text appearance, so setTextAppearance is skipped.
     */
    @StyleRes
    private var textAppearanceRes: Int = -1

    /**
     * A value of -1 means no icon, so the button is left without one.
     */
    @DrawableRes
    private var iconRes = -1


    private var copyButtonBackgroundColor: ColorStateList? = null

    init {
        if (attrs != null) {
            // Values resolve from attrs first, then from the defStyleAttr style. The TypedArray is
            // recycled at the end of this block.
            context.obtainStyledAttributes(attrs, R.styleable.VoucherCodeCopyCard, defStyleAttr, 0).apply {
                getString(R.styleable.VoucherCodeCopyCard_voucherCodeText)?.let { setCodeText(it) }
                // A value of -1 means no background was given, so the inflated background is kept.
                getResourceId(R.styleable.VoucherCodeCopyCard_voucherCodeBackground, -1).apply {
                    if (this != -1) setCodeBackgroundResource(this)
                }
                getColorStateList(R.styleable.VoucherCodeCopyCard_voucherCodeTextColor)?.let { setCodeTextColor(it) }
                getString(R.styleable.VoucherCodeCopyCard_voucherCopyButtonText)?.let { copyButtonText = it }
                iconRes = getResourceId(R.styleable.VoucherCodeCopyCard_voucherCopyButtonIcon, -1)

                // Each button color takes a ColorStateList if one is given, else a single color,
                // else the theme attribute's data, else a fixed color. For example, with neither
                // the attribute nor colorPrimary available, the background becomes solid
                // Color.BLUE.
                copyButtonBackgroundColor = getColorStateList(R.styleable.VoucherCodeCopyCard_voucherCopyButtonBackgroundColor)
                        ?: ColorStateList.valueOf(getColor(R.styleable.VoucherCodeCopyCard_voucherCopyButtonBackgroundColor,
                                resolve(context, R.attr.colorPrimary)?.data ?: Color.BLUE))

                // The fallback is the theme's textAppearanceButton resource, else -1.
                textAppearanceRes = getResourceId(R.styleable.VoucherCodeCopyCard_voucherCopyButtonTextAppearance,
                        resolve(context, R.attr.textAppearanceButton)?.resourceId ?: -1)

                copyButtonTextColor = getColorStateList(R.styleable.VoucherCodeCopyCard_voucherCopyButtonTextColor)
                        ?: ColorStateList.valueOf(getColor(R.styleable.VoucherCodeCopyCard_voucherCopyButtonTextColor,
                                resolve(context, R.attr.colorOnPrimary)?.data ?: Color.LTGRAY))

                copyButtonIconColor = getColorStateList(R.styleable.VoucherCodeCopyCard_voucherCopyButtonIconColor)
                        ?: ColorStateList.valueOf(getColor(R.styleable.VoucherCodeCopyCard_voucherCopyButtonIconColor,
                                resolve(context, R.attr.colorOnPrimary)?.data ?: Color.WHITE))

                copyButtonRippleColor = getColorStateList(R.styleable.VoucherCodeCopyCard_voucherCopyButtonRippleColor)
                        ?: ColorStateList.valueOf(getColor(R.styleable.VoucherCodeCopyCard_voucherCopyButtonRippleColor,
                                resolve(context, R.attr.colorPrimaryMedium)?.data ?: Color.LTGRAY))


                // The button is created with textButtonStyle as its default style attribute, and
                // the fields read above override that style.
                copyButton = SnappButton(context, null, R.attr.textButtonStyle).apply {
                    id = View.generateViewId()
                    iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                    // the button's own (possibly theme-wrapped) context
                    iconPadding = this.context.getDimenFromAttribute(R.attr.spaceXSmall)

                    if (textAppearanceRes != -1) setTextAppearance(textAppearanceRes)

                    copyButtonBackgroundColor?.also { backgroundTintList = it }
                    copyButtonIconColor?.also { this.iconTint = it }
                    copyButtonRippleColor?.also { rippleColor = it }
                    copyButtonTextColor?.also { setTextColor(it) }

                    if (iconRes != -1) icon = AppCompatResources.getDrawable(this.context, iconRes)
                    text = copyButtonText
                }

                // Inside this block layoutParams refers to the card's own property, since
                // TypedArray has none. The same wrap-content object with a spaceSmall end margin
                // is then given to addView.
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {

                    marginEnd = context.getDimenFromAttribute(R.attr.spaceSmall)
                }
                // The button is added after the inflated children, so it follows the code view.
                addView(copyButton, layoutParams)
                // The TypedArray must not be used after it is recycled.
                recycle()
            }
        }


    }


    /**
     * The text is read back from tvCode, so it reflects both the XML text and later setCodeText
     * calls.
     */
    fun getCodeText(): String? = binding.tvCode.text?.toString()



    fun setCodeBackgroundDrawable(drawable: Drawable?) {
        binding.tvCode.background = drawable
    }

    fun setCodeBackgroundResource(@DrawableRes resourceId: Int) {
        binding.tvCode.setBackgroundResource(resourceId)
    }


    fun setCodeText(value: String?) {
        binding.tvCode.text = value
    }

    fun setCodeTextColor(color: ColorStateList) {
        binding.tvCode.setTextColor(color)
    }

    /**
     * The Int is given to setTextColor as a packed color value.
     */
    fun setCodeTextColor(@AttrRes color: Int) {
        binding.tvCode.setTextColor(color)
    }

    fun setCopyButtonClickListener(clickListener: View.OnClickListener?) {
        copyButton.setOnClickListener(clickListener)
    }

    fun setCopyButtonIcon(@DrawableRes iconRes: Int) {
        copyButton.icon = AppCompatResources.getDrawable(context, iconRes)
    }

    fun setCopyButtonIconColor(@AttrRes color: Int) {
        // The single color is applied to every state.
        copyButton.iconTint = ColorStateList.valueOf(color)
    }

    fun setCopyButtonIconSize(@AttrRes size: Int) {
        copyButton.iconSize = context.getDimensionPixelSizeFromThemeAttribute(size, 0)
    }

    fun setCopyButtonIconTint(iconTint: ColorStateList?) {
        copyButton.iconTint = iconTint
    }

    fun setCopyButtonTextColor(@AttrRes color: Int) {
        copyButton.setTextColor(color)
    }

    /**
     * The enabled state is passed on so that both the code view and the button show it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        copyButton.isEnabled = enabled
        binding.tvCode.isEnabled = enabled
    }
}
