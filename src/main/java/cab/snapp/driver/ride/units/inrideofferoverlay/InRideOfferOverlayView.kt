/*
 * Shows an incoming ride offer as an overlay and acts as the interactor's presenter. The
 * interactor pushes labels through initResource and each offer through onShowOffer. It also
 * subscribes to the button streams to learn when the driver asks for details, closes the overlay
 * or long-presses accept. initResource should run before onShowOffer, because the distance line
 * and the accept label are read from the stored texts and come out empty until then. The view
 * binding is created on first use and dropped on detach.
 */
package cab.snapp.driver.ride.units.inrideofferoverlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.InRideOfferOverlayBinding
import app.core.OfferEntity
import app.core.formatDouble
import app.core.gone
import app.core.visible
import cab.snapp.driver.ride.units.inrideofferoverlay.resource.InRideOfferOverlayTexts
import java.util.Locale
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks

class InRideOfferOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), InRideOfferOverlayInteractor.InRideOfferOverlayPresenter {

    private var _binding: InRideOfferOverlayBinding? = null
    private val binding: InRideOfferOverlayBinding
        get() {
            // The first access binds to this view and caches the result, so no method needs a
            // setup call. After onDetach clears the cache, the next access binds again.
            return _binding ?: InRideOfferOverlayBinding.bind(this).apply { _binding = this }
        }

    private var texts: InRideOfferOverlayTexts? = null

    override fun onAttach() {
    }

    override fun onDetach() {
        _binding = null
    }

    /**
     * The texts are kept for later formatting in onShowOffer and setAcceptButtonText, then the
     * fixed labels are written. Both destination titles share one string.
     */
    override fun initResource(inRideOfferOverlayTexts: InRideOfferOverlayTexts) {
        texts = inRideOfferOverlayTexts

        binding.apply {
            overlayInRideOfferShowDetailButton.text = inRideOfferOverlayTexts.inRideOfferShowDetails
            overlayInRideOfferAcceptButton.text = inRideOfferOverlayTexts.acceptRideButtonText
            overlayInRideOfferDistanceTitleTextView.text = inRideOfferOverlayTexts.inRideOfferDistance
            overlayInRideOfferOriginTitleTextView.text = inRideOfferOverlayTexts.origin
            overlayInRideOfferFirstDestinationTitleTextView.text = inRideOfferOverlayTexts.destination
            overlayInRideOfferSecondDestinationTitleTextView.text = inRideOfferOverlayTexts.destination
            overlayInRideOfferHaveNewOfferTitle.text = inRideOfferOverlayTexts.inRideOfferHaveNewOfferTitle
            overlayInRideOfferCloseTitle.text = inRideOfferOverlayTexts.inRideOfferClose
        }
    }

    override fun onShowOfferDetails(): Observable<Unit> {
        return binding.overlayInRideOfferShowDetailButton.clicks()
    }

    override fun onAcceptOffer(): Observable<Unit> {
        // Only a long press counts as accept. Each press disables the button before subscribers
        // see the event, and the next onShowOffer enables it again.
        return binding.overlayInRideOfferAcceptButton.longClicks().doOnNext {
            startAcceptAnimation()
        }
    }

    override fun onCloseView(): Observable<Unit> {
        return binding.overlayInRideOfferCloseTitle.clicks()
    }

    override fun onShowOffer(offer: OfferEntity) {
        offer.apply {
            setOriginAndDestination(offer)
            setPrice(offer)
            setSecondDestination(offer)

            binding.apply {

                // Example: a distance of 0 with an ETA of 180 keeps the group visible, while a
                // distance of 0 or null with no ETA hides it.
                overlayInRideOfferDistanceGroup.visibility = if (originDistance == null || originDistance == 0) {
                    if (originEta == null) View.GONE else View.VISIBLE
                } else View.VISIBLE

                // A non-zero distance takes priority. Otherwise the ETA is divided by 60 before
                // formatting, so 180 becomes 3.
                overlayInRideOfferDistanceTextView.text = if (originDistance != null && originDistance != 0) {
                    texts?.inRideOfferDestinationToOriginDistance?.format(
                        originDistance.toString()
                    )
                } else if (originEta != null) {
                    texts?.inRideOfferDestinationToOriginEta?.format(
                        originEta / 60
                    )
                } else {
                    // The empty string replaces any text left over from a previous offer.
                    binding.overlayInRideOfferDistanceGroup.gone()
                    ""
                }
            }

            setAcceptButtonText(offer)
        }
    }

    /**
     * This runs from the accept stream's doOnNext, once for every long press.
     */
    private fun startAcceptAnimation() {
        // The button waits, disabled, for the answer.
        binding.overlayInRideOfferAcceptButton.isEnabled = false
    }

    /**
     * The button left disabled by an earlier accept press is enabled again, and its label is reset
     * from the stored texts.
     */
    private fun setAcceptButtonText(offer: OfferEntity) {
        binding.overlayInRideOfferAcceptButton.apply {
            isEnabled = true
            // Text is set on a later message-queue pass.
            post {
                text = texts?.acceptRideButtonText
            }
        }
    }

    private fun setOriginAndDestination(offer: OfferEntity) {
        binding.apply {
            // The offer-specific formatted address is preferred, with the plain one as fallback.
            // If both are null, the text view is cleared.
            overlayInRideOfferOriginAddressTextView.text =
                offer.origin?.offerFormattedAddress ?: offer.origin?.formattedAddress
            overlayInRideOfferFirstDestinationAddressTextView.text =
                offer.destination?.offerFormattedAddress ?: offer.destination?.formattedAddress
        }
    }

    private fun setPrice(offer: OfferEntity) {
        // The price field is used first, then secondPrice when price is 0, and 0 when both are 0.
        // For example, price 0 with secondPrice 12000 shows 12000 formatted for the default
        // locale.
        val price = if (offer.price != 0) offer.price else if (offer.secondPrice != 0) offer.secondPrice else 0

        binding.overlayInRideOfferPrice.text = price?.toDouble()?.formatDouble(Locale.getDefault()) ?: "0"
    }

    private fun setSecondDestination(offer: OfferEntity) {
        // The second destination row appears only when extraDestination exists. It uses the same
        // address fallback as the first destination, but shows an empty string when both addresses
        // are null.
        if (offer.snappDriverRideOptions?.extraDestination != null) {
            binding.overlayInRideOfferSecondDestinationGroup.visible()
            binding.overlayInRideOfferSecondDestinationAddressTextView.text =
                offer.snappDriverRideOptions.extraDestination?.offerFormattedAddress
                    ?: offer.snappDriverRideOptions.extraDestination?.formattedAddress.orEmpty()
        } else {
            binding.overlayInRideOfferSecondDestinationGroup.gone()
        }
    }
}
