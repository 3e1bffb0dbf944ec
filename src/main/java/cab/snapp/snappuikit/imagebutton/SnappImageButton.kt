/*
 * An image button that replaces its own background with a ripple on every layout pass. The ripple
 * is clipped to a fully rounded shape and tinted with the image tint or the theme's highlight
 * color. It becomes white when the nearest ancestor with a background color is dark.
 * findBackgroundParent walks up the parent chain to find that ancestor.
 */
package cab.snapp.snappuikit.imagebutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import cab.snapp.snappuikit.R
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.core.getBackgroundColor
import app.core.getColorFromAttribute
import app.core.isDarkColor
import app.core.setAlphaOnColor
import kotlin.math.max

class SnappImageButton : AppCompatImageButton {
    constructor(context: Context) : this(context, null)
    /**
     * Passes imageButtonStyle as the default style attribute, so views inflated from XML pick up
     * the theme's button style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.imageButtonStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A new ripple background is built after every layout, so it follows size changes and changes
     * in the ancestor's color.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        ViewCompat.setBackground(
            this,
            this.context?.let { context ->
                val imageColor = ImageViewCompat.getImageTintList(this)?.defaultColor ?: context.getColorFromAttribute(R.attr.colorControlHighlight
                    )
                // The radius is half of the longer side, so the corners are fully rounded; for
                // example, a 48x40 button gets a radius of 24.
                val radius = (max(measuredHeight, measuredWidth) / 2).toFloat()
                val shapeAppearanceModel = ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, radius).build()
                val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                    bounds = Rect(0, 0, x.toInt(), y.toInt())
                }
                val pressedColorAlpha = 0.1f
                // background of the nearest colored parent, falling back to the theme's surface color
                val customColor = findBackgroundParent(this)?.let { parent ->
                    parent.getBackgroundColor()
                        ?: this.context?.let { it.getColorFromAttribute(R.attr.colorSurface) } ?: -1
                } ?: this.context?.let { it.getColorFromAttribute(R.attr.colorSurface) } ?: -1
                // Null content means nothing shows at rest, and the shape drawable acts as the
                // mask that limits the ripple to the rounded outline.
                RippleDrawable(
                    ColorStateList.valueOf(
                        (if (customColor.isDarkColor()) ColorUtils.compositeColors(Color.WHITE, imageColor) else imageColor).setAlphaOnColor(
                            pressedColorAlpha)),
                    null,
                    shapeDrawable
                )

            }
        )
    }

    companion object {
        /**
         * Checks only the direct parent; a null or 0 (fully transparent) background color moves
         * the search one level up. It returns null once a parent is missing or is not a View.
         */
        internal fun findBackgroundParent(view: View): View? {
            val parent = view.parent as? View
            val background = parent?.let { it.getBackgroundColor() }

            return when {
                background != null && background != 0 -> parent
                else -> parent?.let { findBackgroundParent(it) }
            }
        }
    }
}
