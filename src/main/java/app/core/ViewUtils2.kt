/*
 * Gathers view and context helpers that read theme attributes, build Material shape backgrounds,
 * derive colors from drawables, grey out images and create AppSnackbar instances. Theme lookups
 * take one of two routes: resolve, which follows references into a TypedValue and yields null when
 * the attribute is unresolved, or obtainStyledAttributes reads that fall back to fixed defaults.
 * The background builders end either in applyRippleDrawableBasedOnColor, which picks its ripple
 * tint through isDarkColor, or in a direct setBackground. The snackbar helpers differ only in how
 * they find the activity and the parent view.
 */
@file:JvmName("ViewUtils2")

package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.children

import cab.snapp.snappuikit.R

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel

import kotlin.jvm.internal.Ref
import kotlin.math.abs

fun View.isRtlDirection() : Boolean {
    return View.LAYOUT_DIRECTION_RTL == ViewCompat.getLayoutDirection(this)
}

/**
 * Returns only the language code of the first locale in the current configuration, with no region
 * part.
 */
fun Context.getActiveLocal(): String {
    return resources.configuration.locales[0].language
}

fun Context.getStringFromAttribute(@AttrRes attribute : Int) : String {
    val typedValue = TypedValue()
    val typedArray: TypedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attribute))
    // An attribute that is missing or holds no string gives an empty string rather than null.
    val text = typedArray.getString(0) ?: ""
    typedArray.recycle()
    return text
}

fun Context.getColorFromThemeAttribute(@AttrRes attribute : Int, defaultColor : Int) : Int {
    // The resolved attribute's resourceId is passed to ContextCompat.getColor, so the fallback
    // used when the attribute does not resolve is also treated as a resource id.
    return ContextCompat.getColor(this, resolve(this, attribute)?.resourceId ?: defaultColor)
}

fun Context.getColorFromThemeAttribute(@AttrRes colorAttribute : Int, @AttrRes alphaAttribute : Int, defaultColor : Int) : Int {
    // The alpha attribute is a 0..1 float scaled to 0..255 and truncated, so 0.5 becomes 127, and
    // it replaces whatever alpha the theme color had.
    return ColorUtils.setAlphaComponent(
        getColorFromThemeAttribute(colorAttribute, defaultColor),
        (getAlphaFromAttribute(alphaAttribute) * 255).toInt()
    )
}

fun Context.getDimensionFromThemeAttribute(@AttrRes attribute : Int, defaultValue : Float) : Float {
    // getDimension converts the resolved value to pixels with the display metrics, so dp and sp
    // units are scaled for the device.
    return resolve(this, attribute)?.getDimension(resources.displayMetrics) ?: defaultValue
}

fun Context.getDimensionPixelSizeFromThemeAttribute(@AttrRes attribute: Int, defaultValue: Int): Int {
    // toInt truncates instead of rounding, so a resolved 10.7px gives 10.
    return getDimensionFromThemeAttribute(attribute, defaultValue.toFloat()).toInt()
}

fun Context.getDrawableFromThemeAttribute(@AttrRes attribute : Int , defaultDrawable : Int) : Drawable? {
    return ContextCompat.getDrawable(this, resolve(this, attribute)?.resourceId ?: defaultDrawable)
}

fun Context.getDrawableStateListBaseOnColor(
    @AttrRes colorAttribute: Int,
    @FloatRange(from = 0.0, to = 1.0) selectedAlpha: Float
): StateListDrawable {
    // A missing color attribute reads as 0 through getColorFromAttribute, so every state would
    // then draw that color.
    val color = getColorFromAttribute(colorAttribute)
    // States are matched in the order they are added and the first match wins, so the selected
    // case must come before the unselected and disabled cases.
    val stateListDrawable = StateListDrawable()
    // With selectedAlpha 0.4 the selected color gets alpha (0.4 * 255).toInt() = 102.
    stateListDrawable.addState(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
        ColorDrawable(ColorUtils.setAlphaComponent(color, (selectedAlpha * 255).toInt()))
    )
    stateListDrawable.addState(
        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
        ColorDrawable(color)
    )
    stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), ColorDrawable(color))
    return stateListDrawable
}

