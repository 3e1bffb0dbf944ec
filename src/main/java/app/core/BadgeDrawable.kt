/*
 * Draws a badge: a stroke shape with a fill shape inset inside it, plus centered text, or only a
 * dot-sized square when there is no text. The Builder fills a mutable Config, and the constructor
 * reads it once to set up the text paint and pick the horizontal padding from the initial text.
 * updateSize then recomputes the intrinsic size, the text width budget and the corner size
 * whenever the text, a color or the bounds change. draw centers the shapes inside the bounds using
 * that intrinsic size and shortens the text to fit the width budget.
 */
package app.core

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Locale

class BadgeDrawable private constructor(private val config: Config) : Drawable() {

    companion object {
        const val NO_PLACEMENT = 500
        const val TOP_START = 100
        const val TOP_END = 200
        const val BOTTOM_START = 300
        const val BOTTOM_END = 400
    }

    data class Config(
        var backgroundColor: Int = 0,
        var textColor: Int = 0,
        var textSize: Float = 0f,
        var indicatorSize: Float = 0f,
        var badgeHeight: Float = 0f,
        var text: String? = null,
        var singleDigitHorizontalPadding: Float = 0f,
        var multiDigitHorizontalPadding: Float = 0f,
        var textHorizontalPadding: Float = 0f,
        var contentHorizontalPadding: Float = 0f,
        var contentVerticalPadding: Float = 0f,
        var typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
        var strokeWidth: Float = 0f,
        var strokeColor: Int = 0
    )

    /**
     * Captured once from the text paint, so later text size changes would not reach the baseline
     * math in draw.
     */
    private val fontMetrics: Paint.FontMetrics
    private val backgroundDrawable: MaterialShapeDrawable = MaterialShapeDrawable()
    private val strokeDrawable: MaterialShapeDrawable = MaterialShapeDrawable()
    private val verticalPadding: Float
    /**
     * Fixed at construction from the initial text, so setText never changes it even when the text
     * changes between digit and non-digit forms.
     */
    private val horizontalPadding: Float
    private var intrinsicWidth: Int = 0
    private var intrinsicHeight: Int = 0
    private val textPaint: Paint
    /**
     * Width budget for the text in pixels; draw compares measured text against it to decide on
     * ellipsizing.
     */
    private var textWidth: Int = 0

    init {
        textPaint = Paint()
        val strokePaint = Paint()

        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        textPaint.alpha = 255
        textPaint.typeface = config.typeface
        textPaint.color = config.textColor
        textPaint.textSize = config.textSize
        fontMetrics = textPaint.fontMetrics

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = config.strokeColor
        strokePaint.strokeWidth = config.strokeWidth

        val config1: Config = this.config
        // Numeric values below 10, including negatives, get the single-digit padding; for example
        // "7" uses singleDigitHorizontalPadding plus contentHorizontalPadding, while "42" uses the
        // multi-digit one.
        val hPad = if (!hasNumericText()) {
            config1.textHorizontalPadding + config1.contentHorizontalPadding
        } else {
            if (this.config.text!!.toInt() < 10) {
                config1.singleDigitHorizontalPadding + config1.contentHorizontalPadding
            } else {
                config1.multiDigitHorizontalPadding + config1.contentHorizontalPadding
            }
        }
        this.horizontalPadding = hPad
        this.verticalPadding = this.config.contentVerticalPadding
        updateSize()
    }

    private fun hasNumericText(): Boolean {
        val txt = config.text
        // "0" and non-integers return false, so they are measured and drawn on the free-text path
        // as written.
        return txt != null && !txt.isBlank() && txt.toIntOrNull().let { it != null && it != 0 }
    }

