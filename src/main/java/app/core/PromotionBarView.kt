/*
 * A ConstraintLayout promotion bar that inflates a binding with a title, a description, a floating
 * action button and a back view. It applies styled XML attributes once in init, and the public
 * setters let code change the same child views later. When an attribute is unset, colours fall
 * back to theme attributes: colorSurface for the button background, colorSecondary for the back
 * view, and colorOnSecondary for both texts. Every setter goes through the nullable binding and
 * does nothing if it is null.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.snappuikit.R

class PromotionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyleValue
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val defaultStyleValue = 0
    }

    /**
     * Declared before the init block, so it is inflated, with this view as parent, before init
     * calls the setters that read it.
     */
    private val binding: PromotionBarBinding? = PromotionBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This TypedArray is read throughout init and recycled only at its end. Any new attribute
        // read must come before that recycle.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnappPromotionBar, defStyleAttr, 0)

        // A missing title becomes an empty string rather than leaving the text unchanged.
        typedArray.getString(R.styleable.SnappPromotionBar_titleText).orEmpty().let(::setTitleText)

        // A null or blank description clears the text and sets GONE, so the view takes no space.
        // For example, "  " hides it, while "Hi" shows it.
        typedArray.getString(R.styleable.SnappPromotionBar_descriptionText).let {
            if (!it.isNullOrBlank()) {
                setDescriptionText(it)
                setDescriptionTextVisibility(View.VISIBLE)
            } else {
                setDescriptionText("")
                setDescriptionTextVisibility(View.GONE)
            }
        }

        // An unset fabIcon yields 0, which is still passed on to setImageResource.
        val fabIconResourceId = typedArray.getResourceId(R.styleable.SnappPromotionBar_fabIcon, 0)
        setFabIconResource(fabIconResourceId)

        val fabBackgroundTint = typedArray.getColor(
            R.styleable.SnappPromotionBar_fabBackgroundTint,
            context.getColorFromAttribute(R.attr.colorSurface)
        )
        setFabBackgroundTint(fabBackgroundTint)

        val backViewColor = typedArray.getColor(
            R.styleable.SnappPromotionBar_backViewColor,
            context.getColorFromAttribute(R.attr.colorSecondary)
        )
        setBackgroundViewColor(backViewColor)

        // White doubles as the default and the unset marker, so an explicit white tint is also
        // skipped. In that case the button keeps its existing icon tint.
        typedArray.getColor(R.styleable.SnappPromotionBar_fabIconTint, Color.WHITE).let {
            if (it != Color.WHITE) {
                setFabIconTint(it)
            }
        }

        val titleTextColor = typedArray.getColor(
            R.styleable.SnappPromotionBar_promoBarTitleTextColor,
            context.getColorFromAttribute(R.attr.colorOnSecondary)
        )
        val descriptionTextColor = typedArray.getColor(
            R.styleable.SnappPromotionBar_promoBarDescriptionTextColor,
            context.getColorFromAttribute(R.attr.colorOnSecondary)
        )

        // Defaults to -1. takeIf only lets ids above 0 through, so an unset attribute leaves the
        // text appearance unchanged.
        val titleTextAppearanceID = typedArray.getResourceId(R.styleable.SnappPromotionBar_promoBarTitleTextAppearance, -1)
        titleTextAppearanceID.takeIf { it > 0 }?.let {
            (binding?.titleTextView).setTextAppearance(it)
        }

        val descriptionTextAppearanceID = typedArray.getResourceId(R.styleable.SnappPromotionBar_promoBarDescriptionTextAppearance, -1)
        descriptionTextAppearanceID.takeIf { it > 0 }?.let {
            (binding?.descriptionTextView).setTextAppearance(it)
        }

        // The colours are applied after the text appearances, so they override any colour those
        // appearance styles set.
        binding?.titleTextView?.setTextColor(titleTextColor)
        binding?.descriptionTextView?.setTextColor(descriptionTextColor)

        typedArray.recycle()
    }

    fun setTitleText(text: CharSequence) {
        binding?.titleTextView?.text = text
    }

    /**
     * Ids of 0 or below are ignored, the same rule used in init.
     */
    fun setTitleTextAppearance(@StyleRes titleTextAppearanceId: Int) {
        titleTextAppearanceId.takeIf { it > 0 }?.let {
            (binding?.titleTextView).setTextAppearance(it)
        }
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        binding?.titleTextView?.setTextColor(titleTextColor)
    }

    fun setDescriptionText(text: CharSequence) {
        binding?.descriptionTextView?.text = text
    }

    /**
     * Applies the same rule: ids of 0 or below are ignored.
     */
    fun setDescriptionTextAppearance(@StyleRes descriptionTextAppearanceId: Int) {
        descriptionTextAppearanceId.takeIf { it > 0 }?.let {
            (binding?.descriptionTextView).setTextAppearance(it)
        }
    }

    fun setDescriptionTextColor(@ColorInt descriptionTextColor: Int) {
        binding?.descriptionTextView?.setTextColor(descriptionTextColor)
    }

    fun setDescriptionTextVisibility(visibility: Int) {
        binding?.descriptionTextView?.visibility = visibility
    }

    fun setFabVisibility(visibility: Int) {
        binding?.fab?.visibility = visibility
    }

    fun setFabIconResource(iconResource: Int) {
        binding?.fab?.setImageResource(iconResource)
    }

    fun setFabBackgroundTint(color: Int) {
        // Wraps the single colour in a ColorStateList, so the button keeps the same tint in every
        // state.
        binding?.fab?.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setFabIconTint(fabIconColor: Int) {
        binding?.fab?.supportImageTintList = ColorStateList.valueOf(fabIconColor)
    }

    /**
     * Adapts a no-argument lambda to a click listener. The clicked view is not passed on.
     */
    fun setOnFabClickListener(listener: () -> Unit) {
        binding?.fab?.setOnClickListener { listener() }
    }

    fun setBackgroundViewColor(color: Int) {
        binding?.backView?.setBackgroundColor(color)
    }
}
