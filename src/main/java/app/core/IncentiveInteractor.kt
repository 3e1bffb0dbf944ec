/*
 * Drives the incentive screen by turning UI events into navigation, analytics events and
 * refetches, and by keeping the injected state producer updated with texts and the loading,
 * success or error state of upcoming incentives. On attach it starts collecting UI events, fetches
 * once, and listens on two shared action flows whose UpdateList actions trigger another fetch. A
 * deep link whose path2 value is "incentivehistory" attaches the history screen and is then
 * consumed.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys
import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions
import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts
import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions
import cab.snapp.driver.network.models.DataLayerError
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class IncentiveInteractor :
    UnitPresenterBase<IncentiveInteractor, IncentiveRouter, IncentiveInteractor.IncentiveView, Args, IncentiveTexts, IncentiveKeys>() {

    @Inject
    lateinit var uiState: StateProducer<IncentiveUiState, IncentiveUiEvent>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var incentiveRepository: IncentiveRepository

    @Inject
    lateinit var incentiveBridgeRepository: IncentiveBridgeRepository

    @Inject
    lateinit var incentiveActions: MutableSharedFlow<IncentiveActions>

    @Inject
    lateinit var incentiveHistoryActions: MutableSharedFlow<IncentiveHistoryActions>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<IncentiveTexts, IncentiveKeys>>

    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "Incentive_TAG"

    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        // Routes each UI event from the state producer to its handler; the try-again and
        // timer-finished events both simply refetch.
        uiState.collectEvents { uiEvent ->
            when (uiEvent) {
                is IncentiveUiEvent.AttachIncentiveHistory -> onIncentiveHistoryClicked()
                is IncentiveUiEvent.ToggleIncentivesExpanded -> onActivePlanExpanded()
                is IncentiveUiEvent.NavigationBackClicked -> onNavigationBackClicked()
                is IncentiveUiEvent.TryAgain -> onTryAgain()
                is IncentiveUiEvent.UpcomingIncentiveTimerFinished -> onUpcomingIncentiveTimerFinished()
            }
        }
        // The initial load runs on every attach, before the action-flow collectors below are
        // started.
        fetchIncentives()
        // The three collectors run as children of presenterScope, so they stop only when that
        // scope is cancelled.
        presenterScope.launch {
            // The history's back action detaches it (HistoryEmitter).
            launch { IncentiveHistoryCollector(this@IncentiveInteractor).collectHistoryActions() }
            launch {
                incentiveActions.collect {
                    when (it) {
                        // OnBackClicked emitted by onNavigationBackClicked also reaches this
                        // collector but is ignored here; only UpdateList reloads.
                        IncentiveActions.Init -> {}
                        IncentiveActions.OnBackClicked -> {}
                        IncentiveActions.UpdateList -> {
                            fetchIncentives()
                        }
                    }
                }
            }
            launch {
                incentiveHistoryActions.collect {
                    when (it) {
                        // Only the history's UpdateList action reloads the list; back and item
                        // clicks are ignored here.
                        IncentiveHistoryActions.OnBackClicked -> {}
                        is IncentiveHistoryActions.OnIncentiveItemClicked -> {}
                        IncentiveHistoryActions.UpdateList -> {
                            fetchIncentives()
                        }
                    }
                }
            }
        }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        newDeepLink(deepLink)
    }

    private fun newDeepLink(deepLink: DeepLink) {
        // Only a path2 equal to "incentivehistory" attaches the history and consumes the link; any
        // other or null path2 leaves the link unconsumed.
        deepLink.path2?.takeIf { it.value == "incentivehistory" }?.let {
            router.attachIncentiveHistory()
            consumeDeepLink()
        }
    }

    override fun onDehkhodaTextNotify(texts: IncentiveTexts) {
        super.onDehkhodaTextNotify(texts)
        // Copies the state so that only the texts change and every other field is kept.
        uiState.update { it.copy(texts = texts) }
    }

    private fun onActivePlanExpanded() {
        sendEvent(ClientEvent.Event("TapOnExpandIncentivePlans", mapOf("ExpandIncentivePlans" to "")))
    }

    private fun onIncentiveHistoryClicked() {
        router.attachIncentiveHistory()
        sendEvent(ClientEvent.Event("TapOnIncentivePlansHistory", mapOf("IncentivePlansHistory" to "")))
    }

    private fun onNavigationBackClicked() {
        // Emission runs in interactorScope rather than presenterScope, and emit can suspend while
        // the shared flow has no buffer room.
        interactorScope.launch {
            incentiveActions.emit(IncentiveActions.OnBackClicked)
        }
    }

    private fun onTryAgain() {
        fetchIncentives()
    }

    private fun onUpcomingIncentiveTimerFinished() {
        fetchIncentives()
    }

    private fun fetchIncentives() {
        // Any exception escaping the fetch coroutine becomes an Error state; the message is passed
        // only for a DataLayerError and is null otherwise.
        val handlerFetch = CoroutineExceptionHandler { coroutineContext, throwable ->
            uiState.update {
                it.copy(
                    incentivesState = IncentiveTimerState.Error((throwable as? DataLayerError)?.message),
                )
            }
        }
        // Each call launches a new coroutine, so triggers that overlap can run fetches
        // concurrently, and whichever finishes last sets the state.
        presenterScope.launch(handlerFetch) {
            uiState.update { it.copy(incentivesState = IncentiveTimerState.Loading) }
            // Loading is set before this suspending call; if the call throws, handlerFetch
            // replaces Loading with Error.
            val incentives = incentiveRepository.fetchUpcomingIncentives()
            // Failures while marking incentives as seen are ignored
            launch {
                // The child launch lets the seen call run alongside handling the response, and its
                // exceptions are caught inside so they never cancel the parent or reach
                // handlerFetch.
                try {
                    incentiveBridgeRepository.seenIncentive()
                } catch (e: Exception) {
                }
            }
            handleIncentiveResponseState(incentives)
        }
    }

    private fun handleIncentiveResponseState(incentives: IncentiveResponseState) {
        // An empty response still yields Success but hides the drawer button; the button shows
        // only for a non-empty response.
        uiState.update {
            it.copy(
                isDrawerButtonVisible = incentives.isNotEmpty(),
                incentivesState = IncentiveTimerState.Success(incentives),
            )
        }
    }

    /**
     * The contract the view implements for the base presenter; it redeclares the BaseView members
     * without adding any new ones.
     */
    interface IncentiveView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    companion object {
        const val REMAINING_TIME_THRESHOLD_IN_SECONDS = 20
    }
}
