/*
 * Compound view that shows an offer price, its currency, a service-type label and an optional
 * net-price badge. It inflates its own binding and reads visibility and size from XML attributes
 * at construction. The size setter switches between small and normal styling. The badge icon,
 * badge text and click-listener methods only work while the badge root is visible, so
 * setNetPriceBadgeEnabled(true) or the XML flag must come first.
 */
package cab.snapp.driver.ride.units.offer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.core.OfferPriceCompoundBinding
import app.core.getColorFromAttribute
import app.core.getResourceFromAttribute
import app.core.gone
import cab.snapp.uikit.driver.R

class OfferPriceCompoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is attached to this view, so all children live inside this ConstraintLayout.
     */
    private val binding: OfferPriceCompoundBinding = OfferPriceCompoundBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    /**
     * The initializer writes the field directly without running the setter, so no styling is
     * applied unless the size is assigned later.
     */
    var size: Int = SIZE_NORMAL
        set(value) {
            field = value
            // SIZE_SMALL (0) picks the small styling; every other value, including unknown
            // integers, falls into the normal branch.
            if (value == SIZE_SMALL) {
                TextViewCompat.setTextAppearance(binding.currencyTextView, context.getResourceFromAttribute(cab.snapp.driver.common.R.attr.textAppearanceCaptionAutoSize))
                TextViewCompat.setTextAppearance(binding.priceValueTextView, context.getResourceFromAttribute(cab.snapp.uikit.driver.R.attr.textAppearanceBody1))
                binding.serviceTypeTextView.gone()
                binding.currencyTextView.setTextColor(context.getColorFromAttribute(cab.snapp.uikit.driver.R.attr.colorOnBackgroundWeak))
                binding.priceValueTextView.setTextColor(context.getColorFromAttribute(cab.snapp.uikit.driver.R.attr.colorOnPrimary))
                binding.priceValueTextView.setPaddingRelative(binding.priceValueTextView.paddingStart, 0, binding.priceValueTextView.paddingEnd, 0)
                binding.rootLayout.setPadding(0, 0, 0, 0)
            } else {
                // Only the two text appearances are set here; the hidden service type, the colours
                // and the zero paddings from the small branch are left as they are.
                TextViewCompat.setTextAppearance(binding.currencyTextView, context.getResourceFromAttribute(cab.snapp.driver.common.R.attr.textAppearanceBody1AutoSize))
                TextViewCompat.setTextAppearance(binding.priceValueTextView, context.getResourceFromAttribute(cab.snapp.uikit.driver.R.attr.textAppearanceHeadline1))
            }
        }

    init {
        // Without an attribute set, visibilities keep their layout defaults and the size setter is
        // never called.
        attrs?.let { attributeSet ->
            val attributes = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.OfferPriceCompoundView,
                defStyleAttr,
                0,
            )
            // isPriceEnabled defaults to true and controls the price and the currency together.
            binding.priceValueTextView.visibility =
                if (attributes.getBoolean(R.styleable.OfferPriceCompoundView_isPriceEnabled, true)) {
                    VISIBLE
                } else {
                    GONE
                }
            binding.currencyTextView.visibility =
                if (attributes.getBoolean(R.styleable.OfferPriceCompoundView_isPriceEnabled, true)) {
                    VISIBLE
                } else {
                    GONE
                }
            // The badge stays hidden unless isNetPriceInfoIconEnabled is set to true.
            binding.netPriceInfoBadgeLayout.root.visibility =
                if (attributes.getBoolean(R.styleable.OfferPriceCompoundView_isNetPriceInfoIconEnabled, false)) {
                    VISIBLE
                } else {
                    GONE
                }
            // The loop covers only attributes that are present, so the size setter runs only when
            // offerPriceSize appears in XML; for example, offerPriceSize="0" applies the small
            // styling.
            for (i in 0 until attributes.indexCount) {
                when (val attr = attributes.getIndex(i)) {
                    R.styleable.OfferPriceCompoundView_offerPriceSize -> {
                        size = attributes.getInteger(attr, SIZE_NORMAL)
                    }
                }
            }
            // The TypedArray is recycled after all reads; reading from it afterwards is not
            // allowed.
            attributes.recycle()
        }
    }

    fun setPrice(price: String) {
        binding.priceValueTextView.text = price
    }

    fun getPriceValueText(): String = binding.priceValueTextView.text.toString()

    fun setPriceValueText(value: String?) {
        binding.priceValueTextView.text = value
    }

    fun setPriceValueEnabled(enable: Boolean) {
        binding.priceValueTextView.visibility = if (enable) VISIBLE else GONE
        binding.currencyTextView.visibility = if (enable) VISIBLE else GONE
    }

    fun setCurrencyVisibility(visibility: Int) {
        binding.currencyTextView.visibility = visibility
    }

    fun setServiceTypeTextViewVisibility(visibility: Int) {
        binding.serviceTypeTextView.visibility = visibility
    }

    fun setNetPriceBadgeEnabled(enable: Boolean) {
        binding.netPriceInfoBadgeLayout.root.isVisible = enable
    }

    /**
     * The call is ignored while the badge root is hidden, so calling it before the badge is
     * enabled has no effect.
     */
    fun setNetPriceBadgeIconEnabled(enable: Boolean) {
        if (binding.netPriceInfoBadgeLayout.root.isVisible) {
            binding.netPriceInfoBadgeLayout.appCompatImageButtonInfoIcon.isVisible = enable
        }
    }

    fun setNetPriceBadgeTextEnabled(enable: Boolean) {
        if (binding.netPriceInfoBadgeLayout.root.isVisible) {
            binding.netPriceInfoBadgeLayout.appCompatTextViewGrossText.isVisible = enable
        }
    }

    fun setNetPriceInfoIconClickListener(onClickNetPriceInfo: () -> Unit) {
        if (binding.netPriceInfoBadgeLayout.root.isVisible) {
            // The listener is set on the whole compound view, not on the info icon, and replaces
            // any earlier listener.
            setOnClickListener { onClickNetPriceInfo.invoke() }
        }
    }

    /**
     * These constants are the integer values expected for the offerPriceSize attribute.
     */
    companion object {
        const val SIZE_SMALL = 0
        const val SIZE_NORMAL = 1
    }
}
