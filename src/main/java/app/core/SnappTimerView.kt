/*
 * Draws a pill-shaped countdown badge that shows HH:MM:SS, with an icon inside a circle at one
 * end, and runs the countdown itself. Styling is read once in init from XML attributes and the
 * theme style. The two text appearance styles fill in only the text color, size and font that were
 * not set directly. setRemainedTime stores a duration in whole seconds and builds an inner
 * CountDownTimer, and onAttachedToWindow rebuilds that timer and starts it. Each one-second tick
 * writes hours, minutes and seconds, redraws the view, and notifies the tick callback and the
 * listeners. Cancel, which also runs on detach, and finish notify callbacks and listeners and then
 * drop every listener, while the single callbacks stay set.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import cab.snapp.snappuikit.R
import java.util.concurrent.TimeUnit

/**
 * Inflation without an explicit style resolves attributes through the snappTimerStyle theme
 * attribute, then through the Widget_UiKit_SnappTimer style.
 */
class SnappTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.snappTimerStyle,
    defStyleRes: Int = R.style.Widget_UiKit_SnappTimer,
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Loaded lazily in onDraw from iconResId when null; setIcon(Int) resets it to null so the next
     * draw reloads it.
     */
    private var icon: Drawable? = null
    /**
     * These three fields are written only by the timer's onTick and read by onDraw, so the view
     * shows 00:00:00 until the first tick arrives.
     */
    private var hours = 0
    private var minutes = 0
    private var seconds = 0
    /**
     * Set only by setRemainedTime and never lowered by ticks, so every timer rebuilt in
     * onAttachedToWindow counts down from this full value again.
     */
    private var remainingSeconds = 0

    /**
     * Stays null until setRemainedTime or onAttachedToWindow creates it; start and stop do nothing
     * while it is null.
     */
    private var timer: SnappCountDownTimer? = null
    private val backgroundPaint: Paint
    private val iconPaint: Paint

    private val timerTextPaint: TextPaint
    private val separatorTextPaint: TextPaint

    private var iconResId = android.R.drawable.ic_lock_idle_alarm

    private var iconBackgroundColor = Color.GREEN

    private var timerTextAppearance = com.google.android.material.R.style.TextAppearance_MaterialComponents_Caption

    private var separatorTextAppearance = com.google.android.material.R.style.TextAppearance_MaterialComponents_Subtitle2

    /**
     * Horizontal step, in pixels, between the centers of neighbouring text pieces: hours, colon,
     * minutes, colon, seconds.
     */
    private var timerWidth = 24
    private var timerMarginTop = 4
    private var timerMarginBottom = 4
    /**
     * Left offset of the hours text center in the non-RTL layout.
     */
    private var timerMarginStart = 8
    /**
     * In the RTL branch this is added after a square of side measuredHeight that is kept clear for
     * the icon circle on the left.
     */
    private var timerMarginEnd = 8

    /**
     * Emptied after cancel and after finish, so a listener receives at most one terminal event and
     * must be added again for a later countdown.
     */
    private val timerUpdateListeners = ArrayList<TimerUpdateListener>()
    private var onFinishCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null
    private var onTickCallback: ((Int) -> Unit)? = null
    private var backgroundColor = Color.WHITE

    /**
     * Stays 0 unless styled, which gives the icon zero-size bounds.
     */
    private var timerIconSize = 0

    /**
     * Null means no tint is applied, and the drawable is drawn with its own colors.
     */
    @ColorInt private var iconTint: Int? = null
    /**
     * Null here means the value was not set directly, which lets loadTextAppearances fill it from
     * the text appearance.
     */
    private var timerTextSize: Int? = null

    @ColorInt private var timerTextColor: Int? = null
    private var separatorTextSize: Int? = null

    @ColorInt private var separatorTextColor: Int? = null
    /**
     * Baselines are cached by the getters below; 0 means not yet computed.
     */
    private var timerTextY = 0f
    private var separatorTextY = 0f
    private var timerTypeface: Typeface? = null
    private var separatorTypeface: Typeface? = null
    /**
     * Both stay 0 unless android:minHeight or android:minWidth is present; onMeasure uses them as
     * the preferred size.
     */
    private var minHeight: Int = 0
    private var minWidth: Int = 0
    val defStyleAttr: Int

    init {
        this.defStyleAttr = defStyleAttr

        // Values resolve from XML attributes first, then the theme attribute defStyleAttr, then
        // the style defStyleRes.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SnappTimer, defStyleAttr, defStyleRes)
        try {
            // Each hasValue guard keeps the field's initializer default when the attribute is
            // absent.
            if (array.hasValue(R.styleable.SnappTimer_backgroundColor)) {
                backgroundColor = array.getColor(R.styleable.SnappTimer_backgroundColor, backgroundColor)
            }
            if (array.hasValue(R.styleable.SnappTimer_timerIcon)) {
                iconResId = array.getResourceId(R.styleable.SnappTimer_timerIcon, iconResId)
            }
            if (array.hasValue(R.styleable.SnappTimer_timerIconSize)) {
                timerIconSize = array.getDimensionPixelSize(R.styleable.SnappTimer_timerIconSize, timerIconSize)
            }
            iconTint = if (array.hasValue(R.styleable.SnappTimer_timerIconTint)) {
                array.getColor(R.styleable.SnappTimer_timerIconTint, Color.WHITE)
            } else {
                null
            }

            if (array.hasValue(R.styleable.SnappTimer_timerIconBackgroundColor)) {
                iconBackgroundColor = array.getColor(R.styleable.SnappTimer_timerIconBackgroundColor, iconBackgroundColor)
            }

            if (array.hasValue(R.styleable.SnappTimer_timerTextAppearance)) {
                timerTextAppearance = array.getResourceId(R.styleable.SnappTimer_timerTextAppearance, timerTextAppearance)
            }
            timerTextSize = if (array.hasValue(R.styleable.SnappTimer_timerTextSize)) {
                array.getDimensionPixelSize(R.styleable.SnappTimer_timerTextSize, 12)
            } else {
                null
            }
            timerTextColor = if (array.hasValue(R.styleable.SnappTimer_timerTextColor)) {
                array.getColor(R.styleable.SnappTimer_timerTextColor, Color.BLACK)
            } else {
                null
            }

            if (array.hasValue(R.styleable.SnappTimer_separatorTextAppearance)) {
                separatorTextAppearance = array.getResourceId(R.styleable.SnappTimer_separatorTextAppearance, separatorTextAppearance)
            }

            separatorTextSize = if (array.hasValue(R.styleable.SnappTimer_separatorTextSize)) {
                array.getDimensionPixelSize(R.styleable.SnappTimer_separatorTextSize, 14)
            } else {
                null
            }

            separatorTextColor = if (array.hasValue(R.styleable.SnappTimer_separatorTextColor)) {
                array.getColor(R.styleable.SnappTimer_separatorTextColor, Color.BLACK)
            } else {
                null
            }

            if (array.hasValue(R.styleable.SnappTimer_timerWidth)) {
                timerWidth = array.getDimensionPixelSize(R.styleable.SnappTimer_timerWidth, timerWidth)
            }
            if (array.hasValue(R.styleable.SnappTimer_timerMarginTop)) {
                timerMarginTop = array.getDimensionPixelSize(R.styleable.SnappTimer_timerMarginTop, timerMarginTop)
            }
            if (array.hasValue(R.styleable.SnappTimer_timerMarginBottom)) {
                timerMarginBottom = array.getDimensionPixelSize(R.styleable.SnappTimer_timerMarginBottom, timerMarginBottom)
            }
            if (array.hasValue(R.styleable.SnappTimer_timerMarginStart)) {
                timerMarginStart = array.getDimensionPixelSize(R.styleable.SnappTimer_timerMarginStart, timerMarginStart)
            }
            if (array.hasValue(R.styleable.SnappTimer_timerMarginEnd)) {
                timerMarginEnd = array.getDimensionPixelSize(R.styleable.SnappTimer_timerMarginEnd, timerMarginEnd)
            }
            if (array.hasValue(R.styleable.SnappTimer_android_minHeight)) {
                minHeight = array.getDimensionPixelSize(R.styleable.SnappTimer_android_minHeight, context.convertDpToPixel(28f).toInt())
            }
            if (array.hasValue(R.styleable.SnappTimer_android_minWidth)) {
                minWidth = array.getDimensionPixelSize(R.styleable.SnappTimer_android_minWidth, context.convertDpToPixel(114f).toInt())
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            array.recycle()
        }

        // Must run before the text paints are built, because those paints copy the resolved size,
        // color and typeface when they are constructed.
        loadTextAppearances()
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        loadTextAppearances()
        timerTextPaint =
            TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                isDither = true
                textAlign = Paint.Align.CENTER
                typeface = timerTypeface
                // If neither the direct attribute nor the appearance gives a size, the text size
                // is 0 and nothing visible is drawn.
                textSize = timerTextSize?.toFloat() ?: 0f
                color = timerTextColor ?: Color.BLACK
            }

        separatorTextPaint =
            TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                fontMetrics.bottom = 0f
                fontMetrics.top = 0f
                textAlign = Paint.Align.CENTER
                typeface = separatorTypeface
                textSize = separatorTextSize?.toFloat() ?: 0f
                color = separatorTextColor ?: Color.BLACK
            }
    }

    private fun getYCoordinationOfSeparatorText(): Float {
        if (separatorTextY == 0f) { // For improve of execution
            val textBound = Rect()
            separatorTextPaint.getTextBounds(":", 0, 1, textBound)
            // Integer math places the glyph's vertical middle at the view's middle; for example,
            // height 28 and a colon 10 px tall give 14 + 5 = 19 as the baseline.
            val separatorTextBottomY = measuredHeight / 2 + textBound.height() / 2
            separatorTextY = separatorTextBottomY.toFloat()
        }
        return separatorTextY
    }

    private fun getYCoordinationOfTimerText(): Float {
        if (timerTextY == 0f) { // For improve of execution
            val textBound = Rect()
            timerTextPaint.getTextBounds("0", 0, 1, textBound)
            // The digit "0" is measured once, and every field uses its height, so all three
            // numbers share one baseline; for example, height 28 and a glyph 9 px tall give 14 + 4
            // = 18.
            val time = measuredHeight / 2 + textBound.height() / 2
            timerTextY = time.toFloat()
        }
        return timerTextY
    }

    private fun drawTimerText(
        text: String?,
        x: Float,
        y: Float,
        canvas: Canvas?,
    ) {
        // Null or blank text is skipped, so no empty draw call reaches the canvas.
        if (text == null || text.isBlank()) {
            return
        }
        canvas?.drawText(text, 0, text.length, x, y, timerTextPaint)
    }

    /**
     * No duplicate check is made, so a listener added twice is notified twice for each event.
     */
    fun addUpdateListener(timerUpdateListener: TimerUpdateListener) {
        timerUpdateListeners.add(timerUpdateListener)
    }

    @SuppressLint("CustomViewStyleable")
    private fun loadTextAppearances() {
        // Each value is taken from the appearance only while it is still null, so the direct
        // timerText* and separatorText* attributes read in init take precedence.
        var array = context.obtainStyledAttributes(timerTextAppearance, R.styleable.TextAppearance)
        try {
            if (timerTextColor == null) {
                if (array.hasValue(R.styleable.TextAppearance_android_textColor)) {
                    timerTextColor = array.getColor(R.styleable.TextAppearance_android_textColor, Color.BLACK)
                }
            }
            if (timerTextSize == null) {
                if (array.hasValue(R.styleable.TextAppearance_android_textSize)) {
                    timerTextSize =
                        array.getDimensionPixelSize(
                            R.styleable.TextAppearance_android_textSize,
                            context.convertDpToPixel(14f).toInt(),
                        )
                }
            }
            if (timerTypeface == null) {
                if (array.hasValue(R.styleable.TextAppearance_android_fontFamily)) {
                    timerTypeface =
                        ResourcesCompat.getFont(
                            context,
                            array.getResourceId(R.styleable.TextAppearance_android_fontFamily, 0),
                        )
                }
            }
        } finally {
            array.recycle()
        }

        array = context.obtainStyledAttributes(separatorTextAppearance, R.styleable.TextAppearance)
        try {
            if (separatorTextColor == null) {
                if (array.hasValue(R.styleable.TextAppearance_android_textColor)) {
                    separatorTextColor = array.getColor(R.styleable.TextAppearance_android_textColor, Color.BLACK)
                }
            }
            if (separatorTextSize == null) {
                if (array.hasValue(R.styleable.TextAppearance_android_textSize)) {
                    separatorTextSize =
                        array.getDimensionPixelSize(
                            R.styleable.TextAppearance_android_textSize,
                            context.convertDpToPixel(12f).toInt(),
                        )
                }
            }
            if (separatorTypeface == null) {
                if (array.hasValue(R.styleable.TextAppearance_android_fontFamily)) {
                    separatorTypeface =
                        ResourcesCompat.getFont(
                            context,
                            array.getResourceId(R.styleable.TextAppearance_android_fontFamily, 0),
                        )
                }
            }
        } finally {
            array.recycle()
        }
    }

    /***
     * Call OnCancel method of addUpdateListeners
     * Call OnCancelCallback of doOnCancel method
     * Stop active [SnappCountDownTimer]
     */
    fun cancel() {
        // Stopping first means no tick can arrive after the cancel notifications are sent.
        stop()
        onCancelCallback?.invoke()
        timerUpdateListeners.forEach {
            it.onCancel()
        }
        // Only the listeners are dropped; the doOnCancel, doOnFinish and doOnTick callbacks stay
        // in place for the next run.
        timerUpdateListeners.clear()
    }

    /***
     * Sets the callback that is called when the timer is canceled
     */
    fun doOnCancel(callback: () -> Unit): SnappTimerView {
        // Only one callback is kept, so a later call replaces the earlier one; returning this
        // allows the calls to be chained.
        onCancelCallback = callback
        return this
    }

    /***
     * This function calls when remaining [SnappTimerView] time was finished
     */
    fun doOnFinish(callback: () -> Unit): SnappTimerView {
        onFinishCallback = callback
        return this
    }

    /***
     * The function that is called every time the remain time of [SnappTimerView] changes.
     * In most cases, remain time changes every 1 second
     */
    fun doOnTick(callback: (Int) -> Unit): SnappTimerView {
        onTickCallback = callback
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The running timer is cancelled before the field is replaced, so two timers never tick
        // into the same fields.
        stop()
        timer = SnappCountDownTimer(this, remainingSeconds * 1000L)
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching runs the full cancel path, so listeners are cleared and must be added again if
        // the view is re-attached.
        cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background is a pill: a left half disc drawn with a 180 degree sweep from 90
        // degrees, a middle rectangle between the two arc centers, and a right half disc starting
        // at 270 degrees, all measuredHeight tall.
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = backgroundColor

        /** Draw round rect in left side*/
        canvas?.drawArc(
            0f,
            0f,
            measuredHeight.toFloat(),
            measuredHeight.toFloat(),
            90f,
            180f,
            true,
            backgroundPaint,
        )

        /** Draw center rectangle*/
        canvas?.drawRect(
            RectF(
                (measuredHeight / 2).toFloat(),
                0f,
                (measuredWidth - measuredHeight / 2).toFloat(),
                measuredHeight.toFloat(),
            ),
            backgroundPaint,
        )

        /** Draw round rect in right side*/
        canvas?.drawArc(
            (measuredWidth - measuredHeight).toFloat(),
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            270f,
            180f,
            true,
            backgroundPaint,
        )
        // The same paint is recolored for the icon circle, whose radius is half the height, so the
        // circle exactly covers one rounded end of the pill.
        backgroundPaint.color = iconBackgroundColor
        /** Icon draw section*/
        if (context.isCurrentLocalRtl()) {
            canvas?.drawCircle((measuredHeight / 2).toFloat(), (measuredHeight / 2).toFloat(), (measuredHeight / 2).toFloat(), backgroundPaint)
        } else {
            canvas?.drawCircle(
                (measuredWidth - measuredHeight / 2).toFloat(),
                (measuredHeight / 2).toFloat(),
                (measuredHeight / 2).toFloat(),
                backgroundPaint,
            )
        }
        if (iconTint != null) {
            iconPaint.color = iconTint ?: Color.WHITE
        }
        if (canvas != null) {
            if (icon == null) {
                icon = AppCompatResources.getDrawable(context, iconResId)
            }
            // The ratio is height over width and fits the icon inside a timerIconSize square. For
            // example, a 24x12 icon (width x height) with size 20 gives ratio 0.5, so it is 20
            // wide and 10 high, while a 15x30 icon gives ratio 2, so it is 10 wide and 20 high.
            val iconRatio = ((icon?.intrinsicHeight?.toFloat() ?: 0f) / (icon?.intrinsicWidth?.toFloat() ?: 1f))
            val iconHeight = if (iconRatio >= 1) timerIconSize else (timerIconSize * iconRatio).toInt()
            val iconWidth = if (iconRatio >= 1) (timerIconSize / iconRatio).toInt() else timerIconSize
            if (context.isCurrentLocalRtl()) {
                icon?.setBounds(
                    (measuredHeight / 2) - iconWidth / 2,
                    (measuredHeight / 2) - iconHeight / 2,
                    (measuredHeight / 2) + iconWidth / 2,
                    (measuredHeight / 2) + iconHeight / 2,
                )
            } else {
                icon?.setBounds(
                    (measuredWidth - measuredHeight / 2) - iconWidth / 2,
                    (measuredHeight / 2) - iconHeight / 2,
                    (measuredWidth - measuredHeight / 2) + iconWidth / 2,
                    (measuredHeight / 2) + iconHeight / 2,
                )
            }
            // Mutating first keeps the tint from spreading to other drawables loaded from the same
            // resource that share its state.
            iconTint?.let { icon?.mutate()?.setTint(it) }
            icon?.draw(canvas)
        }

        /** Timer text draw section*/
        val startXOfFirstHandTimerText =
            if (context.isCurrentLocalRtl()) {
                // In RTL the icon occupies the left end, so the text starts after that square plus
                // timerMarginEnd.
                measuredHeight + timerMarginEnd
            } else {
                timerMarginStart
            }

        // Text is center aligned, so x is each piece's center. With timerMarginStart 8 and
        // timerWidth 24, the centers are hours 8, colon 32, minutes 56, colon 80 and seconds 104.
        drawTimerText(
            if (hours < 10) "0$hours" else hours.toString(),
            startXOfFirstHandTimerText.toFloat(),
            getYCoordinationOfTimerText(),
            canvas,
        )
        val startXOfFirstSeparator = startXOfFirstHandTimerText + timerWidth
        val separatorY = getYCoordinationOfSeparatorText()
        canvas?.drawText(":", 0, 1, startXOfFirstSeparator.toFloat(), separatorY, separatorTextPaint)
        val startXOfMinuteTimerText = startXOfFirstSeparator + timerWidth
        drawTimerText(
            if (minutes < 10) "0$minutes" else minutes.toString(),
            startXOfMinuteTimerText.toFloat(),
            getYCoordinationOfTimerText(),
            canvas,
        )
        val startXOfSecondSeparator = startXOfMinuteTimerText + timerWidth
        canvas?.drawText(":", 0, 1, startXOfSecondSeparator.toFloat(), getYCoordinationOfSeparatorText(), separatorTextPaint)
        drawTimerText(
            if (seconds < 10) "0$seconds" else seconds.toString(),
            (startXOfSecondSeparator + timerWidth).toFloat(),
            getYCoordinationOfTimerText(),
            canvas,
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // The preferred size is minWidth by minHeight. AT_MOST caps it at the offered size,
        // EXACTLY takes the offered size, and UNSPECIFIED takes the minimum; for example, a
        // minWidth of 300 under AT_MOST 250 gives 250.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val viewWidth: Int =
            when (widthMode) {
                MeasureSpec.AT_MOST -> Math.min(minWidth, widthSize)
                MeasureSpec.EXACTLY -> widthSize
                else -> minWidth
            }
        val viewHeight: Int =
            when (heightMode) {
                MeasureSpec.AT_MOST -> Math.min(minHeight, heightSize)
                MeasureSpec.EXACTLY -> heightSize
                else -> minHeight
            }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * super is not called, so the color tints only the drawn pill and not the View's own
     * background drawable.
     */
    override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        invalidate()
    }

    /***
     * Change the icon in [SnappTimerView] by resource-id
     * Input must be between android.R.drawable and R.drawable
     */
    fun setIcon(@DrawableRes iconResId: Int) {
        this.iconResId = iconResId
        // Clearing the cached drawable makes onDraw load the new resource on the next draw.
        icon = null
        invalidate()
    }

    /***
     * Change the icon in [SnappTimerView] by [Drawable]
     */
    fun setIcon(icon: Drawable?) {
        // A null argument is ignored, and the current icon stays.
        icon ?: return
        this.icon = icon
        invalidate()
    }

    fun setIconBackgroundColor(@ColorInt backgroundColor: Int) {
        iconBackgroundColor = backgroundColor
        invalidate()
    }

    fun setRemainedTime(
        timeAmount: Int,
        unit: TimeUnit,
    ): SnappTimerView {
        // The old timer is stopped and replaced, but the new one is not started; start() or
        // attaching to a window starts it. For example, 2 HOURS gives 7200 seconds and a 7,200,000
        // ms timer, while 1500 MILLISECONDS truncates to 1 second.
        stop()
        when (unit) {
            TimeUnit.DAYS -> remainingSeconds = timeAmount * 24 * 60 * 60
            TimeUnit.HOURS -> remainingSeconds = timeAmount * 60 * 60
            TimeUnit.MINUTES -> remainingSeconds = timeAmount * 60
            TimeUnit.SECONDS -> remainingSeconds = timeAmount
            TimeUnit.MILLISECONDS -> remainingSeconds = timeAmount / 1000
            TimeUnit.MICROSECONDS -> remainingSeconds = timeAmount / 1000000
            TimeUnit.NANOSECONDS -> remainingSeconds = timeAmount / 1000000000
        }
        // The 1000L literal makes the multiplication Long, so the millisecond count itself cannot
        // overflow Int.
        timer = SnappCountDownTimer(this, remainingSeconds * 1000L)
        return this
    }

    /***
     * Start the timer
     */
    fun start() {
        // CountDownTimer.start counts from its full duration, so stop followed by start restarts
        // the countdown instead of resuming it.
        timer ?: return
        timer?.start()
    }

    /***
     * Stop active timer
     */
    fun stop() {
        timer ?: return
        timer?.cancel()
    }

    /**
     * The seconds parameter is passed to CountDownTimer as its duration in milliseconds, and ticks
     * are requested every 1000 ms.
     */
    private inner class SnappCountDownTimer(timerView: SnappTimerView, seconds: Long) :
        CountDownTimer(seconds, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The milliseconds are truncated to whole seconds before being split; for example,
            // 3,725,400 ms gives 3725 s, which is 1 h, 125 / 60 = 2 min and 5 s, shown as
            // 01:02:05.
            hours = (millisUntilFinished / 1000).toInt() / 60 / 60
            minutes = ((millisUntilFinished / 1000).toInt() % (60 * 60)) / 60
            seconds = (millisUntilFinished / 1000).toInt() % 60
            invalidate()
            onTickCallback?.invoke(millisUntilFinished.div(1000).toInt())
            timerUpdateListeners.forEach {
                // Listeners receive whole remaining seconds, despite the parameter name
                // millisUntilFinished.
                it.onTick(millisUntilFinished.div(1000))
            }
        }

        override fun onFinish() {
            // The callback runs before the listeners, and the listeners are then cleared as in
            // cancel; the digits keep their last ticked values.
            onFinishCallback?.invoke()
            timerUpdateListeners.forEach {
                it.onFinish()
            }
            timerUpdateListeners.clear()
        }
    }

    /**
     * Empty default bodies let an implementer override only the events it needs.
     */
    interface TimerUpdateListener {
        fun onCancel() {}
        fun onFinish() {}
        fun onTick(millisUntilFinished: Long) {}
    }
}
