/*
 * Shows an in-ride offer to the driver. On attach it loads the offer from the data provider on the
 * IO scheduler and writes it into the shared UI state on the main thread; load failures are logged
 * as non-fatal Crashlytics errors. User actions collected from that state drive the rest. A long
 * click on accept marks the state pending and emits ACCEPT on the injected actions flow. Closing
 * the offer clears the stored offer and declines it, and shown toasts or dismissed errors clear
 * the error text. Dehkhoda text updates are copied into the state, and texts reads them back from
 * there, so error fallbacks use the latest texts.
 */
package app.core

import android.os.Bundle

import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions
import cab.snapp.driver.ride.units.inrideoffer.dehkhoda.InRideOfferTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

class InRideOfferFragment : UnitPresenterBase<InRideOfferFragment, InRideOfferRouter, InRideOfferFragment.InRideOfferListener, InRideOfferDataProvider, InRideOfferTexts, RideDehkhodaKeys>() {

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var state: StateProducer<InRideOfferUiState, InRideOfferAction>

    @Inject
    lateinit var inRideOfferActions: MutableSharedFlow<InRideOfferActions>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<InRideOfferTexts, RideDehkhodaKeys>>

    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "InRideOffer_TAG"

    val texts: InRideOfferTexts get() = state.value.texts

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        dataProvider.inRideOffer()
            .subscribeOn(IoSchedulerProvider.io())
            .observeOn(MainSchedulerProvider.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ offer -> state.update { it.copy(offer = offer) } }, { providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, it) })

        // A tap only shows the view's tooltip; closing declines the offer.
        state.collectEvents { action ->
            when (action) {
                is InRideOfferAction.OnAcceptOfferLongClick -> handleEventOnAcceptOfferLongClick()
                is InRideOfferAction.OnShownToasts, is InRideOfferAction.ErrorDismissed -> handleStateOnShownToasts()
                is InRideOfferAction.OfferClosed -> {
                    // Clears the stored offer first, then builds a DeclineOfferAction for this
                    // unit and invokes it at once.
                    dataProvider.clearInRideOffer()
                    DeclineOfferAction(this)()
                }
                else -> Unit
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: InRideOfferTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    override fun onActive() {
        super.onActive()
    }

    private suspend fun handleEventOnAcceptOfferLongClick() {
        // The online unit sends the accept request (InRideOfferActions.ACCEPT), answers PENDING,
        // then ACCEPTED or DECLINED, and detaches this unit either way.
        state.update { it.copy(pendingForAcceptRide = true) }
        // Pending is set before the emit because, on a shared flow with no buffer, emit can
        // suspend until every collector has received the value.
        inRideOfferActions.emit(InRideOfferActions.ACCEPT)
    }

    private fun handleStateOnShownToasts() {
        state.update { it.copy(errorText = null) }
    }

    /**
     * For example, an error whose message is null shows texts.acceptingRideFailedNew, while one
     * with a message shows that message.
     */
    internal fun handleStateShowErrorToastFromThrowable(error: DataLayerError) {
        // Uses the localized failure message when the error carries no message.
        state.update { it.copy(errorText = error.message ?: this@InRideOfferFragment.texts.acceptingRideFailedNew) }
    }

    interface InRideOfferListener : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    companion object {
        const val IN_RIDE_OFFER_NOTIFICATION_ID = 1399
    }
}
