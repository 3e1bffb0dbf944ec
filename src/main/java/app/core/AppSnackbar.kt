package app.core

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import cab.snapp.snappuikit.snackbar.SnappSnackbarContentLayout
import com.google.android.material.R
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * A class for displaying messages to the user in a snackbar.
 *
 * @param parent The parent ViewGroup to which the snackbar will be attached.
 * @param content The content of the snackbar.
 */
class AppSnackbar private constructor(parent: ViewGroup, content: SnappSnackbarContentLayout) :
    BaseTransientBottomBar<AppSnackbar>(parent, content, content) {
    /**
     * Extra top margin for a bar shown at the top. It is set once from the parent's geometry at
     * creation and replaced by setTopOffset.
     */
    private var topOffset = 0
    /**
     * Keeps the first margin read from the layout params. Later reads return this value instead of
     * reading the params again.
     */
    private var cachedTopMargin: Int? = null
    /**
     * Reading casts the layout params and throws if they are not margin params. Writing skips the
     * update in that case.
     */
    private var topMargin: Int
        get() = cachedTopMargin ?: (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin.also {
            cachedTopMargin = it
        }
        set(value) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = value
            // The new margin only takes effect on the next layout pass.
            view.requestLayout()
        }

    /**
     * The parent's geometry is measured once here. Later moves of the parent are not seen unless
     * setTopOffset is called.
     */
    init {
        checkOffsetTop(parent)
    }

    /**
     * Checks for the top offset in snackbar.
     */
    private fun checkOffsetTop(parent: ViewGroup) {
        // calculate top inset (status bar height) with matching current theme
        val globalVisibleFrame = Rect()
        // The parent's visible area, in coordinates of the root view.
        parent.getGlobalVisibleRect(globalVisibleFrame)

        val windowVisibleFrame = Rect()
        // The window's visible frame leaves out system decorations. When the window draws under
        // the status bar, its top equals that bar's height.
        parent.getWindowVisibleDisplayFrame(windowVisibleFrame)

        val screenHeight = parent.context.resources.displayMetrics.heightPixels

        val typedValue = TypedValue()
        val actionBarSize =
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
            } else {
                0
            }

        // True when the parent starts at y = 0 and spans the whole display height, e.g.
        // screenHeight 2400 and a visible rect from 0 to 2400.
        val logicStatus = screenHeight - globalVisibleFrame.height() == 0 && globalVisibleFrame.top == 0 // for full screen
        // True when the parent starts less than one action bar height below the frame top. E.g.
        // frame top 63 and bar 147: any parent top under 210.
        val logicStatusNew = globalVisibleFrame.top < windowVisibleFrame.top + actionBarSize // for new screen
        val logicStatusNew2 = logicStatusNew && logicStatus // for full screen at new screen

        // Only a full-height parent that starts under the status bar gets the frame top as its
        // offset. Every other case adds nothing.
        val offsetTop = if (logicStatusNew2) {
            windowVisibleFrame.top
        } else {
            0
        }

        topOffset = offsetTop
    }

    /**
     * Sets the background tint color of the snackbar.
     */
    fun setBackgroundTint(@ColorInt color: Int): AppSnackbar = setBackgroundTintList(ColorStateList.valueOf(color))

    /**
     * Sets the background tint color list of the snackbar.
     */
    fun setBackgroundTintList(colors: ColorStateList?): AppSnackbar {
        // With no background there is nothing to tint, and the call does nothing.
        if (view.background != null) {
            // mutate() keeps the tint from reaching other views that share the drawable's state.
            val wrappedDrawable = DrawableCompat.wrap(view.background.mutate())
            DrawableCompat.setTintList(wrappedDrawable, colors)
            // SRC_IN swaps the drawable's color but keeps its alpha shape.
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
            // The background is only reassigned when wrap returned a new object.
            if (wrappedDrawable != view.background) {
                view.background = wrappedDrawable
            }
        }
        return this
    }

    /**
     * Sets the elevation of the snackbar.
     */
    fun setElevation(elevation: Float): AppSnackbar {
        ViewCompat.setElevation(view, elevation)
        return this
    }

    /**
     * Sets the gravity of the snackbar.
     */
    fun setGravity(gravity: Int): AppSnackbar {
        // Only coordinator and frame layout params carry a gravity. For any other parent, only a
        // layout request happens.
        if (view.layoutParams is CoordinatorLayout.LayoutParams) {
            (view.layoutParams as? CoordinatorLayout.LayoutParams)?.gravity = gravity
            if (gravity == Gravity.TOP) {
                // Every TOP call adds the offset again, so two calls add it twice.
                topMargin += topOffset
            }
            // Reassigning the params makes the view pick up the changed gravity.
            view.layoutParams = (view.layoutParams as? CoordinatorLayout.LayoutParams)
        } else if (view.layoutParams is FrameLayout.LayoutParams) {
            (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravity
            if (gravity == Gravity.TOP) {
                topMargin += topOffset
            }
            view.layoutParams = (view.layoutParams as? FrameLayout.LayoutParams)
        }
        view.requestLayout()
        return this
    }

    /**
     * Sets the icon of the snackbar.
     */
    fun setIcon(@DrawableRes iconRes: Int): AppSnackbar {
        // Child 0 is the inflated content layout given to the base class. The cast throws if the
        // view holds something else there.
        val contentLayout = view.getChildAt(0) as SnappSnackbarContentLayout
        contentLayout.setIcon(iconRes)
        return this
    }

    /**
     * Sets the tint color of the icon in the snackbar.
     */
    fun setIconTintColor(@ColorRes colorRes: Int): AppSnackbar {
        val contentLayout = view.getChildAt(0) as SnappSnackbarContentLayout
        contentLayout.setIconTintColorRes(colorRes)
        return this
    }

    /**
     * Sets the primary action of the snackbar.
     */
    @JvmOverloads
    fun setPrimaryAction(
        text: CharSequence,
        variant: Int = 2,
        shouldShowProgressLoading: Boolean = false,
        block: (AppSnackbar) -> Unit,
    ): AppSnackbar {
        val contentLayout = view.getChildAt(0) as SnappSnackbarContentLayout
        contentLayout.setPrimaryAction(
            text = text,
            forceStickButtonAtEnd = shouldShowProgressLoading,
            lineNumberToBreakButtonDown = variant,
        ) {
            // The handler receives this snackbar so it can dismiss or change it.
            block(this@AppSnackbar)
        }
        return this
    }

    /**
     * Sets the secondary action of the snackbar.
     */
    fun setSecondaryAction(
        text: CharSequence,
        block: (AppSnackbar) -> Unit,
    ): AppSnackbar {
        val contentLayout = view.getChildAt(0) as SnappSnackbarContentLayout
        contentLayout.setSecondaryAction(
            text = text,
        ) {
            block(this@AppSnackbar)
        }
        return this
    }

    /**
     * Sets the top offset of the snackbar.
     */
    fun setTopOffset(@Px offset: Int): AppSnackbar {
        // The stored offset is replaced for later TOP calls, but the margin is added to. So
        // repeated calls build up in the margin.
        topOffset = offset
        topMargin += offset
        return this
    }

    /**
     * Sets the type of the snackbar, indicating the level of information.
     */
    fun setType(@Type type: Int): AppSnackbar {
        // NEUTRAL and unknown values leave the layout's own colors as they are.
        when (type) {
            TYPE_NEUTRAL -> {
            }

            TYPE_ERROR -> {
                val errorColor = MaterialColors.getColor(
                    view,
                    R.attr.colorError,
                )
                val onErrorColor = MaterialColors.getColor(
                    view,
                    R.attr.colorOnError,
                )

                // Error tints the whole background. Every foreground element then takes the
                // on-error color so it stays readable on it.
                setBackgroundTint(errorColor)

                val contentLayout = view.getChildAt(0) as SnappSnackbarContentLayout
                contentLayout.setIconTintColor(onErrorColor)
                contentLayout.setTitleTextColor(onErrorColor)
                contentLayout.setPrimaryActionButtonTextColor(onErrorColor)
                contentLayout.setPrimaryActionButtonRippleColor(ColorStateList.valueOf(onErrorColor))
                contentLayout.setSecondaryActionButtonTextColor(onErrorColor)
                contentLayout.setSecondaryActionButtonRippleColor(ColorStateList.valueOf(onErrorColor))
            }

            TYPE_SUCCESS -> {
                // Success keeps the background and colors only the icon and title with the theme's
                // secondary color.
                val successColor = MaterialColors.getColor(
                    view,
                    R.attr.colorSecondary,
                )

                val contentLayout = view.getChildAt(0) as SnappSnackbarContentLayout
                contentLayout.setIconTintColor(successColor)
                contentLayout.setTitleTextColor(successColor)
            }
        }
        return this
    }

    /**
     * Sets the primary action of the snackbar.
     */
    @JvmOverloads
    fun setPrimaryAction(
        @StringRes resId: Int,
        variant: Int = 2,
        shouldShowProgressLoading: Boolean = false,
        block: (AppSnackbar) -> Unit,
    ): AppSnackbar {
        // Hands off to the text overload. The handler still receives this same snackbar.
        setPrimaryAction(context.getString(resId), variant, shouldShowProgressLoading) { block(this) }
        return this
    }

    /**
     * Sets the secondary action of the snackbar.
     */
    fun setSecondaryAction(
        @StringRes resId: Int,
        block: (AppSnackbar) -> Unit,
    ): AppSnackbar {
        setSecondaryAction(context.getString(resId)) { block(this) }
        return this
    }

    /**
     * LENGTH_SHORT_CUSTOM and LENGTH_LONG_CUSTOM are plain milliseconds, 5000 and 8000. They are
     * not part of the Duration annotation's values.
     */
    companion object {

        /** @suppress */
        @IntDef(TYPE_NEUTRAL, TYPE_SUCCESS, TYPE_ERROR)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type

        /** @suppress */
        @IntDef(LENGTH_LONG, LENGTH_SHORT, LENGTH_INDEFINITE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Duration

        /**
         * Creates a snackbar with a default duration and type.
         */
        @JvmStatic
        fun make(
            view: View,
            @StringRes resId: Int,
            @Duration duration: Int,
        ): AppSnackbar = make(view, view.context.getString(resId), duration)

        /**
         * Creates a snackbar with a default duration and type.
         */
        @JvmStatic
        fun make(
            parent: FrameLayout,
            @StringRes resId: Int,
            @Duration duration: Int,
        ): AppSnackbar = make(parent, parent.context.getString(resId), duration)

        /**
         * Creates a snackbar with a given duration and type for a specific container.
         */
        @JvmStatic
        fun make(
            parent: FrameLayout,
            text: CharSequence,
            @Duration duration: Int,
        ): AppSnackbar = makeSnackbar(parent, text, duration)

        /**
         * Creates a snackbar with a given duration and type for a specific view.
         */
        @JvmStatic
        fun make(
            view: View,
            text: CharSequence,
            @Duration duration: Int,
        ): AppSnackbar {
            // Walks up from the view. It stops at the first coordinator layout or the window's
            // content frame. Other frame layouts are kept as a fallback, so the outermost one
            // wins.
            var contentView: ViewGroup? = null
            var targetView: View? = view
            while (true) {
                if (targetView is CoordinatorLayout) {
                    contentView = targetView
                    break
                } else if (targetView is FrameLayout) {
                    if (targetView.id == android.R.id.content) {
                        contentView = targetView
                        break
                    } else {
                        contentView = targetView
                    }
                }
                if (targetView != null) {
                    val parent = targetView.parent
                    // A parent that is not a View (the view root) ends the walk.
                    targetView = if (parent is View) parent else null
                }
                if (targetView == null) {
                    break
                }
            }

            return if (contentView != null) {
                makeSnackbar(contentView, text, duration)
            } else {
                // Thrown when no coordinator or frame layout lies on the path to the root.
                throw IllegalArgumentException(
                    "No suitable parent found from the given view. " +
                        "Please provide a valid view.",
                )
            }
        }

        private fun makeSnackbar(
            parent: ViewGroup,
            title: CharSequence,
            duration: Int,
        ): AppSnackbar {
            // Inflated without attaching, since the base class adds it to its own container.
            val snackbarView =
                LayoutInflater.from(parent.context)
                    .inflate(
                        cab.snapp.snappuikit.R.layout.layout_snackbar,
                        parent,
                        false,
                    ) as SnappSnackbarContentLayout
            snackbarView.setTitle(title)
            return AppSnackbar(parent, snackbarView).apply {
                setDuration(duration)
                setBehavior(
                    BaseTransientBottomBar.Behavior().apply {
                        // The bar can be swiped away in either horizontal direction.
                        setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
                        // Higher sensitivity starts a swipe sooner. 0.5 makes the drag start less
                        // eagerly.
                        setSensitivity(0.5f)
                    },
                )
            }
        }

        /**
         * The snackbar stays on screen until it is dismissed.
         */
        const val LENGTH_INDEFINITE = BaseTransientBottomBar.LENGTH_INDEFINITE

        /**
         * [Snackbar] will occupy this screen time.
         */
        const val LENGTH_SHORT = BaseTransientBottomBar.LENGTH_SHORT

        /**
         * [Snackbar] will occupy this screen time.
         */
        const val LENGTH_SHORT_CUSTOM = 5000

        /**
         * [Snackbar] will occupy this screen time.
         */
        const val LENGTH_LONG = BaseTransientBottomBar.LENGTH_LONG

        /**
         * [Snackbar] will occupy this screen time.
         */
        const val LENGTH_LONG_CUSTOM = 8000

        /**
         * Constant value indicating that the snackbar is of type neutral.
         */
        const val TYPE_NEUTRAL = 0

        /**
         * Constant value indicating that the snackbar is of type success.
         */
        const val TYPE_SUCCESS = 1

        /**
         * Constant value indicating that the snackbar is of type error.
         */
        const val TYPE_ERROR = 2
    }
}