    private fun updateSize() {
        val bounds: Rect = this.bounds
        val txt = config.text
        // Null or blank text gives an indicator-sized square whose corner size equals its side.
        if (txt == null || txt.isBlank()) {
            intrinsicWidth = config.indicatorSize.toInt()
            intrinsicHeight = config.indicatorSize.toInt()
            updateCornerSize(config.indicatorSize)
            return
        }
        var measuredWidth: Int
        var computedHeight: Int
        var computedWidth: Int
        if (hasNumericText()) {
            val num = txt.toInt()
            computedHeight = (verticalPadding * 2.0f).toInt() + config.badgeHeight.toInt()
            if (num < 10) {
                // Measures one fixed digit, so every single-digit value gets the same width and
                // the badge does not change size between values.
                textWidth = textPaint.measureText(String.format(Locale.getDefault(), "%d", 3)).toInt()
                // Single digits produce a square. Example: badgeHeight 16 and verticalPadding 2
                // give height 20; horizontalPadding 4 and a digit width of 8 give 16, so both
                // sides become 20.
                val baseSize = Math.max(computedHeight, (horizontalPadding * 2.0f + textWidth).toInt())
                intrinsicHeight = baseSize
                computedWidth = baseSize
                computedHeight = baseSize
            } else {
                textWidth = textPaint.measureText(num.toString()).toInt()
                // Example: "42" measuring 14 with horizontalPadding 4 gives width 22, and the
                // height stays at badgeHeight plus twice verticalPadding.
                computedWidth = (horizontalPadding * 2.0f + textWidth).toInt()
            }
        } else {
            computedHeight = (verticalPadding * 2.0f).toInt() + config.badgeHeight.toInt()
            textWidth = textPaint.measureText(txt).toInt()
            computedWidth = (textWidth.toFloat() + 2.0f * horizontalPadding).toInt()
        }
        intrinsicWidth = computedWidth
        intrinsicHeight = computedHeight
        updateCornerSize(intrinsicHeight.toFloat())

        // Bounds are zero-width before layout, so this clamp only applies once the real bounds are
        // known.
        measuredWidth = bounds.width()
        // When the bounds are narrower than the badge needs, the badge shrinks to the bounds and
        // the text budget shrinks with it. Example: bounds 30, computedWidth 50 and padding 6 give
        // textWidth 18 and intrinsicWidth 30.
        if (measuredWidth in 1 until computedWidth) {
            val adjustedWidth = (measuredWidth.toFloat() - 2.0f * horizontalPadding).toInt()
            textWidth = if (adjustedWidth > 0) adjustedWidth else 0
            intrinsicWidth = measuredWidth
        }
    }

    /**
     * Separate models are set on each drawable, and the corner size passed in is always the badge
     * height or the indicator size.
     */
    private fun updateCornerSize(cornerSize: Float) {
        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel().withCornerSize(cornerSize)
        backgroundDrawable.shapeAppearanceModel = shapeAppearanceModel
        val strokeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel().withCornerSize(cornerSize)
        strokeDrawable.shapeAppearanceModel = strokeAppearanceModel
    }

