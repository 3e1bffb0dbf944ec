/*
 * Reads badge styling from XML attributes or from a theme attribute into private fields, then
 * copies those fields onto a BadgeDrawable.Builder. Both loadFromAttributes and loadFromContext
 * first find a badge style resource and then feed its SnappBadge attributes through
 * loadFromTypedArray. That method also follows an optional text appearance to get the font and
 * text size. One of the load methods must run before applyAttributes, or the builder receives zero
 * colours and sizes and the default typeface.
 */
package app.core

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.R as AppcompatR
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import cab.snapp.snappuikit.R

internal class SnappBadgeHelper(
    private val view: View
) {
    /**
     * The colour and dimension fields stay 0 until a load method runs.
     */
    @ColorInt private var badgeBackgroundColor: Int = 0

    @ColorInt private var badgeTextColor: Int = 0

    private var textSize: Float = 0F

    private var indicatorSize: Float = 0F

    private var badgeHeight: Float = 0F

    @ColorInt private var badgeStrokeColor: Int = 0

    private var badgeStrokeWidth: Float = 0F

    private var textPaddingHorizontal = 0f

    private var singleDigitPaddingHorizontal = 0f

    private var multiDigitPaddingHorizontal = 0f

    private var contentPaddingHorizontal = 0f

    private var contentPaddingVertical = 0f

    /**
     * This is the fallback typeface, kept whenever the text appearance names no font or the font
     * cannot be loaded.
     */
    private var typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

    /**
     * Missing colours default to transparent and missing dimensions to 0. textSize is set only
     * when the text appearance defines one, so otherwise it keeps its earlier value.
     */
    private fun loadFromTypedArray(context: Context, array: TypedArray) {
        this.badgeBackgroundColor =
            array.getColor(R.styleable.SnappBadge_badgeBackgroundColor, Color.TRANSPARENT)
        this.badgeTextColor = array.getColor(R.styleable.SnappBadge_badgeTextColor, Color.TRANSPARENT)
        this.indicatorSize = array.getDimension(R.styleable.SnappBadge_indicatorSize, 0F)
        this.badgeHeight = array.getDimension(R.styleable.SnappBadge_badgeHeight, 0F)
        this.badgeStrokeColor =
            array.getColor(R.styleable.SnappBadge_badgeStrokeColor, Color.TRANSPARENT)
        this.badgeStrokeWidth = array.getDimension(R.styleable.SnappBadge_badgeStrokeWidth, 0F)
        this.singleDigitPaddingHorizontal = array.getDimension(R.styleable.SnappBadge_singleDigitPaddingHorizontal, 0f)
        this.multiDigitPaddingHorizontal = array.getDimension(R.styleable.SnappBadge_multiDigitPaddingHorizontal, 0f)
        this.textPaddingHorizontal = array.getDimension(R.styleable.SnappBadge_textPaddingHorizontal, 0f)
        this.contentPaddingHorizontal = array.getDimension(R.styleable.SnappBadge_contentPaddingHorizontal, 0f)
        this.contentPaddingVertical = array.getDimension(R.styleable.SnappBadge_contentPaddingVertical, 0f)
        val textAppearanceId = array.getResourceId(R.styleable.SnappBadge_badgeTextAppearance, -1)

        // -1 marks that no text appearance was given, and the whole font and size step is skipped.
        if (textAppearanceId != -1) {
            val arr = context.obtainStyledAttributes(
                textAppearanceId,
                AppcompatR.styleable.TextAppearance
            )

            if (arr.hasValue(R.styleable.TextAppearance_android_fontFamily) ||
                arr.hasValue(R.styleable.TextAppearance_fontFamily)
            ) {
                // When both font attributes are present, the app fontFamily wins over
                // android:fontFamily.
                val fontId = if (arr.hasValue(R.styleable.TextAppearance_fontFamily)) {
                    arr.getResourceId(R.styleable.TextAppearance_fontFamily, -1)
                } else {
                    arr.getResourceId(R.styleable.TextAppearance_android_fontFamily, -1)
                }

                if (fontId != -1) {
                    // If getFont returns null, the current typeface is kept.
                    typeface = ResourcesCompat.getFont(view.context, fontId) ?: typeface
                }
            }

            if (arr.hasValue(R.styleable.TextAppearance_android_textSize)) {
                this.textSize = arr.getDimension(R.styleable.TextAppearance_android_textSize, 0F)
            }

            // The nested TypedArray is recycled here; the caller recycles the outer array it
            // passed in.
            arr.recycle()
        }
    }

    /**
     * Resolution takes two steps: read the badgeStyle reference from the view's attributes or
     * defStyleAttr, then read the SnappBadge attributes from that style.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val context = view.context
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SnappBadgeHelper,
            defStyleAttr,
            0
        )

        // This records the resolved attribute data on the view so that attribute-inspection
        // tooling can show where each value came from.
        ViewCompat.saveAttributeDataForStyleable(
            view,
            view.context,
            R.styleable.SnappBadgeHelper,
            attrs,
            attrArray,
            defStyleAttr,
            0
        )
        val badgeStyle = attrArray.getResourceId(R.styleable.SnappBadgeHelper_badgeStyle, -1)
        // Only the style id is needed, so this array is recycled before the second lookup.
        attrArray.recycle()

        val arr = context.obtainStyledAttributes(
            badgeStyle, R.styleable.SnappBadge
        )
        loadFromTypedArray(context, arr)
        arr.recycle()
    }

    @JvmOverloads
    fun loadFromContext(context: Context, @AttrRes defStyleAttr: Int = R.attr.badgeStyle) {
        val outValue = TypedValue()
        // resolveRefs is true, so resourceId holds the final style that the theme attribute points
        // to.
        context.theme.resolveAttribute(defStyleAttr, outValue, true)

        val arr = context.theme.obtainStyledAttributes(
            outValue.resourceId, R.styleable.SnappBadge
        )
        loadFromTypedArray(context, arr)
        arr.recycle()
    }

    /**
     * Copies every cached value into the builder in one chain. The builder's own values for these
     * properties are overwritten, including values left at 0.
     */
    fun applyAttributes(snappBadgeDrawableBuilder: BadgeDrawable.Builder) {
        snappBadgeDrawableBuilder
            .backgroundColor(badgeBackgroundColor)
            .textColor(badgeTextColor)
            .textSize(textSize)
            .indicatorSize(indicatorSize)
            .badgeHeight(badgeHeight)
            .strokeColor(badgeStrokeColor)
            .strokeWidth(badgeStrokeWidth)
            .singleDigitHorizontalPadding(singleDigitPaddingHorizontal)
            .multiDigitHorizontalPadding(multiDigitPaddingHorizontal)
            .textHorizontalPadding(textPaddingHorizontal)
            .contentHorizontalPadding(contentPaddingHorizontal)
            .contentVerticalPadding(contentPaddingVertical)
            .typeface(typeface)
    }
}