// Searches the view tree depth-first and stores the first CoordinatorLayout found in the reference
private fun findCoordinatorLayout(ref: Ref.ObjectRef<ViewGroup>, viewGroup: ViewGroup?) {
    // A return inside forEach leaves the whole function, so once any level stores a
    // CoordinatorLayout, the remaining siblings at every level are skipped on their next
    // iteration. A CoordinatorLayout child is stored without being searched, so a nested one
    // inside it is never picked.
    viewGroup?.children?.forEach {
        if (ref.element is CoordinatorLayout) {
            return
        } else if (it is CoordinatorLayout) {
            ref.element = it
        } else if (it is ViewGroup) {
            findCoordinatorLayout(ref, it)
        }
    }
}

fun resolve(context: Context, @AttrRes attribute: Int): TypedValue? {
    val outValue = TypedValue()
    // resolveRefs is true, so an attribute pointing at another resource comes back with resourceId
    // set. Null means the theme does not define the attribute.
    return if (context.theme.resolveAttribute(attribute, outValue, true)) {
        outValue
    } else {
        null
    }
}

fun Context.resolveAttribute(@AttrRes attribute: Int): TypedValue? {
    return resolve(this, attribute)
}

fun View.applyCardBackground(
    radius: Float = context.getDimenFromAttribute(R.attr.cornerRadiusSmall).toFloat(),
    @ColorInt fillColor: Int = context.getColorFromAttribute(R.attr.colorSurface),
    elevation: Float = context.getDimenFromAttribute(R.attr.elevationSmall).toFloat(),
    showRipple: Boolean = true
) {
    // All four corners share one radius. The default radius and elevation come from
    // getDimenFromAttribute, which falls back to 0 when the theme lacks them.
    val shapeAppearanceModel = ShapeAppearanceModel()
        .toBuilder()
        .setAllCorners(CornerFamily.ROUNDED, radius)
        .build()
    val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    shapeDrawable.fillColor = ColorStateList.valueOf(fillColor)
    // Elevation is set both on the drawable, for its own shadow rendering, and on the view.
    shapeDrawable.elevation = elevation
    if (showRipple) {
        // With the ripple, applyRippleDrawableBasedOnColor sets the shape as background and a
        // RippleDrawable wrapping it as foreground.
        applyRippleDrawableBasedOnColor(fillColor, shapeDrawable)
    } else {
        ViewCompat.setBackground(this, shapeDrawable)
    }
    ViewCompat.setElevation(this, elevation)
}

fun View.applyRoundedCardBackground(
    topRight: Boolean = false,
    topLeft: Boolean = false,
    bottomRight: Boolean = false,
    bottomLeft: Boolean = false,
    radius: Float = context.getDimenFromAttribute(R.attr.cornerRadiusSmall).toFloat(),
    elevation: Float = context.getDimenFromAttribute(R.attr.elevationSmall).toFloat(),
    @ColorInt fillColor: Int = context.getColorFromAttribute(R.attr.colorSurface)
) {
    // One ArcCornerTreatment instance is shared by every corner whose flag is true; corners whose
    // flag is false get a plain rounded corner of the same radius.
    val corner = ArcCornerTreatment(radius)
    val shapeAppearanceModel = ShapeAppearanceModel()
        .toBuilder()
        .apply {
            if (topRight) setTopRightCorner(corner)
            else setTopRightCorner(CornerFamily.ROUNDED, radius)

            if (topLeft) setTopLeftCorner(corner)
            else setTopLeftCorner(CornerFamily.ROUNDED, radius)

            if (bottomRight) setBottomRightCorner(corner)
            else setBottomRightCorner(CornerFamily.ROUNDED, radius)

            if (bottomLeft) setBottomLeftCorner(corner)
            else setBottomLeftCorner(CornerFamily.ROUNDED, radius)
        }
        .build()
    val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    shapeDrawable.fillColor = ColorStateList.valueOf(fillColor)
    ViewCompat.setBackground(this, shapeDrawable)
    applyRippleDrawableBasedOnColor(fillColor, shapeDrawable)
    ViewCompat.setElevation(this, elevation)
}