    override fun draw(canvas: Canvas) {
        val bounds: Rect = bounds
        // Offsets that center the intrinsic-size badge in the bounds; bounds 40 wide with
        // intrinsicWidth 30 give 5 on each side.
        val centerX = ((bounds.width() - intrinsicWidth) / 2.0f).toInt()
        val centerY = ((bounds.height() - intrinsicHeight) / 2.0f).toInt()
        strokeDrawable.setBounds(
            bounds.left + centerX,
            bounds.top + centerY,
            bounds.right - centerX,
            bounds.bottom - centerY
        )
        // Insetting the fill by strokeWidth leaves a ring of the stroke drawable visible around
        // it, which is why the stroke is drawn first.
        backgroundDrawable.setBounds(
            centerX + bounds.left + config.strokeWidth.toInt(),
            centerY + bounds.top + config.strokeWidth.toInt(),
            (bounds.right - centerX) - config.strokeWidth.toInt(),
            (bounds.bottom - centerY) - config.strokeWidth.toInt()
        )
        // Colors are read from config on every draw, so color setters take effect on the next
        // redraw.
        strokeDrawable.fillColor = ColorStateList.valueOf(config.strokeColor)
        backgroundDrawable.fillColor = ColorStateList.valueOf(config.backgroundColor)
        strokeDrawable.draw(canvas)
        backgroundDrawable.draw(canvas)

        val cx = bounds.centerX().toFloat()
        // Subtracting the midpoint of the font's top and bottom moves the baseline so the glyphs
        // are centered vertically on the bounds center.
        val cy = bounds.centerY().toFloat() - (fontMetrics.bottom + fontMetrics.top) / 2.0f

        val txt = config.text
        if (txt != null && !txt.isBlank()) {
            textPaint.color = config.textColor

            if (hasNumericText()) {
                // Numbers are never truncated digit by digit; a number wider than the budget is
                // replaced entirely by "...".
                val displayStr = if (textPaint.measureText(txt.toInt().toString()) <= textWidth.toFloat()) {
                    txt.toInt().toString()
                } else {
                    "..."
                }
                canvas.drawText(displayStr, cx, cy, textPaint)
            } else {
                var displayStr: String = txt
                if (textPaint.measureText(txt) <= textWidth.toFloat()) {
                    canvas.drawText(txt, cx, cy, textPaint)
                } else {
                    // The loop allows up to textWidth plus one horizontalPadding, so shortened
                    // text may extend into the padding. If even a single dot does not fit, the
                    // loop ends with an empty string.
                    var ellipsis = "..."
                    // Drop characters first, then dots, until text plus ellipsis fits.
                    while (textPaint.measureText(displayStr + ellipsis) > textWidth + horizontalPadding) {
                        if (displayStr.isNotEmpty()) {
                            displayStr = displayStr.substring(0, displayStr.length - 1)
                        }
                        if (displayStr.isEmpty()) {
                            ellipsis = ellipsis.substring(0, ellipsis.length - 1)
                        }
                        if (ellipsis.isEmpty()) break
                    }
                    displayStr += ellipsis
                    canvas.drawText(displayStr, cx, cy, textPaint)
                }
            }
        }
    }

    override fun getIntrinsicHeight(): Int = intrinsicHeight
    override fun getIntrinsicWidth(): Int = intrinsicWidth
    /**
     * Always reported as translucent, since the shape corners and the areas outside the centered
     * badge leave pixels uncovered.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    /**
     * Only the text paint gets the alpha; the shape drawables keep their own.
     */
    override fun setAlpha(alpha: Int) { textPaint.alpha = alpha }

    fun setBackgroundColor(color: Int) {
        config.backgroundColor = color
        updateSize()
    }

    /**
     * The size is recomputed on every bounds change. The measurement in updateSize uses these
     * bounds.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        updateSize()
    }

    /**
     * Only the text is filtered; the stroke and fill colors are unaffected.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    /**
     * Recomputes the size with the padding chosen at construction; the caller must request a new
     * layout or redraw to see the change.
     */
    fun setText(text: String?) {
        config.text = text
        updateSize()
    }

    fun setTextColor(color: Int) {
        config.textColor = color
        updateSize()
    }

    class Builder {
        /**
         * build passes this same instance without copying, so every drawable built from one
         * Builder shares one Config and sees later Builder calls and setters.
         */
        private val config = Config()
        fun backgroundColor(color: Int) = apply { config.backgroundColor = color }
        fun badgeHeight(height: Float) = apply { config.badgeHeight = height }
        fun build(): BadgeDrawable = BadgeDrawable(config)
        fun contentHorizontalPadding(padding: Float) = apply { config.contentHorizontalPadding = padding }
        fun contentVerticalPadding(padding: Float) = apply { config.contentVerticalPadding = padding }
        fun indicatorSize(size: Float) = apply { config.indicatorSize = size }
        fun multiDigitHorizontalPadding(padding: Float) = apply { config.multiDigitHorizontalPadding = padding }
        fun singleDigitHorizontalPadding(padding: Float) = apply { config.singleDigitHorizontalPadding = padding }
        fun strokeColor(color: Int) = apply { config.strokeColor = color }
        fun strokeWidth(width: Float) = apply { config.strokeWidth = width }
        fun text(text: String?) = apply { config.text = text }
        fun textColor(color: Int) = apply { config.textColor = color }
        fun textHorizontalPadding(padding: Float) = apply { config.textHorizontalPadding = padding }
        fun textSize(size: Float) = apply { config.textSize = size }
        fun typeface(typeface: Typeface) = apply { config.typeface = typeface }
    }
}
