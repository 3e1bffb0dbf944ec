/*
 * Drives the support ride-history screen by handing the presenter a paged flow of rides, with
 * pages fetched from the data provider, and mirroring loading, errors and the growing list into a
 * shared UI state. View events arrive through the state producer in onAttach. A ride click
 * publishes the ride and attaches the details child, back emits a navigation action, and dismiss
 * clears the error. Back actions from the ride-details child detach it again. The pager is built
 * only when the paging flow factory calls initComposePager, which is why invalidate checks that it
 * exists first.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingData
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import cab.snapp.driver.support.units.supportRideHistory.textResource.SupportRideHistoryTextResource
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class RideHistoryInteractor2 :
    UnitPresenterBase<RideHistoryInteractor2, SupportRideHistoryRouter, RideHistoryInteractor2.RideHistoryView, SupportRideHistoryDataProvider, SupportRideHistoryTextResource, SupportDehkhodaKey>() {

    /**
     * The presenter exposes the paged rides as a flow, and onAttachPresenter assigns it when the
     * presenter is a SupportRideHistoryPresenter.
     */
    interface RideHistoryView : BaseView {
        val rideHistoryFlow: Flow<PagingData<RideHistoryInfo>>
    }

    /** The view contract under the name the unit's module gives it. */
    interface SupportRideHistoryPresenterContract : RideHistoryView

    /** Loads the ride list again from its first page. */
    internal fun invalidate() {
        // The pager only exists once initComposePager has run. Before that, the check turns the
        // call into a no-op instead of throwing UninitializedPropertyAccessException.
        if (::composePager.isInitialized) composePager.invalidate()
    }

    /**
     * Actions coming back from the ride-details child; onAttach acts only on NAVIGATION_BACK.
     */
    @Inject
    lateinit var rideDetailsActions: MutableSharedFlow<SupportRideDetailsActions>

    /**
     * A clicked ride is emitted here before attachRideDetails is called.
     */
    @Inject
    lateinit var rideHistoryInfo: MutableSharedFlow<RideHistoryInfo>

    /**
     * Holds the screen's UI state and delivers view events; every change below goes through copy
     * on the current state.
     */
    @Inject
    lateinit var state: StateProducer<SupportRideHistoryUiState, RideHistoryEvent2>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportRideHistoryTextResource, SupportDehkhodaKey>>

    @Inject
    lateinit var ticketRepository: TicketRepository

    /**
     * Actions sent outward: NAVIGATION_BACK on the back event and DETACHED when this unit
     * detaches.
     */
    @Inject
    lateinit var rideHistoryActions: MutableSharedFlow<MenuUnitsActions>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    /**
     * Assigned only inside initComposePager.
     */
    internal lateinit var composePager: ComposePager<RideHistoryInfo>

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        state.collectEvents { event ->
            when (event) {
                is RideHistoryEvent2.RideItemClickEvent -> {
                    // Emitting and attaching share one coroutine, so the ride is published before
                    // the details child is attached.
                    interactorScope.launch {
                        rideHistoryInfo.emit(event.rideItem)
                        router.attachRideDetails()
                    }
                    // If the presenter is not a SupportRideHistoryPresenter, the safe cast yields
                    // null and nothing runs.
                    presenterScope.launch {
                        (presenter as? SupportRideHistoryPresenter)?.rideSelected()
                    }
                }
                is RideHistoryEvent2.BackButtonEvent -> {
                    interactorScope.launch {
                        rideHistoryActions.emit(MenuUnitsActions.NAVIGATION_BACK)
                    }
                }
                is RideHistoryEvent2.DismissErrorEvent -> {
                    // Removes the error so the view stops showing it; loading and list are
                    // untouched.
                    state.update { copy(errorMessageData = null) }
                }
            }
        }

        // Collection lasts as long as interactorScope; any action other than NAVIGATION_BACK falls
        // through the when and is ignored.
        interactorScope.launch {
            rideDetailsActions.collect {
                when (it) {
                    SupportRideDetailsActions.NAVIGATION_BACK -> router.detachRideDetails()
                }
            }
        }
    }

    override fun onAttachPresenter() {
        super.onAttachPresenter()
        (presenter as? SupportRideHistoryPresenter)?.rideHistoryFlow =
            PagingDataFlowFactory.getPagingDataFlow(::initComposePager, interactorScope)
    }

    override fun onDetach() {
        // The parent's detach and the DETACHED emission run in this order inside one coroutine on
        // interactorScope.
        interactorScope.launch {
            super.onDetach()
            rideHistoryActions.emit(MenuUnitsActions.DETACHED)
        }
    }

    override fun onDehkhodaTextNotify(texts: SupportRideHistoryTextResource) {
        super.onDehkhodaTextNotify(texts)
        // New texts replace the text resource in the state, so the view renders with them.
        state.update { copy(supportRideHistoryTextResource = texts) }
    }

    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "RideHistory_TAG"

    /**
     * Wires each pager callback to a state update. For example, a failed fetch sets isLoading to
     * false and stores the error view data. The field is assigned before returning, so invalidate
     * can reach the same pager.
     */
    internal fun initComposePager(): ComposePager<RideHistoryInfo> {
        composePager = ComposePager(
            onShowProgress = { show -> state.update { copy(isLoading = show) } },
            pagingBlock = { page -> dataProvider.fetchRideHistory(page) },
            onError = { throwable -> state.update { copy(isLoading = false, errorMessageData = throwable.toErrorViewData()) } },
            onInvalidate = ::invalidate,
            onPagingBlockResponse = { entities, pageNumber ->
                state.update {
                    // Later pages are appended: 20 shown items plus a page of 10 gives 30. The first
                    // page, loaded again after an invalidation, replaces the list. A new list is
                    // built so the state holds a fresh instance.
                    copy(
                        rideHistoryList = (if (pageNumber == 1) mutableListOf() else rideHistoryList.toMutableList()).apply { addAll(entities) },
                        isLoading = false
                    )
                }
            }
        )

        return composePager
    }
}
