/*
 * Runs a paged ride-history screen. A pager's callbacks write loading, error and page results into
 * a shared state producer, and UI events collected from that producer drive navigation. The view
 * gets its paging flow when the presenter attaches; that flow is built from initComposePager
 * within interactorScope. Picking a ride publishes it on a behavior relay before the details unit
 * is attached, and a back action from details detaches it again.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.paging.PagingData
import cab.snapp.driver.common.paging.BalyComposePager
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys
import cab.snapp.driver.ridehistory.units.rideDetails.api.RideDetailsActions
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RideHistoryInteractor : UnitPresenterBase<RideHistoryInteractor, RideHistoryRouter, RideHistoryInteractor.RideHistoryView, RideHistoryDataProvider, RideHistoryTexts, RideHistoryKeys>() {

    @Inject lateinit var rideDetailsActions: PublishRelay<RideDetailsActions>
    @Inject lateinit var rideHistoryActions: MutableSharedFlow<MenuUnitsActions>
    @Inject lateinit var state: StateProducer<RideHistoryUiState, RideHistoryEvent>
    @Inject override lateinit var textProvider: Lazy<DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys>>
    @Inject override lateinit var dehkhoda: DehkhodaProvider

    override val savedInstanceTag: String = "RideHistory_TAG"
    /**
     * Always null here, so this unit restores nothing from a saved bundle.
     */
    override val savedInstanceState: Bundle? = null
    @Inject lateinit var rideHistoryInfo: BehaviorRelay<RideHistoryInfo>

    /**
     * Assigned as a side effect of initComposePager, so it holds the most recently built pager.
     */
    internal lateinit var composePager: BalyComposePager<RideHistoryInfo>

    internal fun initComposePager(): BalyComposePager<RideHistoryInfo> {
        return BalyComposePager(
            onLoadingListener = { isLoading -> state.update { it.copy(loading = isLoading) } },
            onRequest = dataProvider::fetchRideHistory,
            onError = { throwable -> state.update { it.copy(error = throwable) } },
            onFinish = { presenterScope.launch { rideHistoryActions.emit(MenuUnitsActions.DETACHED) } },
            onResult = { items, page -> state.update { currentState ->
                if (page == 1) currentState.copy(rideHistoryList = items, page = 1)
                else currentState.copy(rideHistoryList = currentState.rideHistoryList + items)
            } },
        ).also { composePager = it }
    }

    private fun backButtonClick() {
        presenterScope.launch { rideHistoryActions.emit(MenuUnitsActions.NAVIGATION_BACK) }
    }

    private fun rideItemClicked(rideItem: RideHistoryInfo) {
        presenterScope.launch {
            // The item is accepted before details attach, so the details unit can read the latest
            // value when it subscribes.
            rideHistoryInfo.accept(rideItem)
            router?.attachRideDetails()
        }
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Initialize compose pager
        initComposePager()

        // Setup state events
        state.collectEvents { event ->
            when (event) {
                is RideHistoryEvent.OnRideItemClicked -> rideItemClicked(event.rideItem)
                RideHistoryEvent.OnBackButtonClicked -> backButtonClick()
                // LoadMore only clears the stored error; no request is issued from this branch.
                RideHistoryEvent.LoadMore -> state.update { it.copy(error = null) }
            }
        }

        // Ride details actions
        rideDetailsActions.compose(bindToLifecycle()).subscribe { action ->
            when (action) {
                // Other details actions are ignored.
                RideDetailsActions.NAVIGATION_BACK -> router?.detachRideDetails()
                else -> Unit
            }
        }
    }

    override fun onAttachPresenter() {
        super.onAttachPresenter()
        presenter?.let { prsnt ->
            if (prsnt is RideHistoryComposeView) {
                // Bind paging flow to presenter
                prsnt.rideHistoryFlow = PagingDataFlowFactory.getPagingDataFlow(this::initComposePager, interactorScope)
            }
        }
    }

    override fun onDetach() {
        interactorScope.launch {
            // super.onDetach runs inside the launched coroutine, so detaching finishes
            // asynchronously, and DETACHED is emitted only after it returns.
            super.onDetach()
            rideHistoryActions.emit(MenuUnitsActions.DETACHED)
        }
    }

    override fun onDehkhodaTextNotify(texts: RideHistoryTexts) {
        super.onDehkhodaTextNotify(texts)
        // Received texts are copied into state so the UI can redraw with them.
        state.update { it.copy(texts = texts) }
    }

    interface RideHistoryView : BaseView {
        override fun onAttach()
        override fun onDetach()
        var rideHistoryFlow: Flow<PagingData<RideHistoryInfo>>?

        override val navigatorContainer: NavigatorContainer
        override val composeViewConstructor: ComposeViewConstructor
    }
}
