/*
 * Draws a moving band of color over a ConstraintLayout's children. The constructor reads duration,
 * color, start delay, auto-start and direction from XML attributes. It then builds a five-stop
 * gradient with the shimmer color in the middle, and an endlessly repeating animator whose value
 * shifts the gradient stops. Each animator frame rebuilds the paint's shader and invalidates, and
 * dispatchDraw paints the shader over the children inside the padding. onSizeChanged supplies the
 * width and height used by the gradient and rectangle, while attach, detach and visibility changes
 * start or pause the animator.
 */
package app.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.snappuikit.R

/**
 * A shimmer layout to create a shimmering highlight effect on anything layout
 * ```
 * <app.core.ShimmerLayout
 *        android:layout_width="wrap_content"
 *        android:layout_height="wrap_content"
 *        app:shimmerAnimationDuration="2000" // Optional, default is `2000`
 *        app:shimmerColor="@android:color/holo_red_dark" // Optional, default is your theme ?attr/colorSurface
 *        app:shimmerAutoStart="false" // Optional, default is `true`
 *        app:shimmerDirection="rightToLeft" // Optional, default is `rightToLeft`
 *        app:shimmerStartDelay="2000"> // Optional, default is `0`
 *         <ImageView
 *             android:layout_width="match_parent"
 *             android:layout_height="match_parent"
 *             isVisible="false"
 *             android:src="@drawable/shape"/>
 * </app.core.ShimmerLayout>
 * ```
 */

open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the current gradient shader; updateShader replaces it and only dispatchDraw reads it.
     */
    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val shimmerColor: Int
    var animationDuration: Long = DEFAULT_ANIMATION_DURATION
        private set
    val delay: Long
    var direction: Int = SHIMMER_DIRECTION_RIGHT_TO_LEFT
        private set
    /**
     * Copies of the measured size, set in onSizeChanged; both stay 0 until the first layout pass.
     */
    private var width = 0f
    private var height = 0f
    var autoStart = true
        private set
    /**
     * Transparent, transparent, shimmerColor, transparent, transparent: one color per entry in the
     * position array built in updateShader, so the two arrays must keep the same length.
     */
    private val gradientColors: IntArray
    private val animator: ValueAnimator

    init {
        // Values fall back to the style named by the shimmerStyle theme attribute when the tag
        // sets none; the typed array is recycled once every attribute is read.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ShimmerConstraintLayout,
            R.attr.shimmerStyle,
            0
        )
        animationDuration = typedArray.getInt(
            R.styleable.ShimmerConstraintLayout_shimmerAnimationDuration,
            DEFAULT_ANIMATION_DURATION.toInt()
        ).toLong()
        // Falls back to the view's background color, and to colorSurface when getBackgroundColor()
        // gives null.
        shimmerColor = typedArray.getColor(
            R.styleable.ShimmerConstraintLayout_shimmerColor,
            getBackgroundColor() ?: context.getColorFromAttribute(R.attr.colorSurface)
        )
        delay = typedArray.getInt(
            R.styleable.ShimmerConstraintLayout_shimmerStartDelay,
            0
        ).toLong()
        autoStart = typedArray.getBoolean(
            R.styleable.ShimmerConstraintLayout_shimmerAutoStart,
            true
        )
        direction = typedArray.getInt(
            R.styleable.ShimmerConstraintLayout_shimmerDirection,
            SHIMMER_DIRECTION_RIGHT_TO_LEFT
        )
        typedArray.recycle()

        gradientColors = intArrayOf(
            context.getColorFromAttribute(R.attr.colorTransparent),
            context.getColorFromAttribute(R.attr.colorTransparent),
            shimmerColor,
            context.getColorFromAttribute(R.attr.colorTransparent),
            context.getColorFromAttribute(R.attr.colorTransparent)
        )

        // direction must already be read from the attributes above, because the animated range
        // chosen depends on it.
        animator = getAnimatorBasedOnLocale().apply {
            duration = animationDuration
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            startDelay = delay

            // Move the gradient with the animated value and redraw
            addUpdateListener { animation ->
                updateShader(animation.animatedValue as Float)
                invalidate()
            }
        }

        // Builds an initial shader with the highlight placed left of the view, used until the
        // animator's first update.
        updateShader(-1F)
    }

    private fun getAnimatorBasedOnLocale(): ValueAnimator {
        return when {
            // In a right-to-left locale, the default direction runs from -1 to 2, the reverse of
            // the range used otherwise.
            direction == SHIMMER_DIRECTION_RIGHT_TO_LEFT && context.isCurrentLocalRtl() -> ValueAnimator.ofFloat(-1f, 2f)
            // Any direction other than 1, including 3 in a left-to-right locale, sweeps from 2
            // down to -1; a direction of 1 takes the else branch in every locale.
            direction != SHIMMER_DIRECTION_LEFT_TO_RIGHT -> ValueAnimator.ofFloat(2f, -1f)
            else -> ValueAnimator.ofFloat(-1f, 2f)
        }
    }

    /**
     * Update the gradient shader of the layout.
     *
     * @param translate The translation value for the gradient.
     */
    private fun updateShader(translate: Float) {
        // The gradient runs horizontally across the full width at mid-height, and adding translate
        // to every stop slides the pattern. The shimmerColor stop sits at 0.5 + translate of the
        // width: translate -1 puts it at -0.5 (left of the view), 0 puts it at the center, and 2
        // puts it at 2.5 (past the right edge). So the animator's -1 to 2 range carries the band
        // fully across.
        val shader = LinearGradient(
            0F,
            height / 2,
            width,
            height / 2,
            gradientColors,
            floatArrayOf(-1f, 0.2f, 0.5f, 0.8f, 2f).apply {
                forEachIndexed { index, fl -> this[index] = fl + translate }
            },
            Shader.TileMode.CLAMP
        )
        shimmerPaint.shader = shader
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so the shimmer rectangle lands on top of them; its area excludes
        // the padding.
        super.dispatchDraw(canvas)
        canvas.drawRect(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            width - paddingRight,
            height - paddingBottom,
            shimmerPaint
        )
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // A hidden or detached view pauses the animator; a visible, attached one starts it again
        // when autoStart is set or it is already running.
        if (visibility != VISIBLE || !isAttachedToWindow) {
            pauseAnimation()
        } else if (autoStart || animator.isRunning) {
            startAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // && binds tighter than ||, so a running animator is started again even when the view is
        // not visible or autoStart is off.
        if (visibility == VISIBLE && autoStart || animator.isRunning) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAnimation()
    }

    /**
     * Start the shimmer animation.
     */
    fun startAnimation() {
        animator.start()
    }

    /**
     * Pause the shimmer animation.
     */
    fun pauseAnimation() {
        animator.pause()
    }

    /**
     * Stop the shimmer animation.
     */
    fun stopAnimation() {
        // Unlike pauseAnimation, end() moves the animator to the final value of its range.
        animator.end()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        width = w.toFloat()
        height = h.toFloat()
    }

    companion object {

        private const val DEFAULT_ANIMATION_DURATION: Long = 2000

        // Shimmer directions constants
        private const val SHIMMER_DIRECTION_LEFT_TO_RIGHT = 1
        /**
         * Values matched against the shimmerDirection attribute; 3 is also the default when none
         * is set.
         */
        private const val SHIMMER_DIRECTION_RIGHT_TO_LEFT = 3
    }
}
