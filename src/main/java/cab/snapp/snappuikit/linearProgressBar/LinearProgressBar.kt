/*
 * Draws a horizontal progress bar as one rounded rectangle whose width follows progress on a 0–100
 * scale. The constructor reads the theme style's values and then lets explicit XML attributes
 * override them. It also builds an endlessly restarting ValueAnimator that, in indeterminate mode,
 * drives progress from 0 to 100 while the view is attached. onLayout sets the rectangle's top and
 * bottom, and updateProgressRect sets its left and right edges from the start side, mirrored for
 * right-to-left layouts.
 */
package cab.snapp.snappuikit.linearProgressBar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cab.snapp.snappuikit.R
import app.core.isRtlDirection

/**
 * Base custom progress bar
 */
class LinearProgressBar : View, ValueAnimator.AnimatorUpdateListener {
    /**
     * onLayout sets top and bottom, updateProgressRect sets left and right, and onDraw paints the
     * result.
     */
    private val progressRect = RectF()
    private val paint = Paint()
    private val animator: ValueAnimator?

    /**
     * Duration of the animator
     */
    var duration: Long = DURATION_DEFAULT
        set(value) {
            // The value is only stored here; the animator copies duration once in the constructor,
            // so changing it later does not change the animation speed.
            field = value
            invalidate()
        }

    /**
     * Color of progress bar
     */
    var progressColor: Int = Color.GREEN
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    /**
     * Animate of progress
     */
    var indeterminate: Boolean = true
        @JvmName("setIsIndeterminate")
        set(indeterminate) {
            // This setter neither starts nor stops the animator; onAttachedToWindow reads the
            // flag, and startAnimation and stopAnimation control it directly.
            field = indeterminate
            invalidate()
        }

    /**
     * Current Progress of progress bar
     */
    var progress: Float = 0f
        set(value) {
            // Clamped to 0–100, so 150 becomes 100 and -5 becomes 0, and then the horizontal edges
            // are recomputed.
            field = value.coerceIn(0f, ANIMATION_SCALE_MAX)
            updateProgressRect()
            invalidate()
        }

    /**
     * Heights of progress bar
     */
    var progressHeight: Int = 0
        set(value) {
            field = value
            // Only redraws and does not request a new layout, so the measured height and the
            // rectangle's top and bottom update on the next layout pass.
            invalidate()
        }

    /**
     * Corner of progress bar
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }


    /**
     * [LinearProgressBar][LinearProgressBar] default secondary constructor
     * @param context context of the view
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // First pass: the linearProgressBarStyle theme style plus the XML attributes, with the
        // fixed defaults used for anything missing.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LinearProgressBar, R.attr.linearProgressBarStyle, 0)
        progress = typedArray.getFloat(R.styleable.LinearProgressBar_progress, 0f).coerceIn(0F, 100F)
        duration = typedArray.getInt(R.styleable.LinearProgressBar_progressDuration, -1).toLong()
        progressHeight = typedArray.getDimensionPixelSize(R.styleable.LinearProgressBar_progressHeight, -1)
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.LinearProgressBar_progressCornerRadius, -1).toFloat()
        progressColor = typedArray.getColor(R.styleable.LinearProgressBar_progressColor, -1)
        indeterminate = typedArray.getBoolean(R.styleable.LinearProgressBar_indeterminate, true)
        typedArray.recycle()

        // Second pass without a default style reads only the XML attributes. The sentinels 0 for
        // progress and -1 for the others count as unset and keep the first pass's value, so an
        // explicit progress of 0 leaves the styled value in place.
        context.obtainStyledAttributes(attrs, R.styleable.LinearProgressBar, 0, 0).apply {

            (getFloat(R.styleable.LinearProgressBar_progress, 0f))
                .takeIf { it != 0f }
                ?.run {
                    progress = this.coerceIn(0F, 100F)
                }
            getInt(R.styleable.LinearProgressBar_progressDuration, -1)
                .takeIf { it != -1 }
                ?.run {
                    duration = this.toLong()
                }
            getDimensionPixelSize(R.styleable.LinearProgressBar_progressHeight, -1)
                .takeIf { it != -1 }
                ?.run {
                    progressHeight = this
                }
            getDimensionPixelSize(R.styleable.LinearProgressBar_progressCornerRadius, -1)
                .takeIf { it != -1 }
                ?.run {
                    cornerRadius = this.toFloat()
                }
            getColor(R.styleable.LinearProgressBar_progressColor, -1)
                .takeIf { it != -1 }
                ?.run {
                    progressColor = this
                }
            indeterminate = getBoolean(R.styleable.LinearProgressBar_indeterminate, true)
            recycle()
        }

        paint.isAntiAlias = true
        paint.color = progressColor

        // Runs from 0 to 100 and restarts forever; every frame calls onAnimationUpdate, which
        // writes progress, so the bar grows from the start edge and jumps back to empty.
        animator = ValueAnimator.ofFloat(0f, ANIMATION_SCALE_MAX).apply {
            this.duration = this@LinearProgressBar.duration
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(this@LinearProgressBar)
        }
    }

    private fun updateProgressRect() {
        when (this.isRtlDirection()) {
            true  -> {
                // In right-to-left layouts the bar is anchored at the right padding edge and grows
                // to the left.
                progressRect.right = width.toFloat() - paddingRight
                progressRect.left =
                    progressRect.right - (width - paddingLeft - paddingRight) * progress / ANIMATION_SCALE_MAX
            }

            false -> {
                progressRect.left = paddingLeft.toFloat()
                // For example, width 300, padding 10 on each side and progress 50 give left 10 and
                // right 10 + 280 × 50 / 100 = 150.
                progressRect.right =
                    progressRect.left + (width - paddingLeft - paddingRight) * progress / ANIMATION_SCALE_MAX
            }
        }
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        progress = valueAnimator.animatedValue as Float
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts only if indeterminate is true at the moment the view is attached.
        if (indeterminate) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the endless animator so it stops writing progress once the view is detached.
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Adding paddingTop to the height minus paddingBottom and halving gives the middle of the
        // content area. For example, height 20, paddingTop 4 and paddingBottom 2 give a center of
        // 11, so a progressHeight of 6 spans 8 to 14.
        val availableHeight = bottom - top - paddingBottom

        val rectTop =
            ((availableHeight + paddingTop) / 2.toFloat()) - progressHeight.toFloat() / 2
        val rectBottom =
            ((availableHeight + paddingTop) / 2.toFloat()) + progressHeight.toFloat() / 2

        progressRect.top = rectTop
        progressRect.bottom = rectBottom

        // Width is only known after layout; before that it is 0 and the rectangle has no width.
        updateProgressRect()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With wrap_content, the width is only the suggested minimum plus padding, and the height
        // is the bar's thickness plus padding.
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = progressHeight + paddingTop + paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY takes the given size, AT_MOST caps the desired size at the limit, and
        // UNSPECIFIED uses the desired size.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> desiredWidth.coerceAtMost(widthSize)
            else                -> desiredWidth
        }

        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> desiredHeight.coerceAtMost(heightSize)
            else                -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    fun startAnimation() {
        animator?.start()
    }

    fun stopAnimation() {
        animator?.cancel()
    }

    companion object {
        private const val ANIMATION_SCALE_MAX = 100f
        private const val DURATION_DEFAULT = 2000L
    }
}
