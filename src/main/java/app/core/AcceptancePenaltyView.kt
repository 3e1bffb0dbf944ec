/*
 * Shows an acceptance-penalty card with a title, a description, an icon and two offer counters,
 * plus close and action buttons. Every property setter stores the value and writes it straight
 * into the inflated binding, so assigning a property is how the screen changes. The String and
 * resource setters for title and content write to the same TextView, so whichever was assigned
 * last is shown. setAcceptanceConfig fills the description and both counters from one
 * AcceptanceConfig, and the button clicks reach callers as debounced Observables.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import cab.snapp.driver.ride.R
import io.reactivex.Observable

class AcceptancePenaltyView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayoutCompat during construction; every setter below depends on binding already
     * existing.
     */
    private val binding = AcceptancePenaltyBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    var title: String = ""
        set(value) {
            field = value
            binding.acceptancePenaltyModalTitleTextView.text = value
        }

    var content: String = ""
        set(value) {
            field = value
            binding.acceptancePenaltyModalDescriptionTextView.text = value
        }

    var parentView: ViewGroup? = null

    var remainOffer = 0
        set(value) {
            field = value
            binding.numberOfferRemainTextView.text = value.toString()
        }

    var refuseOffer = 0
        set(value) {
            field = value
            binding.numberOfferRefuseTextView.text = value.toString()
        }

    @DrawableRes
    var imageResource: Int = 0
        set(value) {
            field = value
            binding.acceptancePenaltyModalIcon.setImageResource(value)
        }

    @StringRes
    var titleResource: Int = 0
        set(value) {
            field = value
            binding.acceptancePenaltyModalTitleTextView.setText(value)
        }

    @StringRes
    var contentResource: Int = 0
        set(value) {
            field = value
            binding.acceptancePenaltyModalDescriptionTextView.setText(value)
        }

    fun onCloseButtonClicked(): Observable<Unit> {
        return binding.acceptancePenaltyModalCloseButton
            .debouncedClicks()
    }

    fun onActionButtonClicked(): Observable<Unit> {
        return binding.acceptancePenaltyModalActionButton
            .debouncedClicks()
    }

    /**
     * The two numbers in the description come from penaltyThreshold and banningDuration via
     * toString. remainOffer is banningThreshold minus numberOfOffers, with a null numberOfOffers
     * counted as 0. For example, a threshold of 5 and 2 offers gives remainOffer 3 and refuseOffer
     * 2, and a null threshold gives remainOffer 0. The result is not clamped, so 7 offers against
     * a threshold of 5 shows -2.
     */
    fun setAcceptanceConfig(acceptancePenaltyConfig: AcceptanceConfig) {
        content = getString(
            R.string.modal_information_description,
            acceptancePenaltyConfig.penaltyThreshold.toString(),
            acceptancePenaltyConfig.banningDuration.toString()
        )
        remainOffer = acceptancePenaltyConfig.banningThreshold?.let {
            it - (acceptancePenaltyConfig.numberOfOffers ?: 0)
        } ?: 0
        refuseOffer = acceptancePenaltyConfig.numberOfOffers ?: 0
    }

    /**
     * Only the inner card is set to GONE, so it stops taking layout space while this view stays
     * attached.
     */
    fun onHiddenCardView() {
        binding.rootCardView.visibility = GONE
    }
    /**
     * Returns this view itself, not the top of the hierarchy that View.getRootView returns.
     */
    fun rootView() : View = this
}
