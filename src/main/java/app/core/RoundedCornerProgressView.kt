/*
 * Draws a progress bar as a stroke traced along a rounded-rectangle outline, over a filled shape
 * of that same outline, with the progress number centred as text. Attributes read in init set
 * colors, sizes and the start value. onMeasure then builds the outline path and its PathMeasure,
 * both of which onDraw needs, so drawing relies on a measure pass or setCornerRadius having run
 * first. setProgressValue moves progressValue at once and animates animatedProgress toward it, and
 * onDraw sweeps the foreground stroke by animatedProgress over maxProgress. Optional color steps
 * pick the foreground color by value and, during an animation, cross-fade it when the value enters
 * another step.
 */
package app.core

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.animation.addListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import cab.snapp.snappuikit.R
import com.google.android.material.resources.TextAppearance

/**
 * Rounded corner progress bar view with Animated progress change.
 *
 * Next states can be configured by these attributes:
 * @param rcpv_backgroundColor Background color of shape rectangle of view.
 * @param rcpv_progressBackgroundColor Background color of progress stroke path.
 * @param rcpv_progressForegroundColor Foreground color of progress stroke path.
 * @param rcpv_progressValue Initial progress value.
 * @param rcpv_progressValueTextStyle Progress value text style (size, font, ...)
 * @param rcpv_progressValueTextColor Progress value text color
 * @param rcpv_cornerRadiusMultiplier Corner radius of background shape.
 * @param rcpv_animateProgressValueText Whether the progress value text follows the progress animation.
 * @param rcpv_maxProgress Maximum progress value.
 * @param rcpv_progressStrokeWidth Width of progress stroke path.
 * @param rcpv_progressPadding Padding of progress stroke path inside the background shape.
 * @param defStyleAttr Default style attribute.
 */
class RoundedCornerProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.roundedCornerProgressViewStyle
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixel radius from the attribute; onMeasure caps it at half the shorter side and
     * setCornerRadius at half the width.
     */
    private var cornerRadius = 0f

    /**
     * Rebuilt on every draw as the leading segment of backgroundPath, so its length follows the
     * progress fraction.
     */
    private val foregroundPath = Path()
    /**
     * Set only in setProgressBackgroundPath; it stays unset until onMeasure or setCornerRadius
     * runs, and onDraw reads it unconditionally.
     */
    private lateinit var pathMeasure: PathMeasure
    /**
     * One outline is shared by the filled shape and both strokes; it is replaced whole on each
     * rebuild.
     */
    private var backgroundPath = Path()

    /**
     * The fill paint gets its style, and the two stroke paints and the text paint get style, width
     * and font, in initPaints.
     */
    private val backgroundShapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Only one progress animation runs at a time, because setProgressValue cancels this one before
     * starting another.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Cross-fade between step colors; cancelled when a progress animation starts or another step
     * change begins.
     */
    private var colorAnimator: ValueAnimator? = null
    /**
     * Non-null only after a non-empty step list is set; while set, writes to
     * progressForegroundColor are ignored.
     */
    private var colorSteps: ColorSteps? = null
    /**
     * Step the foreground color belongs to now; the frame listener compares animated values
     * against it to detect step changes.
     */
    private var currentStep: ColorStep? = null

    /**
     * Uses animatedProgress, so the stroke follows the animation rather than the target; for
     * example, 30 of 100 gives 0.3.
     */
    private val progressPercentage: Float
        get() = animatedProgress.toFloat() / maxProgress

    /**
     * Copied into both stroke paints once, in initPaints.
     */
    private var strokeWidth = 0f
    /**
     * Extra inset of the strokes from the shape's edge, used in onDraw's scale factors.
     */
    private var padding = 0f
    /**
     * Target value, kept within 0..maxProgress by every writer in this class.
     */
    private var progressValue: Int = 0

    /**
     * Formatter of the progress value text.
     */
    var progressTextFormatter: ProgressTextFormatter? = null

    /**
     * Text appearance whose size and font initPaints copies into textPaint; defaults to Headline4.
     */
    @StyleRes
    private var progressValueTextStyle: Int = 0
    /**
     * When true the text shows animatedProgress and counts along with the stroke; otherwise it
     * jumps straight to progressValue.
     */
    var animateProgressTextValue: Boolean = false
    /**
     * Value currently drawn; it equals progressValue except while a progress animation is running
     * or was cut off.
     */
    private var animatedProgress: Int = 0
    private var maxProgress: Int = DEFAULT_MAX_PROGRESS
    /**
     * Last color emitted by a step cross-fade, so a fade started mid-way begins from the shown
     * color; cleared when a progress animation starts.
     */
    private var animatedForegroundColor: Int? = null

    /**
     * Background shape color
     */
    var backgroundShapeColor: Int
        /**
         * The color lives in the paint itself, so the getter returns whatever the paint last drew
         * with.
         */
        @ColorInt get() = backgroundShapePaint.color
        set(@ColorInt value) {
            backgroundShapePaint.color = value
            invalidate()
        }
    /**
     * Background progress color of stroke path.
     */
    var progressBackgroundColor: Int
        @ColorInt get() = backgroundPaint.color
        set(@ColorInt value) {
            backgroundPaint.color = value
            invalidate()
        }
    /**
     * Foreground progress color of stroke path that match by [rcpv_progressValue].
     * Range of colors can set by [setProgressColorSteps].
     */
    var progressForegroundColor: Int
        /**
         * The getter reads foregroundPaint, which may hold a step color or a mid-fade color rather
         * than the last value set here.
         */
        @ColorInt get() = foregroundPaint.color
        set(@ColorInt value) {
            // Color steps has prior over normal foreground color configuration.
            if (colorSteps == null) {
                setProgressForegroundColorAndInvalidate(value)
            }
        }
    /**
     * Progress value text color.
     */
    var progressValueTextColor: Int
        @ColorInt get() = textPaint.color
        set(@ColorInt value) {
            textPaint.color = value
            invalidate()
        }

    init {
        // Attributes are read only when an AttributeSet is given; otherwise fields keep their
        // defaults and the paints keep their default colors.
        attrs?.let {
            // Resolved through the theme with defStyleAttr, so a style set on
            // roundedCornerProgressViewStyle supplies any values the layout omits.
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedCornerProgressView, defStyleAttr, 0)
            //region Get attributes
            animateProgressTextValue =
                typedArray.getBoolean(R.styleable.RoundedCornerProgressView_rcpv_animateProgressValueText, false)
            // Also seeds animatedProgress, so the first draw shows the start value with no
            // animation.
            progressValue = typedArray.getInteger(R.styleable.RoundedCornerProgressView_rcpv_progressValue, 0)
                .also { animatedProgress = it }
            // The dimension is used directly as the corner radius in pixels.
            cornerRadius =
                typedArray.getDimension(R.styleable.RoundedCornerProgressView_rcpv_cornerRadiusMultiplier, 0f)

            // Each color falls back to a theme attribute of the context when the view attribute is
            // absent.
            backgroundShapeColor =
                typedArray.getColor(
                    R.styleable.RoundedCornerProgressView_rcpv_backgroundColor,
                    context.getColorFromAttribute(R.attr.colorSurface)
                )
            progressBackgroundColor =
                typedArray.getColor(
                    R.styleable.RoundedCornerProgressView_rcpv_progressBackgroundColor,
                    context.getColorFromAttribute(R.attr.colorOnSurfaceWeak)
                )
            // Goes through the setter, which always writes here because no color steps exist yet.
            progressForegroundColor = typedArray.getColor(
                R.styleable.RoundedCornerProgressView_rcpv_progressForegroundColor,
                context.getColorFromAttribute(R.attr.colorPrimary)
            )
            progressValueTextColor = typedArray.getColor(
                R.styleable.RoundedCornerProgressView_rcpv_progressValueTextColor,
                context.getColorFromAttribute(R.attr.colorOnSurface)
            )
            progressValue = typedArray.getInteger(R.styleable.RoundedCornerProgressView_rcpv_progressValue, 0)
            maxProgress = typedArray.getInteger(
                R.styleable.RoundedCornerProgressView_rcpv_maxProgress,
                DEFAULT_MAX_PROGRESS
            )
            // Clamped once maxProgress is known; for example, 150 with max 100 becomes 100, -5
            // becomes 0, and animatedProgress is set to match.
            progressValue = progressValue.coerceAtMost(maxProgress).coerceAtLeast(0)
                .also { animatedProgress = it }
            // The defaults are dp values converted to pixels: 2 dp for the stroke and 0 dp for the
            // padding.
            strokeWidth = typedArray.getDimension(
                R.styleable.RoundedCornerProgressView_rcpv_progressStrokeWidth,
                context.convertDpToPixel(DEFAULT_STROKE_WIDTH)
            )
            padding = typedArray.getDimension(
                R.styleable.RoundedCornerProgressView_rcpv_progressPadding,
                context.convertDpToPixel(DEFAULT_PADDING)
            )
            progressValueTextStyle = typedArray.getResourceId(
                R.styleable.RoundedCornerProgressView_rcpv_progressValueTextStyle,
                R.style.TextAppearance_MaterialComponents_Headline4
            )
            //endregion
            typedArray.recycle()
        }

        // Runs after the attributes are read, so the strokes use the read width and the text uses
        // the read style.
        initPaints()
    }

    /**
     * Adopts the steps only if non-empty and picks the one containing progressValue, else the
     * first; for example, with progressValue 70 a later step containing 70 beats the first. Null
     * or empty input leaves colorSteps and currentStep as they were.
     */
    private fun setColorStepInfo(value: ColorSteps?) {
        value?.steps?.let {
            if (it.isNotEmpty()) {
                colorSteps = value
                currentStep = it.firstOrNull { step ->
                    step.contains(progressValue)
                } ?: it.first()
            }
        }

        // With no current step, the paint's own color is written back, which only triggers a
        // redraw.
        currentStep?.color.let {
            setProgressForegroundColorAndInvalidate(it ?: progressForegroundColor)
        }
    }

    /**
     * Every path swap goes through here, so pathMeasure always measures the outline being drawn.
     */
    private fun setProgressBackgroundPath(value: Path) {
        backgroundPath = value
        pathMeasure = PathMeasure(backgroundPath, false)
        foregroundPath.reset()
    }

    private fun setProgressForegroundColorAndInvalidate(@ColorInt color: Int) {
        foregroundPaint.color = color
        invalidate()
    }

    /**
     * The first matching step in list order wins; returns null when no steps are set or none
     * contains the value.
     */
    fun findStepForValue(value: Int): ColorStep? {
        return colorSteps?.steps?.firstOrNull { step ->
            step.contains(value)
        }
    }

    /**
     * After this the foreground keeps whatever color it shows now, and the progressForegroundColor
     * setter takes effect again.
     */
    fun clearProgressColorSteps() {
        colorSteps = null
        currentStep = null
        setColorStepInfo(null)
    }

    /**
     * Material's TextAppearance is restricted to its library, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun initPaints() {
        backgroundPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@RoundedCornerProgressView.strokeWidth
        }

        foregroundPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@RoundedCornerProgressView.strokeWidth
        }

        backgroundShapePaint.apply {
            style = Paint.Style.FILL
        }

        val textAppearance = TextAppearance(context, progressValueTextStyle)
        textPaint.apply {
            // Centre alignment lets onDraw pass the horizontal midpoint as x.
            textAlign = Paint.Align.CENTER
            textSize = textAppearance.textSize
            style = Paint.Style.FILL
            typeface = textAppearance.getFont(context)
        }
    }

    /**
     * Builds a closed outline of four cubic curves, from top centre to left middle, bottom centre,
     * right middle and back to top centre, so progress starts at the top centre.
     */
    private fun updateBackgroundPath(width: Int, height: Int, shouldInvalidate: Boolean) {
        val radius = cornerRadius
        val path = Path().apply {
            // Each corner's two control points sit controlPos from the corner along its edges, so
            // a larger radius rounds it more; for example, radius 50 gives 22 px.
            val controlPos = 0.44f * radius
            moveTo(width / 2f, 0f)
            cubicTo(controlPos, 0f, 0f, controlPos, 0f, height / 2f)
            cubicTo(
                0f,
                height - controlPos,
                controlPos,
                height - 0f,
                width / 2f,
                height - 0f
            )
            cubicTo(
                width - controlPos,
                height - 0f,
                width - 0f,
                height - controlPos,
                width - 0f,
                height / 2f
            )
            cubicTo(width - 0f, controlPos, width - controlPos, 0f, width / 2f, 0f)
        }
        setProgressBackgroundPath(path)
        // onMeasure passes false because a layout pass is followed by a draw anyway.
        if (shouldInvalidate) invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.let {
            // Background shape rectangle
            it.drawPath(backgroundPath, backgroundShapePaint)

            // The outline is scaled about the view centre, shrinking it by the stroke width and
            // twice the padding; for example, width 200, stroke 6 and padding 10 give 174 / 198,
            // about 0.879.
            val backgroundPathDrawScaleX = ((width - strokeWidth) - (padding * 2f)) / (width - strokeWidth / 3f)
            val backgroundPathDrawScaleY = ((height - strokeWidth) - (padding * 2f)) / (height - strokeWidth / 3f)
            val backgroundPathDrawScaleCenterX = width / 2f
            val backgroundPathDrawScaleCenterY = height / 2f

            // Restoring in finally keeps the scale from reaching the text drawn afterwards, even
            // if drawing throws.
            val saveCount = it.save()
            it.scale(
                backgroundPathDrawScaleX,
                backgroundPathDrawScaleY,
                backgroundPathDrawScaleCenterX,
                backgroundPathDrawScaleCenterY
            )
            try {
                // Background color progress stroke.
                it.drawPath(backgroundPath, backgroundPaint)

                // Foreground color by progress value stroke.
                // Clearing previously drawn progress path.
                foregroundPath.reset()
                // Copies the outline's first length × fraction into foregroundPath, from the top
                // centre where the path begins; on a square view, 0.25 ends at the middle of the
                // left edge.
                pathMeasure.getSegment(
                    0f,
                    pathMeasure.length * progressPercentage,
                    foregroundPath,
                    true
                )
                it.drawPath(foregroundPath, foregroundPaint)
            } finally {
                it.restoreToCount(saveCount)
            }

            // Text value of progress
            val positionX = (width / 2)
            // Moves the baseline by half of ascent plus descent so the glyphs centre vertically;
            // for example, ascent -40 and descent 10 move it 15 px down.
            val positionY = (height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2f)
            val value = if (animateProgressTextValue) animatedProgress else progressValue
            // When set, the formatter supplies the whole string; otherwise the plain integer is
            // drawn.
            val formattedValue = progressTextFormatter?.format(value) ?: value.toString()
            it.drawText(formattedValue, positionX.toFloat(), positionY, textPaint)
        }
    }

    /**
     * Takes each side from its spec or the suggested minimum, caps the radius at half the shorter
     * side, and rebuilds the outline without invalidating; for example, 300×120 caps the radius at
     * 60.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        val viewSize = desiredWidth.coerceAtMost(desiredHeight)

        setMeasuredDimension(desiredWidth, desiredHeight)

        cornerRadius = cornerRadius.coerceAtMost(viewSize / 2f)

        updateBackgroundPath(desiredWidth, desiredHeight, false)
    }

    /**
     * Corner rounded curvature size of background shape, value should be more than 0 and less than shorter width or heights px value.
     *
     * @param value Pixel value of corner radius.
     */
    fun setCornerRadius(value: Float) {
        // Capped at half the current width once laid out. Before layout onMeasure applies the cap.
        this.cornerRadius = if (width > 0) value.coerceAtMost(width / 2f) else value
        // Before layout, width and height are 0 and the outline is degenerate until the next
        // onMeasure rebuilds it.
        updateBackgroundPath(width, height, true)
    }

    /**
     * Set [maxProgress] of progress range.
     *
     * @param maxValue New maximum progress value.
     */
    fun setMaxProgress(maxValue: Int) {
        // progressValue and animatedProgress are re-capped to the new maximum.
        maxProgress = maxValue
        // For example, progress 80 with a new maximum of 50 becomes 50; a larger maximum leaves 80
        // unchanged, shrinking its fraction.
        progressValue = progressValue.coerceAtMost(maxValue)
        animatedProgress = animatedProgress.coerceAtMost(maxValue)
        invalidate()
    }

    /**
     * The lambda runs on a fresh ColorRangeBuilder and returns the steps; an empty result keeps
     * any earlier steps.
     */
    fun setProgressColorSteps(builder: ColorRangeBuilder.() -> ColorSteps) {
        val colorSteps = builder.invoke(ColorRangeBuilder())
        setColorStepInfo(colorSteps)
        invalidate()
    }

    /**
     * Animating change of [progressValue].
     *
     * @param value Value in progress range that progress ui will animate to them.
     * @param animate Whether the change of [progressValue] is animated.
     */
    fun setProgressValue(value: Int, animate: Boolean = true) {
        // For example, 120 with max 100 becomes 100 and -3 becomes 0; an unchanged result returns
        // before any animation or color update.
        val normalizeValue = value.coerceAtMost(maxProgress).coerceAtLeast(0)

        if (progressValue == normalizeValue) return

        progressValue = normalizeValue
        if (animate) {
            // A cancelled animator leaves animatedProgress at its last frame, so the new one
            // starts from the shown value.
            progressAnimator?.cancel()
            // If an interrupted animation already shows the target, there is nothing to animate.
            if (animatedProgress != normalizeValue) {
                // Animating needs a laid-out size; otherwise the else branch applies the value at
                // once.
                if (width > 0 && height > 0) {
                    val animator = ValueAnimator.ofInt(animatedProgress, normalizeValue).apply {
                        // Duration shrinks from 300 ms as the target grows, reaching 150 ms when
                        // the target equals the maximum. For example, target 50 of 100 gives 225 ms.
                        duration =
                            (PROGRESS_ANIM_DURATION_MIN - PROGRESS_ANIM_DURATION_MAX) * normalizeValue / maxProgress +
                            PROGRESS_ANIM_DURATION_MAX
                        interpolator = FastOutSlowInInterpolator()
                        // onStart stops any step cross-fade; onEnd sets the color of the step
                        // holding the target, or the current foreground color if none does.
                        addListener(
                            onStart = {
                                colorAnimator?.cancel()
                                animatedForegroundColor = null
                            },
                            onEnd = {
                                setProgressForegroundColorAndInvalidate(findStepForValue(normalizeValue)?.color ?: progressForegroundColor)
                            }
                        )
                        addUpdateListener { animation ->
                            animatedProgress = animation.animatedValue as Int
                            val animatedValue = animation.animatedValue as Int
                            // Without color steps there is no step color to follow.
                            val step = currentStep
                            if (step == null) {
                                invalidate()
                                return@addUpdateListener
                            }
                            // Value and target both lie in the current step, so only the stroke
                            // length changes.
                            if (step.contains(animatedValue) && step.contains(normalizeValue)) {
                                invalidate()
                                return@addUpdateListener
                            }
                            // The value has left the step: find the step that now holds it,
                            // keeping the old one if none does, and fade to that step's color.
                            if (!step.contains(animatedValue)) {
                                val newStep = findStepForValue(animatedValue) ?: currentStep
                                val currentColor = step.color
                                val newColor = newStep?.color ?: progressForegroundColor
                                colorAnimator?.cancel()
                                if (currentColor != newColor) {
                                    if (width > 0 && height > 0) {
                                        val stepColorAnimator =
                                            ValueAnimator.ofArgb(animatedForegroundColor ?: currentColor, newColor).apply {
                                                duration = PROGRESS_COLOR_ANIM_DURATION
                                                interpolator = FastOutSlowInInterpolator()
                                                addUpdateListener { colorAnimation ->
                                                    val color = colorAnimation.animatedValue as Int
                                                    animatedForegroundColor = color
                                                    setProgressForegroundColorAndInvalidate(color)
                                                }
                                            }
                                        colorAnimator = stepColorAnimator
                                        stepColorAnimator.start()
                                    } else {
                                        // Without a size, the new color is set at once.
                                        setProgressForegroundColorAndInvalidate(newColor)
                                    }
                                }
                                // Recording the new step stops later frames from fading again
                                // until the value leaves it.
                                currentStep = newStep
                            }
                            // A frame still inside the step but moving toward a target outside it
                            // only redraws.
                            invalidate()
                        }
                    }
                    progressAnimator = animator
                    animator.start()
                } else {
                    // Not laid out yet, so the value is applied without animation.
                    animatedProgress = normalizeValue
                    // Keeps the old step when no step holds the target.
                    currentStep = findStepForValue(normalizeValue) ?: currentStep
                    setProgressForegroundColorAndInvalidate(findStepForValue(normalizeValue)?.color ?: progressForegroundColor)
                }
            }
        } else {
            // Non-animated path: stroke, step and color all jump straight to the target.
            animatedProgress = normalizeValue
            currentStep = findStepForValue(normalizeValue) ?: currentStep
            val color = findStepForValue(normalizeValue)?.color ?: progressForegroundColor
            setProgressForegroundColorAndInvalidate(color)
        }
    }

    /**
     * Declared as a fun interface so a lambda can be assigned to progressTextFormatter.
     */
    fun interface ProgressTextFormatter {
        fun format(value: Int): String
    }

    companion object {
        /**
         * Duration bounds for the progress animation: 300 ms near a zero target, 150 ms at the
         * maximum.
         */
        private const val PROGRESS_ANIM_DURATION_MIN = 150L
        private const val PROGRESS_ANIM_DURATION_MAX = 300L
        private const val PROGRESS_COLOR_ANIM_DURATION = 300L

        private const val DEFAULT_PADDING = 0f
        private const val DEFAULT_STROKE_WIDTH = 2f
        private const val DEFAULT_MAX_PROGRESS = 100
    }

}
