package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import cab.snapp.driver.ride.units.nextride.dehkhoda.NextRideTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Presenter for the next ride unit.
 *
 * Keeps the next ride view state in a state producer and handles the events collected from it.
 */
class NextRidePresenter :
    UnitPresenterBase<NextRidePresenter, NextRideRouter, NextRidePresenter.NextRideView, NextRideDataProvider, NextRideTexts, RideDehkhodaKeys>() {

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<NextRideTexts, RideDehkhodaKeys>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var nextRideEvents: MutableStateFlow<String>

    @Inject
    lateinit var nextRideActions: MutableSharedFlow<NextRideActions>

    @Inject
    lateinit var state: StateProducer<NextRideUiState, RideEvent>

    override fun getSavedInstanceTag(): String = TAG

    /**
     * Nothing is saved, so onAttach always starts from the injected state, not from a restored
     * bundle.
     */
    override fun getSavedInstanceState(): Bundle? = null

    /**
     * CheckResult is suppressed because the result of subscribe on nextRideRelay is not kept.
     */
    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Events from the state producer go to handleEvent; the second callback argument is
        // ignored.
        state.collectEvents { event, _ -> handleEvent(event) }

        // Show next ride card if exists
        runCatching {
            // runCatching drops any failure while reading nextRide; when it is null, no card is
            // shown and no analytics event is sent.
            dataProvider.nextRide?.let { nextRide ->
                state.update { it.copy(nextRide = nextRide) }
                sendEvent(ClientEvent.Custom("NextRideCard", mapOf("InRideAllotment" to "NextRideCard")))
            }
        }

        // Observe and process next ride actions
        presenterScope.launch {
            // Only a click and a cancel are acted on; a click expands the card, which also sends
            // the expand analytics event.
            nextRideActions.collect { action ->
                when (action) {
                    is NextRideActions.ActionNextRideClicked -> expandView(true)

                    is NextRideActions.ActionCancelJobPressed -> cancelEvent()

                    else -> Unit
                }
            }
        }

        // Observe events from <<Relay>> and apply UI state reduces.
        dataProvider
            .nextRideRelay
            .subscribe({ event ->
                when (event) {
                    is RideEvent.CancelReasonsUpdated -> {
                        state.update { it.copy(cancelReasons = event.cancelReasons) }
                    }

                    is RideEvent.JobCancelledEvent -> {
                        // A cancelled job closes both the expanded card and the cancel reasons
                        // list in one update.
                        state.update { it.copy(showExpandView = false, showCancelReasonsView = false) }
                    }

                    // Just update state do nothing Inside presenter
                    is RideEvent.NextRideUpdate -> {
                        state.update {
                            // pickupEta is kept in state as its toString() form, while
                            // destinationEta is stored as received.
                            it.copy(nextRide = event.nextRide, pickupEta = event.pickupEta.toString())
                        }
                    }

                    is RideEvent.NextRideDestinationUpdate -> {
                        state.update { it.copy(destinationEta = event.destinationEta) }
                    }

                    is RideEvent.PassengerCallButton -> {
                        state.update { it.copy(showPassengerCallButton = event.show) }
                    }

                    is RideEvent.InitialViews -> {
                        state.update {
                            it.copy(
                                showCancellationDrawerButton = event.showCancellationDrawerButton,
                                hidePrimaryButton = event.hidePrimaryButton,
                                showRiderCallButton = event.showRiderCallButton,
                                showButtonsContainer = event.showButtonsContainer
                            )
                        }
                    }

                    else -> Unit
                }
            }, { })
    }

    private fun handleEvent(event: RideEvent) {
        when (event) {
            is RideEvent.CallPassenger -> callEvent(event.entryPoint)
            is RideEvent.CancelRide -> cancelEvent()
            is RideEvent.CancelReasonSelected -> cancelReasonDialogPositive(event.reasonId)
            is RideEvent.RideCancelled -> cancelledRideByEvent(event.cancelled)
            is RideEvent.CloseCancelReasons -> closeCancelReasonModelDialog()
            is RideEvent.ExpandView -> expandView(event.expand)
            is RideEvent.RideForceFinished -> forceFinishedRide(event.finished)
            is RideEvent.ConfirmCancelReason -> handleEventConfirmCancelReasonConfirmation()
            is RideEvent.DismissCancelReason -> handleEventDismissCancelReasonConfirmation()
            is RideEvent.ConfirmCancellationHeadsUp -> handleEventOnConfirmCancellationHeadsUpConfirmation()
            is RideEvent.DismissCancellationHeadsUp -> handleEventOnDismissCancellationHeadsUpConfirmation()
            is RideEvent.CancelReasonsFetchFailed -> handleStateFetchFailureCancelReason()
            is RideEvent.ShowPreviousRide -> showPreviousRide(event.entryPoint)
            is RideEvent.ToastShown -> toastShown()
            else -> Unit
        }
    }

    private fun callEvent(entryPoint: String) {
        // entryPoint is the map key here, unlike the fixed "InRideAllotment" key in the other
        // events.
        sendEvent(ClientEvent.Custom("CallNextRidePassenger", mapOf(entryPoint to "NextRideCall")))
        // The analytics event is sent even when no phone number is known; only the call itself is
        // skipped.
        if (dataProvider.passengerPhoneNumber != null) {
            interactorScope.launch {
                dataProvider.callPassenger()
            }
        }
    }

    private fun cancelEvent() {
        sendEvent(ClientEvent.Custom("CancelNextRide", mapOf("InRideAllotment" to "CancelNextRide")))
        // Loading is shown before the fetch starts; if the fetch throws, the handler clears it
        // through handleStateFetchFailureCancelReason.
        state.update { it.copy(isLoading = true) }
        interactorScope.launch(CoroutineExceptionHandler { _, _ -> handleStateFetchFailureCancelReason() }) {
            dataProvider.fetchCancelReasons()
        }
    }

    private fun cancelReasonDialogPositive(reasonId: Int) {
        state.update { it.copy(showCancelReasonsView = false, isLoading = true) }
        // This runs in presenterScope, while fetching reasons and cancelling run in
        // interactorScope. On failure, only isLoading is reset and the reasons list stays hidden.
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> state.update { it.copy(isLoading = false) } }) {
            sendCancelReason(reasonId)
        }
    }

    private fun cancelledRideByEvent(cancelled: Boolean) {
        state.update { it.copy(isCancelledByEvent = cancelled) }
    }

    private fun closeCancelReasonModelDialog() {
        state.update { it.copy(showCancelReasonsView = false) }
    }

    private fun expandView(expand: Boolean) {
        if (expand) {
            sendEvent(ClientEvent.Custom("ExpandNextRideCard", mapOf("InRideAllotment" to "ExpandRideCard")))
        }
        state.update { it.copy(showExpandView = expand) }
    }

    private fun forceFinishedRide(finished: Boolean) {
        state.update { it.copy(isForceFinished = finished) }
    }

    private fun handleEventConfirmCancelReasonConfirmation() {
        state.update { it.copy(showCancelReasonConfirmation = false, isLoading = true) }
        presenterScope.launch(CoroutineExceptionHandler { _, _ -> state.update { it.copy(isLoading = false) } }) {
            // Confirming without picking from the list sends -1 as the reason id.
            sendCancelReason(-1)
        }
    }

    private fun handleEventDismissCancelReasonConfirmation() {
        state.update { it.copy(showCancelReasonConfirmation = false) }
    }

    private fun handleEventOnConfirmCancellationHeadsUpConfirmation() {
        state.update { it.copy(showCancellationHeadsUp = false, isLoading = true) }
        // Confirming the heads-up cancels the next ride directly, without the reasons list.
        interactorScope.launch(CoroutineExceptionHandler { _, _ -> state.update { it.copy(isLoading = false) } }) {
            dataProvider.cancelNextRide()
        }
    }

    private fun handleEventOnDismissCancellationHeadsUpConfirmation() {
        state.update { it.copy(showCancellationHeadsUp = false) }
    }

    /**
     * Shared by the fetch exception handler and the CancelReasonsFetchFailed event.
     */
    private fun handleStateFetchFailureCancelReason() {
        state.update { it.copy(isLoading = false) }
    }

    private suspend fun sendCancelReason(reasonId: Int) {
        dataProvider.sendCancelReason(reasonId)
    }

    private fun showPreviousRide(entryPoint: String) {
        sendEvent(ClientEvent.Custom("NextRideCard", mapOf(entryPoint to "NextRideCard")))
        state.update { it.copy(showPreviousRide = true) }
    }

    private fun toastShown() {
        state.update { it.copy(toastMessage = null) }
    }

    /**
     * The order matters: with both open, the first back press closes only the reasons list and the
     * second closes the expanded card.
     */
    override fun onBackPressed(): Boolean {
        return when {
            state.value.showCancelReasonsView -> {
                state.update { it.copy(showCancelReasonsView = false) }
                true
            }

            state.value.showExpandView -> {
                state.update { it.copy(showExpandView = false) }
                true
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: NextRideTexts) {
        super.onDehkhodaTextNotify(texts)
        // Resolved texts are copied into the state so the view renders them from state.
        state.update { it.copy(texts = texts) }
    }

    interface NextRideView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()
        override fun onDetach()
    }

    companion object {
        private const val TAG = "NextRide_TAG"
    }
}