fun View.applyRoundedCutEdgeBackground(
    radius: Float = context.getDimenFromAttribute(R.attr.cornerRadiusSmall).toFloat(),
    cutSizeOnTwoSides: Float = context.getDimenFromAttribute(R.attr.cornerRadiusSmall).toFloat(),
    @ColorInt fillColor: Int = context.getColorFromAttribute(R.attr.colorSurface),
    elevation: Float = context.getDimenFromAttribute(R.attr.elevationSmall).toFloat(),
    offsetY: Float = 0f
) {
    // The same cut treatment is used on both side edges, wrapped in opposite offsets: +offsetY on
    // the left edge and -offsetY on the right.
    val edgeTreatment = CutEdgeTreatment(cutSizeOnTwoSides)
    val shapeAppearanceModel = ShapeAppearanceModel()
        .toBuilder()
        .setAllCorners(CornerFamily.ROUNDED, radius)
        .setLeftEdge(OffsetEdgeTreatment(edgeTreatment, offsetY))
        .setRightEdge(OffsetEdgeTreatment(edgeTreatment, -offsetY))
        .build()
    val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    shapeDrawable.fillColor = ColorStateList.valueOf(fillColor)
    shapeDrawable.elevation = elevation
    // No setBackground call appears here; the background is attached only through
    // applyRippleDrawableBasedOnColor.
    applyRippleDrawableBasedOnColor(fillColor, shapeDrawable)
    ViewCompat.setElevation(this, elevation)
}

fun View.applyStroke(
    strokeWidth: Float = 0f,
    radius: Float = context.getDimenFromAttribute(R.attr.cornerRadius2XLarge).toFloat(),
    strokeColor: ColorStateList? = null,
    fillColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
) {
    // With the defaults, a zero width and a null stroke color, no stroke is drawn over the
    // transparent fill.
    val shapeAppearanceModel = ShapeAppearanceModel()
        .toBuilder()
        .setAllCorners(CornerFamily.ROUNDED, radius)
        .build()
    val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    shapeDrawable.fillColor = fillColor
    shapeDrawable.strokeColor = strokeColor
    shapeDrawable.strokeWidth = strokeWidth
    ViewCompat.setBackground(this, shapeDrawable)
}

fun View.applyRippleDrawableBasedOnColor(
    @ColorInt fillColor: Int,
    background: MaterialShapeDrawable
) {
    // The ripple is built around the shape as its content layer with a null mask and set as the
    // view's foreground, while the same shape stays as the background.
    val hsvColor = RippleDrawable(
        if (fillColor.isDarkColor()) {
            // Dark fills get a white ripple at alpha (0.1f * 255).toInt() = 25.
            ColorStateList.valueOf(ColorUtils.setAlphaComponent(Color.WHITE, (0.1f * 255).toInt()))
        } else {
            val hsvValues = FloatArray(3)
            Color.RGBToHSV(Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor), hsvValues)
            // index 2 is the value (brightness), index 1 the saturation
            if (hsvValues[2] < 0.5) {
                hsvValues[2] = 0.7f
            } else {
                hsvValues[2] = 0.3f
            }
            hsvValues[1] *= 0.2f
            val newColor = Color.HSVToColor(hsvValues)
            ColorStateList.valueOf(ColorUtils.setAlphaComponent(newColor, (0.1f * 255).toInt()))
        },
        null,
        background
    )
    ViewCompat.setBackground(this, background)
    foreground = hsvColor
}

fun Int.isDarkColor(): Boolean {
    val r = Color.red(this)
    val g = Color.green(this)
    val b = Color.blue(this)
    // A color counts as gray only when every pair of channels differs by less than 50.
    val isGray = abs(r - g) < 50 && abs(g - b) < 50 && abs(r - b) < 50
    val luminance = ColorUtils.calculateLuminance(this)
    // Any non-gray color is treated as dark whatever its brightness: pure red 255,0,0 returns
    // true. Gray colors are dark only below luminance 0.5, so white returns false.
    return !isGray || (luminance < 0.5)
}

@ColorInt
fun Int.setAlphaOnColor(@FloatRange(from = 0.0, to = 1.0) alpha : Float) : Int {
    // Replaces the existing alpha rather than scaling it, so alpha 0.5 yields 127 whatever the
    // color's alpha was.
    return ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())
}

fun TextView?.setTextAppearance(@StyleRes textAppearanceRes : Int?) {
    if(textAppearanceRes != null && this != null) {
        // Inside the null checks the receiver is smart-cast to TextView, so this resolves to the
        // platform member method, not back to this extension.
        setTextAppearance(textAppearanceRes)
    }
}

