/*
 * Drives the support screen that lists a driver's past rides. It hands the presenter a paging flow
 * backed by a ComposePager and folds each paging outcome, such as refresh start, failure or loaded
 * items, into one shared UI state. UI events come in through the state producer and become
 * navigation. Choosing a ride tags the selected support subcategory with that ride, announces it
 * on the ride-history action stream and opens the ticket form, which is detached again when that
 * form reports NAVIGATION_BACK. Text resources are written into the same UI state.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.paging.PagingData
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions
import cab.snapp.driver.support.units.supportRideHistoryList.textResource.SupportRideHistoryListTextResource
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RideHistoryListInteractor : UnitPresenterBase<RideHistoryListInteractor,
    RideHistoryListRouter,
    RideHistoryListInteractor.View,
    SupportRideHistoryListDataProvider,
    SupportRideHistoryListTextResource,
    SupportDehkhodaKey>() {

    /**
     * No bundle is ever restored here, because savedInstanceState is fixed at null.
     */
    override val savedInstanceState: Bundle? = null
    override val savedInstanceTag: String = "SupportRideHistoryList_TAG"

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportRideHistoryListTextResource, SupportDehkhodaKey>>

    @Inject
    lateinit var state: StateProducer<SupportRideHistoryListUiState, RideHistoryEvents>

    @Inject
    lateinit var selectedSubcategory: MutableSharedFlow<SupportSubcategory>

    @Inject
    lateinit var supportSubmitTicketActions: MutableSharedFlow<SupportSubmitTicketActions>

    @Inject
    lateinit var supportRideHistoryActions: MutableSharedFlow<SupportRideHistoryListActions>

    internal lateinit var composePager: ComposePager<RideHistoryInfo>

    /**
     * initComposePager is passed only as a reference, so composePager stays uninitialized until
     * the paging factory calls it, and reading it earlier throws. If the presenter is not a
     * RideHistoryPresenter, no ride flow is set at all.
     */
    override fun onAttachPresenter() {
        super.onAttachPresenter()
        (presenter as? RideHistoryPresenter?)?.setRideFlow(
            PagingDataFlowFactory.getPagingDataFlow(::initComposePager, interactorScope)
        )
    }

    internal fun initComposePager(): ComposePager<RideHistoryInfo> {
        // Paging starts at page 1, and onRequestDone uses that same page number to tell a fresh
        // load from an appended one.
        composePager = ComposePager(
            inputPage = 1,
            onRequestStarted = { refreshing ->
                state.update { copy(isRefreshing = refreshing) }
            },
            request = dataProvider::fetchRideHistory,
            onRequestFailed = { failure ->
                state.update {
                    // A failure switches the screen to Failed mode with a parsed error.
                    // dimissErrorToast later clears error and isErrorMode but leaves mode as
                    // Failed.
                    copy(
                        error = failure.parseCabError(),
                        isErrorMode = true,
                        mode = Failed
                    )
                }
            },
            uiCallback = pagerCallback(false),
            onRequestDone = { items, page ->
                state.update {
                    // Only pages after the first are appended to rideItems, in arrival order; a
                    // first-page result replaces rideItems.
                    if (page != 1)
                        copy(rideItems = rideItems + items)
                    else copy(rideItems = items)
                }
            }
        )

        return composePager
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Each event type goes to one private handler: RideSelected, BackClicked and
        // ErrorDismissed. An event type with no branch here is ignored.
        state.collectEvents {
            when (it) {
                is RideHistoryEvents.RideSelected -> {
                    rideItemClicked(rideItem = it.rideItem)
                }

                is RideHistoryEvents.BackClicked -> {
                    backButtonClick()
                }

                is RideHistoryEvents.ErrorDismissed, -> {
                    dimissErrorToast()
                }
            }
        }

        // This collection runs in interactorScope until that scope ends. Only NAVIGATION_BACK from
        // the ticket form is acted on, and it detaches the form through the router.
        interactorScope.launch {
            supportSubmitTicketActions.collect {
                when (it) {
                    SupportSubmitTicketActions.NAVIGATION_BACK -> {
                        router.detachSupportSubmitTicket()
                    }
                }
            }
        }
    }

    private fun rideItemClicked(rideItem: RideHistoryInfo) {
        // The ticket the driver writes next is about this ride.
        selectedSubcategory.lastValue()?.let { selectedSubcategory.tryEmit(it.copy(relationValue = rideItem)) }
        // The emission is launched rather than awaited, so attachSupportSubmitTicket below may run
        // before collectors receive RideSelected.
        interactorScope.launch {
            supportRideHistoryActions.emit(SupportRideHistoryListActions.RideSelected(rideItem))
        }
        router.attachSupportSubmitTicket()
    }

    private fun backButtonClick() {
        // Back detaches nothing here. It only sends NAVIGATION_BACK to whoever collects
        // supportRideHistoryActions.
        interactorScope.launch {
            supportRideHistoryActions.emit(SupportRideHistoryListActions.NAVIGATION_BACK)
        }
    }

    private fun dimissErrorToast() {
        state.update {
            copy(
                error = null,
                isErrorMode = false
            )
        }
    }

    override fun onDehkhodaTextNotify(texts: SupportRideHistoryListTextResource) {
        super.onDehkhodaTextNotify(texts)
        // The texts are kept in the UI state next to the paging and error flags, so a later update
        // replaces them as a whole.
        state.update { copy(texts = texts) }
    }

    interface View : BaseView {
        val rideFlow: Flow<PagingData<RideHistoryInfo>>
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()
        override fun onDetach()
    }
}
