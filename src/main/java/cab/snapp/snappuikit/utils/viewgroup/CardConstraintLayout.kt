/*
 * Turns a ConstraintLayout into a card. Corner radius, background colour and elevation start from
 * the theme attributes cornerRadiusSmall, colorSurface and elevationSmall, and XML attributes may
 * override them. All three are passed together to applyCardBackground. Each setter stores one
 * value and reapplies all three, so the background always reflects the current set.
 */
package cab.snapp.snappuikit.utils.viewgroup

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.snappuikit.R
import app.core.applyCardBackground
import app.core.getColorFromAttribute
import app.core.getDimenFromAttribute

public open class CardConstraintLayout
    @JvmOverloads
    public constructor(
        context: Context,
        public val attrs: AttributeSet? = null,
        public val defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        // The value is readable from outside but set only by the XML attribute or by
        // setAllCornerRadius, which also redraws the background.
        public var radius: Float = context.getDimenFromAttribute(R.attr.cornerRadiusSmall).toFloat()
            private set

        private var currentCardBackgroundColor: Int = context.getColorFromAttribute(R.attr.colorSurface)

        public val cardBackgroundColor: Int
            get() = currentCardBackgroundColor

        private var currentCardElevation: Float = context.getDimenFromAttribute(R.attr.elevationSmall).toFloat()

        public val cardElevation: Float
            get() = currentCardElevation

        init {
            attrs?.let {
                // Defaults are already theme values, so each attribute is read only when hasValue
                // reports it present in XML or the style given by defStyleAttr.
                context.obtainStyledAttributes(attrs, R.styleable.CardConstraintLayout, defStyleAttr, 0).apply {
                    if (hasValue(R.styleable.CardConstraintLayout_cardCornerRadius)) {
                        // getDimensionPixelSize rounds to whole pixels, so for example 10.6px
                        // becomes 11 before converting back to Float. The same rounding applies to
                        // elevation.
                        radius = getDimensionPixelSize(
                            R.styleable.CardConstraintLayout_cardCornerRadius,
                            radius.toInt(),
                        ).toFloat()
                    }
                    if (hasValue(R.styleable.CardConstraintLayout_cardBackgroundColor)) {
                        currentCardBackgroundColor = getColor(
                            R.styleable.CardConstraintLayout_cardBackgroundColor,
                            cardBackgroundColor,
                        )
                    }
                    if (hasValue(R.styleable.CardConstraintLayout_cardElevation)) {
                        currentCardElevation = getDimensionPixelSize(
                            R.styleable.CardConstraintLayout_cardElevation,
                            cardElevation.toInt(),
                        ).toFloat()
                    }
                    // The typed array is recycled only after all three reads. Reading from it
                    // afterwards is not allowed.
                    recycle()
                }
            }

            // Clipping to the outline keeps child content inside the rounded corners drawn by the
            // background.
            clipToOutline = true
            this.applyCardBackground(
                radius,
                cardBackgroundColor,
                cardElevation)
        }

        // set corner radius of all corners
        public fun setAllCornerRadius(radius: Float) {
            // This assignment stores the value in the property, which the parameter of the same
            // name shadows, so later setters reuse the new radius.
            this.radius = radius
            this.applyCardBackground(
                radius,
                this.cardBackgroundColor,
                this.cardElevation)
        }

        public fun setCardBackgroundColor(color: Int) {
            this.currentCardBackgroundColor = color
            this.applyCardBackground(
                this.radius,
                color,
                this.cardElevation)
        }

        public fun setCardElevation(elevation: Float) {
            this.currentCardElevation = elevation
            this.applyCardBackground(
                this.radius,
                this.cardBackgroundColor,
                elevation)
        }
    }
