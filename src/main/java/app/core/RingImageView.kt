/*
 * Draws a source image clipped to a circle inside a ring that shows either a progress arc or a
 * spinning loading arc. Image changes flow through refreshSourceBitmap into updateShader, which
 * computes bounds, paints and the image shader, and posts setupShader to build the ring's
 * background shader. onDraw then composites the fill ring, the erased arc, the background and the
 * image. Two ValueAnimators share the drawing state: progressAnimator drives progressValue and
 * spinAnimator drives baseAngle, while the loading and transitioning flags decide which one the
 * arc follows. transitionLoading moves between progress mode and loading mode, and it ignores
 * calls made during a transition or for the mode already active.
 */
package app.core

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import cab.snapp.snappuikit.R
import kotlin.math.min

class RingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : androidx.appcompat.widget.AppCompatImageView(
    context,
    attrs,
) {
    // Drawing state belongs to each RingImageView instance.
        private var startAngle = 0f
        /**
         * Current rotation of the arc in degrees. spinAnimator sweeps it from -90 to 270 while
         * loading, and the stop listener puts it back to startAngle.
         */
        private var baseAngle: Float = -90f
        /**
         * Radius of the clipped image circle, set in updateShader from ringBounds times
         * centerCircleScale.
         */
        private var radius = 0f

        private var borderWidth: Int = 0
        private var fillColor: Int = 0
        private var borderColor: Int = Color.BLACK
        private var progressColor: Int = Color.BLUE
        /**
         * When true, the image area is not inset by the border width, so the image extends under
         * the ring.
         */
        private var borderOverlay: Boolean = false
        /**
         * Sweep in degrees of the arc drawn while loading, used in place of the progress-based
         * sweep.
         */
        private var indeterminateAngle: Float = 0f
        /**
         * Fraction of the ring's inner radius used for the image circle; updateShader clamps
         * values above 1 to 1.
         */
        private var centerCircleScale: Float = 0f

        /**
         * Optional drawable from riv_ringSrc. setupShader renders it as the ring's background and
         * falls back to a gradient when it is absent or cannot be rendered.
         */
        private var ringDrawable: Drawable? = null

        /**
         * Kept separately so that updateShader can reapply it to imagePaint and getColorFilter can
         * return it.
         */
        private var colorFilter: ColorFilter? = null
        private var disableCircularTransformation: Boolean = false
        /**
         * Source image rendered to a bitmap. While it is null, onDraw draws nothing and
         * updateShader only invalidates.
         */
        private var cachedBitmap: Bitmap? = null
        private var bitmapShader: BitmapShader? = null

        private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * Paints the ring's background shader beneath existing pixels (DST_OVER), so it shows only
         * where earlier drawing left transparency.
         */
        private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * Center-crop mapping from the bitmap into ringBounds, applied to bitmapShader.
         */
        private val shaderMatrix = Matrix()
        /**
         * outerBounds is the centered square, inset by borderWidth, on which both arcs are
         * stroked. ringBounds is the image area, inset by a further borderWidth unless
         * borderOverlay is set.
         */
        private val ringBounds = RectF()
        private val outerBounds = RectF()

        private var bitmapWidth: Int = 0
        private var bitmapHeight: Int = 0

        /**
         * updateShader does nothing until init has finished configuring the view. pendingSetup
         * records a call that arrived earlier so that init can replay it once.
         */
        private var ready = false
        private var pendingSetup = false

    companion object {
        /**
         * The only scale type accepted. setScaleType rejects any other type and getScaleType
         * always reports this one.
         */
        private val fixedScaleType = ImageView.ScaleType.CENTER_CROP
        private val bitmapConfig = Bitmap.Config.ARGB_8888
        /**
         * Fallback gradient colors, used by setupShader when no ring drawable renders.
         */
        private val gradientEndColor = Color.rgb(101, 172, 242)
        private val gradientStartColor = Color.rgb(59, 242, 174)
    }

    /**
     * loading selects the spinning fixed-sweep arc. transitioning blocks new transitionLoading
     * calls until the current one finishes. progressValue runs from 0 to 100 and maps to 0 to 360
     * degrees of sweep.
     */
    private var loading: Boolean = false
    private var transitioning: Boolean = false
    private var progressValue: Float = 0f

    private val progressAnimator: ValueAnimator
    private val spinAnimator: ValueAnimator

    init {
        invalidate()

        // Attribute defaults: indeterminate is true, so the spinner starts at once; the image
        // scale is 0.805; the loading sweep is 30 degrees.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.RingImageView,
                0,
                0,
            )

            borderWidth =
                styledAttributes.getDimensionPixelSize(R.styleable.RingImageView_riv_border_width, 0)
            borderColor =
                styledAttributes.getColor(R.styleable.RingImageView_riv_border_color, Color.BLACK)
            borderOverlay =
                styledAttributes.getBoolean(R.styleable.RingImageView_riv_border_overlay, false)
            fillColor =
                styledAttributes.getColor(R.styleable.RingImageView_riv_fill_color, Color.TRANSPARENT)
            centerCircleScale =
                styledAttributes.getFloat(R.styleable.RingImageView_riv_centercircle_diammterer, 0.805f)
            this.loading =
                styledAttributes.getBoolean(R.styleable.RingImageView_riv_indeterminate, true)
            indeterminateAngle =
                styledAttributes.getFloat(R.styleable.RingImageView_riv_indeterminate_angle, 30f)
            ringDrawable =
                styledAttributes.getDrawable(R.styleable.RingImageView_riv_ringSrc)
            startAngle =
                styledAttributes.getFloat(R.styleable.RingImageView_riv_progress_startAngle, 0f)
            // The rotation starts at the configured resting angle; spinAnimator overwrites it
            // while loading.
            baseAngle = startAngle

            styledAttributes.recycle()
        }

        this.progressValue = 0f

        // Created with placeholder values; the progress setter supplies the real start and end
        // before each run.
        progressAnimator = ValueAnimator.ofFloat(0f, 0f)
        progressAnimator.duration = 1200L
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.addUpdateListener { animation ->
            progressValue = animation.animatedValue as Float
            invalidate()
        }

        // One full turn every 1200 ms, starting at the top (-90 degrees) and repeating until
        // cancelled.
        spinAnimator = ValueAnimator.ofFloat(-90f, 270f)
        spinAnimator.duration = 1200L
        spinAnimator.interpolator = LinearInterpolator()
        spinAnimator.addUpdateListener { animation ->
            baseAngle = animation.animatedValue as Float
            invalidate()
        }
        spinAnimator.repeatCount = ValueAnimator.INFINITE
        if (loading) {
            spinAnimator.start()
        }

        // Calls super directly, because the overridden setScaleType only validates and stores
        // nothing.
        super.setScaleType(fixedScaleType)
        ready = true

        // These transfer modes drive compositing in onDraw: the progress arc erases pixels, then
        // the background shader fills in behind whatever remains.
        backgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // Replays an updateShader call that arrived before ready was set.
        if (pendingSetup) {
            updateShader()
            pendingSetup = false
        }
    }

    /**
     * The private setters skip unchanged values. Those that affect geometry rebuild through
     * updateShader, and those that only change color just invalidate.
     */
    private var borderWidth_: Int
        get() = borderWidth
        set(value) {
            if (value == borderWidth) return
            borderWidth = value
            updateShader()
        }

    private var borderColor_: Int
        get() = borderColor
        set(value) {
            if (value == borderColor) return
            borderColor = value
            borderPaint.color = value
            invalidate()
        }

    private fun setBorderColorResource(@ColorRes borderColorRes: Int) {
        borderColor_ = ContextCompat.getColor(context, borderColorRes)
    }

    private var borderOverlay_: Boolean
        get() = borderOverlay
        set(value) {
            if (value == borderOverlay) return
            borderOverlay = value
            updateShader()
        }

    private var borderProgressColor: Int
        get() = progressColor
        set(value) {
            if (value == progressColor) return
            progressColor = value
            invalidate()
        }

    /**
     * Changing this re-renders or drops cachedBitmap, because onDraw falls back to plain ImageView
     * drawing only when the flag is true.
     */
    private var disableCircularTransformation_: Boolean
        get() = disableCircularTransformation
        set(value) {
            if (disableCircularTransformation == value) return
            disableCircularTransformation = value
            refreshSourceBitmap()
        }

    /**
     * While loading, the value is stored without animation or redraw. Otherwise it animates from
     * the current value over the animator's current duration. For example, going from 25 to 100
     * sweeps the arc from 90 to 360 degrees.
     */
    private var progress: Float
        get() = progressValue
        set(value) {
            if (loading) {
                progressValue = value
                return
            }
            // Cancels a running animation so that the new one starts from the value already
            // reached.
            if (progressAnimator.isRunning) {
                progressAnimator.cancel()
            }
            progressAnimator.setFloatValues(progressValue, value)
            progressAnimator.start()
        }

    /**
     * Entering loading grows the arc from 0 to 25 percent in 400 ms from the top, then starts the
     * spinner and calls loadingEnd. Leaving loading waits until the spinner passes near the top,
     * then grows the arc from 25 to 100 percent over 1200 ms and returns to progress mode.
     */
    fun transitionLoading(
        to: Boolean,
        loadingEnd: () -> Unit,
    ) {
        // Ignored when the view is already in the requested mode or while another transition runs;
        // in those cases loadingEnd is never called.
        if ((to && loading) || (!to && !loading) || transitioning) return
        if (to) {
            transitioning = true
            with(progressAnimator) {
                duration = 400
                // Cancelling before the listener below is added keeps the cancelled run's end
                // callback from reaching that listener.
                if (isRunning) {
                    cancel()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The arc starts at the top. loading stays false until the end, so onDraw
                        // uses the progress sweep while the arc grows.
                        baseAngle = -90f
                        loading = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        transitioning = false
                        // Only from this point does onDraw switch to the fixed loading sweep,
                        // rotated by spinAnimator through baseAngle.
                        loading = true
                        spinAnimator.start()
                        // Removes itself so that later progress animations do not re-enter loading
                        // mode.
                        progressAnimator.removeListener(this)
                        loadingEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // Resets to 0 so that the growth always starts from an empty arc.
                setValueWithNoAnimation(0f)
                progress = 25f
            }
        } else {
            transitioning = true
            with(this@RingImageView) {
                // Waits for the spinner to come back near the top before finishing the ring.
                val updateLister = object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(v: ValueAnimator) {
                        val value = v.animatedValue as Float
                        // Matches only within the first 10 degrees of a turn, so the switch
                        // happens with the arc near the top, where the progress arc also starts.
                        // The check runs on every spinner frame until it matches.
                        if (value > -90 && value < -80) {
                            spinAnimator.removeUpdateListener(this)
                            loading = false
                            if (spinAnimator.isRunning) {
                                spinAnimator.cancel()
                            }
                            // The stop listener finishes the transition when this 1200 ms growth
                            // ends.
                            progressAnimator.addListener(getStopListener(loadingEnd))
                            progressAnimator.duration = 1200
                            // loading is already false at this point, so the progress setter
                            // animates from 25 to 100 instead of just storing the value.
                            setValueWithNoAnimation(25f)
                            progress = 100f
                        }
                    }
                }
                spinAnimator.addUpdateListener(updateLister)
            }
        }
    }

    /**
     * Completes the exit from loading: restores the resting rotation, clears both flags, removes
     * itself and reports through loadingEnd.
     */
    private fun getStopListener(loadingEnd: () -> Unit) = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            baseAngle = -90f
        }

        override fun onAnimationEnd(animation: Animator) {
            transitioning = false
            loading = false
            baseAngle = startAngle
            progressAnimator.removeListener(this)
            // Redraws at the final value now that baseAngle is back at startAngle.
            setValueWithNoAnimation(progressValue)
            loadingEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Sets progress directly and redraws, bypassing both the animator and the loading check.
     */
    private fun setValueWithNoAnimation(value: Float) {
        progressValue = value
        invalidate()
    }

    override fun getColorFilter(): ColorFilter? {
        return this.colorFilter
    }

    override fun getScaleType(): ScaleType {
        return fixedScaleType
    }

    /**
     * Cancels the spinner directly when the view is loading outside a transition, then clears the
     * arc and hides the fill ring. A transition already in progress is left running.
     */
    fun hideRing() {
        if (loading && !transitioning) {
            spinAnimator.cancel()
            loading = false
            baseAngle = startAngle
        }
        stopLoading()
        setValueWithNoAnimation(0f)
        fillPaint.color = Color.TRANSPARENT
        invalidate()
    }

    fun showLoading(onLoadingStarted: () -> Unit = {
    }) {
        transitionLoading(true, onLoadingStarted)
    }

    fun isLoading() = loading

    /**
     * Restarts the spinner if the view was detached while loading.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loading && !spinAnimator.isRunning) {
            spinAnimator.start()
        }
    }

    /**
     * Cancelling a running ValueAnimator also fires its end listeners, so a pending
     * progress-driven transition completes its flag changes and callback here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator.apply {
            cancel()
        }
        spinAnimator.apply {
            cancel()
        }
    }

    /**
     * Composites in this order: the full fill ring; the progress or loading arc, erased out of it
     * after rotating by baseAngle; the background shader behind everything drawn so far; then the
     * clipped image on top. For example, a progressValue of 25 erases a 90-degree arc starting at
     * baseAngle.
     */
    override fun onDraw(canvas: Canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas)
            return
        }
        // Nothing is drawn, not even the ring, until a source image has been converted to a
        // bitmap.
        if (cachedBitmap == null) {
            return
        }

        canvas.drawArc(
            outerBounds,
            0f,
            360f,
            false,
            fillPaint,
        )
        canvas.save()

        canvas.rotate(baseAngle, ringBounds.centerX(), ringBounds.centerY())
        canvas.drawArc(
            outerBounds,
            0f,
            if (loading) indeterminateAngle else (progressValue / 100 * 360),
            false,
            borderPaint,
        )

        canvas.restore()
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            backgroundPaint,
        )

        canvas.drawCircle(
            ringBounds.centerX(),
            ringBounds.centerY(),
            radius,
            imagePaint,
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Each side defaults to 600 px. AT_MOST caps it, so a 400 px limit gives 400. EXACTLY uses
        // the given size, for example 800. UNSPECIFIED keeps 600.
        var measuredWidth = (600)
        var measuredHeight = (600)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val measuredWidthSpec = MeasureSpec.getSize(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                measuredWidth = min(measuredWidth, measuredWidthSpec)
            }
            MeasureSpec.EXACTLY -> {
                measuredWidth = measuredWidthSpec
            }
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecWidth = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                measuredHeight = min(measuredHeight, heightSpecWidth)
            }
            MeasureSpec.EXACTLY -> {
                measuredHeight = heightSpecWidth
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int,
    ) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The bounds and the shader matrix depend on the view size, so they are rebuilt on every
        // size change.
        updateShader()
    }

    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        // A true value throws IllegalArgumentException; false is accepted but not stored.
        require(!adjustViewBounds) { "AdjustViewBounds not supported." }
    }

    override fun setColorFilter(cf: ColorFilter) {
        // The same filter instance is skipped. The filter is stored so that updateShader can
        // reapply it after rebuilding the paints.
        if (cf === this.colorFilter) return

        this.colorFilter = cf
        imagePaint.colorFilter = cf
        invalidate()
    }

    override fun setImageBitmap(bitmap: Bitmap?) {
        // Each image setter converts the new drawable into cachedBitmap and rebuilds the shader.
        super.setImageBitmap(bitmap)
        refreshSourceBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        refreshSourceBitmap()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        refreshSourceBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        refreshSourceBitmap()
    }

    fun refreshSourceBitmap() {
        // The 600 by 600 size applies only to a GradientDrawable; other drawables keep their own
        // size. The bitmap is dropped when circular transformation is disabled.
        cachedBitmap = if (disableCircularTransformation) {
            null
        } else {
            drawableToBitmap(drawable, 600, 600)
        }
        updateShader()
    }

    override fun setPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.setPadding(left, top, right, bottom)
        // Padding shrinks the content square, so the geometry is recomputed.
        updateShader()
    }

    override fun setPaddingRelative(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    ) {
        super.setPaddingRelative(start, top, end, bottom)
        updateShader()
    }

    override fun setScaleType(scaleType: ScaleType) {
        // Throws IllegalArgumentException for any type other than CENTER_CROP; the accepted value
        // is not stored.
        require(scaleType == fixedScaleType) { "ScaleType $scaleType not supported." }
    }

    fun showRing() {
        // Shows the full ring at once, with a 100 percent sweep and the configured fill color.
        setValueWithNoAnimation(100f)
        fillPaint.color = fillColor
        invalidate()
    }

    fun showStartAnimation(onAnimationEnd: () -> Unit = {
    }) {
        transitionLoading(true) {}
        // The entry animation lasts 400 ms, so this exit request usually arrives after it ends. A
        // request that arrives while a transition is still running is ignored, and onAnimationEnd
        // is then not called.
        postDelayed(Runnable { transitionLoading(false, onAnimationEnd) }, 500L)
    }

    fun stopLoading(onLoadingStopped: () -> Unit = {
    }) {
        transitionLoading(false, onLoadingStopped)
    }

    fun updateShader() {
        // Before init finishes, this only marks pendingSetup. With a zero-by-zero size it returns,
        // and with no bitmap it just redraws.
        if (!ready) {
            pendingSetup = true
            return
        }
        if (width == 0 && height == 0) {
            return
        }
        if (cachedBitmap == null) {
            invalidate()
            return
        }

        // The ring background is built on a later main-loop pass through post, so setupShader
        // reads the view size that is current at that time.
        Runnable { setupShader(this) }.run {
            this@RingImageView.post(this)
        }

        // Clamped edges keep the image from repeating when the scaled bitmap does not reach the
        // circle's edge.
        bitmapShader = BitmapShader(cachedBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).also {
            imagePaint.apply {
                isAntiAlias = true
                shader = it
            }
        }

        // Round caps give the arc rounded ends, and the CLEAR mode set in init makes this stroke
        // erase pixels.
        borderPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = borderColor
            strokeWidth = borderWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        fillPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            isAntiAlias = true
            color = fillColor
        }

        bitmapHeight = cachedBitmap!!.height
        bitmapWidth = cachedBitmap!!.width
        // Centers the largest square that fits inside the padding, then insets it by borderWidth.
        // For example, a 300 by 200 view with no padding and a border of 10 gives a square of side
        // 200 offset 50 horizontally, so left is 60, top 10, right 240 and bottom 190.
        outerBounds.set(
            RectF(
                (paddingLeft + ((width - paddingLeft - paddingRight) - min(
                    width - paddingLeft - paddingRight,
                    height - paddingTop - paddingBottom,
                )) / 2.0f + borderWidth),
                (paddingTop + ((height - paddingTop - paddingBottom) - min(
                    width - paddingLeft - paddingRight,
                    height - paddingTop - paddingBottom,
                )) / 2.0f + borderWidth),
                (paddingLeft + ((width - paddingLeft - paddingRight) - min(
                    width - paddingLeft - paddingRight,
                    height - paddingTop - paddingBottom,
                )) / 2.0f + min(
                    width - paddingLeft - paddingRight,
                    height - paddingTop - paddingBottom,
                ) - borderWidth),
                (paddingTop + ((height - paddingTop - paddingBottom) - min(
                    width - paddingLeft - paddingRight,
                    height - paddingTop - paddingBottom,
                )) / 2.0f + min(
                    width - paddingLeft - paddingRight,
                    height - paddingTop - paddingBottom,
                ) - borderWidth),
            ),
        )

        min((outerBounds.height() - borderWidth) / 2.0f, (outerBounds.width() - borderWidth) / 2.0f)

        // Continuing the example, ringBounds shrinks by another 10 on each side to 160 by 160, and
        // the radius becomes 80 times 0.805, about 64.4.
        ringBounds.set(outerBounds)
        if (!borderOverlay && borderWidth > 0) {
            ringBounds.inset(borderWidth.toFloat(), borderWidth.toFloat())
        }
        radius = min(ringBounds.height() / 2.0f, ringBounds.width() / 2.0f)
        if (centerCircleScale > 1.0f) centerCircleScale = 1.0f
        radius *= centerCircleScale

        imagePaint.colorFilter = this.colorFilter

        // Center-crop: scales the bitmap so that it covers ringBounds on both axes, then centers
        // the overflow. For example, a 600 by 400 bitmap in a 160 by 160 area scales by 0.4 to 240
        // by 160 and dx is -40; the rounded shift (-39.5).toInt() gives -39 before ringBounds.left
        // is added.
        shaderMatrix.set(null)
        var dy = 0f
        var dx = 0f
        val scale: Float
        if (bitmapWidth.toFloat() * ringBounds.height() > ringBounds.width() * bitmapHeight) {
            scale = ringBounds.height() / bitmapHeight.toFloat()
            dx = (ringBounds.width() - bitmapWidth.toFloat() * scale) * 0.5f
        } else {
            scale = ringBounds.width() / bitmapWidth.toFloat()
            dy = (ringBounds.height() - bitmapHeight.toFloat() * scale) * 0.5f
        }

        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate(
            (dx + 0.5f).toInt() + ringBounds.left,
            (dy + 0.5f).toInt() + ringBounds.top,
        )
        bitmapShader!!.setLocalMatrix(shaderMatrix)
        invalidate()
    }

    /**
     * Uses riv_ringSrc rendered at view size if present. Otherwise it uses a gradient with x fixed
     * at 0, varying only along y from 0 to height.
     */
    private fun setupShader(viewDrawable: RingImageView) {
        val shader: Shader
        // A BitmapDrawable is used at its own size, whatever view size is passed here.
        val backgroundDrawable =
            drawableToBitmap(ringDrawable, viewDrawable.width, viewDrawable.height)
        if (backgroundDrawable != null) {
            shader = BitmapShader(backgroundDrawable, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        } else {
            val height: Float = 0f
            val endY: Float = viewDrawable.height.toFloat()

            shader = LinearGradient(
                0f, height, 0f, endY,
                gradientStartColor, gradientEndColor,
                Shader.TileMode.CLAMP,
            )
        }
        backgroundPaint.shader = shader
    }

    private fun drawableToBitmap(
        drawable: Drawable?,
        width: Int,
        height: Int,
    ): Bitmap? {
        var bitmap: Bitmap? = null

        if (drawable == null) {
            return null
        }

        // A BitmapDrawable returns its own bitmap and ignores width and height. A ColorDrawable
        // renders to 2 by 2, a GradientDrawable to the requested size, and any other drawable to
        // its intrinsic size. Bitmap.createBitmap throws on non-positive sizes, such as the -1
        // intrinsic size of a sizeless drawable, and that case returns null.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else {
            try {
                val createdBitmap =
                    when (drawable) {
                        is ColorDrawable -> {
                            Bitmap.createBitmap(2, 2, bitmapConfig)
                        }
                        is GradientDrawable -> {
                            Bitmap.createBitmap(width, height, bitmapConfig)
                        }
                        else -> Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            bitmapConfig,
                        )
                    }

                val canvas = Canvas(createdBitmap)
                // Stretches the drawable to fill the new bitmap; this changes the drawable's own
                // bounds.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap = createdBitmap
            } catch (e: Exception) {
                // A drawable that cannot be rendered yields no bitmap.
            }
        }
        return bitmap
    }
}
