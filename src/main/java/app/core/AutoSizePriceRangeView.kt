/*
 * Shows a price or a price range as one row of text that shrinks to fit the space it is given.
 * Four text views (start price, divider, end price, currency) sit in a horizontal LinearLayout
 * that is never attached as a child. So onMeasure measures and lays it out by hand, and onDraw
 * translates and uniformly scales it inside the padded bounds. Setters for text, formatter and
 * appearance go through refresh, which rebinds the views and then requests layout and redraw. The
 * init block applies styled attributes through those same setters, then binds once.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import cab.snapp.snappuikit.R
import com.google.android.material.textview.MaterialTextView
import java.text.DecimalFormat

@SuppressLint("RestrictedApi")
class AutoSizePriceRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoSizePriceRangeViewStyle
) : View(context, attrs, defStyleAttr) {

    /**
     * The getters below fetch children by index, so the order built here must be kept: 0 start
     * price, 1 divider, 2 end price, 3 currency.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutDirection = LAYOUT_DIRECTION_LOCALE

        repeat(4) { index ->
            addView(MaterialTextView(context), LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // The first child gets no start margin, and each later child gets a 4dp gap; the
                // marginInside setter later overwrites the margins of children 1 to 3.
                if (index != 0) marginStart = context.convertDpToPixel(4f).toInt()
            })
        }
    }

    private var priceStart: Long = 0
    /**
     * A null end price means a single price: bindViews then hides both the divider and the end
     * price view.
     */
    private var priceEnd: Long? = null
    var priceDivider: String = "تا"
        set(value) {
            field = value
            refresh()
        }
    var currency: String = "ریال"
        set(value) {
            field = value
            refresh()
        }
    /**
     * The setter only toggles the currency view and relayouts; it does not rebind text, so it does
     * not go through refresh.
     */
    var isCurrencyVisible: Boolean = true
        set(value) {
            field = value

            priceCurrencyTextView.isVisible = isCurrencyVisible
            requestLayout()
            invalidate()
        }

    @StyleRes
    var defaultTextAppearanceResId: Int = TypedValue().let {
        context.theme.resolveAttribute(R.attr.textAppearanceHeadline4, it, true)
        it.resourceId
    }
        set(value) {
            field = value
            refresh()
        }

    @StyleRes
    var priceTextAppearanceResId: Int = TypedValue().let {
        context.theme.resolveAttribute(R.attr.textAppearanceHeadline4, it, true)
        it.resourceId
    }
        set(value) {
            field = value
            refresh()
        }
    /**
     * This is painted by onDraw over the whole view, padding included; setBackgroundColor writes
     * here instead of setting a background drawable.
     */
    private var backgroundColor: Int = Color.TRANSPARENT
    /**
     * When a new gap is assigned, it is copied into the start margin of children 1 to 3 and each
     * child requests layout.
     */
    private var marginInside: Float = context.convertDpToPixel(4f)
        set(value) {
            field = value

            container.run {
                for (index in 1 until childCount) {
                    val view = getChildAt(index)

                    (view.layoutParams as LinearLayout.LayoutParams).marginStart = marginInside.toInt()

                    view.requestLayout()
                }
            }
        }

    private val priceStartTextView: MaterialTextView
        get() = container.getChildAt(0) as MaterialTextView

    private val priceDividerTextView: MaterialTextView
        get() = container.getChildAt(1) as MaterialTextView

    private val priceEndTextView: MaterialTextView
        get() = container.getChildAt(2) as MaterialTextView

    private val priceCurrencyTextView: MaterialTextView
        get() = container.getChildAt(3) as MaterialTextView

    /**
     * A leading space separates the currency from the price, and an empty currency yields empty
     * text, so no stray space appears; for example, currency X shows as " X".
     */
    private val currencyWithPaddings
        get() = if (currency.isNotEmpty()) " $currency" else ""

    /**
     * The divider is padded on both sides, so a divider D between 100 and 200 reads "100 D 200".
     */
    private val priceDividerWithPaddings
        get() = if (priceDivider.isNotEmpty()) " $priceDivider " else ""

    /**
     * This stays null when there is no end price, leaving the end view's text null while it is
     * hidden.
     */
    private val priceEndFormatted
        get() = priceEnd?.let { priceFormatter.format(it) }

    private val priceStartFormatted
        get() = priceFormatter.format(priceStart)

    interface PriceFormatter {
        fun format(price: Long): String
    }


    /**
     * Assigning a formatter re-formats both prices at once through refresh.
     */
    var priceFormatter: PriceFormatter = DecimalPriceFormatter()
        set(value) {
            field = value

            refresh()
        }

    /**
     * Binding runs before requestLayout, so the next measure pass sees the new text and
     * appearance.
     */
    fun refresh() {
        bindViews()
        requestLayout()
        invalidate()
    }

    /**
     * Each appearance is applied again before its text on every bind, so a changed appearance id
     * takes effect on the next refresh.
     */
    fun bindViews() {
        priceStartTextView.run {
            TextViewCompat.setTextAppearance(this, priceTextAppearanceResId)
            text = priceStartFormatted
        }


        priceDividerTextView.run {
            TextViewCompat.setTextAppearance(this, defaultTextAppearanceResId)
            text = priceDividerWithPaddings
        }

        priceEndTextView.run {
            TextViewCompat.setTextAppearance(this, priceTextAppearanceResId)
            text = priceEndFormatted
        }

        // The divider and end price are shown only together, and only when an end price exists.
        val isVisible: Boolean = priceEnd != null

        priceDividerTextView.isVisible = isVisible
        priceEndTextView.isVisible = isVisible

        // Currency visibility is left alone here; only the isCurrencyVisible setter changes it.
        priceCurrencyTextView.run {
            TextViewCompat.setTextAppearance(this, defaultTextAppearanceResId)
            text = currencyWithPaddings
        }
    }

    class DecimalPriceFormatter : PriceFormatter {
        /**
         * Groups thousands with the default locale's separator; a Long has no fraction, so the
         * optional decimals never show: 1234567 becomes "1,234,567" in a comma-grouping locale.
         */
        val formatter: DecimalFormat = DecimalFormat("#,###.##")
        override fun format(price: Long): String {
            return formatter.format(price)
        }

    }




    companion object {
        // Largest size with the given aspect ratio that fits into maxWidth x maxHeight.
        fun fitSize(aspectRatio: Float, maxWidth: Int, maxHeight: Int): Size {
            val maxWidthFloat = maxWidth.toFloat()
            val maxHeightFloat = maxHeight.toFloat()
            val currentAspectRatio: Float = maxWidthFloat / maxHeightFloat

            var fixedWidth = maxWidth
            var fixedHeight = maxHeight


            // Worked examples: for ratio 4 in 200x100, the current ratio 2 is below 4, so the
            // height becomes 200/4 = 50, giving 200x50; for ratio 1 in 200x100, 2 >= 1 trims the
            // width to 100, giving 100x100.
            if (currentAspectRatio >= aspectRatio) {
                fixedWidth = (maxHeightFloat * aspectRatio).toInt()
            } else {
                fixedHeight = (maxWidthFloat / aspectRatio).toInt()
            }
            return Size(fixedWidth, fixedHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) return

        // The background is filled before the content, so the content draws on top of it.
        canvas.drawColor(backgroundColor)

        val totalHorizontalPaddings = paddingStart + paddingEnd
        val totalVerticalPaddings = paddingTop + paddingBottom
        val usefulWidth = width - totalHorizontalPaddings
        val usefulHeight = height - totalVerticalPaddings
        // This uses the size the container was laid out with in onMeasure.
        val containerAspectRatio = container.width.toFloat() / container.height
        val fittedSize = fitSize(containerAspectRatio, usefulWidth, usefulHeight)

        // Example: content 300px wide with a fitted width of 150 gives a scale of 0.5; content
        // that already fits keeps a scale of 1.
        val desiredWidth = container.measuredWidth

        // Shrink the container when it is wider than the available space
        val scaleFactor: Float =
            if (desiredWidth <= fittedSize.width) 1.0f else fittedSize.width.toFloat() / desiredWidth.toFloat()

        // Saving and restoring keeps the translate and scale below from affecting anything drawn
        // after this view.
        canvas.save()

        val isLayoutRtl = ViewCompat.isLayoutDirectionResolved(this) &&
                ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

        // In RTL the scaled content is right-aligned, with paddingStart as the right inset: width
        // 400, content 300, scale 1 and padding 16 give 400 - 300 - 16 = 84.
        val startX: Float = if (isLayoutRtl.not()) {
            paddingStart.toFloat()
        } else {
            val scaledDesiredWidth: Float = desiredWidth * scaleFactor

            width.toFloat() - scaledDesiredWidth - paddingStart
        }

        val startY: Float = paddingTop.toFloat()


        canvas.translate(startX, startY)
        // Scaling about the translated origin keeps the top-start corner fixed; in RTL the scaled
        // width is already subtracted, so the right edge stays at the padding.
        canvas.scale(scaleFactor, scaleFactor, 0f, 0f)

        container.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The raw UNSPECIFIED constant works as a complete measure spec of size 0, so the
        // container takes its natural size; laying it out at the origin gives the children
        // positions for onDraw.
        container.measure(UNSPECIFIED, UNSPECIFIED)
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)


        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        val desiredWidth = container.measuredWidth
        val desiredHeight = container.measuredHeight
        val containerAspectRatio = desiredWidth.toFloat() / desiredHeight

        val totalHorizontalPaddings = paddingStart + paddingEnd
        val totalVerticalPaddings = paddingTop + paddingBottom

        // With both dimensions exact, the offered size is used as is and onDraw scales the content
        // into it.
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight == MeasureSpec.EXACTLY) {
            setMeasuredDimension(sizeWidth, sizeHeight)
        } else if (modeWidth == MeasureSpec.EXACTLY) {
            // When the content fits the exact width, the height is the natural content height plus
            // vertical padding.
            if (desiredWidth <= sizeWidth) {
                setMeasuredDimension(sizeWidth, desiredHeight + totalVerticalPaddings)
            } else {
                // The content is too wide, so the height follows the content's aspect ratio within
                // the padded width. It is capped at the offered height unless that is unspecified.
                val desiredHeightWithPaddings = fitSize(
                    containerAspectRatio,
                    sizeWidth - totalHorizontalPaddings,
                    if (modeHeight == UNSPECIFIED) Int.MAX_VALUE else sizeHeight - totalVerticalPaddings
                ).height + totalVerticalPaddings

                // Example: content 300x60 (ratio 5) in an exact width of 200 with no padding fits
                // to 200x40, so the height is 40.
                setMeasuredDimension(
                    sizeWidth,
                    if (modeHeight == UNSPECIFIED) desiredHeightWithPaddings else desiredHeightWithPaddings.coerceAtMost(sizeHeight)
                )
            }
        } else if (modeHeight == MeasureSpec.EXACTLY) {
            // This mirrors the exact-width branch with the roles swapped: the width follows the
            // content, or the aspect-fitted width capped at the offered size.
            if (desiredHeight <= sizeHeight) {
                setMeasuredDimension(desiredWidth + totalHorizontalPaddings, sizeHeight)
            } else {
                val desiredWidthWithPaddings = fitSize(
                    containerAspectRatio,
                    sizeWidth - totalHorizontalPaddings,
                    sizeHeight - totalVerticalPaddings
                ).width + totalHorizontalPaddings

                setMeasuredDimension(desiredWidthWithPaddings.coerceAtMost(sizeWidth), sizeHeight)
            }
        } else {
            // For AT_MOST and UNSPECIFIED on both axes, the natural size is used when it fits with
            // padding; otherwise the content's aspect ratio is fitted into the offered size minus
            // padding.
            if (desiredWidth + totalHorizontalPaddings <= sizeWidth && desiredHeight + totalVerticalPaddings <= sizeHeight) {
                setMeasuredDimension(
                    desiredWidth + totalHorizontalPaddings,
                    desiredHeight + totalVerticalPaddings
                )
            } else {
                val desiredSize: Size = fitSize(
                    containerAspectRatio,
                    sizeWidth - totalHorizontalPaddings,
                    sizeHeight - totalVerticalPaddings
                )

                setMeasuredDimension(
                    desiredSize.width + totalHorizontalPaddings, desiredSize.height + totalVerticalPaddings
                )
            }
        }
    }

    /**
     * Super is not called, so the color is only stored and painted by onDraw.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }

    /**
     * Refreshing after a padding change remeasures, so the fitted content size reflects the new
     * insets.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)

        refresh()
    }

    init {
        // Attributes are read only when XML or a default style could supply them; all properties
        // above are already initialized, so setters that call refresh here find the container in
        // place.
        if (attrs != null || defStyleAttr != 0) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.AutoSizePriceRangeView, defStyleAttr, 0).also {
                // The start price is read as an Int, so XML can only give values in Int range.
                priceStart = it.getInt(R.styleable.AutoSizePriceRangeView_prv_priceStart, priceStart.toInt()).toLong()

                priceEnd =
                    if (it.hasValue(R.styleable.AutoSizePriceRangeView_prv_priceEnd)) it.getIntOrThrow(R.styleable.AutoSizePriceRangeView_prv_priceEnd)
                        .toLong() else null

                priceDivider =
                    it.getString(R.styleable.AutoSizePriceRangeView_prv_priceDividerText) ?: priceDivider

                currency =
                    it.getString(R.styleable.AutoSizePriceRangeView_prv_currencyText) ?: currency

                if (it.hasValue(R.styleable.AutoSizePriceRangeView_prv_defaultTextAppearance)) {
                    defaultTextAppearanceResId =
                        it.getResourceIdOrThrow(R.styleable.AutoSizePriceRangeView_prv_defaultTextAppearance)
                }

                if (it.hasValue(R.styleable.AutoSizePriceRangeView_prv_priceTextAppearance)) {
                    priceTextAppearanceResId =
                        it.getResourceIdOrThrow(R.styleable.AutoSizePriceRangeView_prv_priceTextAppearance)
                }

                backgroundColor =
                    it.getColor(R.styleable.AutoSizePriceRangeView_prv_backgroundColor, backgroundColor)

                if (it.hasValue(R.styleable.AutoSizePriceRangeView_prv_marginInside)) {
                    marginInside =
                        it.getDimensionOrThrow(R.styleable.AutoSizePriceRangeView_prv_marginInside)
                }

                isCurrencyVisible = it.getBoolean(
                    R.styleable.AutoSizePriceRangeView_prv_isCurrencyTextVisible,
                    isCurrencyVisible
                )

                // The TypedArray is recycled only after every attribute has been read.
                it.recycle()
            }
        }

        // Binding runs even without attributes, so the views always show the defaults.
        bindViews()
    }

    /**
     * Negative prices are clamped to zero, so setPrice(-5, 100) stores a start of 0 and an end of
     * 100; passing no end shows a single price.
     */
    fun setPrice(start: Long, end: Long? = null) {
        priceStart = start.coerceIn(0..Long.MAX_VALUE)
        priceEnd = end?.coerceIn(0..Long.MAX_VALUE)

        refresh()
    }
}
