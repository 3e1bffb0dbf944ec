/*
 * Builds a snackbar's content view from child views with the ids title, icon, primaryActionButton
 * and secondaryActionButton, which are looked up once in onFinishInflate. Every setter does
 * nothing if its view was not found. The layout is rearranged at runtime by cloning the current
 * constraints into a ConstraintSet, editing some anchors and applying the set back, so each
 * arrangement starts from whatever the previous one left. setPrimaryAction shows the button and
 * hands the layout decision to a global layout listener on the title. setSecondaryAction moves the
 * primary button under the title, next to the secondary one.
 */
package cab.snapp.snappuikit.snackbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import cab.snapp.snappuikit.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.ContentViewCallback
import app.core.PrimaryActionLayoutListener
import app.core.getDimensionPixelSizeFromThemeAttribute

/**
 * Snackbar content layout with an optional icon, a title and primary and secondary action buttons.
 */
internal class SnappSnackbarContentLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    ContentViewCallback {
    private var title: TextView? = null
    private var icon: AppCompatImageView? = null
    private var actionButton: MaterialButton? = null
    private var secondaryActionButton: MaterialButton? = null

    private var iconTintColor: Int? = null

    init {
        // Gives the layout its own id because every ConstraintSet edit below connects children to
        // `id` as their parent. With NO_ID those connections would not point at this layout.
        id = generateViewId()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.title)

        icon = findViewById(R.id.icon)
        actionButton = findViewById(R.id.primaryActionButton)
        secondaryActionButton = findViewById(R.id.secondaryActionButton)

