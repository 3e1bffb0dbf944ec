package app.core

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cab.snapp.snappuikit.R

/**
 * Dynamic card widget with three layouts: small, medium and big.
 * The layout is chosen by the given card type, which the `cardType` XML attribute overrides.
 */
public class DynamicCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    cardType: Int,
) :
    FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Starts as the constructor argument and is replaced by the XML cardType attribute when that
     * is set.
     */
    private var cardType = cardType

    /**
     * Null when the card type is none of the three TYPE_ constants. Then every apply call does
     * nothing and the image getters return null.
     */
    private val viewHolder: CardViewHolder?

    init {

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SuperAppDynamicCardStyle,
            0,
            0
        )

        // -1 marks the attribute as absent, so a value set in XML wins over the constructor
        // argument.
        val cardTypeValue = attributes.getInt(R.styleable.SuperAppDynamicCardStyle_cardType, -1)
        attributes.recycle()
        if (cardTypeValue != -1)
            this.cardType = cardTypeValue

        viewHolder = when (this.cardType) {
            TYPE_SMALL -> SmallCardViewHolder(this, attrs)
            TYPE_BIG -> BigCardViewHolder(this, attrs)
            TYPE_MEDIUM -> MediumCardViewHolder(this, attrs)
            else -> null
        }
    }

    /**
     * Binds the title of this card
     */
    fun applyTitle(title: String) {
        // Does nothing when there is no holder or the holder has no title view.
        viewHolder?.titleTextView?.text = title
    }

    /**
     * This function will apply subtitle to dynamic card
     * If you pass *null* to this function, it will set visibility of subtitle to GONE
     * Otherwise it will set the value of subtitle to the given value
     *
     * @param subtitle The subtitle that has to be applied to dynamic card
     */
    fun applySubtitle(subtitle: String? = null) = viewHolder?.subtitleTextView?.run {
            when (subtitle) {
                // A null subtitle hides the view and keeps its old text. An empty string stays
                // visible.
                null -> visibility = View.GONE
                else -> {
                    visibility = View.VISIBLE
                    text = subtitle
                }
            }
        }


    /**
     * This function will apply rate to dynamic card
     * If you pass *null* to this function, it will set visibility of rate to GONE
     * Otherwise it will set the value of rate to the given value
     *
     * @param rates The rates to be applied to dynamic card
     */
    fun applyRate(
        rates: CharSequence? = null,
    ) = viewHolder?.rateTextView?.run {
            when (rates) {
                // A null rate hides the view and keeps its old text.
                null -> visibility = View.GONE
                else -> {
                    text = rates
                    visibility = VISIBLE
                }
            }
        }

    /**
     * Function for binding top start info
     *
     *
     * @param info                      The content of the info to be bound to the view
     * @param icon                      The drawable shown at the start of the info
     * @param backgroundDrawable        The drawable that has to be applied to background of the info
     */
    fun applyTopStartInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        backgroundDrawable: Drawable? = null,
    ) = viewHolder?.topStartInfoTextView?.applyInfo(
        info = info,
        iconDrawable = icon,
        backgroundDrawable = backgroundDrawable
    )

    /**
     * Function for binding top middle info
     *
     *
     * @param info                      The content of the info to be bound to the view
     * @param icon                      The drawable shown at the start of the info
     * @param backgroundDrawable        The drawable that has to be applied to background of the info
     */
    fun applyTopMiddleInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        backgroundDrawable: Drawable? = null,
    ) = viewHolder?.topMiddleInfoTextView?.applyInfo(
        info = info,
        iconDrawable = icon,
        backgroundDrawable = backgroundDrawable
    )

    /**
     * Function for binding top end info
     *
     *
     * @param info                      The content of the info to be bound to the view
     * @param icon                      The drawable shown at the start of the info
     * @param backgroundDrawable        The drawable that has to be applied to background of the info
     */
    fun applyTopEndInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        backgroundDrawable: Drawable? = null,
    ) = viewHolder?.topEndInfoTextView?.applyInfo(
        info = info,
        iconDrawable = icon,
        backgroundDrawable = backgroundDrawable
    )

    /**
     * Function for binding bottom start info
     *
     *
     * @param info                      The content of the info to be bound to the view
     * @param icon                      The drawable shown at the start of the info
     * @param backgroundDrawable        The drawable that has to be applied to background of the info
     */
    fun applyBottomStartInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        backgroundDrawable: Drawable? = null,
    ) = viewHolder?.bottomStartInfoTextView?.applyInfo(
        info = info,
        iconDrawable = icon,
        backgroundDrawable = backgroundDrawable
    )

    /**
     * Function for binding bottom end info
     *
     *
     * @param info                      The content of the info to be bound to the view
     * @param icon                      The drawable shown at the start of the info
     * @param backgroundDrawable        The drawable that has to be applied to background of the info
     */
    fun applyBottomEndInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        backgroundDrawable: Drawable? = null,
    ) = viewHolder?.bottomEndInfoTextView?.applyInfo(
        info = info,
        iconDrawable = icon,
        backgroundDrawable = backgroundDrawable
    )

    /**
     * Applies the given content to an info view, together with an optional start icon
     * (sized to iconSize2XSmall) and an optional padded background.
     *
     * @param info                  -> Your information that you want to bind to this view
     * @param iconDrawable           -> icon shown at the start of the info
     * @param backgroundDrawable     -> a drawable that you want to bind to the background
     */
    private fun AppCompatTextView.applyInfo(
        info: CharSequence?,
        iconDrawable: Drawable? = null,
        backgroundDrawable: Drawable? = null,
    ) {
        // Unlike subtitle and rate, a null info clears the text but does not hide the view.
        this.text = info

        // Customising background of infoTextView
        backgroundDrawable?.let {
            // With a background, vertical padding is space2XSmall and horizontal padding is
            // spaceSmall.
            val pY =
                this@DynamicCardView.context.getDimenFromAttribute(
                    R.attr.space2XSmall
                )
            val pX =
                this@DynamicCardView.context.getDimenFromAttribute(
                    R.attr.spaceSmall
                )
            this.setPadding(pX, pY, pX, pY)
            this.background = backgroundDrawable
        } ?: kotlin.run {
            // Without a background, padding and background are reset. A view bound before does not
            // keep the old look.
            this.setPadding(0, 0, 0, 0)
            this.setBackgroundResource(0)
        }

        // Add icon into infoTextView
        iconDrawable?.let {
            val iconSize =
                this@DynamicCardView.context.getDimenFromAttribute(
                    R.attr.iconSize2XSmall
                )
            // Must run after the background step. It replaces only the start padding with
            // spaceXSmall and keeps the padding that step set on the other sides.
            this.setPaddingRelative(
                this@DynamicCardView.context.getDimenFromAttribute(R.attr.spaceXSmall),
                this.paddingTop,
                this.paddingEnd,
                this.paddingBottom,
            )
            // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are
            // set here to a square of iconSize2XSmall.
            iconDrawable.bounds = Rect(0, 0, iconSize, iconSize)
            // The icon follows the text view's enabled state at bind time. A later enabled change
            // does not update it here.
            if (isEnabled)
                iconDrawable.enable()
            else
                iconDrawable.disable()
        }
        // Runs even when iconDrawable is null, so binding without an icon removes an earlier icon.
        setCompoundDrawablesRelative(iconDrawable, null, null, null)
    }

    /**
     * @param enabled: Whether the components of the card should be enabled or not
     */
    fun setIsEnabled(enabled: Boolean) { viewHolder?.setIsEnabled(isEnabled = enabled) }

    /**
     * These values select the holder in init and are the values the cardType attribute is compared
     * against.
     */
    public companion object {

        public const val TYPE_SMALL: Int = 0

        public const val TYPE_MEDIUM: Int = 1

        public const val TYPE_BIG: Int = 2
    }

    /**
     * This function will return the iconImageView of this dynamic card.
     */
    public fun getIconImageView(): AppCompatImageView? = viewHolder?.iconImageView

    /**
     * This function will return the bannerImageView of this dynamic card.
     */
    public fun getBannerImageView(): AppCompatImageView? = viewHolder?.bannerImageView

    /**
     * Binds top middle info with a background given as drawable resource
     */
    public fun applyTopMiddleInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        @DrawableRes background: Int? = null,
    ): Unit? = viewHolder?.topMiddleInfoTextView?.run {
            // A null resource id means no background, so padding and background are reset as in
            // applyInfo.
            bindInfoView(
                info = info,
                icon = icon,
                background = background
            )
        }

    /**
     * Binds top start info with a background given as drawable resource
     */
    public fun applyTopStartInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        @DrawableRes background: Int? = null,
    ): Unit? = viewHolder?.topStartInfoTextView?.run {
            bindInfoView(
                info = info,
                icon = icon,
                background = background
            )
        }

    /**
     * Binds top end info with a background given as drawable resource
     */
    public fun applyTopEndInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        @DrawableRes background: Int? = null,
    ): Unit? = viewHolder?.topEndInfoTextView?.run {
            bindInfoView(
                info = info,
                icon = icon,
                background = background
            )
        }

    /**
     * Binds bottom start info with a background given as drawable resource
     */
    public fun applyBottomStartInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        @DrawableRes background: Int? = null,
    ): Unit? = viewHolder?.bottomStartInfoTextView?.run {
            bindInfoView(
                info = info,
                icon = icon,
                background = background
            )
        }

    /**
     * Binds bottom end info with a background given as drawable resource
     */
    public fun applyBottomEndInfo(
        info: CharSequence?,
        icon: Drawable? = null,
        @DrawableRes background: Int? = null,
    ): Unit? = viewHolder?.bottomEndInfoTextView?.run {
            bindInfoView(
                info = info,
                icon = icon,
                background = background
            )
        }

    /**
     * Resolves the background resource, if any, and applies the info
     */
    private fun AppCompatTextView.bindInfoView(
        info: CharSequence?,
        icon: Drawable?,
        @DrawableRes background: Int?,
    ) {
        // The drawable is resolved against this card's context, so theme attributes inside it
        // follow the card's theme.
        applyInfo(
            info = info,
            iconDrawable = icon,
            backgroundDrawable = background?.let { ContextCompat.getDrawable(this@DynamicCardView.context, it) }
        )
    }
}