fun View.getWidthWithMargins() : Int {
    // Throws ClassCastException when the layout params are not MarginLayoutParams, and
    // measuredWidth is only meaningful after a measure pass.
    return (layoutParams as ViewGroup.MarginLayoutParams).let {
        measuredWidth + it.leftMargin + it.rightMargin
    }
}

fun View.getHeightWithMargins() : Int {
    // Has the same MarginLayoutParams precondition as getWidthWithMargins and also depends on a
    // prior measure pass.
    return (layoutParams as ViewGroup.MarginLayoutParams).let {
        measuredHeight + it.topMargin + it.bottomMargin
    }
}

fun ImageView.disable() {
    // Starts from the enabled state, then applies a zero-saturation matrix for grayscale and half
    // image alpha (128 of 255).
    enable()
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    colorFilter = ColorMatrixColorFilter(matrix)
    imageAlpha = 128
    // The drawable is greyed as well, so the effect holds even if its own filter is what gets
    // drawn.
    drawable?.disable()
}

fun ImageView.enable() {
    clearColorFilter()
    imageAlpha = 255
    // Reverses disable: it clears the view's and the drawable's filters and restores full image
    // alpha.
    drawable?.enable()
}

fun Drawable.disable() {
    enable()
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun Drawable.enable() {
    clearColorFilter()
}

fun ViewGroup.getAllChildren(): MutableList<View> {
    // Copies children in index order into a new list, so later changes to the group do not show in
    // it.
    val result = ArrayList<View>()
    (0 until childCount).forEach { result.add(getChildAt(it)) }
    return result
}

/**
 * Returns null for drawable types not listed and when a paint or fill color is absent. A
 * MaterialShapeDrawable reports its fill's default color, not a state-specific one.
 */
fun Drawable.getColor(): Int? {
    return when (this) {
        is ColorDrawable -> color
        is ShapeDrawable -> {
            paint?.color ?: run {
                null
            }
        }
        is MaterialShapeDrawable -> {
            fillColor?.defaultColor ?: run {
                null
            }
        }
        is BitmapDrawable -> {
            paint?.color ?: run {
                null
            }
        }
        is PaintDrawable -> {
            paint?.color ?: run {
                null
            }
        }
        else -> {
            null
        }
    }
}

fun View.getBackgroundColor(): Int? {
    // For ColorDrawable, MaterialShapeDrawable and the paint-based drawables this reads the same
    // values as Drawable.getColor.
    return if (background is ColorDrawable) {
        (background as ColorDrawable).color
    } else {
        if (background is ShapeDrawable) {
            (background as ShapeDrawable).paint?.color
        } else {
            if (background is MaterialShapeDrawable) {
                (background as MaterialShapeDrawable).fillColor?.defaultColor
            } else {
                if (background is StateListDrawable) {
                    (background as StateListDrawable).current.getColor()
                } else {
                    if (background is BitmapDrawable) {
                        (background as BitmapDrawable).paint?.color
                    } else {
                        if (background is PaintDrawable) {
                            (background as PaintDrawable).paint?.color
                        } else {
                            // RippleDrawable is a LayerDrawable subclass, so it must be tested
                            // before the general LayerDrawable branch. It is read through
                            // findDrawableByLayerId, not by layer index.
                            if (background is RippleDrawable) {
                                (background as RippleDrawable).findDrawableByLayerId(0)?.getColor()
                            } else {
                                if (background is LayerDrawable) {
                                    // Reads the first layer, and
                                    // returns null for an empty LayerDrawable.
                                    if ((background as LayerDrawable?)!!.numberOfLayers > 0) {
                                        (background as LayerDrawable?)!!.getDrawable(
                                            0
                                        )?.getColor()
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}

fun Context.getResourceFromAttribute(@AttrRes attribute : Int) : Int {
    val typedValue = TypedValue()
    val typedArray: TypedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attribute))
    // Yields 0 when the attribute is missing or holds no resource reference.
    return typedArray.getResourceId(0, 0).also {
        typedArray.recycle()
    }
}

fun Context.getAlphaFromAttribute(@AttrRes attribute: Int): Float {
    val typedValue = TypedValue()
    val typedArray: TypedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attribute))
    // A missing alpha attribute reads as 1f, fully opaque.
    return typedArray.getFloat(0, 1f).also {
        typedArray.recycle()
    }
}

fun Context.getColorFromAttribute(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    val typedArray: TypedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attribute))
    // A missing color attribute reads as 0, which is fully transparent black.
    return typedArray.getColor(0, 0).also {
        typedArray.recycle()
    }
}

fun Context.getColorFromAttribute(@AttrRes colorAttribute: Int, @AttrRes alphaAttribute: Int): Int {
    return ColorUtils.setAlphaComponent(
        getColorFromAttribute(colorAttribute),
        (getAlphaFromAttribute(alphaAttribute) * 255).toInt()
    )
}

fun Context.getDimenFromAttribute(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    val typedArray: TypedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attribute))
    // getDimensionPixelSize converts to whole pixels, and a missing attribute gives 0.
    return typedArray.getDimensionPixelSize(0, 0).also {
        typedArray.recycle()
    }

}

fun View.makeSnappSnackbar(@StringRes message: Int, duration: Int, rootViewId: Int? = null): AppSnackbar? {
    return makeSnappSnackbar(resources.getText(message), duration, rootViewId)
}

fun View.makeSnappSnackbar(message: CharSequence, duration: Int, rootViewId: Int? = null): AppSnackbar? {
    // Only a context that is itself an Activity works here, with no unwrapping of ContextWrapper;
    // any other context returns null.
    val activity = context as? Activity ?: return null
    val alternativeId = if (rootViewId != null) rootViewId else android.R.id.content
    val rootView: ViewGroup = activity.window.decorView.findViewById(alternativeId)
    return AppSnackbar.make(
        rootView,
        message,
        duration
    )
}

fun View.makeSnappSnackbarOnRootView(@StringRes message: Int, duration: Int, rootViewId: Int? = null): AppSnackbar? {
    return makeSnappSnackbarOnRootView(resources.getText(message), duration, rootViewId)
}

fun View.makeSnappSnackbarOnRootView(message: CharSequence, duration: Int, rootViewId: Int? = null): AppSnackbar? {
    val snappSnackbar: AppSnackbar?
    // Walk up the context wrappers to find the hosting activity
    var result: Context = context
    var activity: Activity? = null
    // A chain that ends without an Activity leaves activity null, and the function then returns
    // null.
    while (result is ContextWrapper) {
        if (result is Activity) {
            activity = result
            break
        }
        result = result.baseContext
    }
    val container = activity?.let {
        var target: ViewGroup? = if (rootViewId == null) it.findViewById(android.R.id.content)
        else it.findViewById(rootViewId)
        // If the chosen root is not a CoordinatorLayout, the first one found depth-first beneath
        // it is used, otherwise the root itself. A root id that matches no view leaves container
        // null.
        if (target !is CoordinatorLayout) {
            val ref = Ref.ObjectRef<ViewGroup>()
            findCoordinatorLayout(ref, target)
            target = ref.element ?: target
        }
        target
    }
    snappSnackbar = container?.let {
        AppSnackbar.make(
            it,
            message,
            duration
        )
    }
    return snappSnackbar
}

fun View.getLayoutParamsHeightWithMargins() : Int {
    return (layoutParams as ViewGroup.MarginLayoutParams).let {
        // Uses the declared layout height, not a measured one, so it is only meaningful for fixed
        // heights. With MATCH_PARENT (-1) and 8px margins it gives 15.
        it.height + it.topMargin + it.bottomMargin
    }
}

fun Context.parseColorOrDefault(colorHex: String?, @AttrRes defaultColor: Int): Int {
    return try {
        // parseColor throws for null, malformed or unknown color strings, and the catch covers all
        // of these.
        Color.parseColor(colorHex)
    } catch (e: Exception) {
        // If parsing fails, fallback to the color from the theme attribute
        getColorFromAttribute(defaultColor)
    }
}

fun Context?.injectIconIntoText(spannable: Spannable, placeHolder: String, iconRes: Int)
{
    this?.let {
        // Only the first occurrence of the placeholder gets the span. The placeholder must be
        // present, because a missing one gives index -1 and setSpan rejects it.
        val startIndex = spannable.toString().indexOf(placeHolder)
        val endIndex = startIndex + placeHolder.length
        // SPAN_INCLUSIVE_INCLUSIVE makes the span cover text inserted at either boundary. A null
        // context skips the whole call.
        spannable.setSpan(IconSpan(it, iconRes), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