        // The default icon tint is taken from the theme's colorOnSurface once the views exist.
        // setIconTintColor overwrites it later, and setIcon reapplies whatever value is stored.
        iconTintColor = MaterialColors.getColor(this, R.attr.colorOnSurface)
    }

    // moves the primary action button below the title, aligned to the end
    internal fun arrangePrimaryActionButtonAtBottomOfText() {
        val set = ConstraintSet()
        // Cloning copies the current constraints of every child, so only the anchors touched below
        // change.
        set.clone(this)
        val space4 = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceXSmall, context.resources.getDimensionPixelSize(R.dimen.snackbar_content_view_button_margin_top))

        set.connect(
            R.id.title,
            ConstraintSet.END,
            id,
            ConstraintSet.END,
        )
        // The icon and title bottoms are freed from their old anchors so the button can take the
        // space under the title. Left pinned, the title would keep its old bottom anchor and could
        // overlap the button.
        set.clear(R.id.icon, ConstraintSet.BOTTOM)
        set.clear(R.id.title, ConstraintSet.BOTTOM)
        set.connect(
            R.id.primaryActionButton,
            ConstraintSet.END,
            id,
            ConstraintSet.END,
        )
        // Together with the next connect, this chains title bottom, gap, button and parent bottom,
        // so the layout's height grows to the title plus spaceXSmall plus the button.
        set.connect(
            R.id.primaryActionButton,
            ConstraintSet.TOP,
            R.id.title,
            ConstraintSet.BOTTOM,
            space4,
        )
        set.connect(
            R.id.primaryActionButton,
            ConstraintSet.BOTTOM,
            id,
            ConstraintSet.BOTTOM,
        )

        // ConstraintSet edits have no effect on the views until they are applied.
        set.applyTo(this)
    }

    // places the primary action button at the end of the title, vertically centered
    internal fun arrangePrimaryActionButtonAtEndOfText() {
        val space16 = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceLarge, context.resources.getDimensionPixelSize(R.dimen.snackbar_content_view_button_margin_end))
        val set = ConstraintSet()
        set.clone(this)

        // Pinning the icon's top and bottom to the title's centres it on the title's full height,
        // even when the title has several lines.
        set.connect(R.id.icon, ConstraintSet.TOP, R.id.title, ConstraintSet.TOP)
        set.connect(R.id.icon, ConstraintSet.BOTTOM, R.id.title, ConstraintSet.BOTTOM)
        // The title ends at the button's start with a spaceLarge gap, so the text wraps before
        // reaching the button.
        set.connect(
            R.id.title,
            ConstraintSet.END,
            R.id.primaryActionButton,
            ConstraintSet.START,
            space16,
        )
        set.connect(R.id.title, ConstraintSet.START, R.id.icon, ConstraintSet.END)
        set.connect(R.id.title, ConstraintSet.TOP, id, ConstraintSet.TOP)
        set.connect(R.id.title, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        // All four button anchors are cleared first so stale links, such as top-to-title-bottom or
        // end-to-secondary-start, do not survive. The button is then pinned to the parent's top,
        // bottom and end, which centres it vertically at the end.
        set.clear(R.id.primaryActionButton, ConstraintSet.BOTTOM)
        set.clear(R.id.primaryActionButton, ConstraintSet.TOP)
        set.clear(R.id.primaryActionButton, ConstraintSet.END)
        set.clear(R.id.primaryActionButton, ConstraintSet.START)
        set.connect(R.id.primaryActionButton, ConstraintSet.END, id, ConstraintSet.END)
        set.connect(R.id.primaryActionButton, ConstraintSet.TOP, id, ConstraintSet.TOP)
        set.connect(R.id.primaryActionButton, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)

        set.applyTo(this)
    }

    // Returns true only when the button exists and is VISIBLE. A missing, GONE or INVISIBLE button
    // gives false.
    internal fun hasSecondaryAction(): Boolean = secondaryActionButton?.visibility == VISIBLE

    fun setIcon(@DrawableRes drawableRes: Int) {
        // If the drawable resolves to null or there is no icon view, nothing changes and the icon
        // keeps its previous visibility.
        AppCompatResources.getDrawable(context, drawableRes)?.let { drawable ->
            icon?.let { imageView ->
                imageView.setImageDrawable(drawable)
                imageView.visibility = VISIBLE

                iconTintColor?.let {
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(it))
                }
            }
        }
    }

    fun setIconTintColor(@ColorInt colorInt: Int) {
        // The colour is stored so that a later setIcon call keeps it instead of going back to the
        // theme tint.
        iconTintColor = colorInt
        icon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(colorInt))
        }
    }

    fun setIconTintColorRes(@ColorRes colorRes: Int) {
        setIconTintColor(ContextCompat.getColor(context, colorRes))
    }

    // forceStickButtonAtEnd has a default but the parameter after it does not, so positional
    // callers must still pass all four arguments.
    fun setPrimaryAction(
        text: CharSequence,
        forceStickButtonAtEnd: Boolean = false,
        lineNumberToBreakButtonDown: Int,
        listener: OnClickListener,
    ) {
        actionButton?.let { actionBtn ->
            actionBtn.visibility = VISIBLE
            actionBtn.text = text
            actionBtn.setOnClickListener(listener)
        }

        title?.let {
            // The layout choice is deferred to a global layout listener because the title's line
            // count is only known after layout. The listener receives the title, the threshold,
            // this layout and the force flag. Each call registers a further listener.
            it.viewTreeObserver?.addOnGlobalLayoutListener(
                PrimaryActionLayoutListener(
                    title = it,
                    lineNumberToBreakButtonDown = lineNumberToBreakButtonDown,
                    layout = this,
                    forceStickButtonAtEnd = forceStickButtonAtEnd,
                ),
            )
        }
    }

    fun setPrimaryActionButtonRippleColor(color: ColorStateList) {
        actionButton?.let {
            it.rippleColor = color
        }
    }

    fun setPrimaryActionButtonTextColor(@ColorInt color: Int) {
        actionButton?.let {
            it.setTextColor(color)
        }
    }

    // The constraints are rewritten before the button is shown. The title spans to the parent end
    // and the primary button sits under the title, ending spaceLarge before the secondary button's
    // start. The secondary button's own anchors are not touched here.
    fun setSecondaryAction(text: CharSequence, listener: OnClickListener) {
        val set = ConstraintSet()
        set.clone(this)
        val secondarySpace = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceLarge, context.resources.getDimensionPixelSize(R.dimen.snackbar_content_view_button_margin_end))
        val space4 = context.getDimensionPixelSizeFromThemeAttribute(R.attr.spaceXSmall, context.resources.getDimensionPixelSize(R.dimen.snackbar_content_view_button_margin_top))

        set.connect(
            R.id.title,
            ConstraintSet.END,
            id,
            ConstraintSet.END,
        )
        set.clear(R.id.icon, ConstraintSet.BOTTOM)
        set.clear(R.id.title, ConstraintSet.BOTTOM)
        set.connect(
            R.id.primaryActionButton,
            ConstraintSet.END,
            R.id.secondaryActionButton,
            ConstraintSet.START,
            secondarySpace,
        )
        set.connect(
            R.id.primaryActionButton,
            ConstraintSet.TOP,
            R.id.title,
            ConstraintSet.BOTTOM,
            space4,
        )
        set.connect(
            R.id.primaryActionButton,
            ConstraintSet.BOTTOM,
            id,
            ConstraintSet.BOTTOM,
        )

        set.applyTo(this)

        // When the secondary button is missing, the constraint changes above still apply but no
        // button appears.
        secondaryActionButton?.let { actionBtn ->
            actionBtn.visibility = VISIBLE
            actionBtn.text = text
            actionBtn.setOnClickListener(listener)
        }
    }

    fun setSecondaryActionButtonRippleColor(color: ColorStateList) {
        secondaryActionButton?.let {
            it.rippleColor = color
        }
    }

    fun setSecondaryActionButtonTextColor(@ColorInt color: Int) {
        secondaryActionButton?.let {
            it.setTextColor(color)
        }
    }

    fun setTitle(text: CharSequence) {
        title?.let {
            it.text = text
        }
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        title?.let {
            it.setTextColor(color)
        }
    }

    fun setTitleTextColorRes(@ColorRes colorRes: Int) {
        setTitleTextColor(ContextCompat.getColor(context, colorRes))
    }

    // Content gets no animation of its own, so only the snackbar container animates.
    override fun animateContentIn(delay: Int, duration: Int) {
        // no-op
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // no-op
    }

    companion object {
        const val MIN_LINE_TO_BREAK_PRIMARY_BUTTON_DOWN = 2
    }
}
