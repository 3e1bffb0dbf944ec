/*
 * Drives the next-ride card shown during a trip. It keeps one NextRideUiState in the injected
 * state producer, which the view renders. It turns view events, in-ride actions, repository
 * updates and online-unit event strings into updates of that state, and onAttach sets up all four
 * of these inputs. Cancelling runs as an ordered chain: reasons are fetched and listed, the picked
 * reason is stored and confirmed, the continuation may show a heads-up, and confirming that
 * cancels the ride with the stored reason. Each network step shows the loading dialog, and all of
 * them share one failure handler.
 */
package app.core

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
import kotlinx.coroutines.rx2.asFlow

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

    /**
     * Strings from the online unit about the next ride; collecting a StateFlow first delivers its
     * current value, so a string already held at attach is handled at once, and setting an equal
     * string again emits nothing.
     */
    @Inject
    lateinit var nextRideEvents: MutableStateFlow<String>

    /**
     * Actions from the in-ride unit; only the click and cancel actions are acted on here.
     */
    @Inject
    lateinit var nextRideActions: MutableSharedFlow<NextRideActions>

    /**
     * Single source of the view state; every change goes through update with a copy, and view
     * events come back through collectEvents.
     */
    @Inject
    lateinit var state: StateProducer<NextRideUiState, NextRideEvent>

    /** The reason picked in the list, sent once the cancel is confirmed; -1 for none. */
    private var selectedReasonId = -1

    override val savedInstanceTag: String = TAG

    override val savedInstanceState: Bundle? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Events are wired first, so the card set up below can already send events that are
        // handled.
        state.collectEvents { event -> handleEvent(event) }

        // Show next ride card if exists
        runCatching {
            // A failure while reading the stored next ride is swallowed by runCatching and leaves
            // the card unset; with no next ride, neither the state nor the analytics event
            // changes.
            dataProvider.nextRide?.let { nextRide ->
                state.update { it.copy(nextRide = nextRide) }
                sendEvent(ClientEvent.Event("NextRideCard", mapOf("InRideAllotment" to "NextRideCard")))
            }
        }

        // Observe and process next ride actions
        interactorScope.launch {
            nextRideActions.collect { action ->
                when (action) {
                    is NextRideActions.ActionNextRideClicked -> expandView(true)

                    is NextRideActions.ActionCancelJobPressed -> cancelEvent()

                    else -> Unit
                }
            }
        }

        // The next ride as the repository updates it, and what the online unit tells of it.
        interactorScope.launch {
            // The Rx relay is read as a Flow; details without a baseRide are ignored, so the card
            // keeps the last ride it had.
            dataProvider.getNextRideRelay().asFlow().collect { details ->
                details.baseRide?.let { ride -> state.update { it.copy(nextRide = ride) } }
            }
        }
        interactorScope.launch {
            // Both strings hide the expanded card before the toast; a cancel also closes the
            // reasons list, while a force finish leaves it as it is; any other string is ignored.
            nextRideEvents.collect { event ->
                when (event) {
                    "next_ride_cancelled" -> state.update { it.copy(showRideCancelledByEventToast = true, showExpandView = false, showCancelReasonsView = false) }
                    "next_ride_force_finished" -> state.update { it.copy(showRideForceFinishedToast = true, showExpandView = false) }
                }
            }
        }
    }

    private fun handleEvent(event: NextRideEvent) {
        when (event) {
            is NextRideEvent.CallPassenger -> callEvent(event.entryPoint)
            is NextRideEvent.CancelRide -> cancelEvent()
            is NextRideEvent.CancelReasonSelected -> cancelReasonDialogPositive(event.reasonId)
            is NextRideEvent.CloseCancelReasons -> closeCancelReasonModelDialog()
            is NextRideEvent.ExpandView -> expandView(event.expand)
            is NextRideEvent.ConfirmCancelReason -> handleEventConfirmCancelReasonConfirmation()
            is NextRideEvent.DismissCancelReason -> handleEventDismissCancelReasonConfirmation()
            is NextRideEvent.ConfirmCancellationHeadsUp -> handleEventOnConfirmCancellationHeadsUpConfirmation()
            is NextRideEvent.DismissCancellationHeadsUp -> handleEventOnDismissCancellationHeadsUpConfirmation()
            is NextRideEvent.ShowPreviousRide -> showPreviousRide(event.entryPoint)
            is NextRideEvent.ToastShown -> toastShown()
        }
    }

    private fun callEvent(entryPoint: String) {
        // Here the entry point is the map key, unlike the fixed "InRideAllotment" key used
        // elsewhere.
        sendEvent(ClientEvent.Event("CallNextRidePassenger", mapOf(entryPoint to "NextRideCall")))
        // The analytics event is sent even when no phone number is known; only the call itself is
        // skipped. The in-ride unit places the call (NextRideActions.CALL).
        if (dataProvider.passengerPhoneNumber != null) {
            interactorScope.launch { NextRideCallAction(this@NextRidePresenter)() }
        }
    }

    private fun cancelEvent() {
        sendEvent(ClientEvent.Event("CancelNextRide", mapOf("InRideAllotment" to "CancelNextRide")))
        // The loading dialog stays up until the reasons arrive or the handler clears it.
        state.update { it.copy(showLoadingDialog = true) }
        interactorScope.launch(CoroutineExceptionHandler { _, e -> handleStateFetchFailureCancelReason(e) }) {
            // A null response gives an empty list, and the reasons view still opens.
            val reasons = dataProvider.fetchCancelReasons()?.cancelRideReasons.orEmpty()
            state.update { it.copy(nextRideCancelReasons = reasons, showCancelReasonsView = true, showLoadingDialog = false) }
        }
    }

    private fun cancelReasonDialogPositive(reasonId: Int) {
        // The picked reason waits for the confirmation dialog.
        selectedReasonId = reasonId
        // Moves from the list to the confirmation dialog; nothing is sent yet.
        state.update { it.copy(showCancelReasonsView = false, showCancelReasonConfirmation = true) }
    }

    private fun closeCancelReasonModelDialog() {
        state.update { it.copy(showCancelReasonsView = false) }
    }

    private fun expandView(expand: Boolean) {
        if (expand) {
            // Only expanding is tracked; collapsing sends no event.
            sendEvent(ClientEvent.Event("ExpandNextRideCard", mapOf("InRideAllotment" to "ExpandRideCard")))
        }
        state.update { it.copy(showExpandView = expand) }
    }

    private fun handleEventConfirmCancelReasonConfirmation() {
        state.update { it.copy(showCancelReasonConfirmation = false, showLoadingDialog = true) }
        // The heads-up, when the config asks for it and the server has one, comes before the cancel.
        interactorScope.launch(CoroutineExceptionHandler { _, e -> handleStateFetchFailureCancelReason(e) }) {
            // If this throws, the shared handler hides the loading dialog and shows the error.
            NextRideCancelEventContinuation(this@NextRidePresenter).invoke()
        }
    }

    private fun handleEventDismissCancelReasonConfirmation() {
        state.update { it.copy(showCancelReasonConfirmation = false) }
    }

    fun handleEventOnConfirmCancellationHeadsUpConfirmation() {
        // The heads-up data is reset to its default before the cancel starts.
        state.update { it.copy(showCancellationHeadsUpModal = false, cancellationHeadsUpData = CancellationHeadsUpData(), showLoadingDialog = true) }
        // Cancels the next ride, then sends the picked reason; the online unit then drops the
        // next ride (NextRideActions.CANCEL).
        interactorScope.launch(CoroutineExceptionHandler { _, e -> handleStateFetchFailureCancelReason(e) }) {
            // Uses whatever selectedReasonId holds at this moment, which is -1 if no reason was
            // picked on this path.
            cancelNextRideCoroutine(this@NextRidePresenter, selectedReasonId)
            // Reached only if the cancel returned normally; on an exception the handler runs
            // instead, and no success toast is shown.
            state.update { it.copy(showLoadingDialog = false, showCancelReasonSuccessToast = true, showExpandView = false) }
        }
    }

    private fun handleEventOnDismissCancellationHeadsUpConfirmation() {
        state.update { it.copy(showCancellationHeadsUpModal = false, cancellationHeadsUpData = CancellationHeadsUpData()) }
    }

    /** A failed call ends the loading and shows its message. */
    private fun handleStateFetchFailureCancelReason(error: Throwable) {
        // Ends any loading dialog and puts the throwable's message into the error toast.
        state.update { it.copy(showLoadingDialog = false, errorTextToast = error.message ?: "") }
    }

    suspend fun sendCancelReason(reasonId: Int) {
        dataProvider.sendCancelReason(reasonId)
    }

    private fun showPreviousRide(entryPoint: String) {
        sendEvent(ClientEvent.Event("NextRideCard", mapOf(entryPoint to "NextRideCard")))
        state.update { it.copy(showExpandView = false) }
    }

    private fun toastShown() {
        state.update {
            // A single acknowledgement clears all four toast kinds, whichever one was shown.
            it.copy(errorTextToast = null, showCancelReasonSuccessToast = false, showRideCancelledByEventToast = false, showRideForceFinishedToast = false)
        }
    }

    override fun onBackPressed(): Boolean {
        // The order sets precedence: with the reasons list and the expanded card both open, the
        // first back closes the list, the second collapses the card, and the third goes to the
        // base class.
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
        // The resolved texts go into the state so that the view renders them.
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
