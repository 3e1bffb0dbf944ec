/*
 * Compose view of the support ride history. View collects the UI state, applies the window
 * preferences and provides the ride-history texts through TextContainer. It then stacks the paged
 * list screen under a container where ride details slide in from the bottom. The user's actions
 * become RideHistoryEvent2 values sent through eventHandler. rideHistoryFlow starts empty and is
 * assigned through the contract.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * View of the support ride history: the driver's rides, page by page, each opening its details
 * over the list.
 */
class SupportRideHistoryPresenter(
    override val navigatorContainer: NavigatorContainer,
    val eventHandler: PresenterHandler<SupportRideHistoryUiState, RideHistoryEvent2>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : RideHistoryInteractor2.SupportRideHistoryPresenterContract, ComposeViewConstructor {

    /**
     * Until another flow is assigned, the list receives no pages.
     */
    override var rideHistoryFlow: Flow<PagingData<RideHistoryInfo>> = emptyFlow()

    override val composeViewConstructor: ComposeViewConstructor get() = this

    /** A ride was picked; its details open over the list. */
    fun rideSelected() = Unit

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // state changes in the background cause no recomposition.
        val uiState by eventHandler.uiState.collectAsStateWithLifecycle()
        ApplyWindowPreferences(windowPreferencesApplier)
        TextContainer(uiState.supportRideHistoryTextResource) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Keyed on the flow, so the same instance survives recompositions and a flow
                // reassigned since the last one is picked up.
                val pagingData = remember(rideHistoryFlow) { rideHistoryFlow }
                SupportRideHistoryScreen(
                    uiState = uiState,
                    backButtonClick = { eventHandler.handleEvent(RideHistoryEvent2.BackButtonEvent) },
                    onErrorDismissed = { ride: RideHistoryInfo -> eventHandler.handleEvent(RideHistoryEvent2.RideItemClickEvent(ride)) },
                    showErrorToast = { eventHandler.handleEvent(RideHistoryEvent2.DismissErrorEvent) },
                    pagingData = pagingData,
                )
                // Drawn after the screen inside the Box, so ride details opened in this container
                // cover the list.
                Container(
                    navigatorContainer,
                    SUPPORT_RIDE_DETAIL_CONTAINER,
                    Modifier.fillMaxSize(),
                    AnimateType.SlideInFromBottom,
                )
            }
        }
    }

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    companion object {
        /**
         * The container name passed to Container above; a child attached under this name appears
         * there.
         */
        const val SUPPORT_RIDE_DETAIL_CONTAINER = "SUPPORT_RIDE_DETAIL_CONTAINER"
    }
}

/** The support ride history view under the name the merged support reducer casts to. */
typealias RideHistoryPresenter2 = SupportRideHistoryPresenter
